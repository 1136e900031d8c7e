package com.veltedex.del.map.baidumap

import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.utils.GeoToLocCacheUtils
import kotlin.jvm.internal.Ref

/**
 * Each instance serves one geocode request. Both callbacks destroy the shared GeoCoder and null
 * its reference.
 */
internal class RequestLocationListener(
    private val mSearch: Ref.ObjectRef<GeoCoder?>,
    private val latitude: Double,
    private val longitude: Double,
    private val mListener: Ref.ObjectRef<GeoCoderResultListener?>
) : OnGetGeoCoderResultListener {

    override fun onGetGeoCodeResult(result: GeoCodeResult?) {
        mSearch.element!!.destroy()
        mSearch.element = null
    }

    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
        mSearch.element!!.destroy()
        mSearch.element = null
        // The cache key is "lat,lng". A missing result stores and reports an empty address.
        GeoToLocCacheUtils.putData("$latitude,$longitude", result?.address ?: "")
        mListener.element?.onAddress(longitude, latitude, result?.address ?: "")
        // Cleared after one delivery, so the caller's listener hears at most once.
        mListener.element = null
    }
}
