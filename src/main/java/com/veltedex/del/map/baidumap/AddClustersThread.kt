/*
 * Groups the markers into the items that the map's cluster manager will show; this work runs as
 * the body of a Thread. Each MarkerData becomes a single-marker MyItem that is fed to an
 * AlgorithmUtil. The zoom is then lowered until there are at most 1000 clusters. Any cluster over
 * the manager's item limit is split again one zoom level higher. Each remaining cluster becomes
 * one MyItem that holds all of its members' sub items, and the list is posted through
 * manager.mHandler.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.veltedex.del.map.baidumap.BaiduMapManager.Companion.MyItem
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterSubItem
import com.veltedex.del.map.baidumap.clusterutil.clustering.algo.AlgorithmUtil
import com.veltedex.del.map.model.MarkerData

internal class AddClustersThread(val manager:BaiduMapManager,private val markerDataList: List<MarkerData>) :
    Thread() {

    override fun run() {
        val items = mutableListOf<MyItem>()
        val maxItemCount = manager.getMaxItemCount(markerDataList)
        val algorithmUtil = AlgorithmUtil<MyItem>()
        LogUtils.eTag("TagBaiduMap", "markerDataList.size:${markerDataList.size}")
        for (ma in markerDataList) {
            val csi = mutableListOf<ClusterSubItem>()
            csi.add(
                MarkerClusterSubItem(
                    this,
                    ma
                )
            )
            // The last argument is true only when the whole input has 500 markers or fewer, and
            // the same flag goes to every MyItem built below.
            algorithmUtil.addItem(
                MyItem(
                    manager.cxt,
                    LatLng(ma.lat, ma.lng),
                    csi,
                    markerDataList.size <= 500
                )
            )
        }
        // Starts at zoom 10 and steps down one level at a time until getClusters returns at most
        // 1000 clusters; for example, 1500 clusters at 10 and 900 at 9 stop at zoom 9.
        var zoom = 10.0
        var clusters = algorithmUtil.getClusters(zoom)
        LogUtils.eTag("TagBaiduMap", "clusters.size1:${clusters.size}")
        while (clusters.size > 1000) {
            zoom--
            clusters = algorithmUtil.getClusters(zoom)
        }
        LogUtils.eTag("TagBaiduMap", "clusters.size2:${clusters.size}")
        clusters.forEach {
            // A cluster larger than maxItemCount is clustered again on its own at zoom + 1, so
            // with maxItemCount 20 and zoom 9, a cluster of 35 is split at zoom 10.
            if (it.size > maxItemCount) {
                val subAlgorithmUtil = AlgorithmUtil<MyItem>()
                subAlgorithmUtil.addItems(it.items)
                val clustersNext = subAlgorithmUtil.getClusters(zoom + 1)
                clustersNext.forEach { next ->
                    if (next.size > 0) {
                        val cs = mutableListOf<ClusterSubItem>()
                        next.items.forEach { cItem ->
                            cItem.subItems?.let { cs.addAll(it.toList()) }
                        }
                        items.add(
                            MyItem(
                                manager.cxt,
                                next.position,
                                cs,
                                markerDataList.size <= 500
                            )
                        )
                    }
                }
            } else if (it.size in 1..maxItemCount) {
                val cs = mutableListOf<ClusterSubItem>()
                it.items.forEach { cItem ->
                    cItem.subItems?.let { cs.addAll(it.toList()) }
                }
                items.add(
                    MyItem(
                        manager.cxt,
                        it.position,
                        cs,
                        markerDataList.size <= 500
                    )
                )
            }
        }
        LogUtils.eTag("TagBaiduMap", "items.size:${items.size}")
        // The message object is the MyItem list that BaiduMapHandler casts back to
        // MutableList<MyItem>.
        val msg = manager.mHandler.obtainMessage()
        msg.obj = items
        manager.mHandler.sendMessage(msg)
    }
}
