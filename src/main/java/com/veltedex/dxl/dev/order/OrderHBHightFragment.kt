/*
 * Screen where the user enters an upper heart-rate limit and sends it to the selected device. A
 * tap on instruct_btn goes through onClick to sendOrder. sendOrder rejects empty input and any
 * value outside 40 to 180 by showing the input hint as a toast. Otherwise it sends one
 * HeartBeatHight order carrying the number and shows a toast for success or failure.
 */
package com.veltedex.dxl.dev.order

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderHbHightBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class OrderHBHightFragment : BaseFragment<FragmentOrderHbHightBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode() = true
    override fun getContentLayoutId() = R.layout.fragment_order_hb_hight

    private val adapter = MsgAdapter()

    override fun initView(rootView: View?) {
        binding?.let {
            adapter.cxt = context
            it.apply {
                listOf(
                    it.instructBtn
                ).forEach {
                    it.setOnClickListener(this@OrderHBHightFragment)
                }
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
     * 发送指令
     */
    fun sendOrder() {
        binding?.let {
            val value = it.etContent.text.toString()
            // An empty field gets the same hint toast as an out-of-range value, and nothing is
            // sent.
            if (value.isEmpty()) {
                ToastUtils.showShort(getString(R.string.order_hb_hight_et_hint))
                return
            }
            // Input that is not a valid int is treated like an out-of-range value
            val number = value.toIntOrNull()
            // Both bounds are inclusive: 40 and 180 are accepted, while 39 and 181 are rejected.
            if (number == null || number > 180 || number < 40) {
                ToastUtils.showShort(getString(R.string.order_hb_hight_et_hint))
                return
            }

            val list = mutableListOf<OrdersSenderRequestData.Order>()
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.HeartBeatHight)
            // toInt cannot fail here because toIntOrNull already succeeded. Converting back to
            // text normalizes the input, so "090" is sent as "90".
            list.add(OrdersSenderRequestData.Order(typeId, value.toInt().toString()))
            // If no device is selected, deviceId and imei are sent as empty strings.
            val devModel: DevModel? = DevManager.getSelectDevModel()
            // The callback is bound to the fragment's lifecycle. context!! requires the fragment
            // to be attached when this runs.
            OrderModelRepository.sendOrders(
                OrdersSenderRequestData(
                    list,
                    devModel?.deviceId ?: "",
                    devModel?.imei ?: ""
                ), object : HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }

                    override fun doOnError(msg: String) {
                        // A non-empty error message is shown as is; an empty one falls back to the
                        // failure string.
                        ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context!!, true)
            )
        }
    }
}
