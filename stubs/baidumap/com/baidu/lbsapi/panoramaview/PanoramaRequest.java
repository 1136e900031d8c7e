package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.utils.DistanceUtil;

/** Stand-in for the Baidu panorama SDK's PanoramaRequest (no registry serves that SDK): street view exists within 20 km of a listed place. */
public class PanoramaRequest {
    public static PanoramaRequest getInstance(Context context) {
        return new PanoramaRequest();
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        LatLng p = new LatLng(lat, lon);
        return new BaiduPanoData(DistanceUtil.getDistance(p, Places.nearest(p).location) < 20000);
    }
}
