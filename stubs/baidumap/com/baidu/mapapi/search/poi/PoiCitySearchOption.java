package com.baidu.mapapi.search.poi;

/** Stand-in for the Baidu search SDK's PoiCitySearchOption (no registry serves that SDK); page and scope are not read. */
public class PoiCitySearchOption {
    String city, keyword;
    boolean cityLimit = true;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
