package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Projection (no registry serves that SDK): Web Mercator with 256-pixel tiles, the
 * status target at the centre of a view of the given size.
 */
public class Projection {
    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    /** World x in [0, 1] of a longitude. */
    static double x(double lng) {
        return (lng + 180) / 360;
    }

    /** World y in [0, 1] of a latitude (0 at the north edge). */
    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double scale(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    public Point toScreenLocation(LatLng p) {
        double k = scale(status.zoom);
        return new Point((int) Math.round(width / 2.0 + (x(p.longitude) - x(status.target.longitude)) * k),
                (int) Math.round(height / 2.0 + (y(p.latitude) - y(status.target.latitude)) * k));
    }

    public LatLng fromScreenLocation(Point p) {
        double k = scale(status.zoom);
        double wx = x(status.target.longitude) + (p.x - width / 2.0) / k;
        double wy = y(status.target.latitude) + (p.y - height / 2.0) / k;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360 - 180);
    }
}
