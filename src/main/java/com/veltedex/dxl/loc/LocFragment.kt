/*
 * Drives a map page that shows tracked devices in one of several page states (device list,
 * selected-device info, warning, history path, tracking), and each state decides which controls
 * are visible, what data is loaded and what is drawn on the map. initView builds the map manager,
 * attaches the map fragment, wires every button to onClick and reads the starting state from the
 * "pateState" argument. onMapLoaded either opens an alarm from a notification extra or redraws the
 * current state, and refreshPageState is the common switch used afterwards. Shared managers
 * (HomeDevManager, LocDataManager, MsgManager, DevManager) hold the selected device, history
 * points and selected alarm, and this fragment reads them. For history paths, indexOfLocModel,
 * historyPath and moveMarkerData move together: refreshHisLocList rebuilds the segments, and
 * refreshPathInfo and refreshPathMap move the current-point marker and recolour the segments
 * already walked.
 */
package com.veltedex.dxl.loc

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.model.LinePath
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.MarkerData
import com.veltedex.del.map.model.RLatLng
import com.veltedex.del.map.utils.MyMapUtils
import com.veltedex.del.map.weight.StreetLayout
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.aep.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.base.weight.TimePickerWidget
import com.veltedex.dxl.databinding.FragmentLocBinding
import com.veltedex.dxl.dev.DevBindingActivity
import com.veltedex.dxl.dev.DevInfoActivity
import com.veltedex.dxl.dev.DevPathActivity
import com.veltedex.dxl.dev.DevRailActivity
import com.veltedex.dxl.dev.DevSearchActivity
import com.veltedex.dxl.dev.DevTrackingActivity
import com.veltedex.dxl.dev.DevWarningActivity
import com.veltedex.dxl.dev.loopview.TimeUtil
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.manager.HomeDevManager
import com.veltedex.dxl.dev.manager.LocDataManager
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.dev.model.LocModel
import com.veltedex.dxl.dev.order.DevInstructActivity
import com.veltedex.dxl.gloabl.EventBusMsgBinding
import com.veltedex.dxl.gloabl.EventBusMsgUnBinding
import com.veltedex.dxl.gloabl.weight.ChooseMapDialog
import com.veltedex.dxl.gloabl.weight.SelButton
import com.veltedex.dxl.loc.manager.LocManager
import com.veltedex.dxl.loc.manager.LocManager.LocPageState
import com.veltedex.dxl.loc.utils.LocUtils
import com.veltedex.dxl.msg.MsgManager
import com.veltedex.dxl.msg.model.MsgModel
import com.veltedex.dxl.my.RailManagerActivity
import com.veltedex.dxl.remote.MsgModelRepository
import com.veltedex.dxl.remote.model.HomeDevResponseData
import com.veltedex.lib.net.HttpResponseListener
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own View.OnClickListener for every button collected in initView, and onClick
 * tells them apart by view id. Map-control buttons and map callbacks go through the separate
 * mapControlListener and mapListener objects.
 */
class LocFragment : BaseFragment<FragmentLocBinding>(), View.OnClickListener {


    /**
     * 状态栏亮色模式
     */
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    /**
     * 获取加载的 view
     */
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_loc
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册订阅者
        EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
        if (isInit) {
            return
        }

    }

    /**
     * The first resume sets isInit to true, and both onStart and onResume return early on every
     * later call. Neither method does other work either way, so the flag does not change what the
     * page shows.
     */
    override fun onResume() {
        super.onResume()
        if (isInit) {
            return
        }
        isInit = true
    }


    override fun onDestroy() {
        super.onDestroy()
        // Checks registration first, so unregister only runs for a subscriber that the register
        // call in onCreate actually added.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun showPage() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 is the search page and returns a "devModel" parcel, as in DevFragment.
        val selDev: DevModel = data?.getParcelableExtra("devModel") ?: return
        // Only a successful result from request 101 continues. The picked device is added to
        // DevManager's list, and the page switches to DEVLIST_INFO only if devImeiToModel then
        // finds a model for that imei. A null lookup leaves the page unchanged.
        if (requestCode != 101 || resultCode != android.app.Activity.RESULT_OK) return
        DevManager.addToList(selDev)
        DevManager.devImeiToModel(selDev.imei, true) ?: return
        refreshPageState(LocPageState.DEVLIST_INFO)
    }


    /**
     * Set on the first onResume and read by onStart and onResume only.
     */
    private var isInit = false

    /**
     * Set only through enableMapBtn. false until the map reports onMapLoaded, and requestDevList's
     * result handler will not touch the map while it is false.
     */
    private var isMapLoaded = false
    /**
     * Becomes true once a device-list result has been drawn on a loaded map. onMapLoaded reads it
     * so that it does not request the list again when the list is already drawn.
     */
    private var mapDevListHasLoaded = false

    /**
     * Street-view panel from the map manager. It is kept as child 0 of panoramaLayot, and its
     * height is 1 px when collapsed, 160 dp when shown and MATCH_PARENT in full screen.
     */
    private var mStreetView: StreetLayout? = null


    private var manager = LocManager

    /**
     * Current page state. It starts as DEFAULT, initView replaces it from the "pateState"
     * argument, and every refresh method and map callback branches on it.
     */
    private var mState = LocPageState.DEFAULT

    private fun requestDataByState() {
        if (mState == LocPageState.DEVLIST) {
            requestDevList(false)
        } else if (mState == LocPageState.PATH) {
            onPathRightControlItemSelected(0)
        } else {
            refreshPageState(mState)
        }
    }

    /**
     * mState is stored first because the three refresh methods read the field rather than taking a
     * parameter. Visibility is set before data and map overlays change, and initMapControler
     * attaches the location and zoom listeners again on every state change.
     */
    private fun refreshPageState(state: LocPageState) {
        mState = state
        //刷新UI
        refreshPageUIByState()
        //刷新界面数据
        refreshPageDataByState()
        //刷新界面地图上数据
        refreshMapByState()

        initMapControler()
    }


    /**
     * Each branch sets only some views. A view that a branch does not mention keeps the visibility
     * left by an earlier state: trafficLightBtn and streetscapeBtn are set GONE in PATH and no
     * other branch sets them back, and DEFAULT and DEVLIST do not touch devInfoCl or the path
     * bars.
     */
    private fun refreshPageUIByState() {
        var root = binding ?: return
        when (mState) {
            // Hides all top controls, the device-model panel and the drag layout.
            LocPageState.DEFAULT -> {
                root.etSearch.visibility = View.GONE
                root.searchBtn.visibility = View.GONE
                root.refreshBtn.visibility = View.GONE
                root.layerMapBtn.visibility = View.GONE
                root.closeBtn.visibility = View.GONE
                root.locMyBtn.visibility = View.GONE
                root.locDevBtn.visibility = View.GONE
                // 设备model
                root.devModelCl.visibility = View.GONE
                showDragLayout(false)
            }
            // List mode: the search field, search, refresh and layer buttons and the device-model
            // panel are visible, and the drag layout is closed.
            LocPageState.DEVLIST -> {
                root.etSearch.visibility = View.VISIBLE
                root.searchBtn.visibility = View.VISIBLE
                root.refreshBtn.visibility = View.VISIBLE
                root.layerMapBtn.visibility = View.VISIBLE
                root.closeBtn.visibility = View.GONE
                root.locMyBtn.visibility = View.GONE
                root.locDevBtn.visibility = View.GONE
                // 设备model
                root.devModelCl.visibility = View.VISIBLE
                showDragLayout(false)
            }
            // Same top buttons as DEVLIST but without the search field. It also shows battery, the
            // info panel and the drag layout, hides the path bars and labels the trace button with
            // R.string.trace.
            LocPageState.DEVLIST_INFO -> {
                root.etSearch.visibility = View.GONE
                root.searchBtn.visibility = View.VISIBLE
                root.refreshBtn.visibility = View.VISIBLE
                root.layerMapBtn.visibility = View.VISIBLE
                root.closeBtn.visibility = View.GONE
                root.locMyBtn.visibility = View.GONE
                root.locDevBtn.visibility = View.GONE
                root.batteryTv.visibility = View.VISIBLE
                root.batteryView.visibility = View.VISIBLE
                // 设备信息
                root.devInfoCl.visibility = View.VISIBLE
                // 轨迹信息
                root.devPathBarLl.visibility = View.GONE
                root.devPathDateLl.visibility = View.GONE
                // 设备model
                root.devModelCl.visibility = View.VISIBLE
                showDragLayout(true)
                root.locTraceBtn.text = resources.getString(R.string.trace)
            }
            // Differs from DEVLIST_INFO only in hiding the search and refresh buttons.
            LocPageState.INFO -> {
                root.etSearch.visibility = View.GONE
                root.searchBtn.visibility = View.GONE
                root.refreshBtn.visibility = View.GONE
                root.layerMapBtn.visibility = View.VISIBLE
                root.closeBtn.visibility = View.GONE
                root.locMyBtn.visibility = View.GONE
                root.locDevBtn.visibility = View.GONE
                root.batteryTv.visibility = View.VISIBLE
                root.batteryView.visibility = View.VISIBLE
                // 设备信息
                root.devInfoCl.visibility = View.VISIBLE
                // 轨迹信息
                root.devPathBarLl.visibility = View.GONE
                root.devPathDateLl.visibility = View.GONE
                // 设备model
                root.devModelCl.visibility = View.VISIBLE
                showDragLayout(true)
                root.locTraceBtn.text = resources.getString(R.string.trace)
            }
            // Like INFO, but the device-model panel is hidden and the drag layout stays closed.
            LocPageState.WARN -> {
                root.etSearch.visibility = View.GONE
                root.searchBtn.visibility = View.GONE
                root.refreshBtn.visibility = View.GONE
                root.layerMapBtn.visibility = View.VISIBLE
                root.closeBtn.visibility = View.GONE
                root.locMyBtn.visibility = View.GONE
                root.locDevBtn.visibility = View.GONE
                root.batteryTv.visibility = View.VISIBLE
                root.batteryView.visibility = View.VISIBLE
                // 设备信息
                root.devInfoCl.visibility = View.VISIBLE
                // 轨迹信息
                root.devPathBarLl.visibility = View.GONE
                root.devPathDateLl.visibility = View.GONE
                // 设备model

                root.devModelCl.visibility = View.GONE
                showDragLayout(false)
                root.locTraceBtn.text = resources.getString(R.string.trace)
            }
            // Shows the path bar, date bar and the three-option right control, and marks
            // showPathBtn as selected. Battery, the info panel, the drag-close button and the
            // traffic and street-view buttons are hidden.
            LocPageState.PATH -> {
                root.etSearch.visibility = View.GONE
                root.trafficLightBtn.visibility = View.GONE
                root.streetscapeBtn.visibility = View.GONE
                root.searchBtn.visibility = View.GONE
                root.refreshBtn.visibility = View.GONE
                root.layerMapBtn.visibility = View.VISIBLE
                root.closeBtn.visibility = View.GONE
                root.locMyBtn.visibility = View.GONE
                root.locDevBtn.visibility = View.GONE
                root.batteryTv.visibility = View.GONE
                root.batteryView.visibility = View.GONE
                // 设备信息
                root.devInfoCl.visibility = View.GONE
                // 轨迹信息
                root.devPathBarLl.visibility = View.VISIBLE
                root.devPathDateLl.visibility = View.VISIBLE
                // 关闭
                root.dragCloseBtn.visibility = View.GONE
                // 设备model
                root.devModelCl.visibility = View.GONE
                showDragLayout(false)
                root.showPathBtn.isSelect = true
                root.pathRightControl.visibility = View.VISIBLE
            }
            // Shows locMyBtn and locDevBtn, which no other branch makes visible, and labels the
            // trace button with R.string.loc.
            LocPageState.TRACKING -> {
                root.etSearch.visibility = View.GONE
                root.searchBtn.visibility = View.GONE
                root.refreshBtn.visibility = View.GONE
                root.layerMapBtn.visibility = View.VISIBLE
                root.closeBtn.visibility = View.GONE
                root.locMyBtn.visibility = View.VISIBLE
                root.locDevBtn.visibility = View.VISIBLE
                root.batteryTv.visibility = View.VISIBLE
                root.batteryView.visibility = View.VISIBLE
                // 设备信息
                root.devInfoCl.visibility = View.VISIBLE
                // 轨迹信息
                root.devPathBarLl.visibility = View.GONE
                root.devPathDateLl.visibility = View.GONE
                // 设备model
                root.devModelCl.visibility = View.GONE
                showDragLayout(true)
                root.locTraceBtn.text = resources.getString(R.string.loc)
            }
        }
    }

    /**
     * 地图右侧控制控制view
     */
    private fun initMapControler() {

        var root = this.binding ?: return
        root.devMoreRailAddIncludeMapcontral.findViewById<ImageView>(R.id.id_location)
            .setOnClickListener(
                mapControlListener
            )
        root.devMoreRailAddIncludeMapcontral.findViewById<ImageButton>(R.id.id_zoom_in)
            .setOnClickListener(
                mapControlListener
            )
        root.devMoreRailAddIncludeMapcontral.findViewById<ImageButton>(R.id.id_zoom_out)
            .setOnClickListener(
                mapControlListener
            )
    }

    /**
     * The location button works as a toggle. Its isSelected value is read before it is flipped, so
     * a click that selects it starts location (the fix arrives in mapListener.onLocationResult),
     * and a click that clears it calls backToInitStatus.
     */
    private val mapControlListener = object : View.OnClickListener {
        override fun onClick(p0: View?) {
            when (p0?.id) {
                R.id.id_location -> {
                    var root = binding ?: return
                    val isSelected =
                        root.devMoreRailAddIncludeMapcontral.findViewById<ImageView>(R.id.id_location).isSelected
                    root.devMoreRailAddIncludeMapcontral.findViewById<ImageView>(R.id.id_location).isSelected =
                        !isSelected
                    if (!isSelected) {
                        bmapManager.startLoc()
                    } else {
                        bmapManager.backToInitStatus()
                    }
                }

                // true zooms in and false zooms out. The zoom-out branch below passes false.
                R.id.id_zoom_in -> {

                    // 地图缩放使用
                    bmapManager.zoomInOrOut(true)
                }
                R.id.id_zoom_out -> {

                    // 地图缩放使用
                    bmapManager.zoomInOrOut(false)
                }
            }

        }

    }

    /**
     * DEVLIST_INFO and INFO load device details over the network. WARN only copies the selected
     * alarm's coordinates into the street-view tag. TRACKING calls refreshTrace, and DEFAULT,
     * DEVLIST and PATH load nothing here; PATH history is requested through
     * onPathRightControlItemSelected instead.
     */
    private fun refreshPageDataByState() {
        when (mState) {
            LocPageState.DEVLIST_INFO -> {
                refreshDevInfo()
            }

            LocPageState.INFO -> {
                refreshDevInfo()
            }

            LocPageState.WARN -> {
                refreshDevMsgInfo()
            }

            LocPageState.TRACKING -> {
                refreshTrace()
            }
            else -> {}
        }
    }

    /**
     * DEVLIST redraws all device clusters, INFO clears the map and draws one device, and WARN
     * clears the map and draws the alarm. DEVLIST_INFO only moves the camera to the selected
     * device at zoom 21 and does not clear overlays, so the clusters stay on the map.
     */
    private fun refreshMapByState() {
        when (mState) {
            LocPageState.DEVLIST -> {
                refreshDevList()
            }

            LocPageState.INFO -> {
                refreshMapByDevInfo()
            }

            LocPageState.DEVLIST_INFO -> {
                val hdModel = HomeDevManager.selectDevModel
                bmapManager.moveTo(hdModel?.lat, hdModel?.lon, 21f, true)
            }

            LocPageState.WARN -> {
                refreshMapByDevMsg()
            }

            LocPageState.TRACKING -> {
                refreshTrace()
            }
            else -> {}

        }
    }

    /**
     * Only logs the device name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(devModel: HomeDevResponseData) {
        LogUtils.d("EventBusTag", "onEvent:${devModel.deviceName}")

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(msgModel: MsgModel) {

    }

    /**
     * An unbind event in either list state sends the page back to DEVLIST, which redraws from the
     * current HomeDevManager.list without a new request. In any other state the host activity is
     * finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: EventBusMsgUnBinding) {
        LogUtils.d("EventBusTag", "onEvent:${event.imei}")
        if (mState == LocPageState.DEVLIST || mState == LocPageState.DEVLIST_INFO) {
            refreshPageState(LocPageState.DEVLIST)
        } else {
            activity?.finish()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: EventBusMsgBinding) {
        LogUtils.d("EventBusTag", "onEvent:${event.devModel}")
        // Handled like the unbind event above: list states return to DEVLIST and other states
        // finish the host activity.
        if (mState == LocPageState.DEVLIST || mState == LocPageState.DEVLIST_INFO) {
            refreshPageState(LocPageState.DEVLIST)
        } else {
            activity?.finish()
        }
    }

    override fun initView(rootView: View?) {
        var root = binding ?: return
        // Marker icons are set up first because the marker-building methods throw
        // NullPointerException when an icon is still null.
        MyMapUtils.initMarkerIcon(context!!)
        val lp = root.topSpace.layoutParams
        // The top spacer takes the status-bar height, so the content below starts under the bar.
        lp?.height = BarUtils.getStatusBarHeight()

        // Map buttons stay disabled and isMapLoaded stays false until onMapLoaded. requestDevList
        // therefore runs safely before bmapManager is assigned: its result handler skips map work
        // while the map is not loaded.
        enableMapBtn(false)
        requestDevList(false)

        bmapManager = MapManagerFactory.getMapManager(BuildConfigUtil.isGoogleMap())

        // Street view starts 1 px high, which keeps it in the layout while effectively hidden. It
        // is removed first if it is already child 0, because adding a view that already has a
        // parent throws.
        mStreetView = bmapManager.getStreetView(context!!)
        mStreetView?.let {
            it.isClickable = true
        }
        // 街景默认只占 1 像素高度
        val streetParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            1
        )
        mStreetView?.layoutParams = streetParams
        if (root.panoramaLayot.getChildAt(0) == mStreetView) {
            root.panoramaLayot.removeView(mStreetView)
        }
        root.panoramaLayot.addView(mStreetView, 0)
        // An existing map fragment in the child fragment manager is reused, for example after the
        // fragment is recreated. Otherwise a new one is added; commit is asynchronous, and the
        // same instance is passed to init.
        var fragment: Fragment? = this@LocFragment.childFragmentManager.findFragmentById(R.id.map)
        if (fragment == null) {
            fragment = bmapManager.getMapFragment()
            this@LocFragment.childFragmentManager.beginTransaction().add(R.id.map, fragment).commit();
        }
        // The action listener is set before init, so map-loaded, marker and location callbacks
        // reach mapListener.
        bmapManager.setMapActionListener(mapListener)
        bmapManager.init(context ?: throw NullPointerException(), fragment)

        // The three range options fl_up, fl_center and fl_down live inside pathRightControl and
        // are looked up there.
        val mRootView = root.pathRightControl
        val btnList = listOf(
            root.etSearch,
            root.ivNav,
            root.searchBtn,
            root.refreshBtn,
            root.closeBtn,
            root.locDevBtn,
            root.locMyBtn,
            root.layerMapBtn,
            root.trafficLightBtn,
            root.streetscapeBtn,
            root.locPathBtn,
            root.locTraceBtn,
            root.showPathBtn,
            root.pathInfoBtn,
            root.selPathDateBtn,
            root.locTypeAddressTv,
            root.instructBtn,
            root.warnBtn,
            root.railBtn,
            root.infoBtn,
            root.dragCloseBtn,
            root.bindingBtn,
            root.pathArrowLeft,
            root.pathArrowRight,
            mRootView.findViewById<FrameLayout>(R.id.fl_up),
            mRootView.findViewById<FrameLayout>(R.id.fl_center),
            mRootView.findViewById<FrameLayout>(R.id.fl_down),
        )
        btnList.forEach {
            it.setOnClickListener(this@LocFragment)
        }

        // Telecom builds hide the fence button. onClick still checks the same flag and opens a
        // different screen for it.
        if (BuildConfigUtil.isTelecom()) {
            root.railBtn.visibility = View.GONE
        }
        // Defaults to DEVLIST when there is no argument. Only the UI and data refresh run here;
        // map overlays wait for onMapLoaded, because the map is not ready yet.
        val pateState = arguments?.getInt("pateState",
            LocManager.stateToInt(LocPageState.DEVLIST))
        mState = LocManager.intToState(pateState)
        refreshPageUIByState()
        refreshPageDataByState()
    }


    /**
     * When street view is selected, the panel grows to 160 dp and a full-screen toggle appears.
     * Its tag "0" means 160 dp and "1" means full screen, and the tag is reset to "0" on each
     * call. The search field is hidden in list states. When street view is deselected, the panel
     * shrinks back to 1 px only if it is still child 0.
     */
    private fun reLayoutByStreetscapeSelected() {
        var root = binding ?: return
        if (root.streetscapeBtn.isSelected) {
            // 全屏设置
            var params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(160f)
            )
            mStreetView?.layoutParams = params
            if(root.panoramaLayot.getChildAt(0) == mStreetView){
            }
            root.btnFullscreen.visibility = View.VISIBLE
            root.btnFullscreen.setImageResource(R.mipmap.fullscreen)
            root.btnFullscreen.tag = "0"
            // A new click listener replaces the previous one on every call. Tag "0" expands to
            // MATCH_PARENT and sets "1"; any other tag returns to 160 dp and sets "0".
            root.btnFullscreen.setOnClickListener { 
                if(root.btnFullscreen.tag == "0"){
                    var params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    mStreetView?.layoutParams = params
                    root.btnFullscreen.setImageResource(R.mipmap.halfscreen)
                    root.btnFullscreen.tag = "1"
                }else{
                    var params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        SizeUtils.dp2px(160f)
                    )
                    mStreetView?.layoutParams = params
                    root.btnFullscreen.setImageResource(R.mipmap.fullscreen)
                    root.btnFullscreen.tag = "0"
                }
            }
            if (mState == LocPageState.DEVLIST || mState == LocPageState.DEVLIST_INFO) {
                root.etSearch.visibility = View.GONE
            }
        } else if (root.panoramaLayot.getChildAt(0) == mStreetView) {
            // 全屏设置
            var params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                1
            )
            mStreetView?.layoutParams = params
            root.btnFullscreen.visibility = View.GONE
            if (mState == LocPageState.DEVLIST || mState == LocPageState.DEVLIST_INFO) {
                root.etSearch.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Arguments are longitude first, then latitude. The check only runs while streetscapeBtn is
     * selected: StreetLayout reports through a callback whether a panorama exists there. Without
     * one, or with a null coordinate, a toast is shown, the button is deselected and the panel
     * collapses. With one, the panel is laid out and the panorama is set.
     */
    private fun tryUpdatePanorama(lng: Double?, lat: Double?) {
        var root = binding ?: return
        if (root.streetscapeBtn.isSelected) {
            if (lng != null && lat != null) {
                mStreetView?.hasStreetPano(lng, lat, object : StreetLayout.CheckStreetCallback {
                    override fun hasStreetView(hasStreetView: Boolean) {
                        if (!hasStreetView) {
                            ToastUtils.showShort(context?.getString(R.string.street_view_no_toast))
                            root.streetscapeBtn.isSelected = false
                            reLayoutByStreetscapeSelected()
                        } else {
                            reLayoutByStreetscapeSelected()
                            mStreetView?.setPanorama(lng, lat)
                        }
                    }
                })
            } else {
                ToastUtils.showShort(context?.getString(R.string.street_view_no_toast))
                root.streetscapeBtn.isSelected = false
                reLayoutByStreetscapeSelected()
            }
        } else {
            reLayoutByStreetscapeSelected()
        }
    }

    /**
     * 地图按钮设置是否可用
     */
    private fun enableMapBtn(enable: Boolean) {
        // The binding check comes first, so a call made without a binding does not change
        // isMapLoaded. This method is the only place that sets the map-loaded flag.
        var root = binding ?: return
        isMapLoaded = enable
        root.layerMapBtn.isEnabled = enable
        root.trafficLightBtn.isEnabled = enable
        root.streetscapeBtn.isEnabled = enable
    }


    /**
     * 开始刷新动画
     */
    private fun startRefreshBtnAnim() {
        var root = binding ?: return
        // Rotates the refresh button about its own centre. While it spins, hasRefreshBtnAnim
        // reports true and refresh clicks are ignored.
        val rotateAnim = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One turn every 700 ms. Animation.INFINITE makes the animation spin
        // until stopRefreshBtnAnim clears it.
        rotateAnim.duration = 700
        rotateAnim.repeatCount = Animation.INFINITE
        rotateAnim.repeatMode = Animation.RESTART
        rotateAnim.interpolator = LinearInterpolator()
        root.refreshBtn.startAnimation(rotateAnim)
    }

    /**
     * 结束刷新动画
     */
    private fun stopRefreshBtnAnim() {
        var root = binding ?: return
        // clearAnimation leaves the button without an animation, so hasRefreshBtnAnim returns
        // false afterwards.
        if (root.refreshBtn.animation != null) {
            root.refreshBtn.clearAnimation()
        }
    }

    /**
     * 是否有刷新动画
     */
    private fun hasRefreshBtnAnim(): Boolean {
        // Returns false when there is no binding, which lets a refresh click proceed.
        var root = binding ?: return false
        if (root.refreshBtn.animation != null) {
            return true
        }
        return false
    }

    private fun initData() {
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_nav -> {
                // Opens the map-app chooser with the selected device's coordinates, and does
                // nothing when no device is selected.
                val selectDevModel = HomeDevManager.selectDevModel ?: return
                ChooseMapDialog.showDialog(context, selectDevModel.lat, selectDevModel.lon)
            }
            R.id.et_search -> {
                // Both the search field and the search button open DevSearchActivity with request
                // 101, whose result onActivityResult handles.
                startActivityForResult(Intent(context, DevSearchActivity::class.java), 101)
            }
            R.id.search_btn -> {
                startActivityForResult(Intent(context, DevSearchActivity::class.java), 101)
            }
            R.id.refresh_btn -> {
                // A spinning refresh button means a request is already running. Otherwise the list
                // is requested with forced refresh.
                if (hasRefreshBtnAnim()) {
                    return
                }
                requestDevList(true)
            }
            R.id.close_btn -> {
            }
            R.id.loc_my_btn -> {
            }
            R.id.loc_dev_btn -> {
            }
            R.id.layer_map_btn -> {
                var root = binding ?: return
                //地图图层
                root.layerMapBtn.isSelected = !root.layerMapBtn.isSelected
                if (root.layerMapBtn.isSelected) {
                    bmapManager.setMapType(2)
                } else {
                    bmapManager.setMapType(1)
                }

            }
            R.id.traffic_light_btn -> {
                //实时交通（路况）
                var root = binding ?: return
                // The button's new selection state is the value passed to setTrafficEnabled.
                root.trafficLightBtn.isSelected = !root.trafficLightBtn.isSelected
                bmapManager.setTrafficEnabled(root.trafficLightBtn.isSelected)
            }
            R.id.streetscape_btn -> {
                //街景
                var root = binding ?: return

                val list = HomeDevManager.list
                // Returns when the device list exists but is empty. A null list does not match
                // size 0 and continues.
                if (list?.size == 0) {
                    return
                }
                // Selection is flipped before parsing, and every failure path below flips it back.
                // The tag holds "lat,lng" from onDevInfoLoad or refreshDevMsgInfo, and a tag never
                // set reads as "null", which has no comma. For example, "22.5,113.9" gives lat
                // 22.5 and lng 113.9, then tryUpdatePanorama(113.9, 22.5).
                root.streetscapeBtn.isSelected = !root.streetscapeBtn.isSelected
                val tagStr = root.streetscapeBtn.tag.toString()
                if (tagStr.isNotEmpty() && tagStr.contains(",")) {
                    try {
                        val lat = tagStr.split(",")[0].toDouble()
                        val lng = tagStr.split(",")[1].toDouble()
                        tryUpdatePanorama(lng, lat)
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                        root.streetscapeBtn.isSelected = !root.streetscapeBtn.isSelected
                    }
                } else {
                    ToastUtils.showShort(context?.getString(R.string.street_view_no_toast))
                    root.streetscapeBtn.isSelected = !root.streetscapeBtn.isSelected
                }
            }
            R.id.loc_path_btn -> {
                //轨迹按钮
                startActivity(Intent(context, DevPathActivity::class.java))
            }
            R.id.loc_trace_btn -> {
                // 足迹按钮
                startActivity(Intent(context, DevTrackingActivity::class.java))
            }
            R.id.show_path_btn -> {
                //显示轨迹
                (p0 as? SelButton) ?: return
            }
            R.id.path_info_btn -> {
            }
            R.id.sel_path_date_btn -> showTimePicker()
            R.id.loc_type_address_tv -> {
                // 点击地址
                val selectDevModel = HomeDevManager.selectDevModel ?: return
                // Needs both coordinates of the selected device, so the 0.0 defaults passed below
                // never apply.
                if (selectDevModel.lat == null) {
                    return
                }
                if (selectDevModel.lon == null) {
                    return
                }
                var root = binding ?: return
                // Records which point the address request was made for before calling the
                // geocoder, whose reply goes to LocAddressListener together with the binding.
                root.locTypeAddressTv.tag = "${selectDevModel.lat}" + "," + selectDevModel.lon
                val isGoogle = BuildConfigUtil.isGoogleMap()
                MapManagerFactory.requestLocation(
                    isGoogle, context
                        ?: throw NullPointerException(), selectDevModel.lat ?: 0.0,
                    selectDevModel.lon
                        ?: 0.0, LocAddressListener(root))

            }
            R.id.instruct_btn -> {
                //指令
                startActivity(Intent(context, DevInstructActivity::class.java))
            }
            R.id.warn_btn -> {
                //报警
                startActivity(Intent(context, DevWarningActivity::class.java))
            }
            R.id.rail_btn -> {
                //电子围栏
                if (BuildConfigUtil.isTelecom()) {
                    val intent = Intent(this.context, DevRailActivity::class.java)
                    startActivity(intent)
                    return
                }
                // Passes the imei of the device at selectIndex. List.get throws when selectIndex
                // is outside the list.
                val selectDevModel =
                    HomeDevManager.list?.get(HomeDevManager.selectIndex)
                val imei = selectDevModel?.imei

                val intent = Intent(context, RailManagerActivity::class.java)
                intent.putExtra("imei", imei)
                startActivity(intent)
            }
            R.id.info_btn -> {
                //信息
                startActivity(Intent(context, DevInfoActivity::class.java))
            }
            R.id.binding_btn -> {
                //加入设备
                startActivity(Intent(context, DevBindingActivity::class.java))
            }
            R.id.drag_close_btn -> {
                // Closes only the drag layout; mState stays as it was.
                showDragLayout(false)
            }
            R.id.path_arrow_left -> {
                //轨迹上一个
                if (indexOfLocModel <= 0) {
                    return
                }
                indexOfLocModel -= 1
                refreshPathInfo()
            }
            R.id.path_arrow_right -> {
                //轨迹下一个
                if (indexOfLocModel >= (LocDataManager.list?.size ?: 0) - 1) {
                    return
                }
                indexOfLocModel += 1
                refreshPathInfo()
            }
            R.id.fl_up -> {
                onPathRightControlItemSelected(0)
            }
            R.id.fl_center -> {
                onPathRightControlItemSelected(1)
            }
            R.id.fl_down -> {
                onPathRightControlItemSelected(2)
            }
        }

    }

    /**
     * Marks one of the three range frames as selected and requests history from local midnight N
     * days back to today at 23:59:59 (N = 0, 3 or 7). Milliseconds are not cleared.
     */
    private fun onPathRightControlItemSelected(position: Int) {
        var root = binding ?: return
        when (position) {
            0 -> {//一天
                root.pathRightControl.findViewById<FrameLayout>(R.id.fl_up).isSelected = true
                root.pathRightControl.findViewById<FrameLayout>(R.id.fl_center).isSelected = false
                root.pathRightControl.findViewById<FrameLayout>(R.id.fl_down).isSelected = false
                val startTime = Calendar.getInstance()
                //开始时间

                startTime[Calendar.HOUR_OF_DAY] = 0
                startTime[Calendar.MINUTE] = 0
                startTime[Calendar.SECOND] = 0
                val endTime = Calendar.getInstance()
                //结束时间
                endTime[Calendar.HOUR_OF_DAY] = 23
                endTime[Calendar.MINUTE] = 59
                endTime[Calendar.SECOND] = 59
                requestHisLocList(startTime.timeInMillis, endTime.timeInMillis)
            }
            1 -> { //三天
                root.pathRightControl.findViewById<FrameLayout>(R.id.fl_up).isSelected = false
                root.pathRightControl.findViewById<FrameLayout>(R.id.fl_center).isSelected = true
                root.pathRightControl.findViewById<FrameLayout>(R.id.fl_down).isSelected = false
                val startTime = Calendar.getInstance()
                //开始时间
                startTime[Calendar.DAY_OF_MONTH] = startTime[Calendar.DAY_OF_MONTH] - 3
                startTime[Calendar.HOUR_OF_DAY] = 0
                startTime[Calendar.MINUTE] = 0
                startTime[Calendar.SECOND] = 0
                val endTime = Calendar.getInstance()
                //结束时间
                endTime[Calendar.HOUR_OF_DAY] = 23
                endTime[Calendar.MINUTE] = 59
                endTime[Calendar.SECOND] = 59
                requestHisLocList(startTime.timeInMillis, endTime.timeInMillis)
            }
            2 -> { //一周
                root.pathRightControl.findViewById<FrameLayout>(R.id.fl_up).isSelected = false
                root.pathRightControl.findViewById<FrameLayout>(R.id.fl_center).isSelected = false
                root.pathRightControl.findViewById<FrameLayout>(R.id.fl_down).isSelected = true
                val startTime = Calendar.getInstance()
                //开始时间
                startTime[Calendar.DAY_OF_MONTH] = startTime[Calendar.DAY_OF_MONTH] - 7
                startTime[Calendar.HOUR_OF_DAY] = 0
                startTime[Calendar.MINUTE] = 0
                startTime[Calendar.SECOND] = 0
                val endTime = Calendar.getInstance()
                //结束时间
                endTime[Calendar.HOUR_OF_DAY] = 23
                endTime[Calendar.MINUTE] = 59
                endTime[Calendar.SECOND] = 59

                requestHisLocList(startTime.timeInMillis, endTime.timeInMillis)
            }
        }
    }

    /**
     * Used for a range picked outside the right control, so all three range frames are deselected
     * before the request.
     */
    fun requestHisLocListByDateSelector(startTime: Long, endTime: Long) {
        var root = binding ?: return
        root.pathRightControl.findViewById<FrameLayout>(R.id.fl_up).isSelected = false
        root.pathRightControl.findViewById<FrameLayout>(R.id.fl_center).isSelected = false
        root.pathRightControl.findViewById<FrameLayout>(R.id.fl_down).isSelected = false

        requestHisLocList(startTime, endTime)
    }

    /**
     * One PathBean per drawn segment. When every point has coordinates, entry k joins points k and
     * k+1, which is what refreshPathMap's index < indexOfLocModel test relies on.
     */
    private val historyPath = mutableListOf<PathBean>()

    /**
     * Defaults to today's midnight for the start (hour and minute only) and now for the end. The
     * chosen range goes straight to requestHisLocList, and the right-control frames keep their
     * selection.
     */
    private fun showTimePicker() {
        var root = binding ?: return
        val defaultStartTime = Calendar.getInstance()
        //开始时间为当天零点
        defaultStartTime[Calendar.HOUR_OF_DAY] = 0
        defaultStartTime[Calendar.MINUTE] = 0
        root.traceFoot.showTimePicker(
            defaultStartTime.timeInMillis,
            Calendar.getInstance().timeInMillis, object : TimePickerWidget.TimePickListener {
                override fun onTimeSet(startTime: Long, endTime: Long) {
                    requestHisLocList(startTime, endTime)
                }

            })
    }

    /**
     * Two overlays for the same segment: bLinePath is shown until the current point passes the
     * segment, and fLinePath is shown after.
     */
    data class PathBean(val bLinePath: LinePath, val fLinePath: LinePath)

    //---------------业务---------------
    private lateinit var bmapManager: IMapManager
    /**
     * Loads the alarm detail for the key, makes it MsgManager's selection and switches to WARN.
     * That switch fills the street-view tag and draws the alarm marker. Errors are ignored, which
     * leaves the page in its current state.
     */
    private fun requestAlarm(key: String) {
        MsgModelRepository.requestWarningDetail(key, object : HttpResponseListener<MsgModel> {
            override fun onResult(responseData: ResponseData<MsgModel>) {
                val selectedModel = responseData.getmObject()
                MsgManager.selectedModel(selectedModel, true)
                refreshPageState(LocPageState.WARN)
            }

            override fun onError(msg: String) {
            }
        })
    }

    /**
     *  拉取设备列表 获取所有设备最后一次的位置
     */
    private fun requestDevList(fourceRefresh: Boolean) {
        // Skipped while HomeDevManager is already loading, so rapid calls do not stack requests.
        if (HomeDevManager.isLoading) {
            return
        }
        // The listener's onStartLoad is called as the listener is built, with false as its flag,
        // and its return value is what requestHomeData receives. The refresh spinner runs from
        // doOnStartLoad to doOnFinishLoad.
        HomeDevManager.requestHomeData(
            fourceRefresh,
            object : HttpResponseListenerImpl<List<HomeDevResponseData>>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    LogUtils.dTag("LocTag", "doOnStartLoad")
                    startRefreshBtnAnim()
                }

                override fun doOnFinishLoad() {
                    LogUtils.dTag("LocTag", "doOnFinishLoad")
                    stopRefreshBtnAnim()
                }

                override fun doOnError(msg: String) {
                    LogUtils.dTag("LocTag", "doOnError")
                    ToastUtils.showShort(
                        if (msg.isNotEmpty()) msg else getString(R.string.dev_request_toast_failed)
                    )
                }

                override fun doOnResult(responseData: ResponseData<List<HomeDevResponseData>>) {
                    LogUtils.dTag("LocTag", "doOnResult")
                    // A result that arrives before the map has loaded, or in another state, is not
                    // drawn, and mapDevListHasLoaded stays false, so onMapLoaded requests the list
                    // again.
                    if (isMapLoaded && (mState == LocPageState.DEVLIST || mState == LocPageState.DEVLIST_INFO)) {
                        mapDevListHasLoaded = true
                        refreshPageState(LocPageState.DEVLIST)
                    }
                }
            }.onStartLoad(context ?: throw NullPointerException(), false)
        )

    }


    /**
     *  拉取历史轨迹
     */
    private fun requestHisLocList(startTime: Long, endTime: Long) {
        LogUtils.dTag(
            "LocTagTime", "startTime:"
                    + TimeUtil.getTimeString(startTime, TimeUtil.simpleDateFormat)
                    + "endTime:" + TimeUtil.getTimeString(endTime, TimeUtil.simpleDateFormat)
        )
        // Without a selected device imei nothing is requested.
        val selectDevModel = HomeDevManager.selectDevModel
        val imei = selectDevModel?.imei ?: return
        LocDataManager.requestHistoryLocData(imei,
            startTime,
            endTime,
            object : HttpResponseListenerImpl<List<LocModel>>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {}
                override fun doOnFinishLoad() {}
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(
                        if (msg.isNotEmpty()) msg else
                            getString(R.string.dev_request_loc_list_toast_failed)
                    )
                }

                override fun doOnResult(responseData: ResponseData<List<LocModel>>) {
                    // An empty result shows a toast but still goes on, so the old overlays are
                    // cleared and the path panel shows "0/0".
                    if (LocDataManager.list.isNullOrEmpty()) {
                        ToastUtils.showShort(getString(R.string.toast_track_empty))
                    }
                    // Reset to 0 before redrawing, because the previous index may not exist in the
                    // new list.
                    indexOfLocModel = 0

                    var root = binding ?: return
                    root.pathFl.visibility = View.VISIBLE
                    refreshHisLocList()
                    refreshPathInfo()
                }

            }.onStartLoad(context ?: throw NullPointerException(), true)
        )
    }

    /**
     * A null or empty list returns before clearAllOverlay, so whatever was drawn before stays on
     * the map.
     */
    private fun refreshDevList() {
        val list = HomeDevManager.list
        if (list.isNullOrEmpty()) {
            return
        }
        val mDatas = mutableListOf<MarkerData>()
        // Devices without coordinates are skipped, but each marker keeps the device's list index,
        // so a marker click maps back to the right HomeDevManager.list position. inOnline() picks
        // both the icon and the marker type.
        list.forEachIndexed { index, hdModel ->
            if (hdModel.lat == null || hdModel.lon == null) {
            } else {
                mDatas.add(MarkerData.build()
                    .showInfoWindow(true)
                    .lat(hdModel.lat)
                    .lng(hdModel.lon)
                    .icon(if (hdModel.inOnline()) {
                        MyMapUtils.mOnLineIcon ?: throw NullPointerException()
                    } else {
                        MyMapUtils.mOfflineIcon ?: throw NullPointerException()
                    }).type(if (hdModel.inOnline()) {
                        MyMapUtils.MarkerType.ONLINE
                    } else {
                        MyMapUtils.MarkerType.OFFLINE
                    })
                    .title(hdModel.deviceName ?: "")
                    .setBundle(MapClickModel.objToBundle(
                        MapClickModel(hdModel.imei,
                            index,
                            hdModel.lat,
                            hdModel.lon,
                            if (hdModel.inOnline()) {
                                MyMapUtils.MarkerType.ONLINE
                            } else {
                                MyMapUtils.MarkerType.OFFLINE
                            },
                            null)
                    ))
                )
            }
        }
        bmapManager.clearAllOverlay()
        bmapManager.addClusters(mDatas, 1)

    }

    /**
     * Clears all overlays and historyPath and drops moveMarkerData, so the next refreshPathMap
     * adds a new current-point marker. Four points with coordinates give markers START, NODE,
     * NODE, END and three PathBeans.
     */
    private fun refreshHisLocList() {
        val selectDevModel = HomeDevManager.selectDevModel ?: return
        bmapManager.clearAllOverlay()
        historyPath.clear()
        moveMarkerData = null
        val mDatas = mutableListOf<MarkerData>()
        LocDataManager.list?.forEachIndexed { index, locModel ->
            if (locModel.lat == null || locModel.lng == null) {
                return@forEachIndexed
            }

            // The type depends on the list index, not on the drawn markers, so when the first
            // point has no coordinates no START marker appears.
            var markerType = MyMapUtils.MarkerType.NODE
            var icon = MyMapUtils.mNodeIcon
            if (index == 0) {
                markerType = MyMapUtils.MarkerType.START
                icon = MyMapUtils.mStartIcon
            } else if (index == LocDataManager.list?.size!! - 1) {
                markerType = MyMapUtils.MarkerType.END
                icon = MyMapUtils.mEndIcon
            }
            mDatas.add(MarkerData.build()
                .showInfoWindow(false)
                .lat(locModel.lat)
                .lng(locModel.lng)
                .type(markerType)
                .icon(icon ?: throw NullPointerException())
                .setBundle(MapClickModel.objToBundle(
                    MapClickModel(selectDevModel.imei,
                        index,
                        locModel.lat,
                        locModel.lng,
                        markerType,
                        null)
                )))
            //对于历史轨迹数据 每个点之间有两条链接路径数据
            //bLinePath 为默认颜色绿色的路径
            if (index > 0) {
                val bLinePath = LinePath()
                bLinePath.color = Color.parseColor("#51B925")
                bLinePath.width = 6
                bLinePath.zIndex = 1000
                bLinePath.isShow = true

                //fLinePath 为走过路段显示的橙色路径
                val fLinePath = LinePath()
                fLinePath.color = Color.parseColor("#FF8C00")
                fLinePath.width = 6
                fLinePath.zIndex = 1001
                fLinePath.isShow = false

                //链接上一个点和自己
                val preLocModel = LocDataManager.list?.get(index - 1)
                val selfLocModel = LocDataManager.list?.get(index)
                bLinePath.rLatLngList.add(RLatLng(preLocModel?.lat ?: 0.0, preLocModel?.lng ?: 0.0))
                bLinePath.rLatLngList.add(RLatLng(selfLocModel?.lat ?: 0.0, selfLocModel?.lng ?: 0.0))

                fLinePath.rLatLngList.add(RLatLng(preLocModel?.lat ?: 0.0, preLocModel?.lng ?: 0.0))
                fLinePath.rLatLngList.add(RLatLng(selfLocModel?.lat ?: 0.0, selfLocModel?.lng ?: 0.0))

                //将绘制的路径加入列表
                historyPath.add(PathBean(bmapManager.addLinePath(bLinePath)!!,
                    bmapManager.addLinePath(fLinePath)!!))
            }
        }
        // Markers are added after all line paths have been drawn.
        bmapManager.addMarkers(mDatas, 2)

    }


    /**
     * 拉取基本信息
     */
    private fun refreshDevInfo() {
        // With no selected device an empty imei is passed to DevManager.getDevInfo.
        val hdModel = HomeDevManager.selectDevModel
        DevManager.getDevInfo(hdModel?.imei ?: "",
            object : DevManager.DevInfoLoadListener {
                // Clears the info fields and shows the progress bar while loading, so values from
                // the previous device are not left on screen.
                override fun onStart() {
                    var root = binding ?: return
                    root.pbar.visibility = View.VISIBLE
                    root.devNameTv.visibility = View.INVISIBLE
                    root.devNameTv.text = ""
                    root.batteryTv.text = ""
                    root.batteryView.setPower(0)
                    root.locDateTv.text = ""
                    root.cloudDateTv.text = ""
                    root.locTypeSignleTv.text = ""
                }

                override fun onFinish() {
                    // Callbacks can arrive after the fragment is detached or its view is gone, so
                    // they check context and binding before touching views.
                    if (context == null) {
                        return
                    }
                    var root = binding ?: return
                    root.pbar.visibility = View.GONE
                }

                override fun onDevInfoLoad(dev: DevModel) {

                    if (context == null) {
                        return
                    }
                    var root = binding ?: return

                    if (dev == null) {
                        return
                    }
                    // Stores "lat,lng" in the street-view tag for the streetscape toggle, or an
                    // empty tag when a coordinate is missing.
                    if (dev.data?.lat != null && dev.data?.lng != null) {
                        root.streetscapeBtn.tag =
                            "${dev.data?.lat ?: ""}," + "${dev.data?.lng ?: ""}"
                    } else {
                        root.streetscapeBtn.tag = ""
                    }
                    root.devNameTv.visibility = View.VISIBLE
                    root.devNameTv.text = dev.deviceName
                    root.batteryTv.text = "${dev.data?.battery}%"
                    root.batteryView.setPower(dev.data?.battery ?: 0)
                    // collectDt and receiveAt are shown through TimeUtil, and a missing date shows
                    // empty text.
                    root.locDateTv.text = "${dev.data?.collectDt?.time?.let {
                        TimeUtil.getTimeString(it)
                    } ?: ""}"
                    root.cloudDateTv.text = "${dev.data?.receiveAt?.time?.let {
                        TimeUtil.getTimeString(it)
                    } ?: ""}"
                    if (dev.data?.lat == null || dev.data?.lng == null) {
                        root.locTypeAddressTv.text = getString(R.string.no_location)
                        root.locTypeAddressTv.isClickable = false
                        root.ivNav.visibility = View.GONE
                    } else {
                        root.locTypeAddressTv.text = getString(R.string.pt_address)
                        root.locTypeAddressTv.isClickable = true
                        root.ivNav.visibility = View.GONE
                    }
                    var signleTypeStr = "";
                    // A known location type adds its label, followed by " | ", and a signal icon.
                    // UNKNOW shows neither.
                    if (dev.data?.locType != LocModel.DevLocType.UNKNOW) {
                        signleTypeStr = "${signleTypeStr}${
                            getString(LocUtils.locTypeToStringId(dev.data?.locType))
                        } | "
                        val dwDrawable = resources.getDrawable(R.mipmap.i_signle, null)
                        dwDrawable.setBounds(0, 0,
                            dwDrawable.minimumWidth, dwDrawable.minimumHeight)
                        root.locTypeSignleTv.setCompoundDrawables(dwDrawable, null, null, null)
                    } else {
                        root.locTypeSignleTv.setCompoundDrawables(null, null, null, null)
                    }

                    // The loc_signle, loc_heartrate and loc_step strings are used as plain
                    // prefixes before each value. A missing value shows "0", so D600N might read
                    // "<type> | <signal>4 | <heart>72 | <step>1000".
                    if (dev.deviceModel == "D600N") {
                        signleTypeStr =
                            signleTypeStr + getString(R.string.loc_signle_format) + "${
                                dev.expandData?.signal ?: "0"
                            }" + " | " +
                                    getString(R.string.loc_heartrate_format) + "${
                                        dev.expandData?.heartRate ?: "0"
                                    }" + " | " +
                                    getString(R.string.loc_step_format) + "${
                                        dev.expandData?.step ?: "0"
                                    }"

                    } else if (dev.deviceModel == "D635") {
                        signleTypeStr =
                            signleTypeStr + getString(R.string.loc_signle_format) + "${
                                dev.expandData?.signal ?: "0"
                            }" + " | " +
                                    "运动量" + "${
                                        dev.expandData?.motionQuality ?: "0"
                                    }" + " | " +
                                    "温度" + "${
                                        DecimalFormat("######0.0").format(dev.expandData?.temperature
                                            ?: 0)
                                    }"

                    } else {
                        signleTypeStr =
                            signleTypeStr + getString(R.string.loc_signle_format) + "${
                                dev.expandData?.signal ?: "0"
                            }"
                    }
                    root.locTypeSignleTv.text = signleTypeStr
                }

                override fun onError(msg: String) {

                }
            })

    }

    /**
     * Zero-based index of the current history point in LocDataManager.list. It is reset on each
     * history load and moved by the arrow buttons and by path marker clicks.
     */
    private var indexOfLocModel = 0
    /**
     * Current-point marker returned by addMarker. null means refreshPathMap must add one;
     * otherwise it is moved in place.
     */
    private var moveMarkerData: MarkerData? = null

    /**
     * Overlays are cleared before the coordinate check, so a device without coordinates leaves an
     * empty map. The marker carries selectIndex so clicks resolve to the same device.
     */
    private fun refreshMapByDevInfo() {
        val hdModel = HomeDevManager.selectDevModel ?: return
        bmapManager.clearAllOverlay()
        if (hdModel.lat == null || hdModel.lon == null) {
            return
        }
        val markerData = MarkerData.build()
            .showInfoWindow(true)
            .lat(hdModel.lat)
            .lng(hdModel.lon)
            .icon(if (hdModel.inOnline()) {
                MyMapUtils.mOnLineIcon ?: throw NullPointerException()
            } else {
                MyMapUtils.mOfflineIcon ?: throw NullPointerException()
            }).type(if (hdModel.inOnline()) {
                MyMapUtils.MarkerType.ONLINE
            } else {
                MyMapUtils.MarkerType.OFFLINE
            })
            .title(hdModel.deviceName ?: "") //标注的信息
            .setBundle(MapClickModel.objToBundle(
                MapClickModel(hdModel.imei,
                    HomeDevManager.selectIndex,
                    hdModel.lat,
                    hdModel.lon,
                    if (hdModel.inOnline()) {
                        MyMapUtils.MarkerType.ONLINE
                    } else {
                        MyMapUtils.MarkerType.OFFLINE
                    },
                    null)
            ))
        bmapManager.addMarker(markerData)
        bmapManager.moveTo(hdModel.lat, hdModel.lon, 21f, true)

    }

    /**
     * Without a selected alarm or imei the map is left unchanged. An alarm without coordinates
     * clears the map and draws nothing. The marker index is fixed at 0.
     */
    private fun refreshMapByDevMsg() {
        var root = binding ?: return
        val msgModel = MsgManager.getSelectMsgModel() ?: return
        if (msgModel.imei == null) {
            return
        }
        bmapManager.clearAllOverlay()
        if (msgModel.lat == null || msgModel.lng == null) {
            return
        }
        val markerData = MarkerData.build()
            .showInfoWindow(true)
            .lat(msgModel.lat)
            .lng(msgModel.lng)
            .icon(
                MyMapUtils.mWarnIcon ?: throw NullPointerException(),
            ).type(
                MyMapUtils.MarkerType.WARN
            )
            .title(MsgManager.getSelectMsgModel()?.alarmTypeToString(resources) ?: "") //标注的信息
            .setBundle(MapClickModel.objToBundle(
                MapClickModel(msgModel.imei,
                    0,
                    msgModel.lat,
                    msgModel.lng,
                    MyMapUtils.MarkerType.WARN,
                    null)
            ))
        bmapManager.addMarker(markerData)
        bmapManager.moveTo(msgModel.lat, msgModel.lng, 21f, true)
    }

    /**
     * Only stores the alarm's "lat,lng" in the street-view tag; no text fields change in WARN.
     */
    private fun refreshDevMsgInfo() {
        val msgModel = MsgManager.getSelectMsgModel() ?: return
        if (msgModel.imei == null) {
            return
        }
        var root = binding ?: return
        if (msgModel.lat != null && msgModel.lng != null) {
            root.streetscapeBtn.tag = "${msgModel.lat},${msgModel.lng}"
        } else {
            root.streetscapeBtn.tag = ""
        }
    }

    /**
     * 刷新轨迹路径点指示
     */
    private fun refreshPathMap() {
        // Does nothing when the current point has no coordinates.
        val locModel = LocDataManager.indexToLocModel(indexOfLocModel)
        val hdModel = HomeDevManager.selectDevModel ?: return
        if (locModel?.lat == null || locModel.lng == null) {
            return
        }
        // After the first call the marker is moved in place and the camera follows at the current
        // zoom. Segments with an index below indexOfLocModel switch to the walked colour; at index
        // 3, segments 0, 1 and 2 show fLinePath and the rest show bLinePath.
        if (moveMarkerData != null) {
            moveMarkerData?.lat = locModel.lat ?: 0.0
            moveMarkerData?.lng = locModel.lng ?: 0.0
            bmapManager.changeMarker(moveMarkerData!!)
            //移动地图
            bmapManager.moveTo(locModel.lat ?: 0.0, locModel.lng ?: 0.0,
                bmapManager.getMapStatus()?.zoom, true)

            //将走过的路颜色改为橙色  也就是让橙色的路径显示，绿色的路径不显示
            historyPath.forEachIndexed { index, pathBean ->
                pathBean.fLinePath.isShow = index < indexOfLocModel
                pathBean.bLinePath.isShow = !pathBean.fLinePath.isShow
                bmapManager.changeLinePath(pathBean.bLinePath)
                bmapManager.changeLinePath(pathBean.fLinePath)
            }
            return
        }
        // First call after refreshHisLocList: the marker returned by addMarker is kept for the
        // later moves.
        moveMarkerData = bmapManager.addMarker(
            MarkerData.build()
                .showInfoWindow(false)
                .lat(locModel.lat ?: 0.0)
                .lng(locModel.lng ?: 0.0)
                .type(MyMapUtils.MarkerType.CURRENT)
                .icon(
                    MyMapUtils.mCurrentIcon ?: throw NullPointerException(),
                )
                .setBundle(MapClickModel.objToBundle(
                    MapClickModel(hdModel.imei,
                        indexOfLocModel,
                        locModel.lat ?: 0.0,
                        locModel.lng ?: 0.0,
                        MyMapUtils.MarkerType.CURRENT,
                        null)
                ))
        )
        bmapManager.moveTo(locModel.lat ?: 0.0, locModel.lng ?: 0.0,
            bmapManager.getMapStatus()?.zoom, true)


    }

    /**
     * 刷新轨迹信息
     */
    private fun refreshPathInfo() {
        val selectDevModel = HomeDevManager.selectDevModel ?: return
        var root = binding ?: return
        // With no points the counter reads "0/0", the detail views hide, a no-data view shows, and
        // the method returns before refreshPathMap.
        if (LocDataManager.list.isNullOrEmpty()) {
            root.pathDotIndex.text = "0/0"
            root.pathTvAddress.visibility = View.INVISIBLE
            root.pathTvTime.visibility = View.INVISIBLE
            root.pathIvLocType.visibility = View.INVISIBLE
            root.pathTvNo.visibility = View.VISIBLE
            return
        } else {
            root.pathTvAddress.visibility = View.VISIBLE
            root.pathTvTime.visibility = View.VISIBLE
            root.pathIvLocType.visibility = View.VISIBLE
            root.pathTvNo.visibility = View.GONE
        }

        val locModel = LocDataManager.indexToLocModel(indexOfLocModel)

        // The counter is one-based: index 2 of 10 points shows "3/10".
        root.pathDotIndex.text = "${indexOfLocModel + 1}/${LocDataManager.list?.size.toString()}"
        // The address line is first filled with an empty value and replaced when the geocoder
        // answers.
        root.pathTvAddress.text = context?.getString(R.string.path_address_format)?.let {
            String.format(
                it,
                ""
            )
        }
        root.pathTvTime.text = context?.getString(R.string.path_time_format)?.let {
            String.format(
                it,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(locModel?.collectDt)
            )
        }
        if (locModel?.lat != null && locModel.lng != null) {
            root.pathIvLocType.setImageDrawable(LocUtils.locTypeToDrawable(resources, locModel.locType))
            //更新地址
            root.pathTvAddress.tag = "" + locModel.lat + ("," + locModel.lng)
            val isGoogle = BuildConfigUtil.isGoogleMap()
            MapManagerFactory.requestLocation(isGoogle, context
                ?: throw NullPointerException(), locModel.lat ?: 0.0,
                locModel.lng
                    ?: 0.0, object : GeoCoderResultListener {
                    override fun onAddress(lng: Double, lat: Double, address: String) {
                        var root = binding ?: return
                        if (root.pathTvAddress.tag
                            != "$lat,$lng"
                        ) {
                            return
                        }
                        if (address.isNotEmpty()) {
                            root.pathTvAddress.text =
                                context?.getString(R.string.path_address_format)?.let {
                                    String.format(
                                        it,
                                        address
                                    )
                                }
                        }
                    }
                })
        }
        // Called whenever the list is not empty, including after a load, an arrow step or a marker
        // click, so the map marker follows the panel.
        refreshPathMap()
    }

    private val mapListener = object : MapActionListener {
        //地图点击事件
        override fun onMapClick(lat: Double?, lng: Double?) {
            when (mState) {
                LocPageState.DEFAULT -> {
                }
                LocPageState.DEVLIST -> {
                }
                LocPageState.DEVLIST_INFO -> {
                }
                LocPageState.INFO -> {
                }
                LocPageState.WARN -> {
                }
                LocPageState.PATH -> {
                }
                LocPageState.TRACKING -> {
                }
            }
        }

        // Marker bundles carry the device imei, a list index and coordinates, and each state uses
        // these differently.
        override fun onMarkerClick(model: MapClickModel?) {
            when (mState) {
                LocPageState.DEFAULT -> {
                }
                LocPageState.DEVLIST, LocPageState.DEVLIST_INFO -> {
                    LogUtils.dTag("LocTagFrag", "onMarkerClick")
                    // In list states the marker's imei selects the device and the page switches to
                    // DEVLIST_INFO. Street view then uses the device at selectIndex, longitude
                    // first; the non-null assertions throw when that device has no coordinates.
                    val selectedDev = HomeDevManager.devImeiToModel(model?.devId, true)
                    selectedDev ?: return
                    LogUtils.dTag("LocTagFrag", "devIdToModel")
                    refreshPageState(LocPageState.DEVLIST_INFO)
                    LogUtils.dTag("LocTagFrag", "DEVLIST_INFO")
                    if (HomeDevManager.list?.size == 0) return
                    LogUtils.dTag("LocTagFrag", "DevManager?.list?.size!=0")
                    if (model?.tag != null && model.tag is MarkerData) {
                        LogUtils.dTag("LocTagFrag", " model?.tag!=null")
                        val md = (model?.tag) as MarkerData
                        LogUtils.dTag("LocTagFrag", "md.title：" + md.title)
                    }
                    tryUpdatePanorama(HomeDevManager.list?.get(HomeDevManager.selectIndex)?.lon!!,
                        HomeDevManager.list?.get(HomeDevManager.selectIndex)?.lat!!)

                }
                LocPageState.INFO -> {
                    // Same selection as the list states, but the page stays in INFO.
                    val selectedDev = HomeDevManager.devImeiToModel(model?.devId, true)
                    if (selectedDev != null) {
                        refreshPageState(LocPageState.INFO)
                    } else {
                        return
                    }
                    if (HomeDevManager.list?.size == 0) return
                    tryUpdatePanorama(HomeDevManager.list?.get(HomeDevManager.selectIndex)?.lon!!,
                        HomeDevManager.list?.get(HomeDevManager.selectIndex)?.lat!!)
                }
                LocPageState.WARN -> {
                    val selectedDev = HomeDevManager.devImeiToModel(model?.devId, true)
                    if (selectedDev != null) {
                        refreshPageState(LocPageState.WARN)

                    } else {
                        return
                    }
                    // Uses the marker's own coordinates for street view rather than the selected
                    // device's.
                    tryUpdatePanorama(model?.lng, model?.lat)
                }
                LocPageState.PATH -> {
                    val selectedDev =
                        HomeDevManager.devImeiToModel(model?.devId, true)
                    if (selectedDev != null) {
                        // The marker's locIndex becomes the current point, 0 when absent, and
                        // refreshPathInfo moves the panel and marker to it.
                        indexOfLocModel = model?.locIndex ?: 0
                        refreshPathInfo()
                    } else {
                        return
                    }

                }
                LocPageState.TRACKING -> {
                }
            }
        }

        override fun onMapLoaded() {
            // Enables the map buttons and sets isMapLoaded, which requestDevList's result handler
            // checks before drawing.
            enableMapBtn(true)
            val intent: Intent? = activity?.intent
            if (intent != null) {
                val bundle: Bundle? = intent.extras
                if (bundle != null) {
                    // A notification tap can carry a JSON extra. If it contains alarmId, that
                    // alarm is loaded and the page switches to WARN, which skips the normal state
                    // refresh below. A missing key makes optString return null, and a missing extra
                    // reads as an empty object.
                    val data: String? = bundle.getString("cn.jpush.android.EXTRA")
                    LogUtils.e("PushMessageReceiver", "[onNotifyMessageOpened1124] $data")
                    try {
                        val jsonObject: JSONObject = JSONObject(data ?: "{}")
                        if (jsonObject.length() > 0) {
                            val alarmId = jsonObject.optString("alarmId", null)
                            LogUtils.e("PushMessageReceiver",
                                "[onNotifyMessageOpened1123]$alarmId")
                            if (alarmId != null) {
                                requestAlarm(alarmId)
                                return
                            }
                        }
                    } catch (ignored: JSONException) {
                    }
                }
            }


            // Without an alarm extra: DEVLIST requests the list only if no result has been drawn
            // yet, PATH loads today's history as if fl_up had been pressed, and other states rerun
            // refreshPageState now that the map can take overlays.
            if (mState == LocPageState.DEVLIST) {
                if (!mapDevListHasLoaded) {
                    requestDevList(false)
                }
            } else if (mState == LocPageState.PATH) {
                onPathRightControlItemSelected(0)
            } else {
                refreshPageState(mState)
            }

        }

        override fun onMapStatusChangeFinish() {
        }

        override fun onMapStatusChange() {

        }

        // Handles a single fix: location updates stop and the camera centres on the result at zoom
        // 18.
        override fun onLocationResult(lat: Double?, lng: Double?) {
            bmapManager.stopLoc()
            bmapManager.moveTo(lat, lng, 18f, true)
        }

    }

    private fun refreshTrace() {

    }

    /**
     * 显示或隐藏拖拽布局
     */
    private fun showDragLayout(isShow: Boolean) {
        // Only changes visibility; the page state is not affected.
        var root = binding ?: return
        root.dragLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
