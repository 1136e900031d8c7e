/*
 * Holds shared helpers for scaling spacing from a design mockup to the real screen height,
 * debouncing clicks by time and requesting a fixed set of runtime permissions. The scaling values
 * are computed once, on first access to the object. The click check keeps one last-click timestamp
 * that all callers share.
 */
package com.veltedex.dxl.base.utils

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 一些通用的工具方法
 *
 */
object BaseUtils {

    var designHeight = 647 //设计图高度

    /**
     * With the default 647 this is 647 - 260 = 387. It is evaluated once at initialization, so
     * assigning designHeight later does not change it.
     */
    var designElHeight = designHeight - 30 - 44 - 20 - 44 - 122 //设计图的有效高度（减去头部和底部的高度）

    private val designSpaceHeight = designHeight - designElHeight //设计图的间隔高度总和

    val statusBarHeight: Int = BarUtils.getStatusBarHeight()

    private val screenHeight = ScreenUtils.getScreenHeight() - statusBarHeight

    private val screenSpaceHeight = screenHeight - ConvertUtils.dp2px(designElHeight.toFloat())

    private const val SPACE_TIME = 500
    private var lastClickTime: Long = 0
    private val allPermissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * 依据目标高度计算适应不同屏幕的间距高度
     */
    fun getAdapterSpaceHeight(space: Int): Int {
        // Scales proportionally over 260 design spacing units. For example, space 26 returns one
        // tenth of the screen height left after the status bar and 387dp of content.
        return (space.toFloat() / designSpaceHeight * screenSpaceHeight).toInt()
    }

    fun isDoubleClick(): Boolean {
        return isDoubleClickTime(SPACE_TIME)
    }

    @Synchronized
    fun isDoubleClickTime(st: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        // Every call overwrites the timestamp, so with st 500, taps 400 ms apart each report true
        // after the first.
        val isClick: Boolean = currentTime - lastClickTime <= st
        lastClickTime = currentTime
        return isClick
    }

    fun applyAllPermissions(activity: Activity) {
        val pList = arrayListOf<String>()
        allPermissions.forEach { p ->
            if (!PermissionUtils.isGranted(p)) {
                pList.add(p)
            }
        }
        // Only permissions not yet granted are requested, under request code 1, and nothing is
        // requested when all are granted.
        if (pList.isEmpty()) {
            return
        }
        ActivityCompat.requestPermissions(
            activity, pList.toTypedArray(), 1
        )
    }

}
