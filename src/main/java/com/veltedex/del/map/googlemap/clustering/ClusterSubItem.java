package com.veltedex.del.map.googlemap.clustering;

import android.os.Bundle;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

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
