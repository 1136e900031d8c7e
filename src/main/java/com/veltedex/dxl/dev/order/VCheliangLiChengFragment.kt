/*
 * Screen with one input and one button that posts an instruction to the currently selected device.
 * The flow runs from initView's click registration, to onClick, to sendOrder. That builds an
 * OrderSendedRequestData from the field text, the device's deviceId and imei, and the
 * VCheliangLiCheng type id, and hands it to OrderModelRepository. The listener shows the reply as
 * a toast.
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

class VCheliangLiChengFragment : BaseFragment<FragmentOrderVheartbeatBinding>(),
    View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_vheartbeat
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn).forEach {
                it.setOnClickListener(this@VCheliangLiChengFragment)
            }
            etContent.apply {
                // The hint is only a prompt. The text is sent exactly as typed, with no range or
                // format check here.
                hint = "1/10km"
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
            // Returning inside the inline apply block ends sendOrder, so blank input is silently
            // ignored.
            if (content.isEmpty()) {
                return
            }
            val devModel = DevManager.getSelectDevModel()
            // Missing device data does not stop the send; both ids become empty strings.
            val deviceId = devModel?.deviceId ?: ""
            val imei = devModel?.imei ?: ""
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.VCheliangLiCheng)

            val userRequestData =
                OrderSendedRequestData(data = content, deviceId, imei, typeId);
            OrderModelRepository.sendOrder(
                userRequestData,
                object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }

                    // The server's text is preferred. The localized failure string is used only
                    // when msg is empty.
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
