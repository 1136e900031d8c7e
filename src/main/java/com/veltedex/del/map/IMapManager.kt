/*
 * Declares the map operations shared by the Google and Baidu managers. MapManagerFactory returns
 * either one through this type, so callers never touch a provider directly. Events come back
 * through MapActionListener, and search results come back through SearchResultListener.
 */
package com.veltedex.del.map

import android.content.Context
import androidx.fragment.app.Fragment
import com.veltedex.del.map.model.LinePath
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.model.RMapStatus
import com.veltedex.del.map.weight.StreetLayout

interface IMapManager {
    fun init(context: Context, fragment: Fragment)
    fun startLoc()
    fun stopLoc()
    fun destroy()
    fun setMapActionListener(mapActionListener: MapActionListener)
    fun getMapFragment(): Fragment
    fun backToInitStatus()
    fun addMarker(markerData: MarkerData?): MarkerData?
    fun changeMarker(markerData: MarkerData)
    fun visibleMarker(markerData: MarkerData?, visible: Int): MarkerData?
    fun addMarkers(markerDataList: List<MarkerData>?, type: Int)
    fun addClusters(markerDataList: List<MarkerData>?, type: Int)
    fun addLinePath(linePath: LinePath?): LinePath?
    fun changeLinePath(linePath: LinePath?)
    fun getMapStatus(): RMapStatus?
    fun moveTo(lat: Double?, lng: Double?, zoom: Float?, withAnim: Boolean)
    fun moveToRList(latlngs: List<RLatLng>)
    fun isOutOfScreen(latLng: RLatLng): Boolean
    fun zoomInOrOut(isIn: Boolean)
    fun setMapType(type: Int)
    fun clearAllOverlay()
    /**
     * Search results come back through the listener rather than as a return value;
     * destorySearchSuggest and destorySearchPoi are the matching teardown calls.
     */
    fun searchSuggest(key: String, listener: SearchResultListener)
    fun destorySearchSuggest()
    fun searchPoi(key: String, listener: SearchResultListener)
    fun destorySearchPoi()
    fun getStreetView(context: Context): StreetLayout?
    fun setTrafficEnabled(flag: Boolean)
    fun getPiexValueByRealDistance(realDistance: Int): Double
}
