package com.veltedex.lib.reg

import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Plain HTTP calls of the register screens. A path is taken relative to the base URL (system
 * property dxl.baseUrl, else the app's server); GET sends the params as query, POST and PUT as a
 * JSON body. The callback runs on OkHttp's thread: onSuccess with the body of a 2xx answer,
 * onError with the error body (or the failure's message).
 */
object HttpClientUtils {

    private val client = OkHttpClient()

    private fun baseUrl(): String = System.getProperty("dxl.baseUrl") ?: "https://aep-location.example/"

    fun get(url: String, params: Map<String, Any?>, headers: Map<String, String>?, cb: OnRequestCallBack) {
        val builder = HttpUrl.get(baseUrl()).resolve(url)!!.newBuilder()
        for ((k, v) in params) builder.addQueryParameter(k, v?.toString())
        send(Request.Builder().url(builder.build()), headers, cb)
    }

    fun post(url: String, params: Map<String, Any?>, headers: Map<String, String>?, cb: OnRequestCallBack) {
        send(Request.Builder().url(HttpUrl.get(baseUrl()).resolve(url)!!).post(json(params)), headers, cb)
    }

    fun put(url: String, params: Map<String, Any?>, headers: Map<String, String>?, cb: OnRequestCallBack) {
        send(Request.Builder().url(HttpUrl.get(baseUrl()).resolve(url)!!).put(json(params)), headers, cb)
    }

    private fun json(params: Map<String, Any?>): RequestBody =
        RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(params))

    private fun send(builder: Request.Builder, headers: Map<String, String>?, cb: OnRequestCallBack) {
        headers?.forEach { (k, v) -> builder.header(k, v) }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cb.onError(e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()?.string()
                if (response.isSuccessful) cb.onSuccess(body) else cb.onError(body)
            }
        })
    }

    interface OnRequestCallBack {
        fun onSuccess(json: String?)
        fun onError(errorMsg: String?)
    }
}
