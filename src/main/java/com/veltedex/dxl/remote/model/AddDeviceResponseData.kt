/*
 * Holds ten required, non-null string fields in one immutable record, with no checks or logic.
 */
package com.veltedex.dxl.remote.model

data class AddDeviceResponseData(
    val id: String,
    val userId: String,
    val userLevel: String,
    val deviceId: String,
    val imei: String,
    val name: String,
    val childId: String,
    val childUserName: String,
    val createAt: String,
    val deviceGroupId: String
)
