/*
 * After each response, asks HttpConfig whether the status code means the token is lost. If so, it
 * runs doWithTokenLost under a lock, but only for a call that is not cancelled and a non-empty
 * token. The response itself is returned unchanged.
 */
package com.veltedex.lib.net

import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 根据 isTokenLost 的返回参数判断是否需要处理 token 丢失
 */
class TokenLoseInterceptor(val config: HttpConfig) : Interceptor {

    companion object {
        /**
         * Shared by all instances, so concurrent calls from any interceptor take turns at the
         * token-lost handling.
         */
        val lock = ReentrantLock() //同步锁
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        //Token过期
        if (config.isTokenLost(originalResponse.code())) {
            //加锁-防止并发情况下该方法被同时调用
            lock.withLock {
                //判断请求called没被取消
                val isCan = chain.call().isCanceled()
                LogUtils.d("TokenLoseTag", "isCanceled：$isCan")
                if (!isCan && !config.getToken().isNullOrEmpty()) {
                    LogUtils.d("TokenLoseTag", "code()==401")
                    config.doWithTokenLost()
                }
            }
        }
        return originalResponse
    }


}
