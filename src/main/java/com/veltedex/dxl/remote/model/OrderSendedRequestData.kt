/*
 * Groups the data and type of one order with a deviceId and imei.
 */
package com.veltedex.dxl.remote.model

data class OrderSendedRequestData(
    val data: String,
    val deviceId: String,
    val imei: String,
    val type: Int

)
