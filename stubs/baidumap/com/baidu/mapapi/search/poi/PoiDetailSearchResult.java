package com.baidu.mapapi.search.poi;

/** Stand-in for the Baidu search SDK's PoiDetailSearchResult (no registry serves that SDK): never produced. */
public class PoiDetailSearchResult {
}
