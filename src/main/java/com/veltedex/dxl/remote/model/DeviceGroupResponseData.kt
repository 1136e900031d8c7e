/*
 * A named device group; list sits outside the constructor, so it starts empty and is left out of
 * equals, hashCode, copy and toString.
 */
package com.veltedex.dxl.remote.model

import com.veltedex.dxl.dev.model.DevModel

data class DeviceGroupResponseData(
    val id: String,
    val userId: String,
    val createAt: String,
    val name: String,
    val defaultFlag: String
){
    var list: MutableList<DevModel> = mutableListOf()
}
