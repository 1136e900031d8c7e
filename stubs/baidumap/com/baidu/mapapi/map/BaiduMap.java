package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (no registry serves that SDK). It keeps the overlays and the map status
 * (centre and zoom; Web Mercator, 256-pixel tiles), converts between coordinates and the MapView's pixels and fires
 * its listeners: map loaded once the view is laid out, taps on a marker or on the map, status changes.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    final View view;
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean traffic;
    private OnMapLoadedCallback loadedCallback;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Applies the update at once: start, change and finish are reported in that order. */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.change.apply(status, view.getWidth(), view.getHeight());
        if (statusListener != null) statusListener.onMapStatusChangeStart(status);
        status = new MapStatus(next.target, Math.max(3f, Math.min(21f, next.zoom)));
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public Marker addOverlay(MarkerOptions options) {
        return add(new Marker(options));
    }

    public Polyline addOverlay(PolylineOptions options) {
        return add(new Polyline(options));
    }

    private <T extends Overlay> T add(T overlay) {
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** The overlays on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        for (Overlay o : getOverlays()) o.remove();
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    public boolean isTrafficEnabled() {
        return traffic;
    }

    /** The callback runs (posted) once the view has a size: now if it has one, else after its first layout. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (view.getWidth() > 0) laidOut();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    void laidOut() {
        final OnMapLoadedCallback cb = loadedCallback;
        loadedCallback = null;
        if (cb != null) view.post(cb::onMapLoaded);
    }

    /** A tap at view pixel (x, y): the topmost visible marker whose icon (anchored bottom centre) holds it, else the map. */
    void tap(float x, float y) {
        Projection projection = getProjection();
        Marker hit = null;
        for (Overlay o : overlays) {
            if (!(o instanceof Marker) || !o.visible || (hit != null && hit.zIndex > o.zIndex)) continue;
            Marker m = (Marker) o;
            Bitmap b = m.icon == null ? null : m.icon.bitmap;
            int w = b == null ? 40 : b.getWidth(), h = b == null ? 40 : b.getHeight();
            Point p = projection.toScreenLocation(m.position);
            if (Math.abs(x - p.x) <= w / 2f && y <= p.y && y >= p.y - h) hit = m;
        }
        if (hit != null) {
            if (markerClickListener != null) markerClickListener.onMarkerClick(hit);
        } else if (clickListener != null) {
            clickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }
}
