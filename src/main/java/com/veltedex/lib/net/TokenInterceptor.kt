/*
 * Adds the token from HttpConfig as the Authorization header on requests that needToken approves.
 * Other requests pass unchanged.
 */
package com.veltedex.lib.net

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 添加 Token
 */
class TokenInterceptor(val config: HttpConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        if (!this.config.needToken(original.method(), original.url().toString())) {
            return chain.proceed(original)
        }

        LogUtils.dTag("DxlOkhttp", "Authorization:<hidden>")
        val requestBuilder = original.newBuilder()
            .header("Authorization", this.config.getToken() ?: "")
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
