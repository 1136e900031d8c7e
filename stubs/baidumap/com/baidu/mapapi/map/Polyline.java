package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** Stand-in for the Baidu map SDK's Polyline (no registry serves that SDK): a line through points. */
public class Polyline extends Overlay {
    List<LatLng> points;
    int color, width;

    Polyline(PolylineOptions o) {
        points = o.points;
        color = o.color;
        width = o.width;
        zIndex = o.zIndex;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }
}
