/*
 * Generic paged list payload: one page's items plus paging numbers.
 */
package com.veltedex.lib.net.model

data class BaseListResponseData<T> (
    val content: ArrayList<T>,
    var pageNo: Int,
    var pageSize: Int,
    var total: Int,
)
