/*
 * Keeps cluster items in an AlgorithmUtil and turns them into Baidu map markers. Callers load
 * items with addItems, calling clearItems first for a fresh set, and then call cluster(). Each
 * cluster() pass removes the markers of the previous pass and draws new ones at the current zoom.
 * The markers and clusters maps link each drawn Marker to its sub-items and to its cluster.
 * onMarkerClick reads only these two maps, so a click is recognised only for markers from the
 * latest pass.
 */
package com.veltedex.del.map.baidumap.clusterutil.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.veltedex.del.map.baidumap.clusterutil.clustering.algo.AlgorithmUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws its items grouped by AlgorithmUtil at the map's zoom, one marker per cluster: a lone sub-item with its own
 * icon, a group as a circle with its count. Set it as the map's status-change listener to regroup when the zoom
 * changes, and as its marker-click listener: a lone sub-item goes to the item listener, a group to the cluster
 * listener, and unless that one handles it the map zooms to the group.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T> {
        boolean onClusterItemClick(T item);
    }

    private final BaiduMap map;
    private final AlgorithmUtil<T> algorithm = new AlgorithmUtil<>();
    private final Map<Marker, List<ClusterSubItem>> markers = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusters = new HashMap<>();
    /**
     * -1 differs from any zoom the map reports, so the first finished status change regroups even
     * if cluster() was never called.
     */
    private float zoom = -1;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<ClusterSubItem> itemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    /**
     * Items are only appended, and nothing appears on the map until cluster() runs. An item added
     * twice is grouped twice, and its sub-items are counted twice.
     */
    public void addItems(Collection<T> items) {
        algorithm.addItems(items);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<ClusterSubItem> listener) {
        itemClickListener = listener;
    }

    /**
     * The old markers are taken off the map before the maps are cleared; otherwise they would stay
     * drawn with no entry left to find them by. zoom is stored before grouping so that
     * onMapStatusChangeFinish can tell whether a later change altered it.
     */
    public void cluster() {
        for (Marker m : markers.keySet()) m.remove();
        markers.clear();
        clusters.clear();
        zoom = map.getMapStatus().zoom;
        for (Cluster<T> c : algorithm.getClusters(zoom)) {
            List<ClusterSubItem> subs = new ArrayList<>();
            // The sub-items of all items in the cell are flattened together. An item with null
            // sub-items adds nothing, and a cell whose items have none gets no marker.
            for (T item : c.getItems()) if (item.getSubItems() != null) subs.addAll(item.getSubItems());
            if (subs.isEmpty()) continue;
            // A lone sub-item is drawn at its own position. A group is drawn at the cluster's mean
            // item position. For example, a cell holding items with 1 and 2 sub-items gets a count
            // icon showing 3, placed at the mean of the two item positions.
            boolean one = subs.size() == 1;
            BitmapDescriptor icon = one ? subs.get(0).getBitmapDescriptor() : BitmapDescriptorFactory.fromBitmap(countIcon(subs.size()));
            Marker m = map.addOverlay(new MarkerOptions().position(one ? subs.get(0).getPosition() : c.getPosition()).icon(icon).zIndex(1100));
            markers.put(m, subs);
            clusters.put(m, c);
        }
    }

    /**
     * Builds a 64×64 bitmap with a filled circle of radius 30 centred at 32,32. The count is drawn
     * in white, horizontally centred, with its baseline at y 40.
     */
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
        // A marker not drawn by the latest pass returns false, so the click is not consumed here.
        List<ClusterSubItem> subs = markers.get(marker);
        if (subs == null) return false;
        // For a lone sub-item the item listener's answer is passed back. With no item listener
        // set, the click is not consumed.
        if (subs.size() == 1) return itemClickListener != null && itemClickListener.onClusterItemClick(subs.get(0));
        // For a group, the map animates to the bounds of all its sub-item positions unless the
        // cluster listener returns true. In both cases the click is consumed.
        if (clusterClickListener == null || !clusterClickListener.onClusterClick(clusters.get(marker))) {
            LatLngBounds.Builder b = new LatLngBounds.Builder();
            for (ClusterSubItem s : subs) b.include(s.getPosition());
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(b.build(), 100));
        }
        return true;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Only a finished change with a new zoom regroups. Panning keeps the current markers,
        // because the cells are fixed to the world grid rather than to the screen.
        if (status.zoom != zoom) cluster();
    }
}
