/*
 * Describes one item that can be clustered on a map: its position, title, snippet text, marker
 * bitmap, a size value and its sub-items.
 */
package com.veltedex.del.map.googlemap.clustering;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface ClusterItem {
    String getTitle();
    String getSnippet();
    BitmapDescriptor getBitmapDescriptor();
    int getSize();
    List<ClusterSubItem> getSubItems();
    LatLng getPosition();
}
