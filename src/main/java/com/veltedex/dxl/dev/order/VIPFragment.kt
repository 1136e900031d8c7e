/*
 * Sends a free-text VIP-type instruction to the currently selected device. initView wires the
 * instruct button to onClick, and onClick calls sendOrder. sendOrder reads the text field and
 * builds an OrderSendedRequestData with the selected device's id and imei. It hands that to
 * OrderModelRepository with a listener that reports the outcome as a toast.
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

class VIPFragment: BaseFragment<FragmentOrderVapnBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_vapn
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn).forEach {
                it.setOnClickListener(this@VIPFragment )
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
     * Does nothing when the binding is null or the text is empty. If no device is selected, the id
     * and imei go out as empty strings rather than blocking the request.
     */
    fun sendOrder() {
        binding?.apply {
            val content = etContent.text.toString()
           if (content.isEmpty()) return
            val devModel = DevManager.getSelectDevModel()
            val deviceId = devModel?.deviceId ?:""
            val userRequestData = OrderSendedRequestData(content , deviceId, devModel?.imei?:"", InstructDevModel.getTypeId(InstructDevModel.Type.VIP))
            OrderModelRepository.sendOrder(
                userRequestData,
                object :
                    HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }
                    override fun doOnError(msg: String) {
                        // A blank server message falls back to the generic failure string, so the
                        // error toast is never empty.
                        ToastUtils.showShort(msg.takeIf { it.isNotEmpty() } ?: getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context ?: throw NullPointerException(), true)
            )
        }
    }
}
