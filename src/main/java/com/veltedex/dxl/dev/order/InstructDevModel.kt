/*
 * Describes a device instruction by its Type and an optional name, and translates between Type
 * values, numeric instruction ids and display labels. getTypeId turns a Type into an id by looking
 * it up in one of three tables, chosen by a server-type string. getStringById turns an id back
 * into a label, using the matching branch for that same string. Each method sets its own local
 * serverType, so an id from one method is only read correctly by the other while both hold the
 * same string. With "_Aep" in both, getTypeId(Type.Sport) is 44, and getStringById(res, 44)
 * returns R.string.order_model_sport.
 */
package com.veltedex.dxl.dev.order

import android.content.res.Resources
import com.veltedex.dxl.R

/**
 * Both properties are var, so a model can be given a new type or name after it is created;
 * deviceInstructName stays null unless a name is passed.
 */
data class InstructDevModel(
    var deviceInstructType: Type,
    var deviceInstructName: String? = null
) {
    /**
     * The ids used below do not depend on the order of these constants; a new constant gets 0 from
     * getTypeId until it is added to the table in use.
     */
    enum class Type {
        Sport, // 运动
        Still, // 静止
        Track, // 轨迹
        Heartbeat, // 心跳
        PhotosensitiveTrigger, // 光感触发时间
        PhotosensitiveShock, // 光感震动时间
        ShockSensitive, // 震动敏感度
        LowPowerAlarmThreshold, // 低电报警阈值
        Fota, // fota
        HeartBeatAlarm,// 心跳报警阈值
        HeartBeatHight,// 心跳过高阈值
        HeartBeatLow,// 心跳过低阈值
        SwitchLocationType,//定位方式切换
        GetLocationData,//立即定位
        VHeartbeat, // 心跳包发送间隔
        VAPN, // 主服务器APN
        VIP, // 主服务器地址,IP或域名
        VBIP, // 备份服务器地址,IP或域名
        VTCP, // 服务器TCP端口
        VLoctionReport, // 位置汇报策略
        VXMTimeReportSpace, // 休眠时汇报时间间隔
        VDefaultTimeReportSpace, // 缺省时间汇报间隔
        VDefaultDistanceReportSpace, // 缺省距离汇报间隔
        VGuaidian, // 拐点补传角度
        VGongzuoMode, // 工作模式
        VHighSpeed, // 最高速度
        VSuperSpeedTime, // 超速持续时间
        VPengzhuangSetting, // 碰撞报警参数设置
        VCefan, // 侧翻报警参数设置
        VCheliangLiCheng, // 车辆里程表读数
        VProvince, // 车辆所在的省域
        VCity, // 车辆所在的市域
        VNumber, // 机动车号牌
        VColor, // 车牌颜色
    }
    companion object {
        /**
         * Returns 0 for any Type missing from the chosen table, and getStringById turns 0 into an
         * empty string. For example, with "_Aep" selected, Type.VIP falls to the else branch and
         * yields 0.
         */
        fun getTypeId(type: Type): Int {
            //定义服务器的类型
            val serverType = "_Aep"
            // Only this table gives SwitchLocationType and GetLocationData an id (68 and 69);
            // every V-prefixed type maps to 0 here.
            fun getAEPTypeId(type: Type) = when (type) {

                Type.Sport -> 44
                Type.Still -> 45
                Type.Track -> 46
                Type.Heartbeat -> 20
                Type.PhotosensitiveTrigger -> 41
                Type.PhotosensitiveShock -> 42
                Type.ShockSensitive -> 43
                Type.LowPowerAlarmThreshold -> 58
                Type.Fota -> 19
                Type.HeartBeatAlarm -> 52
                Type.HeartBeatHight -> 53
                Type.HeartBeatLow -> 54
                Type.SwitchLocationType -> 68
                Type.GetLocationData -> 69
                else -> 0
            }

            // Heartbeat, Fota and the three heartbeat-threshold types keep their AEP ids (20, 19
            // and 52 to 54). The sport, still, track, light and shock types get different ids, and
            // the two location types fall to 0.
            fun getDirectTypeId(type: Type) = when (type) {
                Type.Sport -> 18
                Type.Still -> 1
                Type.Track -> 8
                Type.Heartbeat -> 20
                Type.PhotosensitiveTrigger -> 2
                Type.PhotosensitiveShock -> 4
                Type.ShockSensitive -> 5
                Type.LowPowerAlarmThreshold -> 13
                Type.Fota -> 19
                Type.HeartBeatAlarm -> 52
                Type.HeartBeatHight -> 53
                Type.HeartBeatLow -> 54
                else -> 0
            }

            // Covers only the V-prefixed types; every other type maps to 0. Its numbers overlap
            // the other tables: 19 is VIP here but Fota in the AEP and Direct tables, so an id
            // means nothing without the server type that produced it.
            fun getVehicleTypeId(type: Type) = when (type) {
                Type.VHeartbeat -> 1
                Type.VAPN -> 16
                Type.VIP -> 19
                Type.VBIP -> 23
                Type.VTCP -> 24
                Type.VLoctionReport -> 32
                Type.VXMTimeReportSpace -> 39
                Type.VDefaultTimeReportSpace -> 41
                Type.VDefaultDistanceReportSpace -> 44
                Type.VGuaidian -> 48
                Type.VGongzuoMode -> 50
                Type.VHighSpeed -> 85
                Type.VSuperSpeedTime -> 86
                Type.VPengzhuangSetting -> 93
                Type.VCefan -> 94
                Type.VCheliangLiCheng -> 128
                Type.VProvince -> 129
                Type.VCity -> 130
                Type.VNumber -> 131
                Type.VColor -> 132
                else -> 0
            }

            // Only one table is used per call; serverType is the constant "_Aep", so neither
            // string case matches and the AEP table is used.
            return when (serverType) {
                "_Vehicle" -> getVehicleTypeId(type)
                "_Direct" -> getDirectTypeId(type)
                //aep
                else -> getAEPTypeId(type)
            }

        }

        /**
         * Works as the reverse of getTypeId, so id must come from the table for the same server
         * type. Any unknown id, including the 0 that getTypeId returns for unmapped types, gives
         * an empty string rather than an exception.
         */
        fun getStringById(res: Resources, id: Int): String {
            fun getBuildForTypeString(): String {
                // 定义服务器类型
                val serverType: String = "_Aep"

                // The Vehicle labels are inline literals rather than resources, so they do not
                // change with the device locale the way res strings do.
                return when (serverType) {
                    "_Vehicle" -> when (id) {
                        1 -> "终端心跳发送间隔"
                        16 -> "主服务器APN"
                        19 -> "主服务器地址,IP或域名"
                        23 -> "备份服务器地址,IP或域名"
                        24 -> "服务器TCP端口"
                        32 -> "位置汇报策略"
                        39 -> "休眠时汇报时间间隔"
                        41 -> "缺省时间汇报间隔"
                        44 -> "缺省距离汇报间隔"
                        48 -> "拐点补传角度"
                        50 -> "工作模式"
                        85 -> "最高速度"
                        86 -> "超速持续时间"
                        93 -> "碰撞报警参数设置"
                        94 -> "侧翻报警参数设置"
                        128 -> "车辆里程表读数"
                        129 -> "车辆所在的省域"
                        130 -> "车辆所在的市域"
                        131 -> "机动车号牌"
                        132 -> "车牌颜色"
                        else -> ""
                    }
                    "_Direct" -> when (id) {
                        // These ids must stay in step with getDirectTypeId, where 1 and 8 belong
                        // to Still and Track; changing one table without the other breaks the
                        // round trip.
                        1 -> res.getString(R.string.order_model_still) // 静止
                        8 -> res.getString(R.string.order_model_track) // 轨迹
                        13 -> res.getString(R.string.order_model_Low_power_alarm_threshold) // 低电报警阈值
                        19 -> res.getString(R.string.order_model_fota) // fota
                        18 -> res.getString(R.string.order_model_sport) // 运动
                        20 -> res.getString(R.string.order_model_heartbeat) // 心跳
                        2 -> res.getString(R.string.order_model_photosensitive_trigger) // 光感触发时间
                        4 -> res.getString(R.string.order_model_photosensitive_shock) // 光感震动时间
                        5 -> res.getString(R.string.order_model_shock_sensitive) // 震动敏感度
                        52 -> res.getString(R.string.order_model_hb_alarm) // 心跳报警阈值
                        53 -> res.getString(R.string.order_model_hb_hight) // 心跳过高阈值
                        54 -> res.getString(R.string.order_model_hb_low) // 心跳过低阈值
                        else -> ""
                    }
                    //aep
                    else -> when (id) {
                        // Matches getAEPTypeId: 44, 45 and 46 give the sport, still and track
                        // labels, and 41 to 43 give the light and shock labels.
                        20 -> res.getString(R.string.order_model_heartbeat) // 心跳
                        41 -> res.getString(R.string.order_model_photosensitive_trigger) // 光感触发时间
                        42 -> res.getString(R.string.order_model_photosensitive_shock) // 光感震动时间
                        43 -> res.getString(R.string.order_model_shock_sensitive) // 震动敏感度
                        58 -> res.getString(R.string.order_model_Low_power_alarm_threshold) // 低电报警阈值
                        19 -> res.getString(R.string.order_model_fota) // fota
                        44 -> res.getString(R.string.order_model_sport) // 运动
                        45 -> res.getString(R.string.order_model_still) // 静止
                        46 -> res.getString(R.string.order_model_track) // 轨迹
                        // Ids 69 and 68 return fixed literals instead of resource strings, so
                        // these two labels do not follow res.
                        69 -> "获取定位"
                        68 -> "定位数据GPS/WiFi优先"
                        52 -> res.getString(R.string.order_model_hb_alarm)// 心跳报警阈值
                        53 -> res.getString(R.string.order_model_hb_hight)// 心跳过高阈值
                        54 -> res.getString(R.string.order_model_hb_low)// 心跳过低阈值
                        else -> ""
                    }
                }
            }


            // The nested function reads res and id from this call, so each call works out the
            // label again and nothing is cached.
            return getBuildForTypeString() // 调用函数以获取字符串
        }
    }
}
