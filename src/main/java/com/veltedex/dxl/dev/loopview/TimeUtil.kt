package com.veltedex.dxl.dev.loopview

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats epoch milliseconds as local date-time text and parses such text back; the server's
 * pattern is simpleDateFormat.
 */
object TimeUtil {

    const val simpleDateFormat = "yyyy-MM-dd HH:mm:ss"

    fun getTimeString(millis: Long, pattern: String = simpleDateFormat): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(millis)
    }

    /** Text that does not match the pattern gives 0. */
    fun getTimeLong(pattern: String, time: String): Long {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(time)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }
}
