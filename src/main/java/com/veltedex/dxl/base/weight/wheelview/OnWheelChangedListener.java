/*
 * Callback receiving a wheel along with its old and new values.
 */
package com.veltedex.dxl.base.weight.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
