package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Stand-in for the Baidu location SDK's LocationClient (no registry serves that SDK): fixes come from Android's
 * LocationManager (GPS and network providers, on the main thread), starting with the last known one.
 */
public class LocationClient {
    private final LocationManager manager;
    private LocationClientOption option = new LocationClientOption();
    private BDAbstractLocationListener listener;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) listener.onReceiveLocation(new BDLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    /** Without the location permission nothing is reported, as the SDK reports no fix then. */
    public void start() {
        try {
            Location last = null;
            for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.isProviderEnabled(p)) continue;
                manager.requestLocationUpdates(p, option.scanSpan, 0f, updates, Looper.getMainLooper());
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) updates.onLocationChanged(last);
        } catch (SecurityException e) {
            // no permission: no fixes
        }
    }

    public void stop() {
        manager.removeUpdates(updates);
    }
}
