package com.veltedex.dxl.remote

import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.index.MyApplication
import com.veltedex.lib.net.HttpConfig
import com.veltedex.lib.net.test.BaseHttpManager

object HttpManager : BaseHttpManager<ApiService>() {

    var apiService: ApiService? = null
        private set

    override fun setupServiceClass(): Class<ApiService> {
        return ApiService::class.java
    }

    override fun setupHttpConfig(): HttpConfig {
        return object : HttpConfig {

            // The JVM property dxl.baseUrl overrides the server URL
            override fun getBaseUrl(): String {
                return System.getProperty("dxl.baseUrl", "https://aep-location.example/")
            }

            override fun needRx(): Boolean {
                return false
            }

            // Registration, login token, SMS and verification code requests go without a token
            override fun needToken(method: String, url: String): Boolean {
                return if ("POST".uppercase() == method.uppercase() && url.endsWith("user")) {
                    false
                } else !(url.endsWith("token/user/app") || url.contains("sms/send") || url.contains("user/code"))
            }

            override fun isTokenLost(code: Int): Boolean {
                // Both 401 and 403 count as a lost login, so a 403 also logs the user out.
                return code == 401 || code == 403
            }

            override fun getToken(): String {
                return LoginData.token ?: ""
            }

            override fun doWithTokenLost() {
                // Clear the stored login first so later calls send an empty token, and the cached
                // devices, groups and messages so the next account starts empty, then cancel
                // every queued and running call before opening the login screen.
                LoginData.cleanData();
                MyApplication.clearAccountCaches()
                okHttpClinet?.dispatcher()?.cancelAll();
                MyApplication.app?.toLogin();
            }
        }
    }

    override fun getService(t: ApiService) {
        this.apiService = t
    }

}
