package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu search SDK's PoiInfo (no registry serves that SDK): one place found. */
public class PoiInfo {
    public String name;
    public String city;
    public String area;
    public LatLng location;
}
