/*
 * One page of Content items, with page number, page size and overall total.
 */
package com.veltedex.dxl.remote.model

data class Device(
    val content: List<Content>,
    val page: Int,
    val size: Int,
    val total: Int
)
