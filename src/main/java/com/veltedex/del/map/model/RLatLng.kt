package com.veltedex.del.map.model

/**
 * A provider-neutral coordinate, latitude first.
 */
class RLatLng(var lat: Double, var lng: Double)
