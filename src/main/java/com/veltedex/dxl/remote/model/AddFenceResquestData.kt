/*
 * Immutable record pairing two Double coordinates and an Int radius with three strings.
 */
package com.veltedex.dxl.remote.model

data class AddFenceResquestData(
    val circleLat: Double,
    val circleLon: Double,
    val imei: String,
    val radius: Int,
    val name: String,
    val address: String

)
