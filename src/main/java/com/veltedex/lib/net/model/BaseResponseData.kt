package com.veltedex.lib.net.model

/**
 * 通用响应数据
 * @property code 状态码
 * @property msg 响应信息
 * @property content 响应数据
 */
data class BaseResponseData<T>(
    val code: Int,
    var msg: String,
    var content: T?
)
