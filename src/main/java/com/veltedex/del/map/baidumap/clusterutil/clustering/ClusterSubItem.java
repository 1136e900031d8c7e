package com.veltedex.del.map.baidumap.clusterutil.clustering;

import android.os.Bundle;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * One marker inside a cluster item: its title, icon, position and the Bundle a click reports.
 */
public interface ClusterSubItem {
    String getTitle();
    int getSize();
    BitmapDescriptor getBitmapDescriptor();
    LatLng getPosition();
    Bundle getBundle();
}
