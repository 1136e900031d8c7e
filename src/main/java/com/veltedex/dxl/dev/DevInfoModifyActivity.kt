/*
 * Lets the user rename one device. The device arrives as a parcelable extra under "devData" and
 * its current name fills the edit field. The nav bar's right button checks the new name and sends
 * an update through DevModelRepository.updateDevice. On success the screen toasts, returns
 * RESULT_OK and closes. If the name really changed, it also sets the name on the model
 * HomeDevManager keeps for that IMEI and posts that model on EventBus.
 */
package com.veltedex.dxl.dev

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.databinding.ActivityDevInfoRenameBinding
import com.veltedex.dxl.dev.manager.HomeDevManager
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.dxl.remote.model.SingleDeviceResponseData
import com.veltedex.dxl.remote.model.UpdateDeviceResquestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import org.greenrobot.eventbus.EventBus

/**
 * 设备名称
 */
class DevInfoModifyActivity : BaseActivity<ActivityDevInfoRenameBinding>(), View.OnClickListener {

    /**
     * 设备数据
     */
    private var sDevData: SingleDeviceResponseData? = null

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_info_rename
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        // Every listener and the device extra are set only when the binding exists. With a null
        // binding the screen stays blank and sDevData stays null.
        binding?.run {
            mNavBar?.setBackBtnClickListener {
                finish()
            }

            mNavBar?.setRightBtnClickListener {
                binding?.run {

                    // Only a zero-length name is rejected. A name of only spaces is not empty and
                    // is sent as it is.
                    val newName = devNameEt.text.toString()

                    //名字不能为空
                    if (newName.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.dev_info_modify_toast_name))
                        // This label leaves only the click lambda, so no request is sent and the
                        // screen stays open.
                        return@setRightBtnClickListener
                    }
                    rename(newName)
                }
            }

            // The listeners above read sDevData only when clicked, so reading the extra after them
            // is enough. If the extra is missing, the field is empty and rename returns at once.
            sDevData = intent.getParcelableExtra("devData")
            devNameEt.setText(sDevData?.deviceName)
            // Puts the cursor after the last character, for example at 7 for "Tracker". When there
            // is no name it falls back to 0.
            devNameEt.setSelection(sDevData?.deviceName?.length ?: 0)
        }
    }

    /**
     * 重命名
     */
    private fun rename(newName: String) {
        // Both guards return without a toast, so a click with no logged-in user or no device data
        // does nothing visible.
        val userId = LoginData.userId ?: return
        val sDevData = sDevData ?: return

        // Missing values get defaults, for example a null positionType is sent as "0" and a null
        // abroad as false. The first argument is always an empty string.
        val userRequestData = UpdateDeviceResquestData(
            "",
            sDevData.groupId ?: "",
            newName,
            (sDevData.positionType ?: 0).toString(),
            sDevData.deviceRelationId ?: "",
            sDevData.deviceType ?: "",
            sDevData.deviceModel ?: "",
            sDevData.abroad ?: false,
        )

        DevModelRepository.updateDevice(
            userRequestData,
            object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnError(msg: String) {
                    // Shows the server's message when it has one, otherwise the local failure
                    // text.
                    val msgTips = if (msg.isNotEmpty()) msg else getString(R.string.dev_update_toast_failed)
                    ToastUtils.showShort(msgTips)
                }

                override fun doOnResult(responseData: ResponseData<String>) {

                    ToastUtils.showShort(getString(R.string.dev_update_toast_succes))

                    //关闭页面,并通知刷新首页

                    val data = Intent()
                    // The result Intent carries no extras, so the caller learns only that the
                    // rename succeeded.
                    setResult(Activity.RESULT_OK, data)
                    finish()

                    // The field still holds the name from the extra, because nothing here changes
                    // it. Renaming to the same name therefore posts no event.
                    if (newName != this@DevInfoModifyActivity.sDevData?.deviceName) {  //设备名变化时更新地图设备信息
                        // The device is looked up by IMEI in HomeDevManager. The name is set and
                        // the event sent only when a device is found.
                        val dev = HomeDevManager.devImeiToModel(this@DevInfoModifyActivity.sDevData?.imei, true)
                        dev?.deviceName = newName
                        dev?.let { EventBus.getDefault().post(it) }
                    }
                }

            }.onStartLoad(this, true)
        )
    }

    override fun onClick(p0: View?) {
        // A tap that BaseUtils.isDoubleClick reports as a double click is dropped.
        if (BaseUtils.isDoubleClick()) {
            return
        }
        when (p0?.id) {
        }
    }
}
