package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

/**
 * Stand-in for the Baidu search SDK's GeoCoder (no registry serves that SDK): reverse geocoding answers, posted to the
 * main thread, with the nearest place of the stand-in's place list; nothing is answered after destroy().
 */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        Places.Place p = Places.nearest(option.location);
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(p.city + p.district + p.name);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
