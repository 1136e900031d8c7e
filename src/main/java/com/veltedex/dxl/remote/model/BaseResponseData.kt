/*
 * Wraps a response's status code and message with a payload that may be null.
 */
package com.veltedex.dxl.remote.model

data class BaseResponseData<T>(
    val code: Int,
    var msg: String,
    var content: T?
)
