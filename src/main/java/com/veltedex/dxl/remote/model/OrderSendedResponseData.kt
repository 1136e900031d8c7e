/*
 * Holds the reply for a sent order; unlike OrderResponseData, orderDt here is an Int, and both
 * dataLength and dlength are present.
 */
package com.veltedex.dxl.remote.model

data class OrderSendedResponseData(
    val cmdId: String,
    val data: String,
    val dataLength: Int,
    val deviceId: String,
    val dlength: Int,
    val flag: Int,
    val imei: String,
    val msgId: String,
    val orderDt: Int,
    val platformStatus: Int,
    val requestModelName: String,
    val status: Int,
    val type: Int

)
