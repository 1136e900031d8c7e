/*
 * Holds a mutable map target and zoom level, plus a nullable location position.
 */
package com.veltedex.del.map.model

class RMapStatus (
    var target: RLatLng,
    var zoom: Float,
    var locPosition: RLatLng?,
) {
}
