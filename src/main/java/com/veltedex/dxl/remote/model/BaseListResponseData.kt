/*
 * Holds one page of list results with paging numbers and total count.
 */
package com.veltedex.dxl.remote.model

import java.util.ArrayList

data class BaseListResponseData<T>(
    val content: ArrayList<T>,
    var pageNo: Int,
    var pageSize: Int,
    var total: Int
)
