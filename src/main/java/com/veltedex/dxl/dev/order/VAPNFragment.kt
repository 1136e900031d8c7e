/*
 * Sends free text typed by the user to the selected device as one VAPN order and shows the server
 * result as a toast. The send button is the only control wired to onClick, which calls sendOrder.
 * Unlike the track and switch screens, the request carries a single data string through sendOrder
 * rather than a list of orders.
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

class VAPNFragment : BaseFragment<FragmentOrderVapnBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.fragment_order_vapn

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn).forEach {
                it.setOnClickListener(this@VAPNFragment)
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
            var content = etContent.text.toString()
            // Empty input is dropped silently, with no toast and no request.
            if (content.isEmpty()) return
            val devModel = DevManager.getSelectDevModel()
            // If no device is selected, deviceId and imei are sent as empty strings. The text
            // itself is sent as typed, with no trimming or other checks.
            val userRequestData = OrderSendedRequestData(
                data = content,
                deviceId = devModel?.deviceId ?: "",
                imei = devModel?.imei ?: "",
                type = InstructDevModel.getTypeId(InstructDevModel.Type.VAPN)
            )
            OrderModelRepository.sendOrder(
                userRequestData, object :
                    HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }

                    override fun doOnError(msg: String) {
                        // Uses the server's message when it is not empty, otherwise the generic
                        // failure text.
                        ToastUtils.showShort(msg.takeIf { it.isNotEmpty() } ?: getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context!!, true)
            )
        }
    }
}
