package com.veltedex.del.map.baidumap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.baidu.lbsapi.BMapManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.LogUtils
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.R
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterItem
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterManager
import com.veltedex.del.map.baidumap.clusterutil.clustering.ClusterSubItem
import com.veltedex.del.map.model.LinePath
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.model.RMapStatus
import com.veltedex.del.map.utils.GeoToLocCacheUtils
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.del.map.weight.BaiduPanoramaView
import com.veltedex.del.map.weight.GoogleMarkerView
import com.veltedex.del.map.weight.StreetLayout
import kotlin.math.abs

/**
 * The Baidu map behind IMapManager, the same design as GoogleMapManager with Baidu types. Build it on a thread with a
 * Looper (mHandler binds to it); every call before the map is ready does nothing.
 */
class BaiduMapManager : IMapManager, BaiduMapFragment.OnMapReadyCallback {
    lateinit var cxt: Context
    lateinit var map: BaiduMap
    lateinit var btv: GoogleMarkerView
    var mClusterManager: ClusterManager<MyItem>? = null

    /**
     * Receives the cluster items AddClustersThread builds.
     */
    val mHandler: Handler = BaiduMapHandler(this)

    private var mLocation: BDLocation? = null
    private var mapActionListener: MapActionListener? = null
    private var initStatus: RMapStatus? = null
    private var locClient: LocationClient? = null
    private var mSuggestionSearch: SuggestionSearch? = null
    private var mPoiSearch: PoiSearch? = null

    private val locListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation) {
            mLocation = location
            mapActionListener?.onLocationResult(location.latitude, location.longitude)
        }
    }

    override fun getMapFragment(): Fragment {
        return BaiduMapFragment.newInstance()
    }

    override fun getStreetView(context: Context): StreetLayout {
        return BaiduPanoramaView(context)
    }

    override fun onMapReady(baiduMap: BaiduMap?, mapView: MapView?) {
        if (baiduMap == null) {
            LogUtils.eTag("BaiduMapManager", "onMapReady error")
            return
        }
        setupMap(baiduMap)
    }

    /**
     * cxt is set here, before the fragment's view exists and reports the map.
     */
    override fun init(context: Context, fragment: Fragment) {
        (fragment as BaiduMapFragment).getMapAsync(this)
        this.cxt = context
        btv = GoogleMarkerView(cxt)
        bMarkerView = btv
    }

    override fun setMapActionListener(mapActionListener: MapActionListener) {
        this.mapActionListener = mapActionListener
    }

    override fun setTrafficEnabled(flag: Boolean) {
        if (!isCxtInit() || !isMapInit()) return
        map.isTrafficEnabled = flag
    }

    /**
     * markerData.tag must be the Marker attached by addMarker.
     */
    override fun changeMarker(markerData: MarkerData) {
        if (!isCxtInit() || !isMapInit()) return
        (markerData.tag as Marker).position = LatLng(markerData.lat, markerData.lng)
    }

    override fun moveToRList(latlngs: List<RLatLng>) {
        if (latlngs.size < 2) return
        if (!isCxtInit() || !isMapInit()) return
        val builder = LatLngBounds.Builder()
        for (p in latlngs) {
            builder.include(LatLng(p.lat, p.lng))
        }
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), 100))
    }

    override fun getMapStatus(): RMapStatus? {
        if (!isCxtInit() || !isMapInit()) return null
        val status = map.mapStatus
        return RMapStatus(
            RLatLng(status.target.latitude, status.target.longitude),
            status.zoom,
            mLocation?.let { RLatLng(it.latitude, it.longitude) }
        )
    }

    override fun zoomInOrOut(isIn: Boolean) {
        if (!isCxtInit() || !isMapInit()) return
        map.setMapStatus(if (isIn) MapStatusUpdateFactory.zoomIn() else MapStatusUpdateFactory.zoomOut())
    }

    /**
     * 0 shows the marker, 1 hides it, 2 removes it; other values leave it. The bubble of a marker with an info window
     * is part of its icon, so it follows the marker.
     */
    override fun visibleMarker(markerData: MarkerData?, visible: Int): MarkerData? {
        if (!isCxtInit() || !isMapInit()) return markerData
        val marker = markerData?.tag as? Marker ?: return markerData
        when (visible) {
            0 -> marker.isVisible = true
            1 -> marker.isVisible = false
            2 -> marker.remove()
        }
        return markerData
    }

    /**
     * A zero on either axis counts as no position: the data comes back without a marker. Otherwise the Marker becomes
     * markerData.tag, and the marker's extra info carries the data back to the click listener.
     */
    override fun addMarker(markerData: MarkerData?): MarkerData? {
        if (!isCxtInit() || !isMapInit()) return markerData
        if (markerData == null || markerData.lat == 0.0 || markerData.lng == 0.0) return markerData
        val marker = map.addOverlay(
            MarkerOptions().position(LatLng(markerData.lat, markerData.lng))
                .icon(BitmapDescriptorFactory.fromBitmap(makeIcon(markerData)))
                .zIndex(if (markerData.type === MyMapUtils.MarkerType.CLICKED) 1200 else 1100)
        )
        val b = Bundle()
        b.putSerializable("markerData", markerData)
        marker.extraInfo = b
        markerData.tag(marker)
        return markerData
    }

    /**
     * Switches back to marker-mode listeners, then adds each marker and moves the map as type says (see moveToList).
     */
    override fun addMarkers(markerDataList: List<MarkerData>?, type: Int) {
        if (!isCxtInit() || !isMapInit() || markerDataList == null) return
        switchListenerToMarker()
        val latLngList = mutableListOf<LatLng>()
        for (dev in markerDataList) {
            latLngList.add(LatLng(dev.lat, dev.lng))
            addMarker(dev)
        }
        moveToList(latLngList, type)
    }

    /**
     * 100 for up to 10000 items; above that 100 per 10000, the size rounded to the nearest 10000.
     */
    fun getMaxItemCount(markerDataList: List<MarkerData>): Int {
        return if (markerDataList.size <= 10000) 100 else {
            var max = 1
            while (abs(markerDataList.size - 10000 * max) > 5000) {
                max++
            }
            max * 100
        }
    }

    /**
     * The marker's image: with showInfoWindow the bubble (title and icon, coloured by type) drawn to a bitmap, else
     * markerData.icon.
     */
    fun makeIcon(ma: MarkerData): Bitmap? {
        if (!ma.showInfoWindow) return ma.icon
        val (bg, color) = when (ma.type) {
            MyMapUtils.MarkerType.OFFLINE -> R.mipmap.bubble_bg_offline to R.color.bubble_textcolor_offline
            MyMapUtils.MarkerType.WARN -> R.mipmap.bubble_bg_warn to R.color.bubble_textcolor_warn
            MyMapUtils.MarkerType.CLICKED -> R.mipmap.bubble_bg_clicked to R.color.bubble_textcolor_clicked
            else -> R.mipmap.bubble_bg_online to R.color.bubble_textcolor_online
        }
        btv.rootll?.background = cxt.getDrawable(bg)
        btv.titleTv?.setTextColor(cxt.resources.getColor(color))
        btv.setTitle(ma.title)
        btv.setIcon(ma.icon)
        return drawView(btv)
    }

    /**
     * Markers whose position is 0,0 are left out. Up to 1000 are drawn as plain markers; more go through
     * AddClustersThread to the cluster manager, which takes over the map's status and marker-click listeners.
     */
    override fun addClusters(markerDataList: List<MarkerData>?, type: Int) {
        if (!isCxtInit() || !isMapInit() || markerDataList == null) return
        val list = markerDataList.filter { !(it.lat == 0.0 && it.lng == 0.0) }
        if (list.size <= 1000) {
            addMarkers(list, type)
            return
        }
        switchListenerToCluster()
        initStatus = getMapStatus()
        mClusterManager?.clearItems()
        AddClustersThread(this, list).start()
    }

    /**
     * 1 and 2 both fit the map to all points (at least two); other values leave it.
     */
    private fun moveToList(list: List<LatLng>, typeToList: Int) {
        if (list.size < 2 || (typeToList != 1 && typeToList != 2)) return
        val builder = LatLngBounds.Builder()
        for (p in list) {
            builder.include(p)
        }
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), 100))
    }

    /**
     * Points with a zero on either axis are skipped; fewer than two left draw nothing. The Polyline becomes linePath.tag.
     */
    override fun addLinePath(linePath: LinePath?): LinePath? {
        if (!isCxtInit() || !isMapInit() || linePath == null) return linePath
        val list = linePath.rLatLngList.filter { it.lat != 0.0 && it.lng != 0.0 }.map { LatLng(it.lat, it.lng) }
        if (list.size < 2) return linePath
        val overlay = map.addOverlay(
            PolylineOptions().points(list).width(linePath.width).color(linePath.color).zIndex(linePath.zIndex)
        )
        overlay.isVisible = linePath.isShow
        linePath.tag(overlay)
        return linePath
    }

    override fun changeLinePath(linePath: LinePath?) {
        if (!isCxtInit() || !isMapInit() || linePath == null) return
        (linePath.tag as? Polyline)?.isVisible = linePath.isShow
    }

    /**
     * Back to the status of the first moveTo or of the last cluster batch; a stored zoom of 0 keeps the current zoom.
     */
    override fun backToInitStatus() {
        val status = initStatus ?: return
        if (!isMapInit()) return
        val zoom = if (status.zoom == 0f) map.mapStatus.zoom else status.zoom
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(LatLng(status.target.lat, status.target.lng), zoom))
    }

    /**
     * Results arrive through SearchPoiListener, on the main thread.
     */
    override fun searchPoi(key: String, listener: SearchResultListener) {
        destorySearchPoi()
        mPoiSearch = PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(SearchPoiListener(listener))
            searchInCity(PoiCitySearchOption().city("").keyword(key).cityLimit(false).pageNum(0))
        }
    }

    override fun destorySearchPoi() {
        mPoiSearch?.destroy()
        mPoiSearch = null
    }

    /**
     * Results arrive through SuggestionListener, nearest the map centre first, on the main thread.
     */
    override fun searchSuggest(key: String, listener: SearchResultListener) {
        if (!isCxtInit() || !isMapInit()) return
        destorySearchSuggest()
        mSuggestionSearch = SuggestionSearch.newInstance().apply {
            setOnGetSuggestionResultListener(SuggestionListener(this@BaiduMapManager, listener))
            requestSuggestion(SuggestionSearchOption().keyword(key).city(""))
        }
    }

    override fun destorySearchSuggest() {
        mSuggestionSearch?.destroy()
        mSuggestionSearch = null
    }

    /**
     * Null or zero coordinates are ignored. The first accepted call seeds initStatus. A zoom of 0 keeps the current
     * zoom and null falls back to 17.
     */
    override fun moveTo(lat: Double?, lng: Double?, zoom: Float?, withAnim: Boolean) {
        if (!isCxtInit() || !isMapInit()) return
        if (lat == null || lng == null) return
        if (lat == 0.0 || lng == 0.0) return
        if (initStatus == null) initStatus = RMapStatus(RLatLng(lat, lng), zoom ?: 0f, RLatLng(lat, lng))
        val update = MapStatusUpdateFactory.newLatLngZoom(
            LatLng(lat, lng), if (zoom == 0f) map.mapStatus.zoom else zoom ?: 17f
        )
        if (withAnim) map.animateMapStatus(update) else map.setMapStatus(update)
    }

    /**
     * 1 normal, 2 satellite.
     */
    override fun setMapType(type: Int) {
        if (!isCxtInit() || !isMapInit()) return
        map.mapType = type
    }

    override fun clearAllOverlay() {
        if (!isCxtInit() || !isMapInit()) return
        map.clear()
    }

    /**
     * Fixes every 10 s go to onLocationResult; the caller must hold a location permission.
     */
    override fun startLoc() {
        if (!isCxtInit() || !isMapInit()) return
        val client = locClient ?: LocationClient(cxt).also {
            it.setLocOption(LocationClientOption().apply { setScanSpan(10 * 1000) })
            it.registerLocationListener(locListener)
            locClient = it
        }
        client.start()
    }

    override fun stopLoc() {
        if (!isCxtInit() || !isMapInit()) return
        locClient?.stop()
    }

    /**
     * Stops locating and searching and removes all overlays.
     */
    override fun destroy() {
        if (!isCxtInit() || !isMapInit()) return
        locClient?.stop()
        destorySearchSuggest()
        destorySearchPoi()
        map.clear()
    }

    /**
     * Metres to screen pixels at the map centre: a point 0.001° north gives the pixels per metre there.
     */
    override fun getPiexValueByRealDistance(realDistance: Int): Double {
        if (!isCxtInit() || !isMapInit()) return 0.0
        val pointA = map.mapStatus.target
        val pointB = LatLng(pointA.latitude + 0.001, pointA.longitude)
        val projection = map.projection
        val pixels = abs(projection.toScreenLocation(pointB).y - projection.toScreenLocation(pointA).y)
        return realDistance / (DistanceUtil.getDistance(pointA, pointB) / pixels)
    }

    /**
     * Outside the map view: the centre's screen point is half the view's size.
     */
    override fun isOutOfScreen(latLng: RLatLng): Boolean {
        if (!isCxtInit() || !isMapInit()) return false
        val projection = map.projection
        val pointCenter: Point = projection.toScreenLocation(map.mapStatus.target)
        val pointCur: Point = projection.toScreenLocation(LatLng(latLng.lat, latLng.lng))
        return pointCur.x < 0 || pointCur.x > pointCenter.x * 2 || pointCur.y < 0 || pointCur.y > pointCenter.y * 2
    }

    private fun setupMap(baiduMap: BaiduMap) {
        map = baiduMap
        setMapType(BaiduMap.MAP_TYPE_NORMAL)
        map.setOnMapLoadedCallback { mapActionListener?.onMapLoaded() }
        switchListenerToMarker()
        mClusterManager = ClusterManager(cxt, map)
    }

    private fun switchListenerToMarker() {
        map.setOnMapClickListener { p -> mapActionListener?.onMapClick(p?.latitude, p?.longitude) }
        // A marker without its data is consumed silently.
        map.setOnMarkerClickListener { marker ->
            val md = marker.extraInfo?.getSerializable("markerData") as? MarkerData
                ?: return@setOnMarkerClickListener true
            md.b?.let {
                val mmd = MapClickModel.bundleToObj(it)
                mmd.tag = md
                mapActionListener?.onMarkerClick(mmd)
            }
            true
        }
        map.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(status: MapStatus?) {}
            override fun onMapStatusChange(status: MapStatus?) {
                mapActionListener?.onMapStatusChange()
            }

            override fun onMapStatusChangeFinish(status: MapStatus?) {
                mapActionListener?.onMapStatusChangeFinish()
            }
        })
    }

    private fun switchListenerToCluster() {
        map.setOnMapStatusChangeListener(mClusterManager)
        map.setOnMarkerClickListener(mClusterManager)
        mClusterManager?.setOnClusterClickListener(NoClusterClickListener)
        // A lone marker reports its bundle as a marker click.
        mClusterManager?.setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<ClusterSubItem> {
            override fun onClusterItemClick(item: ClusterSubItem?): Boolean {
                val b = item?.bundle ?: return false
                mapActionListener?.onMarkerClick(MapClickModel.bundleToObj(b))
                return false
            }
        })
    }

    private fun isCxtInit(): Boolean {
        return this::cxt.isInitialized
    }

    private fun isMapInit(): Boolean {
        return this::map.isInitialized
    }

    companion object {
        lateinit var bMarkerView: GoogleMarkerView

        /**
         * Initialises the panorama SDK.
         */
        fun initMapSDK(context: Context) {
            BMapManager(context.applicationContext).init(InitMapSdkListener())
        }

        /**
         * Cache key "lat,lng": a hit answers at once, a miss asks a GeoCoder and answers on the main thread, through
         * RequestLocationListener, which caches the address. The listener receives longitude before latitude.
         */
        fun requestLocation(context: Context, latitude: Double, longitude: Double, listener: GeoCoderResultListener?) {
            val address = GeoToLocCacheUtils.getData("$latitude,$longitude")
            if (address != null && address.isNotEmpty()) {
                listener?.onAddress(longitude, latitude, address)
                return
            }
            val coder = GeoCoder.newInstance()
            coder.setOnGetGeoCodeResultListener(RequestLocationListener(coder, latitude, longitude, listener))
            coder.reverseGeoCode(ReverseGeoCodeOption().location(LatLng(latitude, longitude)))
        }

        private fun drawView(v: View): Bitmap {
            val ms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            v.measure(ms, ms)
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            val r = Bitmap.createBitmap(maxOf(1, v.measuredWidth), maxOf(1, v.measuredHeight), Bitmap.Config.ARGB_8888)
            r.eraseColor(Color.TRANSPARENT)
            v.draw(Canvas(r))
            return r
        }

        /**
         * 点集合类: the markers (sub-items) one cluster item stands for. Alone a marker shows its own icon, several a
         * bubble with their count.
         */
        class MyItem(
            val cxt: Context,
            val mPosition: LatLng,
            val data: MutableList<ClusterSubItem>?,
            val withTitle: Boolean
        ) : ClusterItem {
            init {
                if (!isBMarkerInit()) {
                    bMarkerView = GoogleMarkerView(cxt)
                }
            }

            fun isBMarkerInit(): Boolean {
                return Companion::bMarkerView.isInitialized
            }

            override fun getPosition(): LatLng {
                return mPosition
            }

            override fun getSubItems(): MutableList<ClusterSubItem>? {
                return data
            }

            override fun getTitle(): String {
                return data?.size.toString()
            }

            override fun getSize(): Int {
                return data?.size ?: 0
            }

            override fun getBitmapDescriptor(): BitmapDescriptor? {
                if (getSize() == 1) return data!![0].bitmapDescriptor
                bMarkerView.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_online)
                bMarkerView.titleTv?.setTextColor(cxt.resources.getColor(R.color.bubble_textcolor_online))
                bMarkerView.setTitle(title)
                bMarkerView.setIcon(MyMapUtils.typeToMarkIcon(MyMapUtils.MarkerType.ONLINE))
                return BitmapDescriptorFactory.fromBitmap(drawView(bMarkerView))
            }
        }
    }
}
