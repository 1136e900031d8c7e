/*
 * Handles a single geocoder request for one coordinate. Either callback destroys the GeoCoder and
 * clears it, so each instance expects only one callback. A reverse result caches its address under
 * a key such as "31.2,121.5", using an empty string when there is no address. The listener then
 * gets longitude before latitude and is cleared, so it is notified at most once.
 */
package com.veltedex.del.map.baidumap

import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.utils.GeoToLocCacheUtils

internal class RequestLocationListener(
    private var mSearch: GeoCoder?,
    private val latitude: Double,
    private val longitude: Double,
    private var mListener: GeoCoderResultListener?
) : OnGetGeoCoderResultListener {

    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
        mSearch!!.destroy()
        mSearch = null
    }

    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        mSearch!!.destroy()
        mSearch = null
        GeoToLocCacheUtils.putData("$latitude,$longitude", result?.address ?: "")
        mListener?.onAddress(longitude, latitude, result?.address ?: "")
        mListener = null
    }
}
