/*
 * Wraps a single imei string, with no other fields.
 */
package com.veltedex.dxl.remote.model

data class FenceDeviceDataResponse(
    val imei: String
)
