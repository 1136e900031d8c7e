/*
 * Immutable record of nine required strings; as a data class, equality and copy cover all nine.
 */
package com.veltedex.dxl.remote.model

data class AddDeviceResquestData(
    val childId: String,
    val deviceGroupId: String,
    val deviceImei: String,
    val deviceName: String,
    val devicePosition: String,
    val deviceType: String,
    val deviceModel: String,
    val userId: String,
    val plate: String,
    )
