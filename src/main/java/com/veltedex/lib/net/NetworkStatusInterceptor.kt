/*
 * Lets each request run first. If the device then reports no usable network, the response message
 * is replaced with a fixed network-error text, while the status and body are kept.
 */
package com.veltedex.lib.net

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 判断网络是否已连接
 */
class NetworkStatusInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)
        if ( !NetworkUtils.isAvailable() ) {
            val msg = "网络连接异常，请检查网络！"
            val responseBody = response.body()
            val mediaType = responseBody?.contentType()
            // The body is read to text here, so it is rebuilt before being returned.
            val content = responseBody?.string()
            return response.newBuilder()
                .message(msg)
                .body(ResponseBody.create(mediaType, content))
                .build()
        }

        return response
    }
}
