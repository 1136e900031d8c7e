/*
 * Holds one mutable search result: its key, city, district, latitude and longitude.
 */
package com.veltedex.del.map.model

class SearchResultInfo(
    var key: String,
    var city: String,
    var district: String,
    var latitude: Double,
    var longitude: Double
) {
}
