package com.baidu.mapapi.search.geocode;

/** Stand-in for the Baidu search SDK's GeoCodeResult (no registry serves that SDK): never produced. */
public class GeoCodeResult {
}
