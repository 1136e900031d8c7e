/*
 * Carries 21 nullable fields, including a nested SingleDevData, and serializes them through an
 * Android Parcel. writeToParcel emits each field in declaration order: strings go directly, while
 * nullable numbers, the Boolean and the nested object go as a flag int followed by the value only
 * when present. Creator.createFromParcel must consume exactly the same sequence, so reordering or
 * adding a field requires editing both in step.
 */
package com.veltedex.dxl.remote.model

import android.os.Parcel
import android.os.Parcelable

data class SingleDeviceResponseData(
  val alarmType: Int?,
  val battery: Int?,
  val deviceId: String?,
  val deviceName: String?,
  val deviceRelationId: String?,
  val deviceType: String?,
  val signle: Int?,
  val deviceModel: String?,
  val frequency: String?,
  val groupId: String?,
  val groupName: String?,
  val imei: String?,
  val lastAt: String?,
  val receiveAt: String?,
  val lat: String?,
  val lon: String?,
  val positionType: Int?,
  val userId: String?,
  val userName: String?,
  val abroad: Boolean?,
  val data: SingleDevData?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable non-string values are preceded by a presence flag
    if (alarmType != null) {
      parcel.writeInt(1)
      parcel.writeInt(alarmType)
    } else {
      parcel.writeInt(0)
    }
    if (battery != null) {
      parcel.writeInt(1)
      parcel.writeInt(battery)
    } else {
      parcel.writeInt(0)
    }
    // writeString accepts null, so string fields need no presence flag.
    parcel.writeString(deviceId)
    parcel.writeString(deviceName)
    parcel.writeString(deviceRelationId)
    parcel.writeString(deviceType)
    if (signle != null) {
      parcel.writeInt(1)
      parcel.writeInt(signle)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(deviceModel)
    parcel.writeString(frequency)
    parcel.writeString(groupId)
    parcel.writeString(groupName)
    parcel.writeString(imei)
    parcel.writeString(lastAt)
    parcel.writeString(receiveAt)
    parcel.writeString(lat)
    parcel.writeString(lon)
    if (positionType != null) {
      parcel.writeInt(1)
      parcel.writeInt(positionType)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(userId)
    parcel.writeString(userName)
    if (abroad != null) {
      parcel.writeInt(1)
      // The Boolean is stored as a second int, 1 for true and 0 for false; for example,
      // abroad=false writes 1 then 0.
      parcel.writeInt(if (abroad) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    if (data != null) {
      parcel.writeInt(1)
      // The nested object's fields are written inline after the flag, in SingleDevData's own
      // order, and read back by its CREATOR.
      data.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<SingleDeviceResponseData> {
    override fun createFromParcel(parcel: Parcel): SingleDeviceResponseData {
      // Each argument reads in write order. For flagged fields, the first readInt is the flag, and
      // the value read happens only when the flag is nonzero, which keeps the cursor aligned with
      // what writeToParcel emitted.
      return SingleDeviceResponseData(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) SingleDevData.CREATOR.createFromParcel(parcel) else null
      )
    }

    override fun newArray(size: Int): Array<SingleDeviceResponseData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Static field the Parcelable framework needs to rebuild instances.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SingleDeviceResponseData> = Creator()
  }
}
