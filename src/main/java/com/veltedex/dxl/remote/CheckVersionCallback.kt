/*
 * Turns the version check reply into calls on an HttpResponseListener, always on the main thread.
 * Transport failures, non-2xx status codes and parse errors all end in rl.onError with the
 * exception message. A successful reply is parsed by Gson into VersionInfo and wrapped in
 * ResponseData for onResult. With a null rl, every outcome only logs.
 */
package com.veltedex.dxl.remote

import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.remote.model.VersionInfo
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CheckVersionCallback(private val rl: HttpResponseListener<VersionInfo>?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogUtils.d("checkVersion", "onFailure--${e.message}")
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            // A null message turns into the text "null" through toString.
            rl?.onError(e.message.toString())
        }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // Throwing inside the try sends a code such as "HTTP 404" through the same onError
            // path as parse errors.
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
            val resData = response.body()?.string()
            LogUtils.d("checkVersion", "onResponse--${resData}")
            val versionInfo = GsonUtils.fromJson<VersionInfo>(resData, VersionInfo::class.java)
            LogUtils.d("checkVersion", "versionInfo--${versionInfo}")

            val handler = Handler(Looper.getMainLooper())
            handler.post {
                rl?.let {
                    val data = ResponseData(versionInfo)
                    // The listener receives the parsed VersionInfo wrapped in ResponseData.
                    rl.onResult(data)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("checkVersion", "onResponse -- error:${e.message}")
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                rl?.onError(e.message.toString())
            }
        }
    }
}
