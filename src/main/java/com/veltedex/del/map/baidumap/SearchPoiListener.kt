/*
 * Turns point-of-interest search callbacks into SearchResultInfo lists for one
 * SearchResultListener. Only the plain POI result reaches the listener; the indoor and detail
 * callbacks are logged and produce no result. Each POI's name, city and coordinates are copied as
 * they stand.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.blankj.utilcode.util.LogUtils
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.model.SearchResultInfo

internal class SearchPoiListener(private val listener: SearchResultListener) :
    OnGetPoiSearchResultListener {

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        LogUtils.dTag("BaiduSearch", "PoiIndoorResult:$result")
    }

    override fun onGetPoiResult(result: PoiResult?) {
        LogUtils.dTag("BaiduSearch", "PoiResult:$result")
        val list = mutableListOf<SearchResultInfo>()
        // POIs without a location are skipped, and district takes the POI's area. A null result or POI
        // list still delivers an empty list.
        result?.allPoi?.forEach {
            it.location?.let { l ->
                list.add(
                    SearchResultInfo(
                        key = it.name,
                        city = it.city,
                        district = it.area,
                        latitude = l.latitude,
                        longitude = l.longitude
                    )
                )
            }
        }
        // The listener is called exactly once per POI result, even when the list is empty.
        listener.onResult(list)

    }

    /**
     * Detail results are only logged; the listener hears nothing for them.
     */
    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        LogUtils.dTag("BaiduSearch", "PoiDetailResult:$result")
    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        LogUtils.dTag("BaiduSearch", "PoiDetailSearchResult:$result")
    }
}
