/*
 * Retrofit callback that turns every result into doResponse or doFailure with a message text.
 */
package com.veltedex.lib.net

import com.blankj.utilcode.util.LogUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RinCallback<T> : Callback<T> {
    final override fun onFailure(call: Call<T>, t: Throwable) {
        doFailure(t.message ?: "")
    }

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        // Only status 200 counts as success. Every other code, other 2xx included, takes the
        // error-body path.
        if ( response.code() == 200 ) {
            doResponse(response.body())
        } else {
            try {
                val errorBody: ResponseBody? = response.errorBody()
                val errorJson = errorBody?.string()
                LogUtils.dTag("loginTag", errorJson)
                val errorMsg = JSONObject(errorJson!!).getString("message")
                doFailure(errorMsg)
            } catch (e: Exception) {
                e.printStackTrace()
                doFailure(e.message.toString())
            }
        }
    }

    abstract fun doFailure(errorMsg: String)

    abstract fun doResponse(data: T?)
}
