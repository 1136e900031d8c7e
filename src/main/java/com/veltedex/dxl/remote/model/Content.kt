/*
 * Describes one device with its owner, group, battery, alarm type, timestamps and last
 * coordinates.
 */
package com.veltedex.dxl.remote.model

/**
 * Latitude and longitude are kept as strings, frequency takes any non-null value, and deviceModel,
 * signle and data may be null.
 */
data class Content(
    val alarmType: Int,
    val battery: Int,
    val deviceId: String,
    val deviceName: String,
    val deviceRelationId: String,
    val deviceType: String,
    val deviceModel: String?,
    val signle: Int?,
    val frequency: Any,
    val groupId: String,
    val groupName: String,
    val imei: String,
    val lastAt: String,
    val receiveAt: String,
    val lastWAt: String,
    val lat: String,
    val lon: String,
    val positionType: Int,
    val userId: String,
    val userName: String,
    val data: DevData?
)
