/*
 * Maps numeric alarm types to display names. The names are parsed once from a string array
 * resource and cached in a companion map shared by every caller. The build flavor's platform field
 * decides which array is read.
 */
package com.veltedex.dxl.msg.model

import android.content.res.Resources
import com.veltedex.dxl.BuildConfig
import com.veltedex.dxl.R

class MsgType {
    companion object {
        private val alarmTypeMap = LinkedHashMap<Int, String>()
        fun getAlarmTypes(res: Resources): Map<Int, String> {
            // The map is filled only on the first call while it is empty. Later calls return the
            // cached entries, whatever res is passed.
            if (alarmTypeMap.isEmpty()) {
                if (BuildConfig.FLAVOR_Platform == "_Aep") {
                    val array = res.getStringArray(R.array.alarm_type_list_aep)
                    array.forEach {
                        // An entry such as "3:Low battery" becomes key 3 with value "Low battery".
                        // Text after a second colon is dropped, and a non-numeric key throws.
                        alarmTypeMap.put(
                            Integer.parseInt(it.split(":")[0]),
                            it.split(":")[1]
                        )
                    }
                } else {
                    val array = res.getStringArray(R.array.alarm_type_list)
                    array.forEach {
                        alarmTypeMap.put(
                            Integer.parseInt(it.split(":")[0]),
                            it.split(":")[1]
                        )
                    }
                }
            }
            return alarmTypeMap
        }
        /**
         * Ids that are not in the map fall back to the alarm_no string.
         */
        fun alarmTypeToString(alarmTypeId: Int, res: Resources) : String{
            getAlarmTypes(res)
            if (alarmTypeMap.containsKey(alarmTypeId)) {
                return alarmTypeMap.get(alarmTypeId) ?: res.getString(R.string.alarm_no)
            }
            return res.getString(R.string.alarm_no)
        }
    }
}
