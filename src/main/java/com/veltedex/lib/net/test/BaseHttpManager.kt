package com.veltedex.lib.net.test

import com.veltedex.lib.net.ErrorResponseInterceptor
import com.veltedex.lib.net.HttpConfig
import com.veltedex.lib.net.NetworkStatusInterceptor
import com.veltedex.lib.net.TokenInterceptor
import com.veltedex.lib.net.TokenLoseInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds OkHttp with the token, lost-token, error-message and network interceptors and a Retrofit
 * with Gson for the subclass's config, and hands the service to getService once, at creation.
 */
abstract class BaseHttpManager<T> {

    var okHttpClinet: OkHttpClient? = null

    init {
        val config = setupHttpConfig()
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(config))
            .addInterceptor(TokenLoseInterceptor(config))
            .addInterceptor(ErrorResponseInterceptor())
            .addInterceptor(NetworkStatusInterceptor())
            .build()
        okHttpClinet = client
        val retrofit = Retrofit.Builder()
            .baseUrl(config.getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        getService(retrofit.create(setupServiceClass()))
    }

    abstract fun setupServiceClass(): Class<T>

    abstract fun setupHttpConfig(): HttpConfig

    abstract fun getService(t: T)
}
