/*
 * getNowDateBefore(3) returns the current instant minus three days of milliseconds; a negative day
 * moves forward instead.
 */
package com.veltedex.dxl.gloabl.utils

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils

import java.util.Date

object MyTimeUtils {
    // 获取前几天的时间
    fun getNowDateBefore(day: Int): Date {
        return TimeUtils.getDate(Date(), -day.toLong(), TimeConstants.DAY)
    }
}
