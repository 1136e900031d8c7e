/*
 * Describes one map marker as a mutable builder: build() creates an instance with defaults, and
 * each chained setter assigns one field and returns the same object, so a call such as
 * build().lat(1.0).lng(2.0) configures a marker in one expression.
 */
package com.veltedex.del.map.model

import android.graphics.Bitmap
import android.os.Bundle
import com.veltedex.del.map.utils.MyMapUtils
import java.io.Serializable

class MarkerData : Serializable {

    companion object {
        fun build(): MarkerData {
            return MarkerData()
        }
    }

    var tag: Any? = null
    var icon: Bitmap? = null
    /**
     * Unless set, a marker has type ONLINE, sits at 0.0, 0.0, has an empty title and shows no info
     * window.
     */
    var type: MyMapUtils.MarkerType = MyMapUtils.MarkerType.ONLINE
    var title: String = ""
    var lat: Double = 0.0
    var lng: Double = 0.0
    var showInfoWindow: Boolean = false
    /**
     * Optional extra Bundle, assigned only through setBundle and null until then.
     */
    var b: Bundle? = null

    fun tag(tag: Any): MarkerData {
        this.tag = tag
        return this
    }

    fun icon(icon: Bitmap): MarkerData {
        this.icon = icon
        return this
    }

    fun type(type: MyMapUtils.MarkerType): MarkerData {
        this.type = type
        return this
    }

    fun title(title: String): MarkerData {
        this.title = title
        return this
    }

    fun lat(lat: Double): MarkerData {
        this.lat = lat
        return this
    }

    fun lng(lng: Double): MarkerData {
        this.lng = lng
        return this
    }

    fun showInfoWindow(showInfoWindow: Boolean): MarkerData {
        this.showInfoWindow = showInfoWindow
        return this
    }

    fun setBundle(b: Bundle): MarkerData {
        this.b = b
        return this
    }
}
