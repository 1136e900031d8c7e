/*
 * Sends one device instruction taken from a single text field. A click on instructBtn goes through
 * onClick to sendOrder. sendOrder reads the field, adds the selected device's ids and a fixed
 * instruction type id, and posts the request through OrderModelRepository. A listener bound to the
 * lifecycle turns the reply into a success or failure toast, and no state is kept between sends.
 */
package com.veltedex.dxl.dev.order

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderVheartbeatBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrderSendedRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class VCefanFragment : BaseFragment<FragmentOrderVheartbeatBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_vheartbeat
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn).forEach {
                it.setOnClickListener(this@VCefanFragment)
            }
            etContent.apply {
                hint = "单位1度"
            }
        }
    }


    override fun showPage() {

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.instruct_btn -> {
                sendOrder()
            }
        }
    }

    fun sendOrder() {
        binding?.apply {
            val content = etContent.text.toString()
            // apply is inline, so this return exits sendOrder itself: an empty field sends nothing
            // and shows no message.
            if (content.isEmpty()) {
                return
            }
            val devModel = DevManager.getSelectDevModel()
            // If no device is selected, deviceId and imei fall back to empty strings and the
            // request is still sent.
            val deviceId = devModel?.deviceId ?: ""
            val imei = devModel?.imei ?: ""
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.VCefan)

            val userRequestData =
                OrderSendedRequestData(data = content, deviceId, imei, typeId);
            OrderModelRepository.sendOrder(
                userRequestData,
                object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }

                    // A non-empty error message is shown unchanged; a blank one is replaced by the
                    // generic failure string.
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(
                            if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed)
                        )
                    }

                }.onStartLoad(context!!, true)
            )
        }
    }
}
