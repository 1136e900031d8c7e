/*
 * Maps each map marker type to a string key, a mipmap resource, a cached bitmap and the vertical
 * offsets used to place the marker and its info window. The string pair converts both ways, and
 * the resource table also drives bitmap decoding, so both stay in step. initMarkerIcon must run
 * first, because the icon fields start null. Until then, typeToMarkIcon returns null and both
 * offset functions return 0.
 */
package com.veltedex.del.map.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ConvertUtils
import com.veltedex.del.map.R

object MyMapUtils {

    const val markerTypekey = "markerType"
    const val locIdKey = "locId"
    const val deviceIdKey = "deviceId"
    fun markerTypeToStr(type: MarkerType): String {
        return when (type) {
            MarkerType.ONLINE -> "online"
            MarkerType.OFFLINE -> "offline"
            MarkerType.CLICKED -> "clicked"
            MarkerType.WARN -> "warn"
            MarkerType.START -> "start"
            MarkerType.END -> "end"
            MarkerType.MY -> "my"
            MarkerType.NODE -> "node"
            MarkerType.CURRENT -> "current"
        }
    }

    /**
     * Null or unknown strings fall back to ONLINE, as does "online", which has no branch of its
     * own. Every string produced by markerTypeToStr still converts back to the same type.
     */
    fun strToMarkerType(str: String?): MarkerType {
        return when (str) {
            "clicked" -> MarkerType.CLICKED
            "offline" -> MarkerType.OFFLINE
            "warn" -> MarkerType.WARN
            "start" -> MarkerType.START
            "end" -> MarkerType.END
            "my" -> MarkerType.MY
            "node" -> MarkerType.NODE
            "current" -> MarkerType.CURRENT
            else -> MarkerType.ONLINE
        }
    }

    fun markerTypeToRes(type: MarkerType): Int {
        return when (type) {
            MarkerType.ONLINE -> R.mipmap.loc_dot_normal
            MarkerType.OFFLINE -> R.mipmap.loc_dot_offline
            MarkerType.CLICKED -> R.mipmap.loc_dot_clicked
            MarkerType.WARN -> R.mipmap.loc_dot_warn
            MarkerType.START -> R.mipmap.loc_dot_start
            MarkerType.END -> R.mipmap.loc_dot_end
            MarkerType.MY -> R.mipmap.loc_dot_my
            MarkerType.NODE -> R.mipmap.loc_dot_line
            MarkerType.CURRENT -> R.mipmap.loc_dot_current
        }
    }

    enum class MarkerType {
        ONLINE,
        OFFLINE,
        CLICKED,
        WARN,
        START,
        END,
        MY,
        NODE,
        CURRENT
    }

    /**
     * These are shared mutable state in this singleton. Each is filled only by initMarkerIcon and
     * read through typeToMarkIcon.
     */
    var mOnLineIcon: Bitmap? = null
    var mOfflineIcon: Bitmap? = null
    var mClickedIcon: Bitmap? = null
    var mWarnIcon: Bitmap? = null
    var mStartIcon: Bitmap? = null
    var mEndIcon: Bitmap? = null
    var mMyIcon: Bitmap? = null
    var mNodeIcon: Bitmap? = null
    var mCurrentIcon: Bitmap? = null


    /**
     * Decodes all nine resources with the given context's resources, so calling it again replaces
     * every cached bitmap. If decodeResource returns null for a resource, that icon stays null and
     * its offsets become 0.
     */
    fun initMarkerIcon(context: Context) {
        mOnLineIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.ONLINE))
        mOfflineIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.OFFLINE))
        mClickedIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.CLICKED))
        mWarnIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.WARN))
        mStartIcon =
            BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.START))
        mEndIcon = BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.END))
        mMyIcon = BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.MY))
        mNodeIcon = BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.NODE))
        mCurrentIcon = BitmapFactory.decodeResource(context.resources, markerTypeToRes(MarkerType.CURRENT))

    }


    /**
     * Returns the cached bitmap without decoding anything, so the result is null before
     * initMarkerIcon has run.
     */
    fun typeToMarkIcon(type: MarkerType): Bitmap? {
        return when (type) {
            MarkerType.ONLINE -> mOnLineIcon
            MarkerType.OFFLINE -> mOfflineIcon
            MarkerType.CLICKED -> mClickedIcon
            MarkerType.WARN -> mWarnIcon
            MarkerType.START -> mStartIcon
            MarkerType.END -> mEndIcon
            MarkerType.MY -> mMyIcon
            MarkerType.NODE -> mNodeIcon
            MarkerType.CURRENT -> mCurrentIcon

        }
    }

    /**
     * MY and NODE are offset by half the icon height, so a 40 px icon gives 20. Every other type
     * gets 1 dp converted to pixels.
     */
    fun typeToMarkerOffsetY(type: MarkerType): Int {
        if (typeToMarkIcon(type) == null) {
            return 0;
        }
        return (when (type) {
            MarkerType.MY -> typeToMarkIcon(type)!!.height / 2
            MarkerType.NODE -> typeToMarkIcon(type)!!.height / 2
            else -> ConvertUtils.dp2px(1f)
        })
    }

    /**
     * The offset is negative before 4 dp is added. MY and NODE use half the height and the other
     * types use the full height. For example, a 40 px ONLINE icon with 4 dp equal to 12 px gives
     * -40 + 12 = -28.
     */
    fun typeToWindowOffsetY(type: MarkerType): Int {
        if (typeToMarkIcon(type) == null) {
            return 0;
        }
        return (when (type) {
            MarkerType.MY -> -typeToMarkIcon(type)!!.height / 2
            MarkerType.NODE -> -typeToMarkIcon(type)!!.height / 2
            else -> -typeToMarkIcon(type)!!.height
        }) + ConvertUtils.dp2px(4f)
    }
}
