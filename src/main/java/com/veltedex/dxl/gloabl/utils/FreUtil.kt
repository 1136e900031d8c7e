package com.veltedex.dxl.gloabl.utils

import android.content.res.Resources
import com.veltedex.dxl.R

/**
 * Describes a report frequency (an interval in seconds, as the device and its orders use it) in
 * the largest whole unit: "3000" gives 50 minutes, "7200" 2 hours, "45" 45 seconds. Text that is
 * not a number is shown as it is.
 */
object FreUtil {

    fun getFreDes(res: Resources?, fre: String?): String {
        val seconds = fre?.trim()?.toIntOrNull()
        if (res == null || seconds == null || seconds <= 0) return fre ?: ""
        return when {
            seconds % 3600 == 0 -> res.getString(R.string.fre_des_hour, seconds / 3600)
            seconds % 60 == 0 -> res.getString(R.string.fre_des_minute, seconds / 60)
            else -> res.getString(R.string.fre_des_second, seconds)
        }
    }
}
