/*
 * Groups many string orders, each under a string key, with a single deviceId and imei.
 */
package com.veltedex.dxl.remote.model

data class OrdersSenderMapRequestData(
    val orders: Map<String, String>,
    val deviceId: String,
    val imei: String
)
