/*
 * Adapts one MarkerData into a cluster sub item that always counts as a single marker. A null
 * title becomes an empty string. The icon is built again through the thread's manager.makeIcon on
 * each call, and the position is a new LatLng made from the marker's coordinates.
 */
package com.veltedex.del.map.baidumap

import android.os.Bundle
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.model.LatLng
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterSubItem
import com.veltedex.del.map.model.MarkerData

internal class MarkerClusterSubItem(private val clustersThread: AddClustersThread, private val ma: MarkerData) :
    ClusterSubItem {

    override fun getTitle(): String {
        return ma.title ?: ""
    }

    override fun getSize(): Int {
        return 1
    }

    override fun getBitmapDescriptor(): BitmapDescriptor? {
        return BitmapDescriptorFactory.fromBitmap(clustersThread.manager.makeIcon(ma))
    }

    override fun getPosition(): LatLng {
        return LatLng(ma.lat, ma.lng)
    }

    override fun getBundle(): Bundle? {
        return ma.b
    }
}
