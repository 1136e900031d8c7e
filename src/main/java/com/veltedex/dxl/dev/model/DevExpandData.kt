package com.veltedex.dxl.dev.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Extended data corresponding to the device
 *
 **/

@Parcelize
data class DevExpandData(
    val heartRate: Long?, //心率
    val step: Long?,  //步数
    val stepTotal: Long?,//总步数
    val motionQuality: Long?, //运动质量
    val temperature : Double?, //温度
    val signal: Long? //信号
): Parcelable
