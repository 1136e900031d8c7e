/*
 * Turns a search-suggestion callback into SearchResultInfo entries sorted by distance from the map
 * centre, nearest first. Suggestions without a point are skipped. A null result or suggestion list
 * still delivers an empty list.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.LogUtils
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.model.SearchResultInfo
import java.util.Collections

internal class SuggestionListener(private val manager: BaiduMapManager,private val listener: SearchResultListener) : OnGetSuggestionResultListener {

    override fun onGetSuggestionResult(result: SuggestionResult?) {
        LogUtils.dTag("BaiduSearch", "PoiIndoorResult:$result")
        val list = mutableListOf<SearchResultInfo>()
        result?.allSuggestions?.forEach {
            it.pt?.let { l ->
                list.add(
                    SearchResultInfo(
                        key = it.key,
                        city = it.city,
                        district = it.district,
                        latitude = l.latitude,
                        longitude = l.longitude
                    )
                )
            }
        }
        // Sorting needs manager.map to have a current map status, because DistanceComparator reads
        // its target for every comparison.
        Collections.sort(list, DistanceComparator(manager))
        listener.onResult(list)
    }
}
