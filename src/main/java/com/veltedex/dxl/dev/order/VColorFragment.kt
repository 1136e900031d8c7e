/*
 * Sends a free-text instruction to the currently selected device. initView makes the shared input
 * accept plain text and registers the button. sendOrder then packs the text, the selected device's
 * deviceId and imei, and the VColor type id into OrderSendedRequestData for OrderModelRepository.
 * The listener only reports success or failure as a toast.
 */
package com.veltedex.dxl.dev.order

import android.text.InputType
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

class VColorFragment : BaseFragment<FragmentOrderVheartbeatBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_vheartbeat
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn).forEach {
                it.setOnClickListener(this@VColorFragment)
            }
            etContent.apply {
                // This sets the field to plain text input, so the value typed is not restricted to
                // digits.
                inputType = InputType.TYPE_CLASS_TEXT
                // The hint is cleared, so the field shows no prompt before input.
                hint = ""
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
            // Because apply is inline, this return leaves sendOrder entirely; an empty field
            // produces no request and no feedback.
            if (content.isEmpty()) {
                return
            }
            val devModel = DevManager.getSelectDevModel()
            // If no device is selected, both identifiers become empty strings and sending
            // continues.
            val deviceId = devModel?.deviceId ?: ""
            val imei = devModel?.imei ?: ""
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.VColor)

            val userRequestData =
                OrderSendedRequestData(data = content, deviceId, imei, typeId);
            OrderModelRepository.sendOrder(
                userRequestData,
                object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }

                    // Uses the non-empty message from the failure path, otherwise the localized
                    // failure text.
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
