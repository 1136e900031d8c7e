/*
 * Routes SDK setup, manager creation and reverse geocoding to the Google or Baidu implementation,
 * chosen by one isGoogleMap flag. The factory keeps no state, so every call must receive the same
 * flag or the calls will mix providers.
 */
package com.veltedex.del.map

import android.content.Context
import com.veltedex.del.map.baidumap.BaiduMapManager
import com.veltedex.del.map.googlemap.GoogleMapManager

class MapManagerFactory {
    companion object {

        fun initMapSDK(context: Context, isGoogleMap: Boolean) {
            if (isGoogleMap) {
                GoogleMapManager.initMapSDK(context)
            } else {
                BaiduMapManager.initMapSDK(context)
            }
        }

        /**
         * Builds a fresh manager on each call; nothing is cached.
         */
        fun getMapManager(isGoogleMap: Boolean): IMapManager {
            return if (isGoogleMap) {
                GoogleMapManager()
            } else {
                BaiduMapManager()
            }
        }

        fun requestLocation(
            isGoogleMap: Boolean,
            context: Context,
            latitude: Double,
            longitude: Double,
            listener: GeoCoderResultListener?
        ) {
            // The listener may be null and is passed through unchanged.
            if (isGoogleMap) {
                GoogleMapManager.requestLocation(context, latitude, longitude, listener)
            } else {
                BaiduMapManager.requestLocation(context, latitude, longitude, listener)
            }
        }

    }

}
