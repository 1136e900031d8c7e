package com.veltedex.del.map.weight;

import android.content.Context;

import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.model.LatLng;

/**
 * Street view for the Google map: wraps a StreetViewPanoramaView. hasStreetPano moves the panorama to the point and
 * answers whether a panorama was found there.
 */
public class GooglePanoramaView extends StreetLayout {
    private final StreetViewPanoramaView panoramaView;

    public GooglePanoramaView(Context context) {
        super(context);
        panoramaView = new StreetViewPanoramaView(context);
        panoramaView.onCreate(null);
        addView(panoramaView);
    }

    @Override
    public void hasStreetPano(double lon, double lat, CheckStreetCallback callback) {
        panoramaView.getStreetViewPanoramaAsync(panorama -> {
            panorama.setOnStreetViewPanoramaChangeListener(location -> callback.hasStreetView(location != null && location.panoId != null));
            panorama.setPosition(new LatLng(lat, lon));
        });
    }

    @Override
    public void setPanorama(double lon, double lat) {
        panoramaView.getStreetViewPanoramaAsync(panorama -> panorama.setPosition(new LatLng(lat, lon)));
    }
}
