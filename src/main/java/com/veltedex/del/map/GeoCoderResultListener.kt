/*
 * Callback contract for reverse geocoding: it receives the coordinates together with their
 * resolved address.
 */
package com.veltedex.del.map

/**
 * 根据经纬度查询地址, 通过回调返回
 */
interface GeoCoderResultListener {
    fun onAddress(lng: Double, lat: Double, address: String)
}
