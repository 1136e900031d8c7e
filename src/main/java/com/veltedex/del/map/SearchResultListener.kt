/*
 * Result callback for address searches; the list may be null.
 */
package com.veltedex.del.map

import com.veltedex.del.map.model.SearchResultInfo

/**
 * 地址搜索结果回调
 */
interface SearchResultListener {
    fun onResult(mutableList: List<SearchResultInfo>?)
}
