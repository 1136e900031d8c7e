/*
 * Single-method callback receiving the selected item's index in a wheel's list.
 */
package com.veltedex.dxl.dev.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
