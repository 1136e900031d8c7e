package com.baidu.lbsapi.model;

/** Stand-in for the Baidu panorama SDK's BaiduPanoData (no registry serves that SDK). */
public class BaiduPanoData {
    private final boolean hasStreetPano;

    public BaiduPanoData(boolean hasStreetPano) {
        this.hasStreetPano = hasStreetPano;
    }

    public boolean hasStreetPano() {
        return hasStreetPano;
    }
}
