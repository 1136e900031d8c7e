/*
 * Receives the map SDK's permission-state callback and ignores it.
 */
package com.veltedex.del.map.baidumap

import com.baidu.lbsapi.MKGeneralListener

internal class InitMapSdkListener() : MKGeneralListener {

    override fun onGetPermissionState(iError: Int) {
    }

}
