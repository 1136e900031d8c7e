/*
 * Groups items into map clusters for a given zoom. Items pile up in one list through addItem and
 * addItems until clearItems. Each getClusters call maps every item to a Web Mercator cell at that
 * zoom and gathers the items that share a cell into a new GridCluster. A cluster's position is the
 * mean of its members, worked out again on every read.
 */
package com.veltedex.del.map.googlemap.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.veltedex.del.map.googlemap.clustering.Cluster;
import com.veltedex.del.map.googlemap.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid clustering: at a zoom level the world (Web Mercator, 256-pixel tiles) is cut into square cells of about
 * 100 screen pixels, and the items of one cell form one cluster at their mean position.
 */
public class AlgorithmUtil<T extends ClusterItem> {
    private static final int CELL_PX = 100;
    private final List<T> items = new ArrayList<>();

    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    public List<Cluster<T>> getClusters(float zoom) {
        // This is the number of cells across the world's width. At zoom 0 it is 256/100 = 2.56, so
        // x indexes run from 0 to 2; at zoom 10 it is 2621.44.
        double cells = 256 * Math.pow(2, zoom) / CELL_PX;
        // A LinkedHashMap keeps the clusters in the order in which each cell's first item was met.
        Map<String, GridCluster<T>> grid = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            // Latitude is clamped to ±85 so that s stays below 1 and the log in the y index stays
            // finite. At latitude 0, s is 0 and the y fraction is 0.5.
            double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
            String key = (long) ((p.longitude + 180) / 360 * cells) + "," + (long) ((0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * cells);
            GridCluster<T> c = grid.get(key);
            if (c == null) grid.put(key, c = new GridCluster<>());
            c.items.add(item);
        }
        return new ArrayList<Cluster<T>>(grid.values());
    }

    private static class GridCluster<T extends ClusterItem> implements Cluster<T> {
        /**
         * The list is only ever filled by getClusters, so every cluster has at least one item and
         * the mean below always has a divisor.
         */
        final List<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T i : items) {
                lat += i.getPosition().latitude;
                lng += i.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
