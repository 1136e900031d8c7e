/*
 * Holds one command record with its data, imei, commandId, createAt, status and type.
 */
package com.veltedex.dxl.remote.model

data class OrderAepResponseData(
    val data: String,
    val imei: String,
    val commandId: String,
    val createAt: String,
    val status: Int,
    val type: Int,
)
