/*
 * Orders search results by straight-line distance from the map's current centre, nearest first.
 * The centre is read again on every comparison, and equal distances compare as 0.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.veltedex.del.map.model.SearchResultInfo

internal class DistanceComparator(private val manager:BaiduMapManager): Comparator<SearchResultInfo> {

    override fun compare(o1: SearchResultInfo, o2: SearchResultInfo): Int {
        // 按到地图中心点的距离排序，离中心点越近排越前
        val pt = manager.map.mapStatus.target
        val s1 = DistanceUtil.getDistance(LatLng(o1.latitude, o1.longitude), pt)
        val s2 = DistanceUtil.getDistance(LatLng(o2.latitude, o2.longitude), pt)
        return if (s1 > s2) 1 else if (s1 < s2) -1 else 0
    }
}
