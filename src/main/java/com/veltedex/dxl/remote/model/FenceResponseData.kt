/*
 * Makes a fence record Parcelable: writeToParcel writes its eleven fields in sequence and CREATOR
 * rebuilds it through the Parcel constructor, which must read them in the same order because a
 * Parcel stores no field names.
 */
package com.veltedex.dxl.remote.model

import android.os.Parcel
import android.os.Parcelable

data class FenceResponseData(
    var id: String = "",
    var inAndOut: Int,//围栏里面外面报警
    var name: String = "",
    var address: String = "",
    var imei: String = "",
    val circleLon:Double,//经度
    val circleLat:Double,//纬度
    val radius: Int,
    val createAt: Long,
    val updateAt: Long,
    val createPerson:String?) :
    Parcelable {

    /**
     * Each !! throws on a null string; only createPerson may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(inAndOut)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(imei)
        // Both Doubles are read back by position, so reordering these lines would swap longitude
        // and latitude.
        parcel.writeDouble(circleLon)
        parcel.writeDouble(circleLat)
        parcel.writeInt(radius)
        parcel.writeLong(createAt)
        parcel.writeLong(updateAt)
        parcel.writeString(createPerson)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FenceResponseData> {
        override fun createFromParcel(parcel: Parcel): FenceResponseData {
            return FenceResponseData(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<FenceResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
