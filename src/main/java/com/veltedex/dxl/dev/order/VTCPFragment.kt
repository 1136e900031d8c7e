/*
 * Sends a free-text TCP instruction, built on the APN input layout, to the currently selected
 * device. Tapping the send button calls sendOrder through onClick. sendOrder takes the text
 * field's content, adds the device's IDs from DevManager and the VTCP type ID, and sends it
 * through OrderModelRepository, reporting the result with a toast. Nothing is parsed or checked
 * except that the text is not empty.
 */
package com.veltedex.dxl.dev.order

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderVapnBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrderSendedRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * 说明：TCP 指令
 */
class VTCPFragment : BaseFragment<FragmentOrderVapnBinding>(), View.OnClickListener {


    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.fragment_order_vapn

    override fun initView(rootView: View?) {
        binding?.let {
            // Only the click listener is set up, with no hint, so the field shows whatever the
            // layout defines.
            listOf(it.instructBtn).onEach { v -> v.setOnClickListener(this) }
        }
    }

    override fun showPage() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.instruct_btn -> sendOrder()
        }
    }

    /**
     * 发送指令
     */
    fun sendOrder() {
        binding?.let {
            val content = it.etContent.text.toString()
            // Empty input stops here without feedback; any other text is sent exactly as typed.
            if(content.isEmpty()) return
            val devModel = DevManager.getSelectDevModel()
            // If DevManager has no selected device, deviceId and imei become empty strings instead
            // of stopping the send.
            val userRequestData = OrderSendedRequestData(
                data = content,
                deviceId = devModel?.deviceId ?: "",
                imei = devModel?.imei ?: "",
                type = InstructDevModel.getTypeId(InstructDevModel.Type.VTCP)
            )
            OrderModelRepository.sendOrder(
                userRequestData,
                object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(this@VTCPFragment.getString(R.string.dev_instruct_toast_succes))
                    }

                    override fun doOnError(msg: String) {
                        // The server's message is preferred, with the generic failure string used
                        // when it is empty.
                        ToastUtils.showShort(if(msg.isNotEmpty()) msg else this@VTCPFragment.getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context!!, true)
            )
        }
    }
}
