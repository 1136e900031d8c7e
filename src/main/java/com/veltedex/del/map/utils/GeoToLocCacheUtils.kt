/*
 * One shared, unbounded string map lives in a singleton; putData overwrites an existing key,
 * getData returns null on a miss, and clear empties everything.
 */
package com.veltedex.del.map.utils

object GeoToLocCacheUtils {

    //缓存同一坐标 同一个反解域名的 逆地理编码反解结果
    var mCachedTasks: MutableMap<String, String> = mutableMapOf()

    fun putData(key: String, value: String){
        mCachedTasks[key] = value
    }

    fun getData(key: String): String?{

        return mCachedTasks[key]
    }

    fun clear(){
        mCachedTasks.clear()
    }
}
