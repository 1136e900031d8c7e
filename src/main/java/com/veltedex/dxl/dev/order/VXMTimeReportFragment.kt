/*
 * Sends the interval for timed reports, in seconds, as an instruction to the currently selected
 * device. It follows the same steps as the other instruction screens: initView connects the send
 * button, onClick sends it to sendOrder, and sendOrder builds an OrderSendedRequestData from the
 * field text and DevManager's selected device, then sends it through OrderModelRepository. Success
 * and failure are shown as toasts, and the text is sent without being parsed.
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

/**
 * 说明：定时上报时间间隔
 */
class VXMTimeReportFragment : BaseFragment<FragmentOrderVheartbeatBinding>(), View.OnClickListener {


    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.fragment_order_vheartbeat

    override fun initView(rootView: View?) {
        binding?.let {
            listOf(it.instructBtn).onEach { v -> v.setOnClickListener(this) }
            // The seconds hint is set in code because the heartbeat layout this screen reuses has
            // no interval-specific text.
            it.etContent.hint = "单位为秒（s）"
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
            // Empty input is the only thing rejected, so a value like "0" or "abc" is still sent.
            if (content.isEmpty()) return
            val devModel = DevManager.getSelectDevModel()
            // The VXMTimeReportSpace type ID identifies the instruction, and a missing device
            // sends empty deviceId and imei strings.
            val userRequestData = OrderSendedRequestData(
                data = content,
                deviceId = devModel?.deviceId ?: "",
                imei = devModel?.imei ?: "",
                type = InstructDevModel.getTypeId(InstructDevModel.Type.VXMTimeReportSpace)
            )
            OrderModelRepository.sendOrder(
                userRequestData,
                object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(this@VXMTimeReportFragment.getString(R.string.dev_instruct_toast_succes))
                    }

                    override fun doOnError(msg: String) {
                        // An empty error message is replaced by the generic failure string, and a
                        // non-empty one is shown as it is.
                        ToastUtils.showShort(
                            if (msg.isNotEmpty()) msg else this@VXMTimeReportFragment.getString(
                                R.string.dev_instruct_toast_failed
                            )
                        )
                    }
                }.onStartLoad(context!!, true)
            )
        }
    }
}
