/*
 * Turns a device location type into its icon resource, drawable and label string, and turns a
 * numeric position code into that location type, so a raw code can be shown as an icon and text.
 */
package com.veltedex.dxl.loc.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.veltedex.dxl.R
import com.veltedex.dxl.base.utils.BaseResUtils
import com.veltedex.dxl.dev.model.LocModel

object LocUtils {
    /**
     * UNKNOW or null yields 0, because only GPS, WIFI and BS have icons.
     */
    fun locTypeToResId(type: LocModel.DevLocType?): Int {
        return when (type) {
            LocModel.DevLocType.GPS -> {
                R.mipmap.i_gps
            }
            LocModel.DevLocType.WIFI -> {
                R.mipmap.i_wifi
            }
            LocModel.DevLocType.BS -> {
                R.mipmap.i_base_station
            }
            else -> {
                0
            }
        }
    }

    fun locTypeToDrawable(res: Resources, type: LocModel.DevLocType?): Drawable? {
        val locTypeResId: Int = locTypeToResId(type)
        return BaseResUtils.getDrawable(res, locTypeResId)
    }

    fun locTypeToStringId(type: LocModel.DevLocType?): Int {
        return when (type) {
            LocModel.DevLocType.GPS -> {
                R.string.loc_type_gps
            }
            LocModel.DevLocType.WIFI -> {
                R.string.loc_type_wifi
            }
            LocModel.DevLocType.BS -> {
                R.string.loc_type_bs
            }
            else -> {
                // Any other type, including null, gets the unknown label, so a text id is always
                // returned even when no icon exists.
                R.string.loc_type_unkown
            }
        }
    }

    /**
     * Codes 1, 2 and 3 map to GPS, WIFI and BS; anything else, for example 0, becomes UNKNOW.
     */
    fun positionTypeToLocType(positionType: Int): LocModel.DevLocType {
        return when (positionType) {
            1 -> LocModel.DevLocType.GPS
            2 -> LocModel.DevLocType.WIFI
            3 -> LocModel.DevLocType.BS
            else -> LocModel.DevLocType.UNKNOW
        }
    }
}
