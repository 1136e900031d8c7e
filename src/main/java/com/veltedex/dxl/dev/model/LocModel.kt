/*
 * Holds one location fix (coordinates, collection and receipt times, fix source and battery) and
 * parcels it by hand for Android. Each nullable number and the enum get a 1/0 presence flag before
 * the value, dates go through Java serialization, and Creator reads everything in the exact write
 * order. DevModel embeds it after its own presence flag.
 */
package com.veltedex.dxl.dev.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class LocModel(
    val lat: Double?,
    val lng: Double?,
    val collectDt: Date?,
    val receiveAt: Date?,
    val locType: DevLocType?,
    val battery: Int?
):Parcelable {

    /**
     * Values are parcelled by name, so renaming or removing a constant makes valueOf throw for
     * parcels written with the old name.
     */
    enum class DevLocType {
        GPS,
        WIFI,
        BS,
        UNKNOW;
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        } else {
            parcel.writeInt(0)
        }
        if (lng != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable accepts null and readSerializable then returns null, so the Date
        // fields need no presence flag.
        parcel.writeSerializable(collectDt)
        parcel.writeSerializable(receiveAt)
        if (locType != null) {
            parcel.writeInt(1)
            parcel.writeString(locType.name)
        } else {
            parcel.writeInt(0)
        }
        if (battery != null) {
            parcel.writeInt(1)
            parcel.writeInt(battery)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator: Parcelable.Creator<LocModel> {
        override fun createFromParcel(parcel: Parcel): LocModel {
            return LocModel(
                lat = if (parcel.readInt() != 0) parcel.readDouble() else null,
                lng = if (parcel.readInt() != 0) parcel.readDouble() else null,
                collectDt = parcel.readSerializable() as Date?,
                receiveAt = parcel.readSerializable() as Date?,
                locType = if (parcel.readInt() != 0) DevLocType.valueOf(parcel.readString()!!) else null,
                battery = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LocModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocModel> = Creator()
    }
}
