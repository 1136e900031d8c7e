/*
 * Describes one circular fence tied to a device imei, with centre coordinates, radius and name;
 * createPerson is the only field that may be null.
 */
package com.veltedex.dxl.remote.model

data class DeviceFenceResponseData(
    val address: String,
    val circleLat: Double,
    val circleLon: Double,
    val createAt: Long,
    val fenceId: String,
    val id: String,
    val imei: String,
    val inAndOut: Int,
    val name: String,
    val radius: Int,
    val userId: String,
    val createPerson: String?
)
