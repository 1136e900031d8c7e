/*
 * Keeps one shared last-click timestamp that is used to drop repeated clicks. It also scales
 * design spacing to the device by comparing a fixed design height with the screen height below the
 * status bar.
 */
package com.veltedex.lib.widget

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

object WidgetUtils {

    private var lastClickTime: Long = 0

    private const val SPACE_TIME = 500

    /**按钮防止重复点击实现 */
    fun isDoubleClick(): Boolean {
        return isDoubleClickTime(SPACE_TIME)
    }

    /**
     * Returns true when called within st ms of the previous call. The timestamp updates either
     * way, so a steady stream of fast taps keeps being rejected. The first call compares against 0
     * and returns false.
     */
    @Synchronized fun isDoubleClickTime(st: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        val isClick: Boolean
        isClick = currentTime - lastClickTime <= st
        lastClickTime = currentTime
        return isClick
    }



    /**
     *
     * 适配工具类
     */

    var designHeight: Int = 647

    /**
     * These heights are read once, when the object is initialized: 647 - 260 = 387, which leaves
     * designSpaceHeight at 260. Later changes to designHeight or designElHeight do not alter the
     * values already captured below.
     */
    var designElHeight: Int = designHeight-30-44-20-44-122
    private val designSpaceHeight: Int = designHeight - designElHeight


    val statusBarHeight = BarUtils.getStatusBarHeight()
    private val screenHeight = ScreenUtils.getScreenHeight()- statusBarHeight
    /**
     * Takes the screen height below the status bar and subtracts designElHeight, converted from dp
     * to pixels.
     */
    private val screenSpaceHeight: Int = screenHeight -ConvertUtils.dp2px(designElHeight.toFloat())

    fun getAdapterSpaceHeight(space: Int): Int {
        // Scales a design space in proportion to the real space. For example, space 26 gives 26 /
        // 260 = 0.1 of screenSpaceHeight, truncated toward zero.
        return (space / designSpaceHeight.toFloat() * screenSpaceHeight).toInt()
    }
}
