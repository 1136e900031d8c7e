package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK's Marker (no registry serves that SDK): an icon at a point, anchored bottom centre. */
public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    Marker(MarkerOptions o) {
        position = o.position;
        icon = o.icon;
        zIndex = o.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }
}
