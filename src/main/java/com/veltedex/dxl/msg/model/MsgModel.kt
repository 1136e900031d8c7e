/*
 * Holds one alarm record and resolves its numeric type to a display label through MsgType.
 */
package com.veltedex.dxl.msg.model

import android.content.res.Resources

data class MsgModel (
    val alarmType: Int,
    val alarmDate: Long,
    val deviceName : String,
    val imei : String,
    val lat: Double,
    val lng: Double
) {

    /**
     * This overload compares only the date, type, device name and IMEI, not lat or lng. The data
     * class's equals(Any?) and == still compare all six fields.
     */
    fun equals(msgModel: MsgModel) : Boolean {
        return (msgModel.alarmDate == alarmDate &&
                msgModel.alarmType == alarmType &&
                msgModel.deviceName == deviceName &&
                msgModel.imei == imei)
    }

    fun alarmTypeToString(res: Resources) : String {
        return MsgType.alarmTypeToString(alarmType, res)
    }
}
