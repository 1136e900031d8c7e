package com.baidu.mapapi.search.geocode;

/** Stand-in for the Baidu search SDK's ReverseGeoCodeResult (no registry serves that SDK): the address found. */
public class ReverseGeoCodeResult {
    private final String address;

    ReverseGeoCodeResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
