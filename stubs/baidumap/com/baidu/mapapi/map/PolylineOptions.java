package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu map SDK's PolylineOptions (no registry serves that SDK). */
public class PolylineOptions {
    List<LatLng> points = new ArrayList<>();
    int color = 0xFF000000, width = 5, zIndex;

    public PolylineOptions points(List<LatLng> points) {
        // Lists of fewer than two points pass here, but the Baidu SDK throws on them.
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
