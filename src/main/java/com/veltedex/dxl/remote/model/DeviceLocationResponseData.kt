/*
 * One page of Content3 location entries, shaped like Device with page, size and total.
 */
package com.veltedex.dxl.remote.model

data class DeviceLocationResponseData(
    val content: List<Content3>,
    val page: Int,
    val size: Int,
    val total: Int
)
