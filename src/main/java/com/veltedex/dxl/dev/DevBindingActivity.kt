/*
 * Shows the selected device's name, IMEI and model as fetched from the server, and lets the user
 * unbind it. initView takes the device from DevManager, wires the buttons and starts the detail
 * request. The response is kept in sDevData, which the unbind click later reads for the relation
 * id and IMEI. A successful delete removes the device from both managers, posts an EventBus
 * message and closes the screen.
 */
package com.veltedex.dxl.dev

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.databinding.ActivityDevBindingBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.manager.HomeDevManager
import com.veltedex.dxl.gloabl.EventBusMsgUnBinding
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.dxl.remote.model.SingleDeviceResponseData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

import org.greenrobot.eventbus.EventBus

class DevBindingActivity : BaseActivity<ActivityDevBindingBinding>(),View.OnClickListener {
    override fun setStatusBarLightMode() = true
    override fun getContentLayoutId()  = R.layout.activity_dev_binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Stays null until a detail request returns an object; while it is null, unbind sends an empty
     * relation id and removes by an empty IMEI.
     */
    private var sDevData: SingleDeviceResponseData? = null

    private fun initView() {
        binding?.apply {
            mNavBar?.setBackBtnClickListener {
                finish()
            }

            val devModel = DevManager.getSelectDevModel()

            val btnList = listOf(
                bindingSettingBtn,
                bindingUnBtn
            )
            // Buttons are wired before the early returns below, so they still take clicks even
            // when no request is sent.
            btnList.forEach {
                it.setOnClickListener(this@DevBindingActivity)
            }

            // Without a logged-in user id or a selected device IMEI, no detail request is made and
            // sDevData stays null.
            val userId = LoginData.userId ?: return
            val imei = devModel?.imei ?: return

            // Bound to this activity's lifecycle; errors show the server message, or a default
            // text when that message is empty.
            val devListener = object  : HttpResponseListenerImpl<SingleDeviceResponseData>(this@DevBindingActivity.lifecycle){
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_info_request_toast_failed))
                }

                override fun doOnResult(responseData: ResponseData<SingleDeviceResponseData>) {
                    sDevData = responseData.getmObject()

                    // When the server returns no object, the text views keep their layout values.
                    if (sDevData == null) {
                        return
                    }

                    binding?.apply {
                        devNameTv.text = sDevData?.deviceName
                        devImeiTv.text = sDevData?.imei
                        devModelTv.text = sDevData?.deviceModel
                    }

                }


            }.onStartLoad(this@DevBindingActivity, true)

            DevModelRepository.requestDevice(userId,  imei, devListener)

        }

    }


    private fun unBind(deviceRelationId: String){

        val listener = object : HttpResponseListenerImpl<String>(this@DevBindingActivity.lifecycle){
            override fun doOnError(msg: String) {
                ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.unbind_failed))
            }

            override fun doOnResult(responseData: ResponseData<String>) {

                ToastUtils.showShort(getString(R.string.unbind_succes))

                // Both lists are keyed by IMEI, so the device disappears from the general list and
                // the home list alike.
                DevManager.removeFromList(sDevData?.imei ?: "")
                HomeDevManager.removeFromList(sDevData?.imei ?: "")

                // Notify other screens that this device was unbound
                val tMsg = EventBusMsgUnBinding()
                tMsg.imei = sDevData?.imei
                EventBus.getDefault().post(tMsg)

                // The screen closes only on success; on error it stays open so the user can retry.
                finish()
            }
        }.onStartLoad(this@DevBindingActivity, true)

        DevModelRepository.deleteDevice(deviceRelationId, listener)

    }

    override fun onClick(p0: View?) {
        // Taps flagged by isDoubleClick are dropped, so a quick second tap does not send a second
        // delete.
        if (BaseUtils.isDoubleClick()){
            return
        }
        // Only the unbind button has a branch; the settings button is registered but its clicks do
        // nothing.
        when(p0?.id){
            R.id.binding_un_btn -> {
                unBind(sDevData?.deviceRelationId ?: "")

            }
        }
    }
}
