package com.veltedex.dxl.index

import android.content.Context

/**
 * Keeps one shared last-call timestamp to tell whether two calls fall within a time window.
 * isDoubleClick uses a 3000 ms window.
 */
object SophixUtil {

    private var lastClickTime: Long = 0
    private const val SPACE_TIME = 3000




    /**
     * 防止按钮快速点击
     */
    fun isDoubleClick(): Boolean {
        return isDoubleClickTime(SPACE_TIME)
    }


    @Synchronized
    fun isDoubleClickTime(spaceTime: Int): Boolean {
        val currentTime = System.currentTimeMillis()// 当前点击时间
        val isClick: Boolean  // 是否为重复点击
        // With a 3000 ms window, calls at 10000 and 12500 give true. The timestamp updates on
        // every call, including repeats.
        isClick = currentTime - lastClickTime <= spaceTime
        lastClickTime = currentTime  // 上一次点击时间
        return isClick
    }

    fun queryNewPath() {
    }

    fun relauncher(context: Context) {
    }
}
