/*
 * Carries orders, each an int type plus string data, with device identifiers.
 */
package com.veltedex.dxl.remote.model

data class OrdersSenderRequestData(
  val orders: List<Order>,
  val deviceId: String,
  val imei: String
) {
  class Order(
    val type: Int,
    val data: String
  )
}
