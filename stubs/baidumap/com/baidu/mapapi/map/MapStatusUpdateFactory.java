package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** Stand-in for the Baidu map SDK's MapStatusUpdateFactory (no registry serves that SDK): moves and zooms. */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate((s, w, h) -> new MapStatus(target, zoom));
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate((s, w, h) -> new MapStatus(s.target, s.zoom + 1));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate((s, w, h) -> new MapStatus(s.target, s.zoom - 1));
    }

    /** Centres the bounds and takes the largest zoom at which they fit the view less padding on each side. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds b, int padding) {
        return new MapStatusUpdate((s, w, h) -> {
            double x0 = Projection.x(b.southwest.longitude), x1 = Projection.x(b.northeast.longitude);
            double y0 = Projection.y(b.northeast.latitude), y1 = Projection.y(b.southwest.latitude);
            double cy = (y0 + y1) / 2, cx = (x0 + x1) / 2;
            double k = Math.min(Math.max(w - 2 * padding, 1) / (x1 - x0), Math.max(h - 2 * padding, 1) / (y1 - y0));
            LatLng target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * cy)))), cx * 360 - 180);
            return new MapStatus(target, (float) Math.min(21, Math.log(k / 256) / Math.log(2)));
        });
    }
}
