/*
 * Wraps the account endpoints of HttpManager.apiService: login, logout, password change,
 * registration, password reset and code sending. Each method puts its string arguments into a map,
 * enqueues the request with a RinCallback, and posts the listener's onResult or onError to the
 * main looper. Login stores the token, holder and expiry in LoginData. Logout reads the token and
 * userId back from LoginData and clears it on success, so it only runs after login data exists.
 * When apiService is null, nothing is sent and the listener hears nothing.
 */
package com.veltedex.dxl.remote

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.remote.model.LoginResponseData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.net.RinCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Holds no state of its own; the session state that login and logout share lives in LoginData.
 */
object UserModelRepository {
    /**
     * 登录
     */
    fun login(userName: String, password: String,rl: HttpResponseListener<LoginResponseData>){
        val map = HashMap<String,String>()
        map["username"] = userName
        map["password"] = password
        val json = GsonUtils.toJson(map)
        // Every JSON call in this object sends the map serialized by Gson with this same UTF-8
        // JSON media type, e.g. {"username":"a","password":"b"} for login.
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        // Because of the safe calls, a null apiService means no request is enqueued and neither
        // callback of rl is ever invoked.
        HttpManager.apiService?.login(requestBody)?.enqueue(object :RinCallback<ResponseBody>() {
            override fun doResponse(data: ResponseBody?) {
                // The body is consumed by string(), so it can be read only this once; its JSON is
                // mapped straight onto LoginResponseData.
                val loginResponseData: LoginResponseData = GsonUtils.fromJson(data?.string(), LoginResponseData::class.java)
                val token = loginResponseData.token
                val holder = loginResponseData.holder
                val exp = loginResponseData.expiredAt
                // The stored user name comes from the caller's argument, not the response.
                // LoginData is filled before the post below, so onResult can already read the
                // saved token.
                LoginData.setData(token,userName,holder,exp)
                // Posting to the main looper delivers the result on the UI thread, whatever thread
                // doResponse runs on.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onResult(ResponseData(loginResponseData))
                }
            }

            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onError(errorMsg)
                }
            }
        })
    }
    /**
     * 登出
     */
    fun logout(rl: HttpResponseListener<String>?){
        // With no stored token or userId, logout returns before any request, and rl is not called
        // at all.
        val token = LoginData.token?:return
        val userId = LoginData.userId?:return
        val map = HashMap<String,String>()
        map["token"] = token
        map["userId"] = userId
        val json = GsonUtils.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        HttpManager.apiService?.logout(requestBody)?.enqueue(object :RinCallback<ResponseBody>(){
            override fun doResponse(data: ResponseBody?) {
                // Local session data is dropped only after the server call succeeds; on failure
                // LoginData keeps the token and userId.
                LoginData.cleanData()
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    // Success carries no payload, only an empty string.
                    rl?.onResult(ResponseData(""))
                }
            }

            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onError(errorMsg)
                }
            }
        })
    }

    /**
     * 修改用户密码
     */
    fun changeUserPwd(username:String, oldPassword:String,newPassword:String,rl: HttpResponseListener<String>?){
        val map = HashMap<String,String>()
        map["newPassword"] = newPassword
        map["oldPassword"] = oldPassword
        map["username"] = username
        val json = GsonUtils.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        // The reply body is ignored here, as in register and lostPwd; any success reaches rl as
        // ResponseData("").
        HttpManager.apiService?.changeUserPwd(requestBody)?.enqueue(object :RinCallback<ResponseBody>(){
            override fun doResponse(data: ResponseBody?) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onResult(ResponseData(""))
                }
            }

            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onError(errorMsg)
                }
            }
        })
    }
    /**
     * 用户注册
     */
    fun register(username:String, phone:String,password:String,rl: HttpResponseListener<String>?){
        val map = HashMap<String,String>()
        map["username"] = username
        map["phone"] = phone
        map["password"] = password
        val json = GsonUtils.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        HttpManager.apiService?.register(requestBody)?.enqueue(object :RinCallback<ResponseBody>(){
            override fun doResponse(data: ResponseBody?) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onResult(ResponseData(""))
                }
            }

            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onError(errorMsg)
                }
            }
        })
    }

    /**
     * 找回密码
     */
    fun lostPwd(username:String, code: String,password:String,rl: HttpResponseListener<String>?){
        val map = HashMap<String,String>()
        map["username"] = username
        map["code"] = code
        map["password"] = password
        val json = GsonUtils.toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
        HttpManager.apiService?.lostPwd(requestBody)?.enqueue(object :RinCallback<ResponseBody>(){
            override fun doResponse(data: ResponseBody?) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onResult(ResponseData(""))
                }
            }

            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onError(errorMsg)
                }
            }
        })
    }

    /**
     * 获取验证码
     */
    fun sendCode(username: String, phone: String, rl: HttpResponseListener<String>?){
        val map = HashMap<String,String>()
        map["username"] = username
        map["phone"] = phone
        // Unlike the other calls, the raw map is handed to apiService instead of a JSON body, so
        // the declaration of sendCode decides how the fields are encoded.
        HttpManager.apiService?.sendCode(map)?.enqueue(object :RinCallback<ResponseBody>(){
            override fun doResponse(data: ResponseBody?) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onResult(ResponseData(""))
                }
            }

            // Failures only forward the message text, posted to the main thread like every other
            // callback here.
            override fun doFailure(errorMsg: String) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    rl?.onError(errorMsg)
                }
            }
        })
    }
}
