/*
 * Lets the user draw a circular fence on a map and save it. The circle is an overlay centred on
 * the map view, its radius in metres comes from a seek bar, and the saved centre is wherever the
 * map target sits when Save is pressed. onCreate fills fenceData either from an intent extra
 * (editing) or as a fresh record with a 200 m radius and zero coordinates, then initView wires the
 * search box, footer, seek bar and map. When the map reports it has loaded, the camera is centred
 * on the fence and zoomed to fit the radius, and only then does loadFinished let map movements
 * redraw the overlay through refresh.
 */
package com.veltedex.dxl.dev

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.IMapManager
import com.veltedex.del.map.MapActionListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.del.map.SearchResultListener
import com.veltedex.del.map.model.MapClickModel
import com.veltedex.del.map.model.SearchResultInfo
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.weight.SimpleListView
import com.veltedex.dxl.databinding.ActivityDevMoreRailAddBinding
import com.veltedex.dxl.gloabl.LoadingDialogBuilder
import com.veltedex.dxl.my.DevSelectActivity
import com.veltedex.dxl.remote.FenceModelRepository
import com.veltedex.dxl.remote.model.FenceAddResquestData
import com.veltedex.dxl.remote.model.FenceResponseData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import java.text.SimpleDateFormat

/**
 * Implements View.OnClickListener itself, so the seek-bar step buttons and the map's locate and
 * zoom buttons all route through onClick.
 */
class DevRailAddActivity : BaseActivity<ActivityDevMoreRailAddBinding>(),
    View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_more_rail_add
    }

    /**
     * The fence being edited or created: trySave reads its id and imei, onActivityResult replaces
     * its imei, and the map-load handler reads its centre.
     */
    var fenceData: FenceResponseData? = null
    /**
     * Only decides which success or failure toast sendAddFenceRequest shows; add versus modify is
     * chosen separately from the request's id.
     */
    var isAdd = true

    /**
     *  是否加载完成
     */
    private var loadFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("fenceData")) {
            fenceData = intent.getParcelableExtra("fenceData")
            // An incoming fence's radius replaces the 200 m default before initView sizes the seek
            // bar from mDistance.
            mDistance = fenceData?.radius!!
            isAdd = false
        } else {
            isAdd = true
            // A missing or empty imei extra becomes an empty string.
            val imei =
                intent.getStringExtra("imei").let { if (it.isNullOrEmpty()) "" else it }
            // A new fence starts at 0.0, 0.0, which later makes the map-load handler start a
            // location request so the map can move to the user's position.
            fenceData = FenceResponseData(
                "",
                2, "",
                "address",
                imei,
                0.0, 0.0, mDistance, 0, 0, ""
            )
        }

        // isAdd is recomputed from the id, so an incoming record without an id is still treated as
        // an add.
        isAdd = fenceData?.id?.isNullOrEmpty() == true
        initView()
    }

    /**
     * Screen width in pixels, the reference for the allowed on-screen circle size in changeRadius
     * and in the map-load fitting loop.
     */
    fun getWidthPx(): Int {
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * Fence radius in metres; the seek bar stores it offset by 200, so values coming from the bar
     * lie between 200 and 10000.
     */
    private var mDistance = 200


    private val TAG = "TagDevRail"
    /**
     * Keeps the drawn circle between one eighth and one third of the screen width by zooming the
     * map one step rather than letting the overlay grow or shrink too far. In the two zoom
     * branches refresh is not called here, so the overlay is redrawn only by the map-status
     * callbacks set in initView, which act once loadFinished is true.
     */
    private fun changeRadius(radius: Int) {
        Log.d(TAG, "changeRadius:" + radius)
        binding?.run {
            devMoreRailAddTv.text = "${radius}${getString(R.string.dev_rail_add_metre)}"

            val pxValue =
                bmapManager.getPiexValueByRealDistance(radius)
            // For example, on a 1080 px wide screen the band is 135 to 360 px; a radius that
            // projects to 400 px zooms out, one that projects to 100 px zooms in.
            val maxRadiusPx = getWidthPx() / 3
            val minRadiusPx = getWidthPx() / 8
            if (pxValue > maxRadiusPx) {
                bmapManager.zoomInOrOut(false)     // 缩小地图
                mDistance = radius;
            } else if (pxValue < minRadiusPx) {
                bmapManager.zoomInOrOut(true)
                mDistance = radius;
            } else {
                mDistance = radius;
                refresh()
            }

        }
    }

    /**
     * The seek-bar include view; its handler is used to post work to the UI thread in refresh and
     * in the non-Google map-load path, so both do nothing while it or its handler is null.
     */
    var railInclude:View? = null
    /**
     * The bar's 0 to 9800 range is shifted by 200 to give radii of 200 to 10000 m, e.g. progress
     * 800 means 1000 m. The progress is set before the listener is attached, so this initial value
     * does not call changeRadius.
     */
    private fun initSeekBarControler() {
        binding?.run {
            railInclude = binding?.devMoreRailAddInclude
            devMoreRailAddInclude?.run {
                findViewById<TextView>(R.id.fence_minus).setOnClickListener(this@DevRailAddActivity)
                findViewById<TextView>(R.id.fence_plus).setOnClickListener(this@DevRailAddActivity)

                findViewById<SeekBar>(R.id.fence_progress).run {
                    max = 9800
                    progress = mDistance - 200
                }

                findViewById<SeekBar>(R.id.fence_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Every change, whether dragged or made by the plus and minus buttons in
                        // onClick, goes through changeRadius.
                        changeRadius(progress + 200)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })
            }
        }
    }

    /**
     * Routes the locate and zoom buttons of the shared map control panel to onClick.
     */
    private fun initMapControler() {
        binding?.run {
            devMoreRailAddIncludeMapcontral?.run {
                findViewById<ImageView>(R.id.id_location).setOnClickListener(this@DevRailAddActivity)
                findViewById<ImageButton>(R.id.id_zoom_in).setOnClickListener(this@DevRailAddActivity)
                findViewById<ImageButton>(R.id.id_zoom_out).setOnClickListener(this@DevRailAddActivity)
            }
        }
    }

    /**
     * 设置底部栏，填充围栏规则的各项数据
     */
    private fun setupFoot() {
        binding?.run {
            addFenceFoot?.run {
                findViewById<TextView>(R.id.device_fence_name).run {
                    // A fence without a name gets the current time as a 14-digit yyyyMMddHHmmss
                    // string.
                    text =
                        fenceData?.name.let { if (it.isNullOrEmpty()) SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) else it }
                }

                findViewById<TextView>(R.id.device_fence_edit_name).run { text = getString(R.string.action_label_edit) }
                findViewById<Button>(R.id.device_fence_save).run { text = getString(R.string.action_save) }

                // inAndOut encodes the alarm direction: 0 for entering only, 1 for leaving only, 2
                // for both; trySave writes the same codes back, using -1 when neither box is
                // checked.
                findViewById<View>(R.id.fence_action_item_layout)
                    .findViewById<CheckBox>(R.id.device_fence_alarm_in).isChecked =
                    fenceData != null && fenceData?.inAndOut == 0 || fenceData?.inAndOut == 2
                findViewById<View>(R.id.fence_action_item_layout)
                    .findViewById<CheckBox>(R.id.device_fence_alarm_out).isChecked =
                    fenceData != null && fenceData?.inAndOut == 1 || fenceData?.inAndOut == 2

                // Name dialog: here negativeButton applies the text and closes, but only when the
                // text is non-empty, so an empty entry leaves the dialog open; positiveButton
                // closes without changing the name.
                findViewById<TextView>(R.id.device_fence_edit_name).setOnClickListener {
                    val dialog =
                        Dialog(
                            this@DevRailAddActivity,
                            R.style.dialog
                        )
                    dialog.setContentView(R.layout.custom_dialog_layout)
                    val message = dialog.findViewById<EditText>(R.id.message)
                    val clean = dialog.findViewById<ImageView>(R.id.clean)
                    message.setText(addFenceFoot.findViewById<TextView>(R.id.device_fence_name).text)
                    clean.setOnClickListener { message.setText("") }
                    dialog.findViewById<TextView>(R.id.negativeButton)
                        .setOnClickListener {
                            if (message.text.toString().length > 0) {
                                addFenceFoot.findViewById<TextView>(R.id.device_fence_name).text =
                                    message.text.toString()
                                dialog.dismiss()
                            }
                        }
                    dialog.findViewById<TextView>(R.id.positiveButton)
                        .setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }

                // Blanks a null address and imei before the fence is handed to DevSelectActivity;
                // the chosen devices come back through onActivityResult under request code 101.
                findViewById<TextView>(R.id.device_fence_add_device).setOnClickListener {
                    fenceData?.run {
                        if (address == null) {
                            address = ""
                        }
                        if (imei == null) {
                            imei = ""
                        }
                    }

                    val intent = Intent(
                        this@DevRailAddActivity,
                        DevSelectActivity::class.java
                    )

                    intent.putExtra("fenceData", fenceData)
                    intent.putExtra("needSyncImeis", false)
                    this@DevRailAddActivity.startActivityForResult(intent, 101)
                }

                findViewById<Button>(R.id.device_fence_save).setOnClickListener { trySave() }

                // Delay-alarm dialog: its count fields start at 0 and its checkboxes unchecked
                // each time it opens, and Confirm copies the two checkbox states onto the footer's
                // alarm checkboxes before closing.
                findViewById<View>(R.id.fence_action_item_layout).findViewById<TextView>(R.id.delay_alarm_setting).setOnClickListener {
                    val dialog = Dialog(this@DevRailAddActivity, R.style.dialog)
                    val content = LayoutInflater.from(this@DevRailAddActivity).inflate(R.layout.dialog_delay_alarm_setting, null)
                    val inCheckBox = content.findViewById<CheckBox>(R.id.in_cb)
                    val outCheckBox = content.findViewById<CheckBox>(R.id.out_cb)
                    val inNum = content.findViewById<EditText>(R.id.in_num)
                    inNum.setText("0")
                    val outNum = content.findViewById<EditText>(R.id.out_num)
                    outNum.setText("0")
                    val tvConfirm = content.findViewById<Button>(R.id.tv_confirm)
                    val tvCancel = content.findViewById<Button>(R.id.tv_cancel)
                    tvConfirm.setOnClickListener {
                        val inCheck = inCheckBox.isChecked
                        val outCheck = outCheckBox.isChecked
                        addFenceFoot.findViewById<View>(R.id.fence_action_item_layout).findViewById<CheckBox>(R.id.device_fence_alarm_in).isChecked = inCheck
                        addFenceFoot.findViewById<View>(R.id.fence_action_item_layout).findViewById<CheckBox>(R.id.device_fence_alarm_out).isChecked = outCheck
                        var inNumStr = inNum.text.toString()
                        // A blank or out-of-range count field is read as 0.
                        if (inNumStr.isNullOrEmpty()) {
                            inNumStr = "0"
                        }
                        var outNumStr = outNum.text.toString()
                        if (outNumStr.isNullOrEmpty()) {
                            outNumStr = "0"
                        }
                        val inNumCount = inNumStr.toIntOrNull() ?: 0
                        val outNumCount = outNumStr.toIntOrNull() ?: 0

                        dialog.dismiss()
                    }
                    tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    // The content is set with match-parent width, so the dialog spans the width
                    // its style allows.
                    dialog.setContentView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    dialog.show()
                }
            }
        }
    }

    /**
     * Takes the selected devices as one string extra and stores it as the fence's imei; a missing
     * extra clears the imei to an empty string, and cancelled or other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 101) {
            val selectedImeis = data?.getStringExtra("selectedImeis")
            fenceData?.imei = selectedImeis?:""
        }
    }

    /**
     * Sends the built request and reports the outcome: an empty id calls fenceAdd, anything else
     * calls fenceModify. On success the activity returns RESULT_OK and closes; on failure it stays
     * open and shows the server message, or a generic add or modify message when that message is
     * empty.
     */
    private fun sendAddFenceRequest(
        userRequestData: FenceAddResquestData,
        dialog: Dialog?
    ) {
        // The listener is bound to the activity lifecycle, and the object returned by onStartLoad
        // is what gets passed to the repository; doOnFinishLoad dismisses the loading dialog from
        // trySave.
        val callback =
            object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                    dialog?.dismiss()
                }

                override fun doOnError(msg: String) {
                    var toastmsg = msg

                    if (toastmsg.isNullOrEmpty()) {
                        toastmsg =
                            if (isAdd) getString(R.string.dev_more_enclosure_add_failed)
                            else getString(R.string.dev_more_enclosure_modify_failed)
                    }
                    ToastUtils.showShort(toastmsg)
                }

                override fun doOnResult(responseData: ResponseData<String>) {
                    var toastmsg: String
                    if (isAdd) {
                        toastmsg = getString(R.string.dev_more_enclosure_add_succres)
                    } else {
                        toastmsg =
                            getString(R.string.dev_more_enclosure_modify_succres)
                    }
                    ToastUtils.showShort(toastmsg)
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    this@DevRailAddActivity.finish()
                }
            }.onStartLoad(
                this@DevRailAddActivity,
                false
            )
        if (userRequestData.id.isNullOrEmpty()) {
            FenceModelRepository.fenceAdd(userRequestData, callback)
        } else {
            FenceModelRepository.fenceModify(true, userRequestData, callback);
        }
    }

    /**
     * 尝试保存当前圆心点的经纬度位置
     */
    private fun trySave() {
        // The loading dialog is shown before geocoding starts and handed on to
        // sendAddFenceRequest, which dismisses it when the request finishes.
        val loadingDialog = LoadingDialogBuilder(this).build()
        loadingDialog?.show()

        // The fence centre is the map target, the point under the middle of the map view where the
        // overlay is centred; with no map status both coordinates fall back to 0.0.
        val mapStatus = bmapManager.getMapStatus()

        MapManagerFactory.requestLocation(
            BuildConfigUtil.isGoogleMap(), this,
            mapStatus?.target?.lat ?: 0.0, mapStatus?.target?.lng ?: 0.0,
            object : GeoCoderResultListener {
                // The request uses the target captured before geocoding, not the lng and lat
                // passed here; only the address string is taken from this callback.
                override fun onAddress(lng: Double, lat: Double, address: String) {
                    binding?.run {
                        var inAndOut = -1;
                        val isInChecked =
                            addFenceFoot.findViewById<View>(R.id.fence_action_item_layout)
                                .findViewById<CheckBox>(R.id.device_fence_alarm_in).isChecked;
                        val isOutChecked =
                            addFenceFoot.findViewById<View>(R.id.fence_action_item_layout)
                                .findViewById<CheckBox>(R.id.device_fence_alarm_out)
                                .isChecked;
                        // Later checks override earlier ones: in only gives 0, out only gives 1,
                        // both give 2, and neither leaves -1.
                        if (isInChecked) {
                            inAndOut = 0
                        }
                        if (isOutChecked) {
                            inAndOut = 1
                        }
                        if (isInChecked && isOutChecked) {
                            inAndOut = 2
                        }

                        // The radius comes from mDistance and the name from the footer label, so
                        // changes made through the seek bar and the name dialog are included.
                        val userRequestData = FenceAddResquestData(
                            fenceData?.id ?: "",//id
                            mapStatus?.target?.lat ?: 0.0,
                            mapStatus?.target?.lng ?: 0.0,
                            fenceData?.imei!!,//imei
                            mDistance,
                            addFenceFoot.findViewById<TextView>(R.id.device_fence_name).text.toString(),
                            address,
                            inAndOut
                        )
                        sendAddFenceRequest(userRequestData, loadingDialog)
                    }
                }
            })
    }

    /**
     * Fetches the fence by its id, which must be non-null, and on success replaces fenceData and
     * rebuilds the screen with initView; a failure shows the server message, or a generic one when
     * it is empty.
     */
    private fun requestData() {
        FenceModelRepository.fenceDetail(
            fenceData?.id!!, object :
                HttpResponseListenerImpl<FenceResponseData>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    var toastMsg = if (msg.length > 0) msg
                    else getString(R.string.dev_more_enclosure_request_failed)
                    ToastUtils.showShort(toastMsg)
                }

                override fun doOnResult(responseData: ResponseData<FenceResponseData>) {
                    fenceData = responseData.getmObject();
                    initView()
                }
            }
            .onStartLoad(this, true))
    }

    /**
     * The suggestion list under the search box; it is hidden after a suggestion is picked and
     * shown again when the box is tapped.
     */
    private var mSugListView: SimpleListView? = null

    /**
     * Each text change asks the map manager for suggestions, and each result set is shown through
     * a new adapter whose items move the map when tapped.
     */
    private fun setupSearchUI() {
        binding?.run {
            mSugListView = sugList

            etSearch.setOnClickListener {
                mSugListView?.run {
                    if (visibility == View.GONE) {
                        visibility = View.VISIBLE
                    }
                }
            }

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    Log.d("etSearch", "afterTextChanged")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    Log.d("etSearch", "beforeTextChanged")
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Log.d("etSearch", "onTextChanged")
                    if (s != null && s.length == 0) {
                        mSugListView?.notifyDataSetChanged(null)
                        // 空字符串时才清空数据的Data
                        return
                    }
                    bmapManager.searchSuggest(s.toString(), object : SearchResultListener {
                        override fun onResult(mutableList: List<SearchResultInfo>?) {
                            // A reply that arrives after the box has been cleared is dropped, so
                            // stale suggestions do not refill the emptied list.
                            if (mutableList == null || etSearch.text.toString().isNullOrEmpty()) {
                                // 直接返回，无需进行提醒的请求返回的Adapter设置
                                return
                            }
                            mSugListView?.notifyDataSetChanged(object : SimpleListView.BindViewAdapterImpl() {
                                override fun getItem(position: Int): SearchResultInfo {
                                    return mutableList.get(position)
                                }

                                override fun getCount(): Int {
                                    return mutableList.size
                                }

                                override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                                    val inflater = LayoutInflater.from(this@DevRailAddActivity)
                                    // Rows reuse convertView when the list offers one and inflate
                                    // the item layout otherwise; each row shows the key, city and
                                    // district.
                                    val layout = convertView ?: inflater.inflate(R.layout.poi_search_item_layout, null)
                                    layout.run {
                                        findViewById<TextView>(R.id.sug_key)?.setText(getItem(position).key)
                                        findViewById<TextView>(R.id.sug_city)?.setText(getItem(position).city)
                                        findViewById<TextView>(R.id.sug_dis)?.setText(getItem(position).district)
                                    }
                                    return layout
                                }

                                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                    mSugListView?.run { visibility = View.GONE }
                                    // 移动到地图的指定位置
                                    val searchResultInfo = getItem(position)
                                    // Moves to the chosen place at the current zoom, so the radius
                                    // in metres and the circle's screen size stay as they were.
                                    bmapManager.moveTo(
                                        searchResultInfo.latitude,
                                        searchResultInfo.longitude,
                                        bmapManager.getMapStatus()?.zoom,
                                        true
                                    )
                                }
                            })
                        }
                    })
                }
            })
        }
    }

    /**
     * Assigned in initView; onClick and onDestroy use it, so both rely on initView having run.
     */
    private lateinit var bmapManager: IMapManager
    override fun onDestroy() {
        super.onDestroy()
        // Releases the suggestion search that setupSearchUI uses.
        bmapManager.destorySearchSuggest()
    }

    /**
     * Can run again after requestData, so the map fragment is looked up in map_fl first and reused
     * if present; only a missing one is created and added. The map manager is chosen by
     * BuildConfigUtil.isGoogleMap, and init receives the fragment before the listener is set.
     */
    private fun initView() {
        binding?.run {
            setupSearchUI()
            setupFoot()
            initSeekBarControler()
            // Shows the starting radius label; changeRadius keeps it updated afterwards.
            devMoreRailAddTv.text = "${mDistance}${getString(R.string.dev_rail_add_metre)}"
            initMapControler() // 百度和Google通用
            mNavBar.setBackBtnClickListener { finish() }

            bmapManager = MapManagerFactory.getMapManager(BuildConfigUtil.isGoogleMap())
            var mapFragment = supportFragmentManager.findFragmentById(R.id.map_fl)
            if (mapFragment == null) {
                mapFragment = bmapManager.getMapFragment()
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.map_fl, mapFragment)
                    .commit()
            }

            bmapManager.init(this@DevRailAddActivity, mapFragment)
            bmapManager.setMapActionListener(object : MapActionListener {
                override fun onMapStatusChange() {
                    // Until onMapLoaded finishes placing the camera, map movements do not redraw
                    // the overlay.
                    if (loadFinished) {
                        refresh()
                    }
                }

                override fun onMapStatusChangeFinish() {
                    if (loadFinished) {
                        refresh()
                    }
                }

                override fun onMapClick(lat: Double?, lng: Double?) {

                }

                override fun onMarkerClick(model: MapClickModel?) {

                }

                // After a location fix the map moves there at zoom 17, or at the current zoom if
                // that is already closer, and location updates are stopped.
                override fun onLocationResult(lat: Double?, lng: Double?) {
                    var toZoom = bmapManager.getMapStatus()?.zoom
                    if (toZoom != null && toZoom < 17) {
                        toZoom = 17f
                    }
                    bmapManager.moveTo(lat,lng,toZoom,true)
                    bmapManager.stopLoc()
                }

                // Places the camera on the fence centre with a zoom that fits the radius, then
                // sets loadFinished so later movements redraw the overlay. A fence at 0.0 latitude
                // or longitude, as a new one is, also starts a location request.
                override fun onMapLoaded() {

                    Log.d(TAG, "onMapLoaded")
                    var toZoom = 17f
                    var sizeIdle = false

                    // Google path: start at zoom 17 and step the zoom one level at a time until
                    // the projected radius lies between one eighth and one third of the screen
                    // width; the loop exits only once that holds, and the zoom reached is kept for
                    // the final move.
                    val runnable = Runnable {
                        bmapManager.moveTo(fenceData?.circleLat, fenceData?.circleLon, toZoom, false)
                        while (!sizeIdle) {
                            val pxValue =
                                bmapManager.getPiexValueByRealDistance(mDistance)
                            val maxRadiusPx = getWidthPx() / 3
                            val minRadiusPx = getWidthPx() / 8

                            Log.d(TAG, "pxValue：$pxValue--quarterWidthPx:$maxRadiusPx--sixthWidthPx:$minRadiusPx")
                            if (pxValue > maxRadiusPx) {
                                bmapManager.zoomInOrOut(false)     // 缩小地图
                                Log.d(TAG, " > ")
                            } else if (pxValue < minRadiusPx) {
                                bmapManager.zoomInOrOut(true)
                                Log.d(TAG, " < ")
                            } else {
                                sizeIdle = true
                                toZoom = bmapManager.getMapStatus()?.zoom ?: 17f
                                Log.d(TAG, " toZoom: ")
                            }
                        }
                        loadFinished = true
                        bmapManager.moveTo(fenceData?.circleLat, fenceData?.circleLon, toZoom, false)
                        if (fenceData?.circleLat == 0.0 || fenceData?.circleLon == 0.0) {
                            bmapManager.startLoc()
                        }
                    }
                    // Google maps run the fitting loop at once; the other provider instead gets a
                    // fixed zoom from a radius table, posted 100 ms later on the seek-bar view's
                    // handler.
                    if (BuildConfigUtil.isGoogleMap()) {
                        runnable.run()
                    } else {
                        this@DevRailAddActivity.railInclude?.handler?.postDelayed({
                            var zoomLevel = 17f
                            // 移动视觉效果处理：
                            if (this@DevRailAddActivity.mDistance <= 400) {
                                zoomLevel = 17f
                            } else if (this@DevRailAddActivity.mDistance <= 750) {
                                zoomLevel = 16f
                            } else if (this@DevRailAddActivity.mDistance <= 1500) {
                                zoomLevel = 15f
                            } else if (this@DevRailAddActivity.mDistance <= 2900) {
                                zoomLevel  = 14f
                            } else if (this@DevRailAddActivity.mDistance <= 5800) {
                                zoomLevel  = 13f
                            } else if (this@DevRailAddActivity.mDistance <= 10000) {
                                zoomLevel = 12f
                            }
                            loadFinished = true
                            bmapManager.moveTo(fenceData?.circleLat, fenceData?.circleLon, zoomLevel, false)

                            if (fenceData?.circleLat == 0.0 || fenceData?.circleLon == 0.0) {
                                bmapManager.startLoc()
                            }
                        }, 100)

                    }
                }
            })
        }
    }

    /**
     * Resizes the circle overlay to the current radius; posting to the UI handler runs the layout
     * change after the current work, and nothing happens while railInclude or its handler is null.
     */
    fun refresh() {
        railInclude?.handler?.run {
            post {
                binding?.run {
                    Log.d(TAG, ("refresh:" + mDistance))
                    val radiusPx = bmapManager.getPiexValueByRealDistance(mDistance)
                    Log.d(TAG, ("a:" + radiusPx))
                    // The overlay is square with a side of twice the pixel radius, centred on the
                    // map view; for example, radiusPx = 150.7 becomes 150, giving 300×300 px. Its
                    // centre therefore matches the map target that trySave stores.
                    val layoutParams = FrameLayout.LayoutParams(radiusPx.toInt() * 2, radiusPx.toInt() * 2)
                    layoutParams.gravity = Gravity.CENTER
                    devMoreRailAddRl.layoutParams =
                        layoutParams
                    devMoreRailAddRl.visibility = (View.VISIBLE)
                }
            }
        }
    }

    /**
     * The minus and plus buttons move the seek bar by 50, which is 50 m; SeekBar clamps the value
     * to its range, and the change reaches changeRadius through the bar's listener. The other ids
     * start location or zoom the map one step.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            com.veltedex.dxl.aep.R.id.fence_minus -> {
                binding?.run {
                    val curProgress =
                        devMoreRailAddInclude.findViewById<SeekBar>(R.id.fence_progress).progress
                    devMoreRailAddInclude.findViewById<SeekBar>(R.id.fence_progress).progress =
                        curProgress - 50
                }
            }
            com.veltedex.dxl.aep.R.id.fence_plus -> {
                binding?.run {
                    val curProgress =
                        devMoreRailAddInclude.findViewById<SeekBar>(R.id.fence_progress).progress
                    devMoreRailAddInclude.findViewById<SeekBar>(R.id.fence_progress).progress =
                        curProgress + 50
                }
            }
            com.veltedex.dxl.aep.R.id.id_location -> {
                bmapManager.startLoc()
            }
            com.veltedex.dxl.aep.R.id.id_zoom_in -> {
                bmapManager.zoomInOrOut(true)
            }
            com.veltedex.dxl.aep.R.id.id_zoom_out -> {
                bmapManager.zoomInOrOut(false)
            }
        }
    }
}
