/*
 * Implements the app's map interface on top of Google Maps: it draws markers, polylines and
 * clusters, moves the camera, reports device location and reverse-geocodes coordinates. Setup runs
 * in two steps: init stores the context and asks the fragment for the map asynchronously, and
 * onMapReady then stores the map, creates the location client and the cluster manager, and
 * installs the listeners. Almost every public method first checks that both the context and the
 * map exist and does nothing otherwise. Marker and polyline objects are linked back to their
 * MarkerData or LinePath through tags, so later calls can change or remove them. Large marker sets
 * are clustered on a worker thread, and the result is handed back through a Handler that adds the
 * items to the cluster manager.
 */
package com.veltedex.del.map.googlemap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.R
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.googlemap.clustering.Cluster
import com.veltedex.del.map.googlemap.clustering.ClusterItem
import com.veltedex.del.map.googlemap.clustering.ClusterManager
import com.veltedex.del.map.googlemap.clustering.ClusterSubItem
import com.veltedex.del.map.googlemap.clustering.algo.AlgorithmUtil
import com.veltedex.del.map.model.LinePath
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.model.RMapStatus
import com.veltedex.del.map.utils.GeoToLocCacheUtils
import com.veltedex.del.map.utils.HttpUrlUtils
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.del.map.weight.GoogleMarkerView
import com.veltedex.del.map.weight.GooglePanoramaView
import com.veltedex.del.map.weight.StreetLayout
import org.json.JSONObject
import java.util.Locale
import kotlin.math.abs

/**
 * Serves as the map-ready callback for the fragment passed to init, so the map is not usable until
 * onMapReady has run. The GoogleMap, location client and cluster manager are all created inside
 * setupMap.
 */
class GoogleMapManager : IMapManager, OnMapReadyCallback, LifecycleObserver {
    private lateinit var cxt: Context
    private lateinit var map: GoogleMap
    /**
     * Created in setupMap after the map exists. It is null before then, so every call on it uses a
     * safe call.
     */
    private var mClusterManager: ClusterManager<MyItem>? = null


    /**
     * Last non-null fix delivered to mLocationCallback. getMapStatus reports it as the user
     * position, or null if no fix has arrived yet.
     */
    private var mLcation: Location? = null
    private var mapActionListener: MapActionListener? = null
    /**
     * Camera state that backToInitStatus returns to. addClusters overwrites it on every clustering
     * run. moveTo sets it only while it is still null.
     */
    private var initStatus: RMapStatus? = null
    /**
     * Assigned in setupMap right after map. So once isMapInit() is true, this has also been set.
     */
    lateinit var locClient: FusedLocationProviderClient


    override fun getMapFragment(): Fragment {
        return SupportMapFragment.newInstance()
    }

    override fun getStreetView(context: Context): StreetLayout {
        return GooglePanoramaView(context)
    }

    /**
     * Hands the ready map to setupMap. Until this runs, isMapInit() is false and the guarded
     * public methods return early.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (googleMap == null) {
            LogUtils.eTag("GoogleMapManager", "onMapReady error")
            return
        }
        setupMap(googleMap)
    }

    override fun setTrafficEnabled(flag: Boolean) {
        map.isTrafficEnabled = flag
    }

    /**
     * getMapAsync is requested first, but onMapReady only touches cxt later through setupMap, and
     * by then it has been assigned below. The companion marker view is also created here, and
     * makeIcon reuses it.
     */
    override fun init(context: Context, fragment: Fragment) {
        (fragment as SupportMapFragment).getMapAsync(this)
        this.cxt = context
        bMarkerView = GoogleMarkerView(cxt)
    }

    override fun setMapActionListener(mapActionListener: MapActionListener) {
        this.mapActionListener = mapActionListener
    }

    /**
     * The tag must be the Marker that addMarker stored in markerData. A marker that was skipped
     * for zero coordinates has no such tag, and the cast fails.
     */
    override fun changeMarker(markerData: MarkerData) {
        if (!isCxtInit() || !isMapInit()) return
        (markerData.tag as Marker).position = LatLng(markerData.lat, markerData.lng)
    }

    /**
     * With fewer than two points nothing moves. The camera animates to the bounds of all points
     * with 100 px of padding.
     */
    override fun moveToRList(latlngs: List<RLatLng>) {
        if (latlngs.size < 2) return
        if (!isCxtInit() || !isMapInit()) return
        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        for (p in latlngs) {
            builder.include(LatLng(p.lat, p.lng))
        }

        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                100
            )
        )
    }

    /**
     * Reads the camera target and zoom from the live map. The handler also uses a non-null result
     * to test that both the context and the map are initialized.
     */
    override fun getMapStatus(): RMapStatus? {
        if (!isCxtInit() || !isMapInit()) return null
        var locPosition: RLatLng? = null
        if (mLcation != null) {
            locPosition = RLatLng(
                mLcation!!.getLatitude(),
                mLcation!!.getLongitude()
            )
        }
        return RMapStatus(
            RLatLng(
                map.cameraPosition.target.latitude,
                map.cameraPosition.target.longitude
            ),
            map.cameraPosition.zoom,
            locPosition
        )
    }

    /**
     * Moves one zoom level in or out at once, without animation.
     */
    override fun zoomInOrOut(isIn: Boolean) {
        if (!isCxtInit() || !isMapInit()) return

        map.moveCamera(
            if (isIn) CameraUpdateFactory.zoomIn()
            else CameraUpdateFactory.zoomOut()
        )
        Log.d("DataMap", "zoom: " + (map.cameraPosition.zoom))
    }

    /**
     * visible selects the action: 0 shows the marker and its info window, 1 hides both, and 2
     * removes the marker from the map. Any other value leaves it unchanged. markerData must be
     * non-null and carry the Marker set by addMarker.
     */
    override fun visibleMarker(markerData: MarkerData?, visible: Int): MarkerData? {
        if (!isCxtInit() || !isMapInit()) return markerData
        when (visible) {
            0 -> {
                (markerData!!.tag as Marker).isVisible = true
                (markerData.tag as Marker).showInfoWindow()
            }

            1 -> {
                (markerData!!.tag as Marker).isVisible = false
                (markerData.tag as Marker).hideInfoWindow()
            }

            2 -> {
                (markerData!!.tag as Marker).hideInfoWindow()
                (markerData.tag as Marker).remove()
            }
        }
        return markerData
    }

    /**
     * A point with latitude or longitude exactly 0.0 is returned untouched, with no marker and no
     * tag. The marker's tag holds a Bundle with the MarkerData for the marker-click listener, and
     * markerData keeps the Marker itself for changeMarker and visibleMarker.
     */
    override fun addMarker(markerData: MarkerData?): MarkerData? {
        if (!isCxtInit() || !isMapInit()) return markerData

        if (markerData!!.lat == 0.0 || markerData.lng == 0.0) return markerData
        val marker: Marker = map.addMarker(getMarker(markerData))!!
        val b = Bundle()
        b.putSerializable("markerData", markerData)
        marker.tag = b
        markerData.tag(marker)
        return markerData
    }

    /**
     * Restores the plain marker listeners first, so clicks reach MarkerData bundles and not the
     * cluster manager. Every position is collected for the camera, including ones that addMarker
     * skips because a coordinate is zero.
     */
    override fun addMarkers(markerDataList: List<MarkerData>?, type: Int) {
        if (!isCxtInit() || !isMapInit()) return
        switchListenerToMarker()
        var point: LatLng
        var dev: MarkerData
        val latLngList: MutableList<LatLng> = ArrayList()
        for (i in markerDataList!!.indices) {
            dev = markerDataList[i]
            point =
                LatLng(dev.lat, dev.lng)
            latLngList.add(point)
            addMarker(dev)
        }
        moveToList(latLngList, type)
    }


    /**
     * Gives the largest cluster size kept as one item: 100 up to 10000 entries, otherwise 100
     * times the number of 10000 steps within 5000 of the size. Example: 25000 gives max=1 (diff
     * 15000 > 5000), then max=2 (diff 5000, not > 5000), so the result is 200.
     */
    fun <T> getMaxItemCount(markerDataList: MutableList<T>): Int {
        return if (markerDataList.size <= 10000) 100 else {
            var max = 1
            while (Math.abs(markerDataList.size - 10000 * max) > 5000) {
                max++
            }
            max * 100
        }
    }

    /**
     * Draws the shared companion view into a new transparent ARGB_8888 bitmap. A type that matches
     * none of the three branches keeps the background and text color left by the previous call.
     * Without showInfoWindow it returns the raw icon, which must be non-null.
     */
    @SuppressLint("SetTextI18n")
    fun makeIcon(markerData: MarkerData): Bitmap {
        if (markerData.showInfoWindow) {
            val btv: GoogleMarkerView = bMarkerView


            if (markerData.type === MyMapUtils.MarkerType.ONLINE) {
                //TODO 需要支持多版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_online)
                }
                btv.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_green_light))
            } else if (markerData.type === MyMapUtils.MarkerType.OFFLINE) {
                //TODO 需要支持多版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_offline)
                }
                btv.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_red_light))
            } else if (markerData.type === MyMapUtils.MarkerType.WARN) {
                //TODO 需要支持多版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_offline)
                }
                btv.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_red_light))
            }

            btv.setTitle(markerData.title)
            btv.setIcon(markerData.icon)
            // With UNSPECIFIED specs the view takes its natural size, and that size becomes the
            // bitmap size.
            val ms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            btv.measure(ms, ms)
            val mw: Int = btv.measuredWidth
            val mh: Int = btv.measuredHeight
            btv.layout(0, 0, mw, mh)
            // create a bitmap and draw the View to it
            val r: Bitmap = Bitmap.createBitmap(mw, mh, Bitmap.Config.ARGB_8888)
            r.eraseColor(Color.TRANSPARENT)
            val c: Canvas = Canvas(r)
            btv.draw(c)
            return r
        }
        return markerData.icon!!
    }


    /**
     * Removes zero-coordinate entries from the caller's list in place, so the list must really be
     * mutable. Up to 1000 points are drawn as plain markers. Larger sets are clustered on a worker
     * thread, and the result is posted to mHandler.
     */
    override fun addClusters(markerDatas: List<MarkerData>?, type: Int) {
        val markerDataList = markerDatas as MutableList<MarkerData>
        if (!isCxtInit() || !isMapInit()) return
        // filter builds a separate list first, so removing from markerDataList while iterating
        // that list is allowed.
        markerDataList.filter { it.lat == 0.0 || it.lng == 0.0 }.forEach {
            markerDataList.remove(it)
        }

        if (markerDataList.size <= 1000) {
            addMarkers(markerDataList, type)
            return
        }
        switchListenerToCluster()

        // Saves the camera before clustering, so backToInitStatus returns to the view from before
        // this batch.
        initStatus = getMapStatus()
        // Clears the previous batch before the worker posts the new items. Otherwise both sets
        // would show.
        mClusterManager?.clearItems()
        object : Thread() {
            override fun run() {

                val itmes = mutableListOf<MyItem>()
                val maxItemCount = getMaxItemCount(markerDataList)
                val algorithmUtil = AlgorithmUtil<MyItem>()
                LogUtils.eTag("TagBaiduMap", "markerDataList.size:" + markerDataList.size)
                for (ma in markerDataList) {
                    val data = mutableListOf<ClusterSubItem>()
                    // Each point becomes one sub-item of size 1. Its bitmap is built on demand
                    // from makeIcon, and its bundle is the one forwarded on item clicks.
                    data.add(object : ClusterSubItem {
                        override fun getTitle(): String {
                            return ma.title ?: ""
                        }

                        override fun getSize(): Int {
                            return 1
                        }

                        override fun getBitmapDescriptor(): BitmapDescriptor {
                            return BitmapDescriptorFactory.fromBitmap(makeIcon(ma))
                        }

                        override fun getPosition(): LatLng {
                            return LatLng(ma.lat, ma.lng)
                        }

                        override fun getBundle(): Bundle? {
                            return ma.b
                        }
                    })
                    algorithmUtil.addItem(
                        MyItem(cxt, LatLng(ma.lat, ma.lng), data, markerDataList.size <= 500)
                    )
                }

                // Starts at zoom 10 and lowers the zoom one level at a time until there are at
                // most 1000 clusters. A lower zoom merges more points per cluster.
                var zoom: Float = 10F
                var clusters = algorithmUtil.getClusters(zoom)
                LogUtils.eTag("TagBaiduMap", "clusters.size1:" + clusters.size)
                while (clusters.size > 1000) {
                    clusters = algorithmUtil.getClusters(--zoom)
                }
                LogUtils.eTag("TagBaiduMap", "clusters.size2:" + clusters.size)


                // A cluster above maxItemCount is split again at one zoom level closer, and each
                // non-empty sub-cluster becomes an item. Other non-empty clusters become one item
                // that gathers every sub-item of its members. Example: with 25000 points the limit
                // is 200, so a cluster of 300 is split and one of 150 is kept.
                for (cluster in clusters) {
                    if (cluster.size > maxItemCount) {
                        val subAlgorithmUtil = AlgorithmUtil<MyItem>()
                        subAlgorithmUtil.addItems(cluster.items)
                        for (item in subAlgorithmUtil.getClusters(zoom + 1f)) {
                            if (item.size > 0) {
                                val data = mutableListOf<ClusterSubItem>()
                                item.items.forEach {
                                    if (it.subItems != null) data.addAll(it.subItems!!)
                                }
                                itmes.add(MyItem(cxt, item.position, data, markerDataList.size <= 500))
                            }
                        }

                    } else if (cluster.size >= 1 && cluster.size <= maxItemCount) {
                        val data = mutableListOf<ClusterSubItem>()
                        cluster.items.forEach {
                            if (it.subItems != null) data.addAll(it.subItems!!)
                        }
                        itmes.add(MyItem(cxt, cluster.position, data, markerDataList.size <= 500))
                    }
                }

                LogUtils.eTag("TagBaiduMap", "items.size:" + itmes.size)
                // Only the Handler touches the cluster manager. The worker thread just passes the
                // finished list through the message.
                val msg = mHandler.obtainMessage()
                msg.obj = itmes
                mHandler.sendMessage(msg)
            }
        }.start()
    }


    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that builds
     * this manager. It drops the batch if the context or map is not ready.
     */
    private val mHandler: Handler = object: Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (getMapStatus() == null) return
            val itmes = msg.obj as MutableList<MyItem>
            mClusterManager?.addItems(itmes)
            mClusterManager?.cluster()
        }
    }


    /**
     * typeToList 1 animates to the bounds and then at once to a fixed point at zoom 5, so the
     * second animation is the last one requested. typeToList 2 only fits the bounds. Any other
     * value leaves the camera unchanged.
     */
    private fun moveToList(list: List<LatLng>, typeToList: Int) {
        if (list.size < 2) return
        val builder: LatLngBounds.Builder = LatLngBounds.builder()
        for (p in list) {
            builder.include(p)
        }
        if (typeToList == 1) {
            map.animateCamera(
                // 缩放至包含所有marker
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    100
                )
            )
            map.animateCamera(
                // JAPAN
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        35.686369,
                        139.751889
                    ), 5f
                )
            )
        } else if (typeToList == 2) {
            map.animateCamera(
                // 缩放至包含所有marker
                CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    100
                )
            )
        }
    }

    /**
     * Points with a zero latitude or longitude are dropped. The line is drawn only if at least two
     * points remain, and otherwise linePath is returned with no tag. The Polyline is stored in
     * linePath so changeLinePath can toggle it.
     */
    override fun addLinePath(linePath: LinePath?): LinePath? {
        if (!isCxtInit() || !isMapInit()) return linePath

        val latLngList = linePath!!.rLatLngList
        if (latLngList == null || latLngList.size < 2) {
            return linePath
        }

        val list: MutableList<LatLng> = mutableListOf()
        for (i in latLngList) {
            if (i.lat == 0.0 || i.lng == 0.0) {
                continue
            }
            list.add(LatLng(i.lat, i.lng))
        }
        if (list.size < 2) return linePath

        val options = PolylineOptions()
        options.addAll(list)
        options.width(linePath.width.toFloat())
        options.color(linePath.color)
        options.geodesic(false).zIndex(linePath.zIndex.toFloat())
        val overlay = map.addPolyline(options)
        overlay.isVisible = linePath.isShow
        linePath.tag(overlay)
        return linePath
    }

    /**
     * A stored zoom of 0 means no zoom was given, so the current zoom is kept.
     */
    override fun backToInitStatus() {
        if (initStatus == null) return
        var zoom = initStatus?.zoom ?: 0f
        val latLng =
            LatLng(initStatus?.target?.lat ?: 0.0, initStatus?.target?.lng ?: 0.0)
        zoom = if (zoom == 0f) map.cameraPosition.zoom else zoom
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    override fun searchPoi(key: String, listener: SearchResultListener) {

    }

    override fun destorySearchPoi() {
    }

    override fun searchSuggest(key: String, listener: SearchResultListener) {
    }

    override fun destorySearchSuggest() {
    }

    /**
     * Null or zero coordinates are ignored. The first accepted call also becomes the initial
     * status if none exists yet. Zoom 0 keeps the current zoom, null uses 17, and any other value
     * is used as given.
     */
    override fun moveTo(lat: Double?, lng: Double?, zoom: Float?, withAnim: Boolean) {
        if (!isCxtInit() || !isMapInit()) return
        if (lat == null || lng == null)
            return
        if (lat == 0.0 || lng == 0.0) return
        // A null zoom is stored as 0f, which backToInitStatus later reads as "keep current zoom".
        if (initStatus == null) initStatus = RMapStatus(
            RLatLng(lat, lng),
            zoom ?: 0f,
            RLatLng(lat, lng)
        )
        if (withAnim) {
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                LatLng(lat, lng), if (zoom == 0f) map.cameraPosition.zoom else zoom
            ?: 17f))
        } else  {
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat, lng), if (zoom == 0f) map.cameraPosition.zoom else zoom

                ?: 17f)
            )
        }
    }

    override fun setMapType(type: Int) {
        if (!isCxtInit() || !isMapInit()) return
        map.setMapType(type)
    }

    /**
     * Removes every marker, polyline and other overlay from the map. It does not clear the
     * MarkerData or LinePath tags that point to them.
     */
    override fun clearAllOverlay() {
        if (!isCxtInit() || !isMapInit()) return
        map.clear()
    }

    /**
     * linePath must carry the Polyline set by addLinePath.
     */
    override fun changeLinePath(linePath: LinePath?) {
        if (!isCxtInit() || !isMapInit()) return
        (linePath!!.tag as Polyline).isVisible = linePath.isShow
    }

    /**
     * Asks for high-accuracy fixes about every 10 s, and accepts them as often as every 5 s.
     * Results arrive in mLocationCallback.
     */
    @SuppressLint("MissingPermission")
    override fun startLoc() {
        if (!isCxtInit() || !isMapInit()) return
        val mLocationRequest = LocationRequest.create()
        mLocationRequest.interval = (10 * 1000).toLong()
        mLocationRequest.fastestInterval = (5 * 1000).toLong()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        locClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null)
    }

    override fun stopLoc() {
        if (!isCxtInit() || !isMapInit()) return
        locClient.removeLocationUpdates(mLocationCallback)
    }

    /**
     * Stops location updates, turns off the my-location layer and clears overlays. The cluster
     * manager and listeners are left in place.
     */
    override fun destroy() {
        if (!isCxtInit() || !isMapInit()) return
        locClient.removeLocationUpdates(mLocationCallback)
        map.isMyLocationEnabled = false
        map.clear()
    }

    /**
     * Converts meters to screen pixels at the current zoom. It projects the camera target and a
     * point 0.001 degrees north, divides the ground distance by their vertical pixel gap, and
     * divides realDistance by that ratio. Example: 111 m over 50 px gives 2.22 m/px, so 222 m
     * returns 100 px.
     */
    override fun getPiexValueByRealDistance(realDistance: Int): Double {
        if (!isCxtInit() || !isMapInit()) return 0.0
        if (map.cameraPosition == null) return 0.0
        if (map.projection == null) return 0.0
        val pointA: LatLng = map.cameraPosition.target

        val pointAPixel: Point = map.projection.toScreenLocation(pointA)

        //向北移动0.001经纬度，得到B点
        val pointB = LatLng(pointA.latitude + 0.001, pointA.longitude)

        val pointBPixel: Point = map.projection.toScreenLocation(pointB)

        //求得两点之间的像素距离
        val piexlDistanceBetween2Points = abs(pointBPixel.y - pointAPixel.y)

        //把两点的经纬度设置到Location里
        val realDistanceBetween2Points = calclateArc(
            pointA.latitude, pointA.longitude,
            pointB.latitude, pointB.longitude
        )
        //求出单位距离
        val metersPerPixel = (realDistanceBetween2Points / piexlDistanceBetween2Points)
        // If both points land on the same pixel row, metersPerPixel is infinite and the result is
        // 0.0.
        return (realDistance / metersPerPixel)
    }

    /**
     * Treats the camera target's screen point as the screen center, so the screen spans 0 to twice
     * its x and y. Example: a center at (540, 960) gives bounds of 1080 by 1920 px.
     */
    override fun isOutOfScreen(latLng: RLatLng): Boolean {
        if (!isCxtInit() || !isMapInit()) return false
        val projection = map.projection
        val pointCenter: Point = projection.toScreenLocation(map.cameraPosition.target)
        val pointCur: Point =
            map.projection.toScreenLocation(LatLng(latLng.lat, latLng.lng))
        return pointCur.x < 0 || pointCur.x > pointCenter.x * 2 || pointCur.y < 0 || pointCur.y > pointCenter.y * 2
    }

    /**
     * Returns the distance in meters from Location.distanceBetween. Only the first result slot is
     * used; the other slots hold bearings.
     */
    private fun calclateArc(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val results = FloatArray(3)
        Location.distanceBetween(
            lat1, lon1,
            lat2, lon2,
            results
        )
        return results[0].toDouble()
    }


    @SuppressLint("MissingPermission")
    private fun setupMap(googleMap: GoogleMap) {
        // The map is assigned first, so the guards pass for the calls that follow in this method.
        map = googleMap
        map.uiSettings.isZoomControlsEnabled = false
        map.isMyLocationEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isRotateGesturesEnabled = false

        locClient = LocationServices.getFusedLocationProviderClient(cxt)

        // Goes through setMapType, which needs isCxtInit(). This holds because init set cxt before
        // the map was requested.
        setMapType(GoogleMap.MAP_TYPE_NORMAL)

        map.setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback {
            mapActionListener?.onMapLoaded()
        })
        // Installs the plain marker listeners by default. addClusters switches the camera-idle
        // listener to the cluster manager only for large sets.
        switchListenerToMarker()
        mClusterManager = ClusterManager<MyItem>(cxt, map)

    }






    /**
     * A batch may hold several fixes. Each non-null fix replaces mLcation in order and is reported
     * to the listener, so the last one remains stored.
     */
    var mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                if (location != null) {
                    Log.d("DataMap", "onLocationResult: " + location)
                    mLcation = location
                    mapActionListener?.onLocationResult(location.getLatitude(), location.getLongitude())
                }
            }
        }
    }

    /**
     * The map-click and marker-click listeners reach the listener only through MapClickModel built
     * from MarkerData.b. Camera-idle reports each status change.
     */
    private fun switchListenerToMarker() {
        // 设置marker点击监听事件
        map.setOnMapClickListener(GoogleMap.OnMapClickListener { latLng ->
            mapActionListener?.onMapClick(latLng?.latitude, latLng?.longitude)
        })
        // Returning true consumes the click, so the map does not apply its default marker click
        // handling. A marker without a tag is ignored.
        map.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { marker ->
            val b = marker.tag ?: return@OnMarkerClickListener true
            val md = (b as Bundle).getSerializable("markerData") as MarkerData

            val b2: Bundle? = md.b
            if (b2 != null) {
                val mmd: MapClickModel = MapClickModel.bundleToObj(b2)
                // 如果需要标识MarkerData对象，可添加tag
                mmd.tag = md
                mapActionListener?.onMarkerClick(mmd)
            }
            true
        })
        map.setOnCameraIdleListener(GoogleMap.OnCameraIdleListener {
            mapActionListener?.onMapStatusChange()
        })
    }

    /**
     * Sends camera-idle events to the cluster manager so it can re-cluster. The map-click and
     * marker-click listeners set earlier are not replaced here.
     */
    private fun switchListenerToCluster() {
        map.setOnCameraIdleListener(mClusterManager)
        mClusterManager?.setupListener()
        mClusterManager?.setOnClusterClickListener(object : ClusterManager.OnClusterClickListener<MyItem> {
            override fun onClusterClick(cluster: Cluster<MyItem>): Boolean {
                return false
            }
        })


        // Forwards only sub-items that carry a bundle. Returning false lets default handling go on
        // after the callback.
        mClusterManager?.setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<ClusterSubItem> {
            override fun onClusterItemClick(item: ClusterSubItem?): Boolean {
                if (item == null) return false
                if (item.bundle == null) return false
                mapActionListener?.onMarkerClick(MapClickModel.bundleToObj(item.bundle!!))
                return false
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun getMarker(markerData: MarkerData): MarkerOptions {
        if (markerData.showInfoWindow) {
            val btv = GoogleMarkerView(cxt)
            if (markerData.type === MyMapUtils.MarkerType.ONLINE) {
                //TODO 需要支持多版本
                btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_online)
                btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.bubble_textcolor_online))
            } else if (markerData.type === MyMapUtils.MarkerType.OFFLINE) {
                btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_offline)
                btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.bubble_textcolor_offline))
            } else if (markerData.type === MyMapUtils.MarkerType.WARN) {
                btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_warn)
                btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.bubble_textcolor_warn))
            } else if (markerData.type === MyMapUtils.MarkerType.CLICKED) {
                btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_clicked)
                btv.titleTv?.setTextColor(cxt.resources.getColor(R.color.bubble_textcolor_clicked))
            }
            btv.mOnClickListener =
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val b: Bundle? = markerData.b
                        if (b != null) {
                            val mmd: MapClickModel = MapClickModel.bundleToObj(b)
                            // 如果需要标识MarkerData对象，可添加tag
                            mmd.tag = markerData
                            mapActionListener?.onMarkerClick(mmd)
                        }
                    }
                }
            btv.setTitle(markerData.title)
            btv.setIcon(markerData.icon)
            btv.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            btv.layout(0, 0, btv.measuredWidth, btv.measuredHeight)
            // create a bitmap and draw the View to it
            btv.setDrawingCacheEnabled(true)
            btv.buildDrawingCache()
            val bm: Bitmap = Bitmap.createBitmap(btv.getDrawingCache())
            btv.setDrawingCacheEnabled(false)
            return MarkerOptions().position(LatLng(markerData.lat, markerData.lng))
                .icon(BitmapDescriptorFactory.fromBitmap(bm))
                .zIndex(
                    if (markerData.type === MyMapUtils.MarkerType.CLICKED) {
                        1200f
                    } else 1100f
                )
        } else {
            // Without an info window the raw icon is used, and it must be non-null.
            return MarkerOptions().position(LatLng(markerData.lat, markerData.lng))
                .icon(BitmapDescriptorFactory.fromBitmap(markerData.icon!!))
                .zIndex(1100f)
        }
    }
    private fun isCxtInit(): Boolean {
        return this::cxt.isInitialized
    }

    private fun isMapInit(): Boolean {
        return this::map.isInitialized
    }

    companion object {

        fun initMapSDK(context: Context) {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            googleApiAvailability.isGooglePlayServicesAvailable(context)
        }

        /**
         * One view shared by init, MyItem and both makeIcon methods. Reusing it keeps bitmap
         * rendering from allocating a view per item.
         */
        private lateinit var bMarkerView: GoogleMarkerView

        /**
         * Looks up a cached address by the key "latitude,longitude" and reports it at once on the
         * caller's thread. Note that the callback takes longitude first. Otherwise a worker thread
         * asks the geocode web service and posts the result to the main thread.
         */
        fun requestLocation(
            context: Context,
            latitude: Double,
            longitude: Double,
            listener: GeoCoderResultListener?
        ) {
            val key = "$latitude,$longitude"
            val address: String? = GeoToLocCacheUtils.getData(key)

            if (address != null && address.isNotEmpty()) {
                listener?.onAddress(longitude, latitude, address)
                return
            }
            object : Thread() {
                override fun run() {
                    try {
                        val keyAPI: String = context.getString(R.string.google_maps_key)
                        val language: String = Locale.getDefault().getLanguage()
                        val country: String = Locale.getDefault().getCountry()
                        var urlGgl = "https://maps.google.com/maps/api/geocode/json?"
                        urlGgl += "latlng=$latitude,$longitude"
                        urlGgl += "&"
                        urlGgl += "sensor=false"
                        urlGgl += "&"
                        urlGgl += "language=$language-$country"
                        urlGgl += "&"
                        urlGgl += "key=$keyAPI"

                        // If the JSON has no "results" field, the raw response text becomes the
                        // address that is cached and reported. An empty results array throws, and
                        // then no callback is made.
                        var result: String = HttpUrlUtils.getResponse(urlGgl)
                        val jsonObject = JSONObject(result)
                        if (jsonObject.has("results")) {
                            result = jsonObject.getJSONArray("results")
                                .getJSONObject(0).getString("formatted_address")
                        }
                        // The cache write and the callback run on the main thread, so listeners
                        // may update views.
                        Handler(Looper.getMainLooper()).post(object : Runnable {
                            override fun run() {
                                GeoToLocCacheUtils.putData(key, result)
                                listener?.onAddress(longitude, latitude, result)
                            }
                        })
                    } catch (e: Exception) {
                        // Any network or JSON error ends here, so the listener is never called for
                        // that request.
                        e.printStackTrace()
                    }
                }
            }.start()
        }

        /**
         * 点集合类
         */
        class MyItem(val cxt: Context, val mPosition: LatLng, val data: MutableList<ClusterSubItem>?, val withTitle: Boolean) : ClusterItem {
            /**
             * Creates the shared view if init has not run yet, so makeIcon never reads it before
             * it is assigned.
             */
            init {
                if (!isBMarkerInit()) {
                    bMarkerView = GoogleMarkerView(cxt)
                }
            }

            override fun getPosition(): LatLng {
                return mPosition
            }

            fun isBMarkerInit(): Boolean {
                return Companion::bMarkerView.isInitialized
            }

            override fun getSubItems(): MutableList<ClusterSubItem>? {
                return data
            }

            override fun getSnippet(): String {
                return ""
            }

            /**
             * Shows the number of grouped points, or the text "null" when data is null.
             */
            override fun getTitle(): String {
                return data?.size.toString()
            }

            override fun getSize(): Int {
                return data?.size ?: 0
            }

            /**
             * Items give no bitmap of their own; each sub-item supplies its own through
             * getBitmapDescriptor.
             */
            override fun getBitmapDescriptor(): BitmapDescriptor? {
                return null
            }

            /**
             * Same rendering as the outer makeIcon, but it uses this item's context and the shared
             * companion view. Styling from an earlier call stays in place when the type matches no
             * branch.
             */
            fun makeIcon(markerData: MarkerData): Bitmap {
                if (markerData.showInfoWindow) {
                    val btv: GoogleMarkerView = bMarkerView

                    if (markerData.type === MyMapUtils.MarkerType.ONLINE) {
                        //TODO 需要支持多版本
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_online)
                        }
                        btv.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_green_light))
                    } else if (markerData.type === MyMapUtils.MarkerType.OFFLINE) {
                        //TODO 需要支持多版本
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_offline)
                        }
                        btv.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_red_light))
                    } else if (markerData.type === MyMapUtils.MarkerType.WARN) {
                        //TODO 需要支持多版本
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            btv.rootll?.background = cxt.getDrawable(R.mipmap.bubble_bg_offline)
                        }
                        btv.titleTv?.setTextColor(cxt.resources.getColor(android.R.color.holo_red_light))
                    }

                    btv.setTitle(markerData.title)
                    btv.setIcon(markerData.icon)
                    val ms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    btv.measure(ms, ms)
                    val mw: Int = btv.measuredWidth
                    val mh: Int = btv.measuredHeight
                    btv.layout(0, 0, mw, mh)
                    // create a bitmap and draw the View to it
                    val r: Bitmap = Bitmap.createBitmap(mw, mh, Bitmap.Config.ARGB_8888)
                    r.eraseColor(Color.TRANSPARENT)
                    val c: Canvas = Canvas(r)
                    btv.draw(c)
                    return r
                }
                return markerData.icon!!
            }
        }

    }

}
