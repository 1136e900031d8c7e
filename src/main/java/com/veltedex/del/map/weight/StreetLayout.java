/*
 * Serves as the base FrameLayout for street-view widgets. Subclasses must report through
 * CheckStreetCallback whether a panorama exists at a longitude and latitude, and must display one
 * on request.
 */
package com.veltedex.del.map.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class StreetLayout extends FrameLayout {
    /**
     * Receives the result of hasStreetPano. BaiduPanoramaView invokes it before hasStreetPano
     * returns.
     */
    public interface CheckStreetCallback {
        void hasStreetView(boolean hasStreetView);
    }

    public StreetLayout(Context context) {
        super(context);
    }

    public StreetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void hasStreetPano(double lon, double lat, CheckStreetCallback callback);

    public abstract void setPanorama(double lon, double lat);
}
