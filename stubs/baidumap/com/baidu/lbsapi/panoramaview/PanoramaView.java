package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu panorama SDK's PanoramaView (no registry serves that SDK): a plain view; setting a position
 * reports the load begun and ended to its listener.
 */
public class PanoramaView extends View {
    public enum ImageDefinition { ImageDefinitionHigh }

    private PanoramaViewListener listener;

    public PanoramaView(Context context) {
        super(context);
        setBackgroundColor(0xFF9DB4C8);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF9DB4C8);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF9DB4C8);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
    }

    public void setPanorama(double lon, double lat) {
        if (listener == null) return;
        listener.onLoadPanoramaBegin();
        listener.onLoadPanoramaEnd(lon + "," + lat);
    }
}
