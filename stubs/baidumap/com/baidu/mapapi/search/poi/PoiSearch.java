package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's PoiSearch (no registry serves that SDK): a city search answers, posted to the main
 * thread, with the places of the stand-in's list that match the keyword; nothing is answered after destroy().
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (Places.Place p : Places.match(option.keyword, option.cityLimit ? option.city : null)) {
            PoiInfo info = new PoiInfo();
            info.name = p.name;
            info.city = p.city;
            info.area = p.district;
            info.location = p.location;
            found.add(info);
        }
        PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
