/*
 * Shows one selected device's details fetched from the server and lets the user open a rename
 * screen or copy its IMEI. initView wires the back button and the two clickable rows, then
 * requestData loads the device for the logged-in user and the selected model's imei, stores the
 * reply in sDevData and fills the views. Tapping the name row sends sDevData to
 * DevInfoModifyActivity with request code 100. A RESULT_OK return with that code runs requestData
 * again so the screen reloads.
 */
package com.veltedex.dxl.dev

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.databinding.ActivityDevInfoBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.loc.utils.LocUtils
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.dxl.remote.model.SingleDeviceResponseData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class DevInfoActivity : BaseActivity<ActivityDevInfoBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.mNavBar?.setBackBtnClickListener {
            finish()
        }

        binding?.apply {
            // Both rows share this activity as their click listener; onClick tells them apart by
            // view id.
            val btnList = listOf(devNameCl, devImeiCl)
            btnList.forEach {
                it.setOnClickListener(this@DevInfoActivity)
            }
            // requestData does not use the apply receiver; it reads binding itself when the reply
            // arrives.
            requestData()
        }
    }

    private fun requestData() {
        val dev = DevManager.getSelectDevModel()
        // With no logged-in user, no selected device or no imei, nothing is requested and the
        // views keep their layout defaults.
        val userId = LoginData.userId?: return
        val imei = dev?.imei?: return

        // The listener is tied to lifecycle, and the value returned by onStartLoad(this, true) is
        // what gets passed to requestDevice.
        DevModelRepository.requestDevice(userId, imei,
            object : HttpResponseListenerImpl<SingleDeviceResponseData>(lifecycle) {
                override fun doOnError(msg: String) {
                    // An empty server message falls back to the local failure string, so the toast
                    // has text to show.
                    var error = msg
                    if (msg.isEmpty()) {
                        error = getString(R.string.dev_info_request_toast_failed)
                    }
                    ToastUtils.showShort(error)
                }

                override fun doOnResult(responseData: ResponseData<SingleDeviceResponseData>) {
                    // The field is assigned before the null check, so a reply without an object
                    // clears sDevData and the name row then does nothing.
                    sDevData = responseData.getmObject()
                    val devData = sDevData?: return
                    val bind = binding?: return

                    bind.devNameTv.text = devData.deviceName
                    bind.devTypeTv.text = devData.deviceType
                    bind.devModelTv.text = devData.deviceModel
                    bind.devSnTv.text = devData.deviceId
                    bind.devImeiTv.text = devData.imei
                    // lastAt is formatted as yyyy-MM-dd HH:mm:ss
                    val lastAt = devData.lastAt
                    val lastDate = if (lastAt == null) Date(0) else SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lastAt)
                    val oneDay = 86400 * 1000
                    val now = System.currentTimeMillis()
                    // Counts as online when the last report is less than 24 hours old; a missing
                    // lastAt counts as never, so it shows offline. For example, a report 25 hours old
                    // gives lastDate.time + 86,400,000 ms, which is earlier than now, so it shows
                    // offline.
                    if (lastDate.time + oneDay > now) {
                        // 设备在线
                        bind.devOnlineTv.text = getString(R.string.dev_item_online)
                        // The selected state is set opposite to online: unselected when online,
                        // selected when offline.
                        bind.devOnlineTv.isSelected = false
                    } else {
                        // 设备不在线
                        bind.devOnlineTv.text = getString(R.string.dev_item_offline)
                        bind.devOnlineTv.isSelected = true
                    }
                    // The raw lastAt string is shown, not the parsed date.
                    bind.devTimeTv.text = devData.lastAt
                    // A missing positionType is treated as 0 before both LocUtils conversions.
                    bind.devLoctypeTv.text = getString(LocUtils.locTypeToStringId(LocUtils.positionTypeToLocType(devData.positionType?: 0)))
                    // 定位结果
                    val lon = devData.lon
                    val lat = devData.lat
                    if (lon != null && lat != null) {
                        // Five decimals with at least one integer digit, so 113.9 becomes
                        // "113.90000"; longitude comes first. If either value is missing, this
                        // view is left unchanged.
                        val lonStr = DecimalFormat("######0.00000").format(lon.toDouble())
                        val latStr = DecimalFormat("######0.00000").format(lat.toDouble())
                        bind.devLatlngTv.text = "$lonStr/$latStr"
                    }

                    // Extra rows are only made visible for these two models; for any other model
                    // they keep their layout visibility.
                    if(devData.deviceModel == "D600N") {
                        // 心率
                        bind.devHeadreateCl.visibility = View.VISIBLE
                        // A missing data block or value shows "0".
                        bind.devHeadreateTv.text = (devData.data?.heartRate?: 0).toString()
                        // 步数
                        bind.devStepCl.visibility = View.VISIBLE
                        bind.devStepTv.text = (devData.data?.step?: 0).toString()
                    } else if (devData.deviceModel == "D635") {
                        // 设备动作
                        bind.devMotionCl.visibility = View.VISIBLE
                        bind.devMotionTv.text = (devData.data?.motionQuality?: 0).toString()
                        // 温度
                        bind.devTemperatureCl.visibility = View.VISIBLE
                        // One decimal place, so 36.57 shows "36.6" and a missing temperature shows
                        // "0.0".
                        bind.devTemperatureTv.text = DecimalFormat("######0.0").format(devData.data?.temperature?: 0.0).toString()
                    }
                }

            }.onStartLoad(this, true))
    }

    override fun onClick(v: View?) {
        // Taps that BaseUtils.isDoubleClick reports as repeats are ignored.
        if (BaseUtils.isDoubleClick()) return
        when(v?.id) {
            R.id.dev_name_cl -> {
                // Before a reply has been stored, tapping the name row does nothing.
                if (sDevData == null) return
                Intent(this, DevInfoModifyActivity::class.java).apply {
                    putExtra("devData", sDevData)
                }.also {
                    // 100 must match the request code checked in onActivityResult.
                    startActivityForResult(it, 100)
                }
            }
            R.id.dev_imei_cl -> {
                binding?.apply {
                    copy(devImeiTv.text.toString())
                }
            }
            else -> {}
        }
    }

    /**
     * Holds the last reply object; the response callback writes it and onClick reads it.
     */
    private var sDevData: SingleDeviceResponseData? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or non-OK results leave the screen as it is.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            requestData()
        }

    }

    /**
     * 复制
     */
    private fun copy(data: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "copy" is only the clip label; the copied text is data.
        val clipData = ClipData.newPlainText("copy", data)
        clipboard.setPrimaryClip(clipData)
        ToastUtils.showShort(getString(com.veltedex.dxl.R.string.already_copy))
    }
}
