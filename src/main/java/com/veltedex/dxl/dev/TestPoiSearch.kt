/*
 * Runs one city keyword POI search with the Baidu map SDK. Any earlier PoiSearch is destroyed
 * first, so the object holds at most one live instance.
 */
package com.veltedex.dxl.dev

import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiSearch

object TestPoiSearch {
    private var mPoiSearch: PoiSearch? = null
    fun search() {
        // 初始化 PoiSearch 实例
        mPoiSearch?.destroy()
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch?.apply {
            // 开始检索
            searchInCity(
                PoiCitySearchOption().city("北京").keyword("天安门").pageNum(0)
                    .cityLimit(false).scope(1)
            )
        }

    }
}
