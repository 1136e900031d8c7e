/*
 * Holds five numeric readings plus an optional signal and flattens them to and from an Android
 * Parcel. The writer and Creator must walk the fields in the same order.
 */
package com.veltedex.dxl.remote.model

import android.os.Parcel
import android.os.Parcelable

data class SingleDevData(
  val heartRate: Long,
  val step: Long,
  val stepTotal: Long,
  val motionQuality: Long,
  val temperature: Double,
  val signal: Long?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(heartRate)
    parcel.writeLong(step)
    parcel.writeLong(stepTotal)
    parcel.writeLong(motionQuality)
    parcel.writeDouble(temperature)
    // Nullable values are preceded by a presence flag
    if (signal != null) {
      parcel.writeInt(1)
      parcel.writeLong(signal)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<SingleDevData> {
    override fun createFromParcel(parcel: Parcel): SingleDevData {
      // Reads in write order; a nonzero flag int means a signal long follows.
      return SingleDevData(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readLong() else null
      )
    }

    override fun newArray(size: Int): Array<SingleDevData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Exposed as a static field, where the Parcelable framework looks for it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SingleDevData> = Creator()
  }
}
