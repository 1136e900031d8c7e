/*
 * Lets the user create or edit a circular fence around a device by panning a map under a fixed
 * circle drawn on top of it. onCreate picks edit mode when the intent carries a fence, taking its
 * radius; otherwise it builds a new fence at the selected device's last coordinates with a 200 m
 * radius. initView then wires the nav bar, the seek bar and the map manager. Radius changes from
 * the seek bar or the plus/minus buttons update mDistance, which sizes the overlay through
 * refresh(). Saving sends the map's current center and mDistance as an add or modify request.
 */
package com.veltedex.dxl.dev

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityDevMoreRailAddTelecomBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.gloabl.LoadingDialogBuilder
import com.veltedex.dxl.remote.FenceModelRepository
import com.veltedex.dxl.remote.model.AddFenceResquestData
import com.veltedex.dxl.remote.model.FenceResponseData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class DevRailAddTelecomActivity : BaseActivity<ActivityDevMoreRailAddTelecomBinding>(),
    View.OnClickListener {

    /**
     * Assigned only in initView, so any use before initView runs would throw.
     */
    private lateinit var bmapManager: IMapManager
    /**
     * In edit mode this comes from the intent extra; in add mode it is built locally. Its
     * coordinates and id are read later by onMapLoaded and sendAddFenceRequest.
     */
    var fenceData: FenceResponseData? = null
    /**
     * Stays false until onMapLoaded has placed the camera, so map status callbacks don't resize
     * the overlay during the initial zoom search.
     */
    var loadFinished = false;
    /**
     * Kept only so refresh() can check through its handler whether the view is attached before
     * posting work.
     */
    var railInclude:View? = null

    override fun setStatusBarLightMode(): Boolean {
        return true;
    }

    override fun getContentLayoutId(): Int {
        //初始化布局
        return R.layout.activity_dev_more_rail_add_telecom
    }

    var isAdd = true;
    /**
     * Fence radius in metres; the default matches the seek bar's 200 offset, so progress 0 means
     * 200 m.
     */
    private var mDistance: Int = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("fenceData")) {
            fenceData = intent.getParcelableExtra("fenceData")
            // Both the extra and its radius are force-unwrapped, so an edit fence without a radius
            // fails here.
            mDistance = fenceData!!.radius!!
            isAdd = false;
        } else {
            isAdd = true;
            // A missing device or position falls back to 0.0, which onMapLoaded treats as unknown
            // and answers by starting location.
            val dev = DevManager.getSelectDevModel()
            val imei = dev?.imei ?: ""
            var lng = dev?.data?.lng ?: 0.0
            var lat = dev?.data?.lat ?: 0.0
            fenceData = FenceResponseData(
                "",
                2,
                "",
                "address",
                imei,
                lng,
                lat,
                mDistance,
                0,
                0,
                ""
            )
        }
        initView()
    }

    /**
     * Current display width in pixels; every fit check uses one third and one eighth of it as the
     * circle's bounds.
     */
    internal fun getWidthPx(): Int {
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * Keeps the drawn circle between one eighth and one third of the screen width, zooming at most
     * one step per call. With a 1080 px screen the bounds are 360 and 135 px, so a radius that
     * maps to 400 px zooms out. When a zoom happens, the overlay is redrawn later via
     * onMapStatusChange rather than here.
     */
    private fun changeRadius(radius:Int) {
        Log.d("TagDevRail","changeRadius:"+radius)
        binding?.let {
            it.devMoreRailAddTv.text = radius.toString()+getString(R.string.dev_rail_add_metre)
            var pxValue = bmapManager.getPiexValueByRealDistance(radius)
            val maxRadiusPx = getWidthPx() / 3
            val minRadiusPx = getWidthPx() / 8
            if (pxValue > maxRadiusPx) {
                //缩小
                bmapManager.zoomInOrOut(false);
                mDistance = radius;
            } else if (pxValue < minRadiusPx) {
                //放大
                bmapManager.zoomInOrOut(true);
                mDistance = radius;
            } else {
                mDistance = radius;
                refresh();
            }
        }
    }

    /**
     * The bar's range of 0 to 9800 plus the 200 offset gives radii of 200 to 10000 m; for example
     * mDistance 1500 is shown as progress 1300.
     */
    private fun initSeekBarControler() {
        binding?.let {
            railInclude = it.devMoreRailAddInclude
            (it.devMoreRailAddInclude.findViewById(R.id.fence_minus) as TextView).setOnClickListener(this)
            (it.devMoreRailAddInclude.findViewById(R.id.fence_plus) as TextView).setOnClickListener(this)
            (it.devMoreRailAddInclude.findViewById(R.id.fence_progress) as SeekBar).max=9800;
            (it.devMoreRailAddInclude.findViewById(R.id.fence_progress) as SeekBar).progress = mDistance-200;
            (it.devMoreRailAddInclude.findViewById(R.id.fence_progress) as SeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Fires for user drags and for the programmatic changes made by the plus and
                    // minus buttons, so both paths go through changeRadius.
                    changeRadius(progress+200)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }
            })
        }
    }

    private fun initMapControler() {
    }

    /**
     * Puts the save action on the nav bar's right button; tapping it starts trySave.
     */
    private fun setupFoot() {
        binding?.let {
            it.mNavBar.setRightBtnText(getString(R.string.action_save));
            it.mNavBar.setRightBtnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    trySave()
                }
            })
        }
    }

    /**
     * The listener is bound to the activity lifecycle, and the loading dialog is dismissed when
     * loading finishes. A successful result reports RESULT_OK and closes the screen.
     */
    private fun sendAddFenceRequest(
        userRequestData: AddFenceResquestData, dialog: Dialog?
    ) {
        FenceModelRepository.run {
            object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

                }

                override fun doOnFinishLoad() {
                    dialog?.dismiss()
                }

                override fun doOnError(msg: String) {
                    var toastmsg = msg;
                    // When the server gives no message, isAdd chooses between the add and modify
                    // failure texts.
                    if (toastmsg.isNullOrEmpty()) {
                        if (isAdd) {
                            toastmsg = getString(R.string.dev_more_enclosure_add_failed)
                        } else {
                            toastmsg = getString(R.string.dev_more_enclosure_modify_failed)
                        }
                    }
                    ToastUtils.showShort(toastmsg)
                }

                override fun doOnResult(responseData: ResponseData<String>) {
                    var toastmsg = "";
                    if (isAdd) {
                        toastmsg = getString(R.string.dev_more_enclosure_add_succres)
                    } else {
                        toastmsg = getString(R.string.dev_more_enclosure_modify_succres)
                    }
                    ToastUtils.showShort(toastmsg)
                    //返回栈刷新
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish();
                }

            }.onStartLoad(this@DevRailAddTelecomActivity, false).run {
                // Add versus modify is chosen by whether the fence has an id, while isAdd only
                // picks the toast texts.
                if (fenceData?.id.isNullOrEmpty()) {
                    addDeviceFence(userRequestData, this)
                } else {
                    modifyDeviceFence(userRequestData, this)
                }
            }
        }
    }

    /**
     * The fence center saved is the map's current center, not fenceData's stored coordinates,
     * because the user positions the fence by panning under the fixed circle. A missing map status
     * yields 0.0 for both values, and a null imei throws.
     */
    private fun trySave() {
        val loadingDialog =
            LoadingDialogBuilder(context = this@DevRailAddTelecomActivity).build()
        loadingDialog?.show()
        val mapStatus = bmapManager.getMapStatus()
        val lat = mapStatus?.target?.lat ?: 0.0
        val lng = mapStatus?.target?.lng ?: 0.0
        val userRequestData = AddFenceResquestData(
            lat, lng, fenceData?.imei!!, this.mDistance, "", ""
        )
        sendAddFenceRequest(userRequestData, loadingDialog)
    }

    /**
     * The seek bar is set up before bmapManager exists; its listener is attached after the initial
     * progress is set, so that first assignment does not reach changeRadius.
     */
    private fun initView() {
        binding?.let {
            setupFoot()
            initSeekBarControler()
            it.devMoreRailAddTv.text = mDistance.toString()+getString(R.string.dev_rail_add_metre)
            initMapControler()
            // 返回箭头
            it.mNavBar.setBackBtnClickListener(object : View.OnClickListener {
                override fun onClick(it: View?) {
                    this@DevRailAddTelecomActivity.finish()
                }
            })
            bmapManager = MapManagerFactory.getMapManager(BuildConfigUtil.isGoogleMap())
            // 在FragmentContainerView中添加fragment
            var mapFragment = supportFragmentManager.findFragmentById(R.id.map_fl);
            // Reuses a map fragment already in the container, for example after the activity is
            // recreated, so a second one is not added.
            if (mapFragment == null) {
                mapFragment = bmapManager.getMapFragment();
                supportFragmentManager.beginTransaction().add(R.id.map_fl, mapFragment).commit();
            }
            // Called after the fragment is in place so the manager can attach to it.
            bmapManager.init(this, mapFragment)
            bmapManager.setMapActionListener(object : MapActionListener {
                // Fits the circle to the screen in one of two ways: with Google maps it searches
                // zoom levels by measuring, and otherwise it uses a fixed radius-to-zoom table.
                override fun onMapLoaded() {
                    Log.d("TagDevRail", "onMapLoaded")
                    var flag = false;
                    var toZoom = 17.0f
                    if (BuildConfigUtil.isGoogleMap()) {
                        // The Runnable is created and run at once on the current thread, not
                        // posted.
                        object : java.lang.Runnable {
                            override fun run() {
                                bmapManager.moveTo(
                                    fenceData?.circleLat,
                                    fenceData?.circleLon,
                                    toZoom,
                                    false
                                )
                                // 逐级缩放，直到围栏半径落在屏幕宽度的 1/8 到 1/3 之间
                                while (!flag) {
                                    var pxValue = bmapManager.getPiexValueByRealDistance(mDistance)
                                    var maxRadiusPx: Int = getWidthPx() / 3
                                    var minRadiusPx: Int = getWidthPx() / 8
                                    Log.d("TagDevRail", "pxValue：" + pxValue+"--quarterWidthPx:"+maxRadiusPx+"--sixthWidthPx:"+minRadiusPx)
                                    if (pxValue > maxRadiusPx) {
                                        //缩小
                                        bmapManager.zoomInOrOut(false);
                                        Log.d("TagDevRail", " > ")
                                    } else if (pxValue < minRadiusPx) {
                                        //放大
                                        bmapManager.zoomInOrOut(true);
                                        Log.d("TagDevRail", " < ")
                                    } else {
                                        flag = true;
                                        // The first zoom level at which the circle fits is kept;
                                        // if the status has no zoom, 17 is used.
                                        toZoom = bmapManager.getMapStatus()?.zoom?:17f;
                                        Log.d("TagDevRail", " toZoom: ")
                                    }
                                }
                                // Set before the final move, so the status change that move causes
                                // already refreshes the overlay.
                                loadFinished = true;
                                bmapManager.moveTo(
                                    fenceData?.circleLat,
                                    fenceData?.circleLon,
                                    toZoom,
                                    false
                                )
                                // A coordinate of exactly 0.0 is taken as no known position, and
                                // the location result is handled in onLocationResult.
                                if (fenceData?.circleLat == 0.0 || fenceData?.circleLon == 0.0) {
                                    bmapManager.startLoc()
                                }
                            }
                        }.run()
                    } else {
                        var toZoom = 17f;
                        // Larger radii need wider views; for example 1000 m falls in the 1500
                        // bracket and gives zoom 15. Radii above 10000 keep 17, though the seek
                        // bar cannot exceed 10000.
                        if (mDistance <= 400) {
                            //当前视野级别
                            toZoom = 17f;
                        } else if (mDistance <= 750) {
                            toZoom = 16f;
                        } else if (mDistance <= 1500) {
                            toZoom = 15f;
                        } else if (mDistance <= 2900) {
                            toZoom = 14f;
                        } else if (mDistance <= 5800) {
                            toZoom = 13f;
                        } else if (mDistance <= 10000) {
                            toZoom = 12f;
                        }
                        loadFinished = true;
                        bmapManager.moveTo(
                            fenceData?.circleLat,
                            fenceData?.circleLon,
                            toZoom,
                            false
                        )
                        if (fenceData?.circleLat == 0.0 || fenceData?.circleLon == 0.0) {
                            bmapManager.startLoc()
                        }
                    }
                }

                override fun onMapClick(latitude: Double?, longitude: Double?) {

                }

                // Refreshing on every change lets the circle track the zoom while the map is still
                // moving.
                override fun onMapStatusChange() {
                    if (loadFinished) {
                        refresh();
                    }
                }

                override fun onMapStatusChangeFinish() {
                    if (loadFinished) {
                        refresh();
                    }
                }

                override fun onMarkerClick(model: MapClickModel?) {

                }

                // Recenters on the located point at the current zoom, passing true where every
                // other moveTo call passes false. Location is then stopped, so only a single
                // result is used.
                override fun onLocationResult(latitude: Double?, longitude: Double?) {
                    val mapStatus = bmapManager.getMapStatus()
                    val zoom = mapStatus?.zoom
                    bmapManager.moveTo(latitude, longitude, zoom, true)
                    bmapManager.stopLoc();
                }
            })
        }
    }

    /**
     * Sizes the overlay to a square of twice the radius in pixels, centered so it matches the map
     * center that trySave sends. For example, 500 m mapping to 150 px gives a 300 by 300 square. A
     * null handler means the view is not attached, and the work is skipped.
     */
    fun refresh(){
        if (railInclude?.handler == null) {
            return
        }
        railInclude?.handler?.let {
            it.post(object : Runnable {
                override fun run() {
                    binding?.let {
                        Log.d("TagDevRail", "refresh:" + mDistance)
                        val radiusPx = bmapManager.getPiexValueByRealDistance(mDistance)
                        Log.d("TagDevRail", "a:" + radiusPx)
                        var layoutParams =
                            FrameLayout.LayoutParams(2 * radiusPx.toInt(), 2 * radiusPx.toInt())
                        layoutParams.gravity = Gravity.CENTER;
                        it.devMoreRailAddRl.layoutParams = layoutParams;
                        it.devMoreRailAddRl.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * Plus and minus move the radius in 50 m steps by changing progress, which triggers
     * onProgressChanged. SeekBar clamps the value to its range, so minus at progress 20 lands on
     * 0, which is 200 m.
     */
    override fun onClick(p0: View?) {
        when (p0?.id){
            com.veltedex.dxl.aep.R.id.fence_minus-> {
                binding?.let {
                    val progress = (it.devMoreRailAddInclude.findViewById(R.id.fence_progress) as SeekBar).progress
                    (it.devMoreRailAddInclude.findViewById(R.id.fence_progress) as SeekBar).progress = (progress-50)
                }
            }
            com.veltedex.dxl.aep.R.id.fence_plus-> {
                binding?.let {
                    val progress = (it.devMoreRailAddInclude.findViewById(R.id.fence_progress) as SeekBar).progress
                    (it.devMoreRailAddInclude.findViewById(R.id.fence_progress) as SeekBar).progress = (progress+50)
                }
            }
            com.veltedex.dxl.aep.R.id.id_location->{
                bmapManager.startLoc();
            }
            com.veltedex.dxl.aep.R.id.id_zoom_in->{
               bmapManager.zoomInOrOut(true);
            }
            com.veltedex.dxl.aep.R.id.id_zoom_out->{
               bmapManager.zoomInOrOut(false);
            }
        }
    }



}
