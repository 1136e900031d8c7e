package com.veltedex.del.map.baidumap

import com.veltedex.del.map.baidumap.BaiduMapManager.Companion.MyItem
import com.veltedex.del.map.baidumap.clusterutil.clustering.Cluster
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterManager

/**
 * Handles cluster clicks by always returning false, which reports every click as not handled.
 */
internal object NoClusterClickListener: ClusterManager.OnClusterClickListener<MyItem> {
    override fun onClusterClick(cluster: Cluster<MyItem>) = false
}
