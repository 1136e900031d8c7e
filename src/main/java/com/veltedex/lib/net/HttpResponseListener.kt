package com.veltedex.lib.net

/**
 * Callbacks for one request: onResult with the data, onError with a message.
 */
interface HttpResponseListener<T> {

    /**
     * 请求结果
     */
    fun onResult(responseData: ResponseData<T>)

    /**
     * 请求失败
     * @param msg 错误信息
     */
    fun onError(msg: String)

}
