/*
 * Keeps the set of alarm types that are not accepted in a private preferences file named
 * alarm_settings, through one shared instance. initSpref must run before any other method, because
 * every read and write goes through the lateinit preference field. initData seeds the set from a
 * resource array, and later reads and writes round-trip it as one comma-joined string under the
 * key no_typs.
 */
package com.veltedex.dxl.data

import android.content.Context
import android.content.SharedPreferences
import com.veltedex.dxl.R

class AlarmSettingUtils {
    private constructor()

    /**
     * Set only by initSpref; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mSharePreference : SharedPreferences

    companion object{
        val instance : AlarmSettingUtils = SingletonHolder.holder
    }

    private object SingletonHolder{
        val holder = AlarmSettingUtils()
    }

    fun initSpref(context: Context){
        mSharePreference = context.getSharedPreferences("alarm_settings",Context.MODE_PRIVATE)
    }

    /**
     * Puts every type from the resource array into the set, replacing whatever was stored before.
     */
    fun initData(context: Context){
        val typs = context.resources.getIntArray(R.array.alarm_type_list)
        var data: ArrayList<Int> =  ArrayList()
        for (typ in typs){
            data.add(typ)
        }
        putNoacceptedTyps(data)
    }

    /**
     * 不接收的推送类型
     */
    fun getNoacceptedTyps() : ArrayList<Int>{
        // An absent key or an empty stored string both yield an empty list, so an empty set can be
        // stored and read back.
        val noTypes = mSharePreference.getString("no_typs","")
        if(noTypes.isNullOrEmpty()){
            return ArrayList()
        }
        // Each part must be a plain integer, or parseInt throws NumberFormatException.
        val list = noTypes.split(",")
        var data: ArrayList<Int> =  ArrayList()
        for(s in list){
            val integer = Integer.parseInt(s)
            data.add(integer)
        }
        return data
    }
    /**
     * Joins the values with commas and no trailing separator, so [3, 5, 7] is stored as "3,5,7"
     * and an empty list as "".
     */
    fun putNoacceptedTyps(data:ArrayList<Int>){
        val stringBuilder = StringBuilder()
        for(i in 0 until data.size){
            stringBuilder.append(data[i].toString())
            if(i != data.size-1){
                stringBuilder.append(",")
            }
        }
        // commit writes synchronously, so the new value is already on disk when this returns.
        mSharePreference.edit().putString("no_typs",stringBuilder.toString()).commit()

    }
    /**
     * Removes every key in alarm_settings, not only no_typs.
     */
    fun clear(){
        mSharePreference.edit().clear().commit()
    }
}
