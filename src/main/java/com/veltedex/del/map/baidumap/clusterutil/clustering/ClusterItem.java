package com.veltedex.del.map.baidumap.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * An item the cluster manager groups by position; it carries the markers (sub-items) it stands for.
 */
public interface ClusterItem {
    String getTitle();
    BitmapDescriptor getBitmapDescriptor();
    int getSize();
    List<ClusterSubItem> getSubItems();
    LatLng getPosition();
}
