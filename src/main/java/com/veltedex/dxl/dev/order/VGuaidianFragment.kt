/*
 * Sends an angle instruction for the selected device, using the same text-field-and-button layout
 * as the heartbeat screen. initView wires the button to onClick and sets a hint asking for a value
 * below 180. sendOrder validates the entry and builds an OrderSendedRequestData with the device
 * id, IMEI and VGuaidian type id. It passes the request to OrderModelRepository, and results
 * appear only as toasts.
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

class VGuaidianFragment :BaseFragment<FragmentOrderVheartbeatBinding>(),View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean  = true


    override fun getContentLayoutId(): Int = R.layout.fragment_order_vheartbeat

    override fun initView(rootView: View?) {
        binding?.run {
            val btnList = listOf<View>(instructBtn)
            for (btn in btnList){
                btn.setOnClickListener(this@VGuaidianFragment)
            }

            etContent.hint = "<180"
        }
    }

    override fun showPage() {

    }

    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.instruct_btn->{
                sendOrder()
            }
        }
    }

    fun sendOrder(){
        binding?.run {

            val content = etContent.text.toString()

            // Empty input returns silently before the numeric check, so no warning toast appears.
            if(content.isEmpty()) return

            // Text that is not an integer, such as "12.5", parses to null and is refused with the
            // same toast as an out-of-range value. 179 passes and 180 is refused.
            val number = content.toIntOrNull()
            if(number == null || number >= 180) {
                ToastUtils.showShort("拐点角度不能超过180")
                return
            }

            val devModel = DevManager.getSelectDevModel()

            // If no device is selected, id and IMEI become empty strings.
            val deviceId = devModel?.deviceId?:""

            val imei = devModel?.imei?:""

            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.VGuaidian)

            // The typed text is sent rather than the parsed number, so "090" goes out with its
            // leading zero.
            val userRequestData = OrderSendedRequestData(content,deviceId,imei,typeId)

            // A blank error message falls back to the generic failure string.
            OrderModelRepository.sendOrder(userRequestData,object :HttpResponseListenerImpl<String>(lifecycle)
            {
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(if(msg.isNotEmpty()) msg else (getString(R.string.dev_instruct_toast_failed)))
                }

                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                }

            }.onStartLoad(context!!, true))
        }
    }
}
