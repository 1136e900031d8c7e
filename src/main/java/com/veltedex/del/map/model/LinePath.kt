package com.veltedex.del.map.model

/**
 * A line through rLatLngList. show and isShow are the same flag; tag holds the provider's line once it is drawn.
 */
class LinePath {
    var rLatLngList: MutableList<RLatLng> = mutableListOf()
    var color: Int = 0xFF000000.toInt()
    var width: Int = 5
    var zIndex: Int = 0
    var show: Boolean = true
    var isShow: Boolean
        get() = show
        @JvmName("setIsShow") set(value) {
            show = value
        }
    var tag: Any? = null

    fun tag(tag: Any): LinePath {
        this.tag = tag
        return this
    }
}
