/*
 * Groups a fence's id, Double center coordinates, radius, device imei, name, address and inAndOut
 * flag.
 */
package com.veltedex.dxl.remote.model

data class FenceAddResquestData(
    val id: String,
    val circleLat: Double, //纬度
    val circleLon: Double, //经度
    val imei: String,//设备id
    val radius: Int,//距离
    val name: String,
    val address: String,
    val inAndOut: Int,
)
