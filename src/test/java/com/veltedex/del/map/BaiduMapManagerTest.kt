/*
 * Drives BaiduMapManager the way a map screen does under Robolectric. The map fragment is added to
 * an activity, a listener records load, click, status and marker-click callbacks, and the test
 * waits for "loaded". The tests then call the manager and check its results on the Baidu map's
 * overlays, its status and screen projection. They also dispatch touches on the fragment's view.
 * Work the manager posts to the main looper, or to a background thread for clusters, only shows up
 * after the looper is idled.
 */
package com.veltedex.del.map

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.veltedex.del.map.baidumap.BaiduMapManager
import com.veltedex.del.map.model.LinePath
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.model.SearchResultInfo
import com.veltedex.del.map.utils.GeoToLocCacheUtils
import com.veltedex.del.map.utils.MyMapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow

/** The Baidu map manager as the map screens use it: a BaiduMapFragment in an activity, driven through IMapManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaiduMapManagerTest {
    /**
     * setup() takes the activity through create, start and resume, so the fragment added in
     * showMap is attached to a live window.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The false argument selects the manager that this test casts to BaiduMapManager.
     */
    private val manager = MapManagerFactory.getMapManager(false) as BaiduMapManager
    private val events = mutableListOf<String>()
    private val clicks = mutableListOf<MapClickModel?>()

    @Before
    fun showMap() {
        // The cache is emptied first, so the reverse-geocoding test sees its first request go past
        // the cache and then fill it.
        GeoToLocCacheUtils.clear()
        // The app touches LogUtils on the main thread long before a map loads; its first use must not be on
        // AddClustersThread (its class set-up needs a Looper).
        LogUtils.getConfig()
        // marker() asserts that typeToMarkIcon gives a non-null icon, so the icons are set up
        // before any test builds markers.
        MyMapUtils.initMarkerIcon(activity)
        val fragment = manager.getMapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        manager.setMapActionListener(object : MapActionListener {
            override fun onMapLoaded() { events += "loaded" }
            override fun onLocationResult(lat: Double?, lng: Double?) {}
            override fun onMapClick(lat: Double?, lng: Double?) { events += "click" }
            override fun onMarkerClick(model: MapClickModel?) { clicks += model }
            override fun onMapStatusChange() { events += "change" }
            override fun onMapStatusChangeFinish() { events += "finish" }
        })
        manager.init(activity, fragment)
        // Runs the posted map set-up, so onMapLoaded fires exactly once. The events list is then
        // cleared, so each test sees only the callbacks it causes itself.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded"), events)
        events.clear()
    }

    /**
     * The bundle carries a MapClickModel for the device id, and the marker-click callback hands
     * that model back.
     */
    private fun marker(lat: Double, lng: Double, dev: String = "dev") = MarkerData.build().lat(lat).lng(lng).title(dev)
        .icon(MyMapUtils.typeToMarkIcon(MyMapUtils.MarkerType.ONLINE)!!)
        .setBundle(MapClickModel.objToBundle(MapClickModel(dev, 0, lat, lng, MyMapUtils.MarkerType.ONLINE, null)))

    private fun overlays() = manager.map.overlays

    /**
     * Only an ACTION_UP is sent. A positive dy puts the touch above the projected point, and a
     * negative one puts it below.
     */
    private fun tap(p: LatLng, dy: Int = 5) {
        val pt = manager.map.projection.toScreenLocation(p)
        val t = SystemClock.uptimeMillis()
        mapView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, pt.x.toFloat(), (pt.y - dy).toFloat(), 0))
    }

    private fun mapView() = activity.supportFragmentManager.fragments[0].view!!

    @Test
    fun markersAreAddedChangedHiddenClickedAndCleared() {
        val md = manager.addMarker(marker(39.9087, 116.3975, "A"))!!
        val m = md.tag as Marker
        assertEquals(listOf(m), overlays())
        assertEquals(39.9087, m.position.latitude, 0.0)
        // A MarkerData with no position gives a result whose tag is null, so nothing is drawn for
        // it.
        assertNull(manager.addMarker(MarkerData.build())!!.tag)

        // changeMarker moves the Baidu Marker already drawn rather than adding a new one.
        manager.changeMarker(md.lat(31.24).lng(121.49))
        assertEquals(121.49, m.position.longitude, 0.0)
        // At zoom 15 over the marker's new position, the tap lands on screen.
        manager.moveTo(31.24, 121.49, 15f, false)
        tap(m.position)
        assertEquals("A", clicks.single()!!.devId)
        // The clicked model's tag is the very MarkerData the test added.
        assertTrue(clicks.single()!!.tag === md)
        // Fifty pixels below the marker misses it, so the map's own click callback fires instead.
        tap(m.position, dy = -50)
        assertTrue("click" in events)

        // The assertions fix the codes for visibleMarker: 1 hides the marker, 0 shows it again,
        // and 2 removes it.
        manager.visibleMarker(md, 1)
        assertFalse(m.isVisible)
        manager.visibleMarker(md, 0)
        assertTrue(m.isVisible)
        manager.visibleMarker(md, 2)
        assertTrue(m.isRemoved)

        manager.addMarkers(listOf(marker(39.90, 116.39), marker(31.23, 121.47), marker(22.54, 114.05)), 2)
        assertEquals(3, overlays().size)
        // After addMarkers, both the northern and the southern point lie within the visible area.
        listOf(RLatLng(39.90, 116.39), RLatLng(22.54, 114.05)).forEach { assertFalse(manager.isOutOfScreen(it)) }
        val bubble = manager.addMarker(marker(30.0, 120.0).showInfoWindow(true))!!
        // A marker that shows an info window is drawn with a bitmap other than the icon in its
        // MarkerData.
        assertTrue((bubble.tag as Marker).icon.bitmap !== bubble.icon)
        manager.clearAllOverlay()
        assertTrue(overlays().isEmpty())
    }

    @Test
    fun manyMarkersAreDrawnAsClustersThatRegroupWithZoom() {
        // Ten valid markers give ten overlays, so the entry without a position is skipped.
        manager.addClusters(List(10) { marker(39.9 + it * 0.01, 116.4) } + MarkerData.build(), 1)
        assertEquals(10, overlays().size)

        manager.clearAllOverlay()
        manager.moveTo(39.9, 116.4, 12f, false)
        // Builds a grid of 40 columns and 38 rows (1500 / 40, rounded up) at 0.025° spacing. It
        // spans 39.4–40.325 N and 115.9–116.875 E, around the zoom-12 centre.
        manager.addClusters(List(1500) { marker(39.4 + (it / 40) * 0.025, 115.9 + (it % 40) * 0.025) }, 1)
        val until = System.currentTimeMillis() + 20000
        // Clusters are built off the main thread and posted back, so the loop sleeps and idles
        // until overlays appear or 20 s have passed.
        while (overlays().isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val atTwelve = overlays().size
        assertTrue("$atTwelve clusters", atTwelve in 2..200)
        manager.zoomInOrOut(false)
        manager.zoomInOrOut(false)
        manager.zoomInOrOut(false)
        // Three levels out, to zoom 9, merge the groups: at least one remains, but fewer than at
        // zoom 12.
        assertTrue(overlays().size in 1 until atTwelve)

        val zoom = manager.getMapStatus()!!.zoom
        // Tapping a cluster marker zooms the map in rather than reporting a marker click.
        tap((overlays()[0] as Marker).position, dy = 20)
        assertTrue(manager.getMapStatus()!!.zoom > zoom)
    }

    @Test
    fun linePathsAreShownAndChanged() {
        val green = LinePath().apply {
            rLatLngList = mutableListOf(RLatLng(39.90, 116.39), RLatLng(0.0, 0.0), RLatLng(39.91, 116.40))
            color = 0xFF51B925.toInt()
            width = 6
            isShow = true
        }
        val orange = LinePath().apply {
            rLatLngList.add(RLatLng(39.90, 116.39))
            rLatLngList.add(RLatLng(39.92, 116.41))
            isShow = false
        }
        val line = manager.addLinePath(green)!!.tag as Polyline
        // The (0, 0) point is dropped, so the three input points leave two on the line.
        assertEquals(2, line.points.size)
        assertEquals(0xFF51B925.toInt(), line.color)
        assertTrue(line.isVisible)
        val hidden = manager.addLinePath(orange)!!.tag as Polyline
        assertFalse(hidden.isVisible)

        // Setting show to true is enough for changeLinePath to make the hidden polyline visible.
        orange.show = true
        manager.changeLinePath(orange)
        assertTrue(hidden.isVisible)
        green.isShow = false
        manager.changeLinePath(green)
        assertFalse(line.isVisible)
        // A path with a single point gets no polyline, and the overlay count stays at the two
        // lines.
        assertNull(manager.addLinePath(LinePath().apply { rLatLngList.add(RLatLng(1.0, 1.0)) })!!.tag)
        assertEquals(2, overlays().size)
    }

    @Test
    fun moveAndZoomChangeTheMapStatus() {
        manager.moveTo(31.24, 121.49, 15f, false)
        var s = manager.getMapStatus()!!
        assertEquals(31.24, s.target.lat, 1e-9)
        assertEquals(15f, s.zoom)
        // A move without animation still reports one status change and then its finish.
        assertEquals(listOf("change", "finish"), events)

        manager.zoomInOrOut(true)
        assertEquals(16f, manager.getMapStatus()!!.zoom)
        manager.zoomInOrOut(false)
        manager.zoomInOrOut(false)
        assertEquals(14f, manager.getMapStatus()!!.zoom)
        // A zoom of 0 leaves the current zoom, 14, unchanged.
        manager.moveTo(22.54, 114.05, 0f, true)
        assertEquals(14f, manager.getMapStatus()!!.zoom)
        // A null or 0.0 latitude is ignored, so the target stays at 22.54.
        manager.moveTo(null, 114.0, 3f, true)
        manager.moveTo(0.0, 114.0, 3f, true)
        assertEquals(22.54, manager.getMapStatus()!!.target.lat, 1e-9)
        manager.moveTo(30.0, 120.0, null, false)
        // A null zoom moves to zoom 17.
        assertEquals(17f, manager.getMapStatus()!!.zoom)

        manager.backToInitStatus()
        s = manager.getMapStatus()!!
        assertEquals(121.49, s.target.lng, 1e-9)
        // backToInitStatus restores the first status set in this test: 121.49 at zoom 15.
        assertEquals(15f, s.zoom)

        manager.moveToRList(listOf(RLatLng(39.9, 116.4), RLatLng(31.2, 121.5)))
        s = manager.getMapStatus()!!
        // Fitting two points about 1000 km apart needs a zoom below 8, and both points end up on
        // screen.
        assertTrue(s.zoom < 8f)
        assertFalse(manager.isOutOfScreen(RLatLng(39.9, 116.4)))
        assertFalse(manager.isOutOfScreen(RLatLng(31.2, 121.5)))
    }

    @Test
    fun isOutOfScreenComparesWithTheVisibleArea() {
        manager.moveTo(39.9, 116.4, 15f, false)
        assertFalse(manager.isOutOfScreen(RLatLng(39.9, 116.4)))
        assertFalse(manager.isOutOfScreen(RLatLng(39.9005, 116.4005)))
        // At zoom 15, one degree away in either direction is off screen; at zoom 5 the same offset
        // is visible.
        assertTrue(manager.isOutOfScreen(RLatLng(40.9, 116.4)))
        assertTrue(manager.isOutOfScreen(RLatLng(39.9, 115.4)))
        manager.moveTo(39.9, 116.4, 5f, false)
        assertFalse(manager.isOutOfScreen(RLatLng(40.9, 115.4)))
    }

    @Test
    fun realDistanceTurnsIntoPixelsAtTheMapScale() {
        manager.moveTo(39.9, 116.4, 18f, false)
        // Gives the pixels per metre at this latitude as 256·2^zoom over the parallel's
        // circumference 2πR·cos φ. At zoom 18 and 39.9°, 500 m is about 33,554,432,000 /
        // 30,710,000 ≈ 1093 px, within a 1% tolerance.
        val expected = 500 * 256 * 2.0.pow(18) / (2 * PI * 6371008.8 * cos(Math.toRadians(39.9)))
        val px = manager.getPiexValueByRealDistance(500)
        assertEquals(expected, px, expected * 0.01)
        manager.zoomInOrOut(false)
        // One zoom level out halves the pixels for the same distance.
        assertEquals(px / 2, manager.getPiexValueByRealDistance(500), px * 0.01)
    }

    @Test
    fun reverseGeocodingAnswersThroughTheListenerAndIsCached() {
        val answers = mutableListOf<String>()
        val listener = object : GeoCoderResultListener {
            override fun onAddress(lng: Double, lat: Double, address: String) {
                answers += "$lat,$lng $address"
            }
        }
        MapManagerFactory.requestLocation(false, activity, 39.9088, 116.3974, listener)
        // The first answer only arrives once the main looper runs.
        assertTrue(answers.isEmpty())
        ShadowLooper.idleMainLooper()
        // The text after the "lat,lng " prefix is what the cache stores under the key
        // "39.9088,116.3974".
        assertEquals(answers.single().substringAfter(' '), GeoToLocCacheUtils.getData("39.9088,116.3974"))

        MapManagerFactory.requestLocation(false, activity, 39.9088, 116.3974, listener)
        // The repeated request answers at once, without idling the looper, with the same text.
        assertEquals(2, answers.size)
        assertEquals(answers[0], answers[1])
    }

    @Test
    fun suggestionsComeNearestTheMapCentreFirst() {
        val results = mutableListOf<List<SearchResultInfo>?>()
        val listener = object : SearchResultListener {
            override fun onResult(mutableList: List<SearchResultInfo>?) {
                results += mutableList
            }
        }
        manager.moveTo(31.23, 121.47, 12f, false)
        manager.searchSuggest("站", listener)
        ShadowLooper.idleMainLooper()
        val list = results.single()!!
        assertTrue(list.size > 1)
        val centre = LatLng(31.23, 121.47)
        val d = list.map { DistanceUtil.getDistance(centre, LatLng(it.latitude, it.longitude)) }
        // The suggestions come sorted by ascending distance from the map centre set just before
        // the search.
        assertEquals(d.sorted(), d)
    }
}
