/*
 * Immutable record of an Int, a Long, three strings and two Double coordinates.
 */
package com.veltedex.dxl.remote.model

data class AlarmDetailResponseData(
    val alarmType: Int,
    val collectAt: Long,
    val deviceId: String,
    val imei: String,
    val deviceName: String,
    val lat: Double,
    val lon: Double
)
