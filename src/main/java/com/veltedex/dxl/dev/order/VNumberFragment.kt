/*
 * Sends a text value as a VNumber-type instruction to the selected device, reusing the heartbeat
 * layout and its binding. initView binds the instruct button and reconfigures the shared content
 * field. The button leads through onClick to sendOrder, which posts the text via
 * OrderModelRepository and toasts the result.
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

class VNumberFragment: BaseFragment<FragmentOrderVheartbeatBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_vheartbeat
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn).forEach {
                it.setOnClickListener(this@VNumberFragment )
            }
            // Forces the field to plain text and clears its hint, whatever the shared heartbeat
            // layout declares for them.
            etContent.inputType = InputType.TYPE_CLASS_TEXT
            etContent.hint = ""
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
     * Returns silently on empty text, and a null binding also skips the send. Without a selected
     * device, the id and imei are sent as empty strings.
     */
    fun sendOrder() {
        binding?.apply {
            val content = etContent.text.toString()
            if (content.isEmpty()) return
            val devModel = DevManager.getSelectDevModel()
            val deviceId = devModel?.deviceId ?:""
            val userRequestData = OrderSendedRequestData(content , deviceId, devModel?.imei?:"", InstructDevModel.getTypeId(InstructDevModel.Type.VNumber))
            OrderModelRepository.sendOrder(
                userRequestData,
                object :
                    HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }

                    override fun doOnError(msg: String) {
                        // Shows the server's message when it is non-empty, otherwise the generic
                        // failure text.
                        ToastUtils.showShort(msg.takeIf { it.isNotEmpty() } ?: getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context ?: throw NullPointerException(), true)
            )
        }
    }
}
