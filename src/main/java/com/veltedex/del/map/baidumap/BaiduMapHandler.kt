/*
 * Receives the item list posted by AddClustersThread and, only while the map has a status, adds it
 * to the cluster manager and reclusters; otherwise the message is dropped.
 */
package com.veltedex.del.map.baidumap

import android.os.Handler
import android.os.Message
import com.veltedex.del.map.baidumap.BaiduMapManager.Companion.MyItem

internal class BaiduMapHandler(private val manager:BaiduMapManager) : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if(manager.map.mapStatus!=null){
            val itmes=msg.obj as MutableList<MyItem>
            manager.mClusterManager?.addItems(itmes)
            manager.mClusterManager?.cluster()
        }
    }
}
