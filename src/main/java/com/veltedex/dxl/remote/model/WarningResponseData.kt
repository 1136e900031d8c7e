/*
 * Models one page of device warnings, with page, size and total numbers alongside the entries.
 */
package com.veltedex.dxl.remote.model

data class WarningResponseData(
    val content: List<Content2>,
    val page: Int,
    val size: Int,
    val total: Int
) {
    /**
     * Each warning entry gives an alarm type, device identity, last time as text, and coordinates.
     */
    data class Content2(
        val alarmType: Int,
        val deviceId: String,
        val deviceName: String,
        val imei: String,
        val lastWAt: String,
        val lat: Double,
        val lon: Double
    )
}
