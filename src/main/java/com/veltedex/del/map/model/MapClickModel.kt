/*
 * Carries the details of a clicked map item and converts them to and from an Android Bundle under
 * fixed string keys, which both companion functions must spell the same way.
 */
package com.veltedex.del.map.model

import android.os.Bundle
import com.veltedex.del.map.utils.MyMapUtils

data class MapClickModel(
    val devId: String?,
    val locIndex: Int?,
    val lat: Double?,
    val lng: Double?,
    val markerType: MyMapUtils.MarkerType,
    var tag: Any?
) {
    companion object {
        /**
         * Missing keys read back as 0 or 0.0, so locIndex, lat and lng are never null here, and
         * tag is always null because it is never stored.
         */
        fun bundleToObj(bundle: Bundle): MapClickModel {
            return MapClickModel(
                bundle.getString("deviceId"),
                bundle.getInt("locId"),
                bundle.getDouble("lat"),
                bundle.getDouble("lng"),
                MyMapUtils.strToMarkerType(bundle.getString("markerType")),
                null
            )
        }

        fun objToBundle(model: MapClickModel): Bundle {
            return Bundle().apply {
                putString("deviceId", model.devId)
                // Null numbers are written as zero, so a round trip turns a null locIndex, lat or
                // lng into 0.
                putInt("locId", model.locIndex ?: 0)
                putString("markerType", MyMapUtils.markerTypeToStr(model.markerType))
                putDouble("lat", model.lat ?: 0.0)
                putDouble("lng", model.lng ?: 0.0)
            }
        }
    }
}
