/*
 * Holds one current-location record for a device and makes it Parcelable by hand, so it can be
 * passed between Android components. writeToParcel and Creator.createFromParcel must keep the same
 * field order.
 */
package com.veltedex.dxl.remote.model

import android.os.Parcel
import android.os.Parcelable

data class CurLocResponseData(
    val battery: Int,
    val collectDt: String,
    val imei: String,
    val lat: String,
    val lon: String,
    val positionType: Int
) : Parcelable {

    /**
     * Writes the fields in constructor order, so any change here must be matched in
     * createFromParcel or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(battery)
        parcel.writeString(collectDt)
        parcel.writeString(imei)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeInt(positionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CurLocResponseData> {
        override fun createFromParcel(parcel: Parcel): CurLocResponseData {
            // Reads the fields back in the exact order they were written; each !! throws if a
            // string comes back null.
            return CurLocResponseData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CurLocResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
