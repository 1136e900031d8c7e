/*
 * Keeps cluster items in an AlgorithmUtil and turns them into Google map markers. Callers load
 * items with addItems, calling clearItems first for a fresh set, and then call cluster(). Each
 * cluster() pass removes the markers of the previous pass and draws new ones at the camera's zoom.
 * The markers and clusters maps link each drawn Marker to its sub-items and to its cluster.
 * onMarkerClick reads only these two maps.
 */
package com.veltedex.del.map.googlemap.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.veltedex.del.map.googlemap.clustering.algo.AlgorithmUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws its items grouped by AlgorithmUtil at the camera's zoom, one marker per cluster: a lone sub-item with its own
 * icon, a group as a circle with its count. As the map's camera-idle listener it regroups when the zoom changes;
 * setupListener makes it the marker-click listener: a lone sub-item goes to the item listener, a group to the cluster
 * listener, and unless that one handles it the camera zooms to the group.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final AlgorithmUtil<T> algorithm = new AlgorithmUtil<>();
    private final Map<Marker, List<ClusterSubItem>> markers = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusters = new HashMap<>();
    /**
     * -1 differs from any camera zoom, so the first idle camera regroups even if cluster() was
     * never called.
     */
    private float zoom = -1;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<ClusterSubItem> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }

    /**
     * Items are only appended, and nothing is drawn until cluster() runs. A repeated item is
     * grouped twice.
     */
    public void addItems(Collection<T> items) {
        algorithm.addItems(items);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    /**
     * Without this call, marker clicks never reach onMarkerClick.
     */
    public void setupListener() {
        map.setOnMarkerClickListener(this);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<ClusterSubItem> listener) {
        itemClickListener = listener;
    }

    /**
     * The old markers are removed before the maps are cleared, so none stay drawn without an
     * entry. zoom is saved first so that onCameraIdle can detect a change.
     */
    public void cluster() {
        for (Marker m : markers.keySet()) m.remove();
        markers.clear();
        clusters.clear();
        zoom = map.getCameraPosition().zoom;
        for (Cluster<T> c : algorithm.getClusters(zoom)) {
            List<ClusterSubItem> subs = new ArrayList<>();
            // An item with null sub-items adds nothing, and a cell left with none gets no marker.
            for (T item : c.getItems()) if (item.getSubItems() != null) subs.addAll(item.getSubItems());
            if (subs.isEmpty()) continue;
            // A lone sub-item sits at its own position. A group sits at the mean of its item
            // positions. For example, items with 1 and 2 sub-items show the count 3.
            boolean one = subs.size() == 1;
            BitmapDescriptor icon = one ? subs.get(0).getBitmapDescriptor() : BitmapDescriptorFactory.fromBitmap(countIcon(subs.size()));
            Marker m = map.addMarker(new MarkerOptions().position(one ? subs.get(0).getPosition() : c.getPosition()).icon(icon).zIndex(1100f));
            // A marker the map did not create is skipped, so a null key is never stored.
            if (m == null) continue;
            markers.put(m, subs);
            clusters.put(m, c);
        }
    }

    private static Bitmap countIcon(int count) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xDD2E7D32);
        canvas.drawCircle(32, 32, 30, p);
        p.setColor(Color.WHITE);
        p.setTextSize(22);
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(count), 32, 40, p);
        return b;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        List<ClusterSubItem> subs = markers.get(marker);
        if (subs == null) return false;
        if (subs.size() == 1) return itemClickListener != null && itemClickListener.onClusterItemClick(subs.get(0));
        // Unless the cluster listener returns true, the camera fits all sub-item positions with
        // 100 pixels of padding. A group click is always consumed.
        if (clusterClickListener == null || !clusterClickListener.onClusterClick(clusters.get(marker))) {
            LatLngBounds.Builder b = LatLngBounds.builder();
            for (ClusterSubItem s : subs) b.include(s.getPosition());
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 100));
        }
        return true;
    }

    @Override
    public void onCameraIdle() {
        // Only a zoom change regroups; panning keeps the current markers, since the cells follow
        // the world grid.
        if (map.getCameraPosition().zoom != zoom) cluster();
    }
}
