/*
 * Wraps the private preferences file userinfo behind one shared instance and logs every read and
 * write. initSpref must be called before any getter or setter, since they all use the lateinit
 * preference field. The KEY_ constants name the stored login fields. Any log line for KEY_TOKEN
 * prints *** instead of the value.
 */
package com.veltedex.dxl.data

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.LogUtils

class SharePreUtils {
    private constructor()

    private lateinit var mSharePreference : SharedPreferences

    companion object{
        val instance : SharePreUtils = SingletonHolder.holder
        const val KEY_USER_NAME = "user_name"
        const val KEY_TOKEN = "token"
        const val KEY_USER_ID = "user_id"
        const val KEY_EXPIRED_AT = "expired_at"
    }

    private object SingletonHolder{
        val holder = SharePreUtils()
    }

    fun initSpref(context: Context){
        mSharePreference = context.getSharedPreferences(  "userinfo",Context.MODE_PRIVATE)
    }
    fun getString(key: String, default: String):String?{
        val result = mSharePreference.getString(key,default)
        // the token value is kept out of the log
        LogUtils.d("SharePreUtils","getString-key:"+key + "-value:"+ (if (key == KEY_TOKEN) "***" else result))
        return result
    }
    fun setString(key: String,value: String){
        LogUtils.d("SharePreUtils","setString-key:"+key + "-value:"+ (if (key == KEY_TOKEN) "***" else value))
        mSharePreference.edit().putString(key,value).commit()
    }
    /**
     * The platform getLong returns a non-null value, with defValue used when the key is absent; it
     * is only typed here as nullable.
     */
    fun getLong(key: String, defValue: Long):Long? {
        val result:Long? = mSharePreference.getLong(key,defValue)
        LogUtils.d("SharePreUtils","getLong-key:"+key + "-value:"+ result)
        return result
    }
    fun setLong(key: String,value: Long){
        LogUtils.d("SharePreUtils","setLong-key:"+key + "-value:"+ value)
        // commit blocks until the write finishes and returns a success flag, which is ignored
        // here.
        mSharePreference.edit().putLong(key,value).commit()
    }
    /**
     * Clears every key in userinfo, not only the four KEY_ constants.
     */
    fun clearUserInfo(){
        mSharePreference.edit().clear().commit()
    }
}
