/*
 * Sends a two-field collision setting to the selected device as a VPengzhuangSetting instruction.
 * The instruct button reaches sendOrder through onClick. sendOrder reads both inputs, validates
 * only the second as an integer, and joins them with a comma. It posts the result through
 * OrderModelRepository and toasts success or the error.
 */
package com.veltedex.dxl.dev.order

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderPengzhuangSettingBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrderSendedRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class VPengzhuangSettingFragment: BaseFragment<FragmentOrderPengzhuangSettingBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_pengzhuang_setting
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn).forEach {
                it.setOnClickListener(this@VPengzhuangSettingFragment )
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
            // The first field is sent exactly as typed; only an empty value stops the send, with
            // no numeric check.
            val power = etContent.text.toString()
            if (power.isEmpty()) return
            val sap = etContent2.text.toString()
            if (sap.isEmpty()) return
           // Parsing is used only for the range check, and the original string is what gets sent.
           // For example, "05" passes as 5 but goes out as "05".
           val number = sap.toIntOrNull()
           // Accepts 0 to 79 inclusive. Inputs such as "80", "-1" or "abc" show the range toast
           // and return without sending anything.
           if(number == null || number < 0 || number > 79){
               ToastUtils.showShort("撞加速度范围在：0-79 之间")
               return
           }
            val devModel = DevManager.getSelectDevModel()
            // For example, a first field of "3" and a second of "40" produce the content "3,40".
            val pzContent = "$power,$sap"
            val deviceId = devModel?.deviceId ?:""
            val userRequestData = OrderSendedRequestData(pzContent , deviceId, devModel?.imei?:"", InstructDevModel.getTypeId(InstructDevModel.Type.VPengzhuangSetting))
            OrderModelRepository.sendOrder(
                userRequestData,
                object :
                    HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(msg.takeIf { it.isNotEmpty() } ?: getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context ?: throw NullPointerException(), true)
            )
        }
    }
}
