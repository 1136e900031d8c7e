/*
 * Holds one fence record whose coordinates and timestamps are Ints, unlike FenceResponseData's
 * Doubles and Longs.
 */
package com.veltedex.dxl.remote.model

data class Fence(
    val address: String,
    val circleLat: Int,
    val circleLon: Int,
    val createAt: Int,
    val id: String,
    val imei: String,
    val inAndOut: Int,
    val name: String,
    val radius: Int,
    val updateAt: Int,
    val userId: String
)
