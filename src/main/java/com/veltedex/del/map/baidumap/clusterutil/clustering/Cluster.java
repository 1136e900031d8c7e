package com.veltedex.del.map.baidumap.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * Items grouped together at one zoom; size is the number of items, position their mean.
 */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();
    Collection<T> getItems();
    int getSize();
}
