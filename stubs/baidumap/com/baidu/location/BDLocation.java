package com.baidu.location;

import android.location.Location;

/** Stand-in for the Baidu location SDK's BDLocation (no registry serves that SDK): one fix. */
public class BDLocation {
    private final Location location;

    BDLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
