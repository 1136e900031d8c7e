/*
 * Lists the instructions that can be sent to the currently selected device and shows one editing
 * fragment per instruction in the fl_content container. On creation, getDatas builds the list. It
 * picks a fixed set of InstructDevModel entries from the build flavour or, failing that, from the
 * selected device's model string, and getInstructDevModel attaches a display label to each Type.
 * Tapping a row reaches devAdapterListener.onClickItem, which asks getFragmentByType for the
 * matching fragment, reusing one already registered under the type's tag, and swaps it into the
 * container under that same tag. The navigation bar's right button calls sendOrder, which posts
 * one fixed command for the selected device through OrderModelRepository and reports the outcome
 * with a toast. DevManager's selected device is the shared state here: it is read once when the
 * list is built and again on every send.
 */
package com.veltedex.dxl.dev.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.BuildConfig
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityInstructParamterBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrderSendedRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * BaseActivity is parameterised with the view-binding class generated from
 * activity_instruct_paramter. That class has to stay in step with the layout id returned by
 * getContentLayoutId, because both describe the same screen.
 */
class DevInstructActivity : BaseActivity<ActivityInstructParamterBinding>(),View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }


    override fun getContentLayoutId(): Int {
        return R.layout.activity_instruct_paramter
    }

    /**
     * One adapter instance is created with the activity, before onCreate runs, and initView
     * attaches it to the RecyclerView. Its rows live only as long as this activity instance. A
     * recreated activity, for example after a rotation, gets a new adapter and a list rebuilt from
     * getDatas in onCreate.
     */
    private val adapter = InstructAdapter()

    /**
     * Setup waits for initView, which runs after the base class's onCreate. If binding is still
     * null at that point, binding?.apply skips every step, and the screen stays empty without any
     * error being raised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    /**
     * Wires the navigation bar and the instruction list. Back only finishes this activity, with
     * nothing sent or saved on the way out. The right button calls sendOrder straight away, with
     * no confirmation. That call does not depend on which row is selected or which panel is open,
     * because sendOrder reads only the selected device.
     */
    private fun initView(){
        binding?.apply {
            mNavBar.setBackBtnClickListener {
                finish()
            }

            mNavBar.setRightBtnClickListener {
                sendOrder()
            }
            rvInstructSelect.layoutManager = LinearLayoutManager(this@DevInstructActivity)
            // cxt and listener are assigned before setData and selectItem, so any callback those
            // adapter calls make already finds a context and devAdapterListener in place.
            // devAdapterListener is a property initialised during construction, so it is non-null
            // here even though it is declared further down the class.
            adapter.cxt = this@DevInstructActivity
            adapter.listener = devAdapterListener
            rvInstructSelect.adapter = adapter
            // The rows are built once, here. Nothing on this screen rebuilds them later, so the
            // list keeps reflecting the device that was selected when the activity was created.
            adapter.setData(getDatas())
            // Marks the first row as selected. Because rows keep the order getDatas adds them in,
            // that row is VHeartbeat on the vehicle flavour, PhotosensitiveTrigger for a D601 and
            // Sport for a D620.
            adapter.selectItem(0)
        }
    }

    /**
     * Maps an instruction type to a new model that carries the type and its display label,
     * building a fresh object on every call. The when is an expression, so Kotlin requires a
     * branch for every Type constant; adding a constant to InstructDevModel.Type stops compilation
     * until a label is added here. The first twelve branches read string resources through
     * getString, so their labels follow the app's locale. The branches from SwitchLocationType on
     * pass literal text that is the same in every language.
     */
    private fun getInstructDevModel(type: InstructDevModel.Type):InstructDevModel{
        return when(type){
            InstructDevModel.Type.Sport-> InstructDevModel(InstructDevModel.Type.Sport,getString(R.string.order_model_sport))
            InstructDevModel.Type.Still-> InstructDevModel(InstructDevModel.Type.Still,getString(R.string.order_model_still))
            InstructDevModel.Type.Track-> InstructDevModel(InstructDevModel.Type.Track,getString(R.string.order_model_track))
            InstructDevModel.Type.Heartbeat-> InstructDevModel(InstructDevModel.Type.Heartbeat,getString(R.string.order_model_heartbeat))
            InstructDevModel.Type.PhotosensitiveTrigger-> InstructDevModel(InstructDevModel.Type.PhotosensitiveTrigger,getString(R.string.order_model_photosensitive_trigger))
            InstructDevModel.Type.PhotosensitiveShock-> InstructDevModel(InstructDevModel.Type.PhotosensitiveShock,getString(R.string.order_model_photosensitive_shock))
            InstructDevModel.Type.ShockSensitive-> InstructDevModel(InstructDevModel.Type.ShockSensitive,getString(R.string.order_model_shock_sensitive))
            InstructDevModel.Type.LowPowerAlarmThreshold-> InstructDevModel(InstructDevModel.Type.LowPowerAlarmThreshold,getString(R.string.order_model_Low_power_alarm_threshold))
            InstructDevModel.Type.Fota-> InstructDevModel(InstructDevModel.Type.Fota,getString(R.string.order_model_fota))
            InstructDevModel.Type.HeartBeatAlarm->InstructDevModel(InstructDevModel.Type.HeartBeatAlarm,getString(R.string.order_model_hb_alarm))
            InstructDevModel.Type.HeartBeatHight->InstructDevModel(InstructDevModel.Type.HeartBeatHight,getString(R.string.order_model_hb_hight))
            InstructDevModel.Type.HeartBeatLow->InstructDevModel(InstructDevModel.Type.HeartBeatLow,getString(R.string.order_model_hb_low))
            // Literal label: changing its wording means editing this line, not a strings resource.
            // The same holds for every branch below it.
            InstructDevModel.Type.SwitchLocationType->InstructDevModel(InstructDevModel.Type.SwitchLocationType,"定位数据GPS/WiFi优先")
            InstructDevModel.Type.GetLocationData->InstructDevModel(InstructDevModel.Type.GetLocationData,"获取定位")
            // The V-prefixed types from here down are added to the list only by the
            // vehicle-flavour branch of getDatas, so on this screen these labels appear only in
            // that build.
            InstructDevModel.Type.VHeartbeat->InstructDevModel(InstructDevModel.Type.VHeartbeat,"终端心跳发送间隔，单位为（s）")
            InstructDevModel.Type.VAPN->InstructDevModel(InstructDevModel.Type.VAPN,"主服务器 APN")
            InstructDevModel.Type.VIP->InstructDevModel(InstructDevModel.Type.VIP,"主服务器地址,IP 或域名")
            InstructDevModel.Type.VBIP->InstructDevModel(InstructDevModel.Type.VBIP,"备份服务器地址,IP 或域名")
            InstructDevModel.Type.VTCP->InstructDevModel(InstructDevModel.Type.VTCP,"服务器 TCP 端口")
            InstructDevModel.Type.VLoctionReport->InstructDevModel(InstructDevModel.Type.VLoctionReport,"位置汇报策略")
            InstructDevModel.Type.VXMTimeReportSpace->InstructDevModel(InstructDevModel.Type.VXMTimeReportSpace,"休眠时汇报时间间隔，单位为秒（s）")
            InstructDevModel.Type.VDefaultTimeReportSpace->InstructDevModel(InstructDevModel.Type.VDefaultTimeReportSpace,"缺省时间汇报间隔，单位为秒（s）")
            InstructDevModel.Type.VDefaultDistanceReportSpace->InstructDevModel(InstructDevModel.Type.VDefaultDistanceReportSpace,"缺省距离汇报间隔，单位为米（m）")
            InstructDevModel.Type.VGuaidian->InstructDevModel(InstructDevModel.Type.VGuaidian,"拐点补传角度")
            InstructDevModel.Type.VGongzuoMode->InstructDevModel(InstructDevModel.Type.VGongzuoMode,"工作模式")
            InstructDevModel.Type.VHighSpeed->InstructDevModel(InstructDevModel.Type.VHighSpeed,"最高速度（km/h）")
            InstructDevModel.Type.VSuperSpeedTime->InstructDevModel(InstructDevModel.Type.VSuperSpeedTime,"超速持续时间（s）")
            InstructDevModel.Type.VPengzhuangSetting->InstructDevModel(InstructDevModel.Type.VPengzhuangSetting,"碰撞报警参数设置")
            InstructDevModel.Type.VCefan->InstructDevModel(InstructDevModel.Type.VCefan,"侧翻报警参数设置")
            InstructDevModel.Type.VCheliangLiCheng->InstructDevModel(InstructDevModel.Type.VCheliangLiCheng,"车辆里程表读数（1/10km）")
            InstructDevModel.Type.VProvince->InstructDevModel(InstructDevModel.Type.VProvince,"车辆所在的省域 ID（1～255）")
            InstructDevModel.Type.VCity->InstructDevModel(InstructDevModel.Type.VCity,"车辆所在的市域 ID（1～255）")
            InstructDevModel.Type.VNumber->InstructDevModel(InstructDevModel.Type.VNumber,"机动车号牌")
            InstructDevModel.Type.VColor->InstructDevModel(InstructDevModel.Type.VColor,"车牌颜色")
        }
    }
    /**
     * Builds the rows for this screen as a new mutable list handed to the adapter. The build
     * flavour is checked first and wins outright. Otherwise the selected device's deviceModel is
     * compared against a fixed set of model names by exact, case-sensitive string equality, and
     * the matching branch appends its instructions in display order. If DevManager has no selected
     * device, its deviceModel is null, or the name is not one listed, every comparison is false
     * and the list comes back empty.
     */
    private fun getDatas():MutableList<InstructDevModel>{
        var listInstruct = mutableListOf<InstructDevModel>()
        // Fetched before the flavour check, but only the device-model branches below read it.
        var devModel = DevManager.getSelectDevModel()
        // Build flavour check: the vehicle flavour shows its own instruction set
        if(BuildConfig.FLAVOR_Platform == "_Vehicle"){
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VHeartbeat))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VAPN))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VIP))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VBIP))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VTCP))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VLoctionReport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VXMTimeReportSpace))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VDefaultTimeReportSpace))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VDefaultDistanceReportSpace))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VGuaidian))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VGongzuoMode))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VHighSpeed))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VSuperSpeedTime))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VPengzhuangSetting))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VCefan))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VCheliangLiCheng))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VProvince))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VCity))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VNumber))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.VColor))
            // Early return: on the vehicle flavour the device-model chain below is never reached.
            // All twenty vehicle rows appear whatever device is selected, even when none is.
            return listInstruct
        }
        // D601, D603, D606, D608, D611G, D615, D630 and D631 each receive the same eight rows in
        // the same order, from PhotosensitiveTrigger to Fota. A change meant for all of these
        // models has to be repeated in each of their branches.
        if(devModel?.deviceModel == "D601"){
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveTrigger))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveShock))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.ShockSensitive))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.LowPowerAlarmThreshold))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Fota))
        }else if(devModel?.deviceModel == "D603"){
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveTrigger))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveShock))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.ShockSensitive))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.LowPowerAlarmThreshold))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Fota))
        }else if(devModel?.deviceModel == "D606") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveTrigger))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveShock))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.ShockSensitive))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.LowPowerAlarmThreshold))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Fota))
        }else if(devModel?.deviceModel == "D608") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveTrigger))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveShock))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.ShockSensitive))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.LowPowerAlarmThreshold))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Fota))
        }else if(devModel?.deviceModel == "D611G") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveTrigger))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveShock))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.ShockSensitive))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.LowPowerAlarmThreshold))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Fota))
        }else if(devModel?.deviceModel == "D615") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveTrigger))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveShock))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.ShockSensitive))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.LowPowerAlarmThreshold))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Fota))
        }else if(devModel?.deviceModel == "D620") {
            // D620, D625, D635, D636 and D916 share a four-row set of Sport, Still and Track
            // followed by Heartbeat, with no Fota row and none of the photosensitive, shock or
            // power rows.
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Heartbeat))
        }else if(devModel?.deviceModel == "D625") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Heartbeat))
        }else if(devModel?.deviceModel == "D630") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveTrigger))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveShock))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.ShockSensitive))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.LowPowerAlarmThreshold))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Fota))
        }else if(devModel?.deviceModel == "D631") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveTrigger))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.PhotosensitiveShock))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.ShockSensitive))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.LowPowerAlarmThreshold))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Fota))
        }else if(devModel?.deviceModel == "D635") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Heartbeat))
        }else if(devModel?.deviceModel == "D636") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Heartbeat))
        }else if(devModel?.deviceModel == "D652") {
            // D652 gets Sport, Still and Track plus Fota. It is the only listed model whose rows
            // include Fota but none of the photosensitive, shock or power instructions.
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Fota))
        }else if(devModel?.deviceModel == "D916") {
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Heartbeat))
        }else if(devModel?.deviceModel == "D600N") {
            // D600N is the only model offered the heart-beat alarm, heart-beat high and low
            // limits, the location-type switch and the location request. Like the D601 group it
            // has eight rows, but it shares only Sport, Still and Track with that group.
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Sport))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Still))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.Track))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.HeartBeatAlarm))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.HeartBeatHight))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.HeartBeatLow))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.SwitchLocationType))
            listInstruct.add(getInstructDevModel(InstructDevModel.Type.GetLocationData))
        }
        // Reached by every non-vehicle build. For a selected D620 it returns four rows: Sport,
        // Still, Track and Heartbeat. For a device whose deviceModel is null, or is not one of the
        // names above, it returns the list with no rows.
        return listInstruct
    }

    /**
     * An anonymous InstructAdapter.Listener created during construction and handed to the adapter
     * in initView. Only onClickItem changes what is shown; selecting a row without this click
     * callback leaves the content fragment as it is.
     */
    private val devAdapterListener = object:InstructAdapter.Listener{

        override fun onSelItem(model: InstructDevModel) {

        }

        // Opens the panel for a tapped row. getFragmentByType returns either the fragment already
        // registered under this type's tag or a new one. replace then removes whatever else is in
        // fl_content and adds this fragment with that tag. The tag passed here must be built
        // exactly as getFragmentByType builds its lookup key,
        // InstructDevModel.getTypeId(type).toString(); if the two diverged, no earlier fragment
        // would ever be found and every tap would create a new one.
        override fun onClickItem(model: InstructDevModel) {
            val fragment = getFragmentByType(model.deviceInstructType)
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            // There is no addToBackStack call, so Back does not step through earlier panels, and a
            // replaced fragment leaves the manager. Tapping Sport, then Still, then Sport
            // therefore builds a new Sport fragment the second time. Tapping Sport twice in a row
            // finds the one already in the container, and replace leaves that instance in place.
            transaction.replace(R.id.fl_content, fragment, InstructDevModel.getTypeId(model.deviceInstructType).toString())
            // commit() queues the transaction on the main thread instead of running it at once, so
            // the new fragment cannot be found by its tag until the queue runs. The
            // FragmentManager also refuses a commit once the activity has saved its instance
            // state.
            transaction.commit()
        }

    }

    /**
     * Resolves the content fragment for a type. Every branch follows the same steps: look up an
     * existing fragment by the tag getTypeId(type).toString(), create that type's own fragment
     * class if none is found, set a new empty Bundle as its arguments and return it. A fragment
     * found by tag is returned as it is, without any check of its class.
     */
    private fun getFragmentByType(type: InstructDevModel.Type):Fragment{
        when(type){
            InstructDevModel.Type.Sport->{
                val manager = supportFragmentManager
                // findFragmentByTag returns null when no fragment with this tag is added or
                // active. That is the case on the first tap for a type, and again after another
                // type has replaced it in the container.
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.Sport).toString())
                if(fragment == null){
                    fragment = OrderSportFragment()
                }
                // The Bundle is new and empty on every call, so the fragment gets no parameters
                // from this screen. A reused fragment has its earlier arguments swapped for this
                // empty Bundle.
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.Still->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.Still).toString())
                if(fragment == null){
                    fragment = OrderStillFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.Track->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.Track).toString())
                if(fragment == null){
                    fragment = OrderTrackFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.Heartbeat->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.Heartbeat).toString())
                if(fragment == null){
                    fragment = OrderHeartbeatFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            // Fragment class names do not always repeat the type name: PhotosensitiveTrigger opens
            // OrderPTriggerFragment, and LowPowerAlarmThreshold further down opens
            // OrderPowerThresholdFragment.
            InstructDevModel.Type.PhotosensitiveTrigger->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.PhotosensitiveTrigger).toString())
                if(fragment == null){
                    fragment = OrderPTriggerFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.PhotosensitiveShock->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.PhotosensitiveShock).toString())
                if(fragment == null){
                    fragment = OrderPShockFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.ShockSensitive->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.ShockSensitive).toString())
                if(fragment == null){
                    fragment = OrderShockSensitiveFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.LowPowerAlarmThreshold->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.LowPowerAlarmThreshold).toString())
                if(fragment == null){
                    fragment = OrderPowerThresholdFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.Fota->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.Fota).toString())
                if(fragment == null){
                    fragment = OrderFotaFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            // The three heart-beat types each have their own fragment: HeartBeatAlarm opens
            // OrderHBAlarmFragment, HeartBeatHight opens OrderHBHightFragment and HeartBeatLow
            // opens OrderHBLowFragment. These rows are listed only for D600N.
            InstructDevModel.Type.HeartBeatAlarm->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.HeartBeatAlarm).toString())
                if(fragment == null){
                    fragment = OrderHBAlarmFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.HeartBeatHight->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.HeartBeatHight).toString())
                if(fragment == null){
                    fragment = OrderHBHightFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.HeartBeatLow->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.HeartBeatLow).toString())
                if(fragment == null){
                    fragment = OrderHBLowFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.SwitchLocationType->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.SwitchLocationType).toString())
                if(fragment == null){
                    fragment = OrderSwitchLocTypeFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.GetLocationData->{
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.GetLocationData).toString())
                if(fragment == null){
                    fragment = OrderGetLocFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            // From here on, the V-prefixed types open fragment classes without the Order prefix.
            // These branches are reached only from rows that the vehicle-flavour list creates.
            InstructDevModel.Type.VHeartbeat -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VHeartbeat).toString())
                if(fragment == null){
                    fragment = VHeartbeatFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VAPN -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VAPN).toString())
                if(fragment == null){
                    fragment = VAPNFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VIP -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VIP).toString())
                if(fragment == null){
                    fragment = VIPFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VBIP -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VBIP).toString())
                if(fragment == null){
                    fragment = VBIPFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VTCP -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VTCP).toString())
                if(fragment == null){
                    fragment = VTCPFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            // VLoctionReport opens VLocationReportFragment. Just below, the two default-interval
            // types open VDefalutTimeReportFragment and VDefalutDistanceReportFragment, with the
            // class names spelled as they stand.
            InstructDevModel.Type.VLoctionReport -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VLoctionReport).toString())
                if(fragment == null){
                    fragment = VLocationReportFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VXMTimeReportSpace -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VXMTimeReportSpace).toString())
                if(fragment == null){
                    fragment = VXMTimeReportFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VDefaultTimeReportSpace -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VDefaultTimeReportSpace).toString())
                if(fragment == null){
                    fragment = VDefalutTimeReportFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VDefaultDistanceReportSpace -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VDefaultDistanceReportSpace).toString())
                if(fragment == null){
                    fragment = VDefalutDistanceReportFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VGuaidian -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VGuaidian).toString())
                if(fragment == null){
                    fragment = VGuaidianFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VGongzuoMode -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VGongzuoMode).toString())
                if(fragment == null){
                    fragment = VGongzuoModeFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VHighSpeed -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VHighSpeed).toString())
                if(fragment == null){
                    fragment = VHighSpeedFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            // VSuperSpeedTime opens VSuperSpeedFragment, whose class name drops the Time part of
            // the type name.
            InstructDevModel.Type.VSuperSpeedTime -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VSuperSpeedTime).toString())
                if(fragment == null){
                    fragment = VSuperSpeedFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VPengzhuangSetting -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VPengzhuangSetting).toString())
                if(fragment == null){
                    fragment = VPengzhuangSettingFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VCefan -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VCefan).toString())
                if(fragment == null){
                    fragment = VCefanFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VCheliangLiCheng -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VCheliangLiCheng).toString())
                if(fragment == null){
                    fragment = VCheliangLiChengFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VProvince -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VProvince).toString())
                if(fragment == null){
                    fragment = VProvinceFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VCity -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VCity).toString())
                if(fragment == null){
                    fragment = VCityFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            InstructDevModel.Type.VNumber -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VNumber).toString())
                if(fragment == null){
                    fragment = VNumberFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
            // Last branch: VColor, the final vehicle row added by getDatas, opens VColorFragment.
            // Like every other branch, it returns out of the when, so nothing runs after it.
            InstructDevModel.Type.VColor -> {
                val manager = supportFragmentManager
                var fragment = manager.findFragmentByTag(InstructDevModel.getTypeId(InstructDevModel.Type.VColor).toString())
                if(fragment == null){
                    fragment = VColorFragment()
                }
                val bundle = Bundle()
                fragment.arguments = bundle
                return fragment
            }
        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
        }
    }

    /**
     * Sends one fixed command, the string "5" with the trailing argument 1, for the currently
     * selected device through OrderModelRepository. It reads neither the list nor the selected
     * row, so the same request goes out whichever panel is open.
     */
    fun sendOrder(){
        // Read again on every send rather than reused from getDatas.
        val devM = DevManager.getSelectDevModel()
        val cmd = "5"
        // With no selected device, or a null deviceId or imei, the elvis fallbacks put empty
        // strings into the request instead of throwing, so the request is still built and sent.
        val userRequestData = OrderSendedRequestData(cmd,devM?.deviceId?:"",devM?.imei?:"",1)
        // The response listener is given this activity's lifecycle. The value handed to sendOrder
        // is whatever onStartLoad(this, true) returns when called on that listener.
        OrderModelRepository.sendOrder(userRequestData,object :HttpResponseListenerImpl<String>(lifecycle){
            override fun doOnError(msg: String) {
                // An empty error message is replaced by the generic dev_instruct_toast_failed
                // text, while a non-empty one is shown as received. For example, msg "" toasts the
                // failure string and msg "timeout" toasts timeout.
                val strMsg = if(msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed)
                ToastUtils.showShort(strMsg)
            }
            override fun doOnResult(responseData: ResponseData<String>) {
                // The response body is not read: every successful result shows the same fixed
                // success toast.
                ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
            }
        }.onStartLoad(this,true))
    }

}
