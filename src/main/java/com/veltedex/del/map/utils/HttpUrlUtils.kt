package com.veltedex.del.map.utils

import java.net.URL

object HttpUrlUtils {
    /**
     * Blocking GET; returns the body as UTF-8 text. Call it off the main thread.
     */
    fun getResponse(url: String): String {
        return URL(url).readText()
    }
}
