/*
 * Holds the logged-in user's token, name, id and expiry in memory and mirrors them into
 * SharePreUtils. setupDataFromSharef refills the fields from storage, setData updates both memory
 * and storage, and cleanData empties both. Each of these goes through SharePreUtils.instance, so
 * its initSpref must have run first.
 */
package com.veltedex.dxl.data

import com.blankj.utilcode.util.LogUtils

/**
 *  登陆成功数据存储
 */
object LoginData {

    var token: String? = null
    var userName: String? = null
    var userId: String? = null
    var expiredAt: Long? = null

    private fun init(token: String?, userName: String?, userId: String?, expiredAt: Long?) {
        this.token = token
        this.userName = userName
        this.userId = userId
        this.expiredAt = expiredAt
    }

    /**
     * Keys that are absent come back as "" and 0 rather than null, so after a restore a missing
     * login shows up as empty values.
     */
    fun setupDataFromSharef(){
        val token = SharePreUtils.instance.getString(SharePreUtils.KEY_TOKEN, "")
        val userName = SharePreUtils.instance.getString(SharePreUtils.KEY_USER_NAME, "")
        val userId = SharePreUtils.instance.getString(SharePreUtils.KEY_USER_ID, "")
        val expiredAt = SharePreUtils.instance.getLong(SharePreUtils.KEY_EXPIRED_AT, 0)
        init(token,userName,userId,expiredAt)
    }

    fun setData(token: String?, userName: String?, userId: String?, expiredAt: Long?){
        init(token,userName,userId,expiredAt)
        // The token is masked so it never appears in the log line.
        LogUtils.d("LoginData","setData-" +
                "token:***" + "-userName:"+userName + "-userId:"+userId + "-expiredAt:"+expiredAt)

        // Null values are stored as "" or 0, because the storage setters take only non-null
        // values.
        SharePreUtils.instance.setString(SharePreUtils.KEY_USER_NAME,userName ?: "")
        SharePreUtils.instance.setString(SharePreUtils.KEY_TOKEN,token ?: "")
        SharePreUtils.instance.setString(SharePreUtils.KEY_USER_ID,userId ?: "")
        SharePreUtils.instance.setLong(SharePreUtils.KEY_EXPIRED_AT,expiredAt ?: 0)
    }

    fun cleanData(){
        userName = null
        token = null
        userId = null
        expiredAt = null

        // This wipes the whole userinfo file, including any keys other than these four.
        SharePreUtils.instance.clearUserInfo()
    }

}
