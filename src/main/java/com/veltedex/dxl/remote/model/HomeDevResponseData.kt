package com.veltedex.dxl.remote.model

/**
 * Coordinates are Double; lastAt stays a String, not a timestamp number.
 */
data class HomeDevResponseData(
    val imei: String,//设备id
    var lon: Double,//经度
    var lat: Double,//纬度
    var deviceName: String,//设备名字
    var lastAt: String,//最后在线时间
) {
    fun inOnline(): Boolean {
        return true
    }
}
