package com.baidu.lbsapi.panoramaview;

/** Stand-in for the Baidu panorama SDK's PanoramaViewListener (no registry serves that SDK). */
public interface PanoramaViewListener {
    void onDescriptionLoadEnd(String s);

    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String s);

    void onLoadPanoramaError(String s);

    void onMessage(String s, int i);

    void onCustomMarkerClick(String markerId);

    void onMoveStart();

    void onMoveEnd();
}
