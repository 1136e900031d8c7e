/*
 * Lets the user type a province ID and send it as an instruction to the currently selected device.
 * A tap on the send button goes from onClick to sendOrder, which reads the text field, checks the
 * number, wraps it in an OrderSendedRequestData with the device's IDs from DevManager, and passes
 * it to OrderModelRepository. The result comes back as a toast. initView and sendOrder both work
 * through binding, so they do nothing while binding is null.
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
 * 说明：省域 ID
 */
class VProvinceFragment : BaseFragment<FragmentOrderVheartbeatBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.fragment_order_vheartbeat

    override fun initView(rootView: View?) {
        binding?.let {
            listOf(it.instructBtn).onEach { v -> v.setOnClickListener(this) }
            it.etContent.hint = "1～255"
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
            // Empty input returns silently, with no toast, unlike input that is out of range.
            if(content.isEmpty()) return
            val number = content.toIntOrNull()
            // Only 0 through 255 inclusive passes: "300" fails the range test and "abc" gives null
            // from toIntOrNull, so both show the range toast, while "0" and "255" go through.
            if(number == null || number < 0 || number > 255 ) {
                ToastUtils.showShort("省域 ID 范围在：0-255 之间")
                return
            }
            val devModel = DevManager.getSelectDevModel()
            // The raw text is sent, not the parsed number, so "007" passes the check and goes out
            // as "007". With no selected device, deviceId and imei become empty strings.
            val userRequestData = OrderSendedRequestData(
                data = content,
                deviceId = devModel?.deviceId ?: "",
                imei = devModel?.imei ?: "",
                type = InstructDevModel.getTypeId(InstructDevModel.Type.VProvince)
            )
            OrderModelRepository.sendOrder(
                userRequestData,
                object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(this@VProvinceFragment.getString(R.string.dev_instruct_toast_succes))
                    }

                    override fun doOnError(msg: String) {
                        // The server's message is shown when it has text, and the generic failure
                        // string otherwise.
                        ToastUtils.showShort(if(msg.isNotEmpty()) msg else this@VProvinceFragment.getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context!!, true)
            )
        }
    }
}
