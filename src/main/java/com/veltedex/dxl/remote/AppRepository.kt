/*
 * Starts an asynchronous version check by sending a GET to BuildConfigUtil's upgrade URL on a
 * newly built OkHttpClient.
 */
package com.veltedex.dxl.remote

import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.remote.model.VersionInfo
import com.veltedex.lib.net.HttpResponseListener

import okhttp3.OkHttpClient
import okhttp3.Request

object AppRepository {
    fun checkVersion(rl: HttpResponseListener<VersionInfo>?) {
        val versionUrl = BuildConfigUtil.getCheckUpgradeUrl()
        val request: Request = Request.Builder().url(versionUrl).build()
        val client = OkHttpClient.Builder()
            .build()
        val call = client?.newCall(request)
        // enqueue returns at once. CheckVersionCallback receives the reply on an OkHttp worker
        // thread and reports to rl.
        call?.enqueue(CheckVersionCallback(rl))
    }
}
