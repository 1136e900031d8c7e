/*
 * Holds one position record: battery, collection time, IMEI, coordinates and position type.
 */
package com.veltedex.dxl.remote.model

data class Content3(
    val battery: Int,
    val collectDt: String,
    val imei: String,
    val lat: String,
    val lon: String,
    val positionType: Int
)
