/*
 * Sends a distance value typed by the user to the selected device. The button press reaches
 * sendOrder through onClick. sendOrder skips empty input, then combines the text, the device's
 * deviceId and imei, and the VDefaultDistanceReportSpace type id into a request for
 * OrderModelRepository. A listener bound to the fragment lifecycle shows the outcome as a toast.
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

class VDefalutDistanceReportFragment : BaseFragment<FragmentOrderVheartbeatBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_vheartbeat
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn).forEach {
                it.setOnClickListener(this@VDefalutDistanceReportFragment)
            }
            etContent.apply {
                // The hint states the unit, but the text is neither parsed nor range-checked
                // before it is sent.
                hint = "单位为米（m）"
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
            // This return is inside inline apply, so it exits sendOrder and an empty field
            // silently sends nothing.
            if (content.isEmpty()) return
            val devModel = DevManager.getSelectDevModel()
            // Without a selected device, deviceId and imei default to empty strings and the
            // request still goes out.
            val deviceId = devModel?.deviceId ?: ""
            val imei = devModel?.imei ?: ""


            // The type id comes from the VDefaultDistanceReportSpace entry, which selects which
            // instruction the same request shape carries.
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.VDefaultDistanceReportSpace)

            val userRequestData = OrderSendedRequestData(data = content, deviceId, imei, typeId)
            OrderModelRepository.sendOrder(
                userRequestData,
                object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }

                    // An empty error message is replaced with the generic failure string before
                    // the toast is shown.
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
