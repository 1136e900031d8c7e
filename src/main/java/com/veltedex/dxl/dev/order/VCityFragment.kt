/*
 * Sends a numeric instruction to the selected device, after checking that the typed value is
 * within a byte range. onClick forwards the button press to sendOrder. sendOrder rejects empty or
 * out-of-range input, then builds the request from the raw text, the device ids and the VCity type
 * id. OrderModelRepository performs the call, and a listener bound to the lifecycle reports the
 * result with a toast.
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

class VCityFragment : BaseFragment<FragmentOrderVheartbeatBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_vheartbeat
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn).forEach {
                it.setOnClickListener(this@VCityFragment)
            }
            etContent.apply {
                hint = "1～255"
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

    /**
     * 发送指令
     */
    fun sendOrder() {
        binding?.apply {
            val content = etContent.text.toString()
            if (content.isEmpty()) {
                return
            }
            // toIntOrNull yields null for non-numeric text or values beyond Int, so "abc" and
            // "99999999999" both take the error branch below.
            val number = content.toIntOrNull()
            // Both ends are inclusive: "0" and "255" pass, while "256" or "-1" show the range
            // toast and nothing is sent.
            if (number == null || number < 0 || number > 255) {
                ToastUtils.showShort("市域 ID 范围在：0-255 之间")
                return
            }
            val devModel = DevManager.getSelectDevModel()
            val deviceId = devModel?.deviceId ?: ""
            val imei = devModel?.imei ?: ""
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.VCity)

            val userRequestData =
                OrderSendedRequestData(data = content, deviceId, imei, typeId);
            OrderModelRepository.sendOrder(
                userRequestData,
                object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }

                    // Blank error messages fall back to the generic failure resource.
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
