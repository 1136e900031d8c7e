/*
 * Holds one device's identity, signal, frequency, IMEI and optional latest location and extra
 * data, and flattens them into an Android Parcel by hand. writeToParcel writes the fields in a
 * fixed order and puts a 1/0 presence flag before each nullable Int or nested object. Creator
 * reads them back in that same order, so the two must change together.
 */
package com.veltedex.dxl.dev.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DevModel(
    val deviceId: String,
    var deviceName: String?,
    val deviceType: String?,
    val deviceModel: String?,
    val signle: Int?,
    val frequency: String?,
    val imei: String,
    val data: LocModel?,
    val expandData: DevExpandData?,
):Parcelable {

    // Online if the last location was collected within the past day
    fun inOnline(): Boolean {
        // A missing location or collect time gives 0, so the sum is 86,400,000 ms after the epoch,
        // long past, and the device counts as offline.
        val collectDt = data?.collectDt?.time ?: 0L
        return collectDt + 24 * 60 * 60 * 1000 > System.currentTimeMillis()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(deviceName)
        dest.writeString(deviceType)
        dest.writeString(deviceModel)
        // Parcel has no nullable int, so a 1 flag comes before the value and a lone 0 marks null;
        // Creator reads the flag first.
        if (signle != null) {
            dest.writeInt(1)
            dest.writeInt(signle)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(frequency)
        dest.writeString(imei)
        data?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        expandData?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    class Creator: Parcelable.Creator<DevModel> {
        override fun createFromParcel(source: Parcel): DevModel {
            return DevModel(
                deviceId = source.readString()!!,
                deviceName = source.readString(),
                deviceType = source.readString(),
                deviceModel = source.readString(),
                signle = if (source.readInt() != 0) source.readInt() else null,
                frequency = source.readString(),
                imei = source.readString()!!,
                data = if (source.readInt() != 0) LocModel.CREATOR.createFromParcel(source) else null,
                expandData = if (source.readInt() != 0) parcelableCreator<DevExpandData>().createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int): Array<DevModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevModel> = Creator()
    }
}
