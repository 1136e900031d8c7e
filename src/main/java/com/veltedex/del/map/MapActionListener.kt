/*
 * Event callbacks raised by a map manager: map load, location result, map and marker clicks, and
 * camera-status changes.
 */
package com.veltedex.del.map

import com.veltedex.del.map.model.MapClickModel

interface MapActionListener {
    fun onMapLoaded()
    fun onLocationResult(lat: Double?, lng: Double?)
    fun onMapClick(lat: Double?, lng: Double?)
    fun onMarkerClick(model: MapClickModel?)
    fun onMapStatusChange()
    fun onMapStatusChangeFinish()
}
