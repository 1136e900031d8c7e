/*
 * Sends a speeding-alarm time instruction, with the value typed in seconds, to the currently
 * selected device. The send button leads through onClick to sendOrder, which reads the text field,
 * wraps the text in an OrderSendedRequestData with the device's IDs from DevManager, and posts it
 * through OrderModelRepository. A toast shows whether it succeeded. Unlike the province screen,
 * the value is not parsed or range-checked.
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
 * 说明：超速报警时间
 */
class VSuperSpeedFragment : BaseFragment<FragmentOrderVheartbeatBinding>(), View.OnClickListener {


    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.fragment_order_vheartbeat

    override fun initView(rootView: View?) {
        binding?.let {
            listOf(it.instructBtn).onEach { v -> v.setOnClickListener(this) }
            // The hint is the only thing that tells the user the unit, since this screen reuses
            // the heartbeat layout.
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
            // Emptiness is the only check here, so text such as "abc" or "-5" is sent unchanged.
            if(content.isEmpty()) return
            val devModel = DevManager.getSelectDevModel()
            // If no device is selected, deviceId and imei go out as empty strings and the request
            // is still sent.
            val userRequestData = OrderSendedRequestData(
                data = content,
                deviceId = devModel?.deviceId ?: "",
                imei = devModel?.imei ?: "",
                type = InstructDevModel.getTypeId(InstructDevModel.Type.VSuperSpeedTime)
            )
            OrderModelRepository.sendOrder(
                userRequestData,
                object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(this@VSuperSpeedFragment.getString(R.string.dev_instruct_toast_succes))
                    }

                    override fun doOnError(msg: String) {
                        // A non-empty server message is shown as it is, and an empty one falls
                        // back to the generic failure string.
                        ToastUtils.showShort(if(msg.isNotEmpty()) msg else this@VSuperSpeedFragment.getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context!!, true)
            )
        }
    }
}
