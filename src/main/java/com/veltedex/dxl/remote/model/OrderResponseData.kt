/*
 * Holds one order record: msgId, imei, string data and orderDt, integer status and type.
 */
package com.veltedex.dxl.remote.model

data class OrderResponseData(
    val data: String,
    val imei: String,
    val msgId: String,
    val orderDt: String,
    val status: Int,
    val type: Int
)
