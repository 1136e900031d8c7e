/*
 * Shows live tracking of the selected device on a map. onCreate builds the map, starts a location
 * polling loop and sends a Track order with "14400". Back navigation sends "0" instead and
 * finishes once that request returns. Each new distinct device position is appended to devLocList,
 * and the device marker is animated toward it in small steps on moveHandler. Each step draws a
 * green trail segment and a red line from the marker to the user's own location. onDestroy clears
 * both handlers and destroys the map manager.
 */
package com.veltedex.dxl.dev

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.model.LinePath
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityDevMoreTrackingBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.order.InstructDevModel
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.CurLocResponseData
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class DevTrackingActivity : BaseActivity<ActivityDevMoreTrackingBinding>(), View.OnClickListener {
    // 地图管理类
    private lateinit var bmapManager: IMapManager
    /**
     * Set only by addDeviceMarker on the first location result; while it is null, later positions
     * are still recorded but never animated.
     */
    var deviceMarker: MarkerData? = null

    //初始位置是否已经定位
    private var hasLocationed = false

    /**
     * Holds the single red line between the device and the user; addPathDeviceWithLoc hides the
     * previous one before replacing it, so at most one is shown.
     */
    private var mlinePath: LinePath? = null

    //定时任务
    private var mHandler = Handler()
    /**
     * Calls loadCurDevLoction, which reposts this runnable after every outcome, so one chain of
     * requests runs with a 10 second gap after each response.
     */
    private var requestRunnable = object : Runnable {
        override fun run() {
            loadCurDevLoction()
        }
    }

    /**
     * Ordered history of device positions with consecutive duplicates skipped; the whole list is
     * drawn as the green trail when an animation ends.
     */
    val devLocList = mutableListOf<RLatLng>()

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_more_tracking
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // initView must run first because the location callbacks use bmapManager, which is
        // lateinit and assigned there.
        initView()
        loadCurDevLoction()
        sendOrder("14400", false)
    }

    /**
     * super is not called, so the activity closes only from the stop order's callbacks, which
     * finish it on both success and error.
     */
    override fun onBackPressed() {
        sendOrder("0", true)
    }

    private fun sendOrder(minute: String, isBack: Boolean) {
        // With no selected device, the order is sent with empty deviceId and imei strings.
        val devModel = DevManager.getSelectDevModel()
        val orderList = arrayListOf<OrdersSenderRequestData.Order>()
        // The order id comes from the Track type, and the minute string becomes the order's value,
        // so "14400" and "0" go out under the same id.
        val swithId = InstructDevModel.getTypeId(InstructDevModel.Type.Track)
        orderList.add(OrdersSenderRequestData.Order(swithId, minute))
        val userRequestData = OrdersSenderRequestData(
            orderList,
            devModel?.deviceId ?: "",
            devModel?.imei ?: ""
        )
        OrderModelRepository.sendOrders(userRequestData, object :
            HttpResponseListenerImpl<String>(lifecycle) {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(
                    if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed)
                )
                // Finishing on error as well keeps the back press from leaving the user stuck on
                // this screen.
                if (isBack) {
                    finish()
                }
            }

            override fun doOnResult(responseData: ResponseData<String>) {
                ToastUtils.showShort(
                    if (isBack) {
                        getString(R.string.toast_tracking_end)
                    } else {
                        getString(R.string.toast_tracking_start)
                    }
                )
                if (isBack) {
                    finish()
                }
            }
        }.onStartLoad(this, true))
    }

    //请求当前设备位置信息
    private fun loadCurDevLoction() {
        // The imei is force-unwrapped, so calling this with no selected device throws before any
        // request is made.
        val devModel = DevManager.getSelectDevModel()
        DevModelRepository.requestDeviceCurrentLocation(
            devModel?.imei!!,
            object : HttpResponseListenerImpl<CurLocResponseData>(lifecycle) {
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(
                        if (msg.isNotEmpty()) msg else getString(R.string.dev_cur_loc_request_toast_failed)
                    )
                    // A failed request is retried after 10 seconds rather than ending the polling
                    // loop.
                    mHandler.postDelayed(requestRunnable, 10000)
                }

                override fun doOnResult(responseData: ResponseData<CurLocResponseData>) {
                    val curLoc = responseData.getmObject()
                    LogUtils.d("TagRequestLoc", "curLoc:" + curLoc)
                    // A response without a payload is treated like an error and simply retried.
                    if (curLoc == null) {
                        mHandler.postDelayed(requestRunnable, 10000)
                        return
                    }
                    // If lat or lon cannot be parsed as a number, the position falls back to the
                    // selected device's cached data, or 0.0 for each missing value.
                    var locNew = try {
                        RLatLng(curLoc.lat.toDouble(), curLoc.lon.toDouble())
                    } catch (e: Exception) {
                        val devModel = DevManager.getSelectDevModel()
                        RLatLng(
                            devModel?.data?.lat ?: 0.0,
                            devModel?.data?.lng ?: 0.0
                        )
                    }
                    // A repeated identical position is neither stored nor animated, but the next
                    // poll is still scheduled below.
                    if (devLocList.size > 0) {
                        val lastLoc = devLocList[devLocList.lastIndex]
                        if (lastLoc.lat != locNew.lat || lastLoc.lng != locNew.lng) {
                            devLocList.add(locNew)
                            if (deviceMarker != null) {
                                // With duration 1000 and count 100, moveDevice steps every 10 ms,
                                // so the marker glides for about one second.
                                moveDevice(lastLoc, locNew, 1000, 100)
                            }
                        }

                    } else {
                        // On the first fix both the fixed start marker and the movable device
                        // marker are placed on the same point.
                        devLocList.add(locNew)
                        addDeviceSMarker(locNew.lat, locNew.lng)
                        addDeviceMarker(locNew.lat, locNew.lng)
                    }
                    mHandler.postDelayed(requestRunnable, 10000)
                }

            }.onStartLoad(this, false)
        )
    }

    private var moveHandler = Handler()
    override fun onDestroy() {
        super.onDestroy()
        bmapManager.destroy()
        // Removing all callbacks stops the polling loop and any animation in progress, so neither
        // touches the destroyed map.
        mHandler.removeCallbacksAndMessages(null)
        moveHandler.removeCallbacksAndMessages(null)
    }

    //更新设备 标记
    fun addDeviceSMarker(
        lat: Double?,
        lng: Double?
    ) {
        // A null lat or lng adds nothing.
        if (lat != null && lng != null) {
            var markerData = MarkerData.build()
                .showInfoWindow(false) //设置是否显示信息窗口
                .lat(lat)
                .lng(lng)
                .icon(
                    BitmapFactory.decodeResource(
                        resources, //这里位标记的图片
                        R.drawable.track_marker_start
                    )
                )
                .type(MyMapUtils.MarkerType.WARN)
            // The returned marker is not kept, so the start marker stays where it was first
            // placed.
            bmapManager.addMarker(markerData)
        }
    }


    //更新设备 标记
    fun addDeviceMarker(
        lat: Double?,
        lng: Double?
    ) {
        if (lat != null && lng != null) {
            var markerData = MarkerData.build()
                .showInfoWindow(false) //设置是否显示信息窗口
                .lat(lat)
                .lng(lng)
                .icon(
                    BitmapFactory.decodeResource(
                        resources, //这里位标记的图片
                        R.mipmap.loc_dot_current
                    )
                )
                .type(MyMapUtils.MarkerType.WARN)

            // The returned marker is kept so moveDevice can change its position and push it back
            // through changeMarker.
            deviceMarker = bmapManager.addMarker(markerData)
        }
    }

    //初始化视图
    private fun initView() {
        // If binding is null the method returns before the map manager is created.
        binding?.apply {
            mNavBar.setBackBtnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackPressed()
                }
            })
            mNavBar.setRightBtnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                }
            })
        } ?: return

        //当前页面的地图设置
        bmapManager = MapManagerFactory.getMapManager(BuildConfigUtil.isGoogleMap())
        // Reuses a map fragment already in map_fl, for example after the activity is recreated,
        // instead of adding a second one.
        val existingMapFragment = supportFragmentManager.findFragmentById(R.id.map_fl)
        var mapFragment: Fragment
        if (existingMapFragment != null) {
            mapFragment = existingMapFragment
        } else {
            //初始化地图
            mapFragment = bmapManager.getMapFragment()
            supportFragmentManager.beginTransaction().add(R.id.map_fl, mapFragment).commit()
        }
        bmapManager.init(this, mapFragment)
        bmapManager.setMapActionListener(object : MapActionListener {
            override fun onMapStatusChange() {
            }

            override fun onMapStatusChangeFinish() {
            }

            override fun onMapClick(lat: Double?, lng: Double?) {
            }

            override fun onMarkerClick(model: MapClickModel?) {
            }

            // Draws the red line from the latest device point to the user; nothing happens until
            // at least one device position exists.
            override fun onLocationResult(lat: Double?, lng: Double?) {
                Log.d("TagDevRail", "onLocationResult-:lat" + lat + "--lng:" + lng)
                if (lat == null || lng == null) {
                    //定位失败

                } else {
                    //更新用户当前定位到显示轨迹行径图
                    if (devLocList.size > 0) {
                        val latLangs = mutableListOf<RLatLng>()
                        val curLoc = devLocList[devLocList.lastIndex]
                        latLangs.add(RLatLng(curLoc.lat, curLoc.lng))
                        latLangs.add(RLatLng(lat, lng))
                        addPathDeviceWithLoc(latLangs)
                        // The camera is fitted to both points only on the first such callback;
                        // later callbacks just redraw the line.
                        if (!hasLocationed) {
                            moveToList(latLangs)
                        }
                        hasLocationed = true
                    }
                }
            }

            override fun onMapLoaded() {
                Log.d("TagDevRail", "onMapLoaded")
                // User location tracking starts only once the map has loaded.
                bmapManager.startLoc()
            }
        })
    }

    //更新用户 设备路径
    private fun addPathDeviceWithLoc(latLangs: MutableList<RLatLng>) {
        // Fewer than two points cannot form a line, so the call is ignored.
        if (latLangs.size < 2) return
        mlinePath?.apply {
            isShow = false
            bmapManager.changeLinePath(this)
        }
        mlinePath = LinePath()
        mlinePath?.apply {
            color = resources.getColor(R.color.red)
            width = 5
            // zIndex -9 draws the red line above the green trail at -10.
            zIndex = -9
            rLatLngList = latLangs
            bmapManager.addLinePath(this)
        }
    }

    //更新用户 设备路径
    private fun addPathDeviceWithDev(latLangs: MutableList<RLatLng>) {
        // Green paths are never removed; each call adds another one on top of the earlier ones.
        if (latLangs.size < 2) return
        var path = LinePath()
        path.color = resources.getColor(R.color.green)
        path.width = 12
        path.zIndex = -10
        path.rLatLngList = latLangs
        bmapManager.addLinePath(path)
    }

    fun moveDevice(cruLatLng: RLatLng, newLatLng: RLatLng, duration: Int, count: Int) {
        Log.d("TagTrack", "cruLat:" + cruLatLng.lat + "--cruLng:" + cruLatLng.lng)
        Log.d("TagTrack", "newLat:" + newLatLng.lat + "--newLng:" + newLatLng.lng)
        // Integer division gives the step delay: 1000 / 100 = 10 ms. If count exceeds duration the
        // result is 0, and the method returns without moving anything.
        var interval = duration / count
        if (interval < 1) {
            return
        }
        var cruCount = 0
        moveHandler.postDelayed(object : Runnable {
            override fun run() {
                // After the last of count steps, the full devLocList is drawn as the green trail
                // and the runnable stops reposting itself.
                if (cruCount >= count) {
                    //坐标到达终点后，连接最终轨迹
                    addPathDeviceWithDev(devLocList)
                    return
                }
                cruCount++
                Log.d("TagTrack", "cruCount:" + cruCount)
                // For example, from lat 30.0 to 30.4 at step 25 of 100, this gives 30.0 + 0.4 * 25
                // / 100 = 30.1.
                var latT = linearLocation(cruLatLng.lat, newLatLng.lat, cruCount, count)
                var lngT = linearLocation(cruLatLng.lng, newLatLng.lng, cruCount, count)
                var pos = RLatLng(latT, lngT)
                Log.d("TagTrack", "posLat:" + pos.lat + "--posLng:" + pos.lng)
                // 更新坐标
                deviceMarker?.lat(latT)?.lng(lngT)
                if (deviceMarker != null) {
                    bmapManager.changeMarker(deviceMarker!!)
                }

                //定位视角自动移动到设备位置
                val mapStatus = bmapManager.getMapStatus()
                // The camera recentres, keeping the current zoom, only when the interpolated point
                // has left the visible area.
                var isOutOfScreen = bmapManager.isOutOfScreen(pos)
                if (isOutOfScreen) {
                    var zoom = mapStatus?.zoom
                    bmapManager.moveTo(pos.lat, pos.lng, zoom, true)
                }

                //以 本次位置 到 定位点 连接路径
                val latLangs = mutableListOf<RLatLng>()
                // The user's position is taken from the map status, so the red line follows the
                // marker on every step.
                var locPosition = mapStatus?.locPosition
                if (locPosition != null) {
                    latLangs.add(pos)
                    latLangs.add(locPosition)
                    addPathDeviceWithLoc(latLangs)
                }

                //用于 给上一个点到本次位置 连接路径
                val llDev = mutableListOf<RLatLng>()
                // Step 1 starts its segment at the original point; later steps start at the
                // previous step's interpolated point, so the short green segments join into one
                // chain.
                if (cruCount == 1) {
                    llDev.add(cruLatLng)
                } else {
                    val latPre = linearLocation(cruLatLng.lat, newLatLng.lat, cruCount - 1, count)
                    val lngPre = linearLocation(cruLatLng.lng, newLatLng.lng, cruCount - 1, count)
                    llDev.add(RLatLng(latPre, lngPre))
                }
                llDev.add(pos)
                addPathDeviceWithDev(llDev)

                // The same runnable is reposted with the same delay until cruCount reaches count.
                moveHandler.postDelayed(this, interval.toLong())
            }
        }, interval.toLong())
    }

    /**
     * 匀速
     *
     * @param initPos      初始位置
     * @param targetPos    目标位置
     * @param currentCount 当前次数
     * @param count        总次数
     */
    fun linear(initPos: Int, targetPos: Int, currentCount: Int, count: Int): Int {
        // Integer arithmetic truncates: from 0 to 10 at step 1 of 3 gives 10 * 1 / 3 = 3.
        return initPos + (targetPos - initPos) * currentCount / (count)
    }

    /**
     * 匀速
     *
     * @param initPos      初始位置
     * @param targetPos    目标位置
     * @param currentCount 当前次数
     * @param count        总次数
     */
    fun linearLocation(initPos: Double, targetPos: Double, currentCount: Int, count: Int): Double {
        // Double arithmetic keeps fractions: from 0.0 to 10.0 at step 1 of 3 gives about 3.33.
        return initPos + (targetPos - initPos) * currentCount / count
    }

    /*移动视野使能在一屏显示所有点*/
    fun moveToList(list: MutableList<RLatLng>) {
        // Moves the map view so that every point in the list fits on one screen.
        bmapManager.moveToRList(list)
    }

    override fun onClick(view: View?) {
        // The when has no branches, so clicks routed here have no effect.
        when (view?.id) {
        }
    }
}
