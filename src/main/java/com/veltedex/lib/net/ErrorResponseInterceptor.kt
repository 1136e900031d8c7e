/*
 * Rewrites each response whose status is not 200 so its message carries the server's JSON
 * "message" field. The HTTP reason phrase stays when that field is missing or empty, or when the
 * body is not JSON.
 */
package com.veltedex.lib.net

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * 异常code下的统一错误处理
 */
class ErrorResponseInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)
        if (response.code() != 200) {
            var msg = response.message()
            val responseBody = response.body()
            val mediaType = responseBody?.contentType()
            // string() consumes the body, so a fresh body is built from the same text and media
            // type for the returned response.
            val content = responseBody?.string()
            try {
                val jsonObject = JSONObject(content!!)
                val tMsg = jsonObject.getString("message")
                if (tMsg.isNotEmpty()) msg = tMsg
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return response.newBuilder()
                .message(msg)
                .body(ResponseBody.create(mediaType, content))
            .build()
        }

        return response
    }
}
