/*
 * Sends one low-heart-rate instruction to the device chosen in DevManager. A tap on the instruct
 * button runs sendOrder, which checks the typed value and wraps it as a single Order under the
 * HeartBeatLow type id. It then posts the request through OrderModelRepository, and the listener
 * reports the outcome by toast.
 */
package com.veltedex.dxl.dev.order

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderHbLowBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * @Describe 指令 - 设置低心率值
 */
class OrderHBLowFragment : BaseFragment<FragmentOrderHbLowBinding>(), View.OnClickListener {

    private val adapter = MsgAdapter()

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_hb_low
    }
    /**
     * Routes clicks from the instruct button to this fragment's onClick. If the binding is null,
     * nothing is wired.
     */
    override fun initView(rootView: View?) {
        binding?.run {
            adapter.cxt = context
            val btnList = listOf(instructBtn)
            for (b in btnList) {
                b.setOnClickListener(this@OrderHBLowFragment)
            }
        }
    }

    override fun showPage() {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.instruct_btn -> sendOrder()
        }
    }

    fun sendOrder() {
        binding?.let {
            val value = it.etContent.text.toString()
            // Blank input stops here with the hint toast, and no request is built.
            if (value.isEmpty()) {
                ToastUtils.showShort(getString(R.string.order_hb_low_et_hint))
                return
            }

            // Only integers from 40 to 180 inclusive pass. For example, "75" is accepted, while
            // "39" and "181" are rejected. Non-numeric text parses to null and gets the same hint
            // toast as blank input.
            val number = value.toIntOrNull()
            if (number == null || number > 180 || number < 40) {
                ToastUtils.showShort(getString(R.string.order_hb_low_et_hint))
                return
            }

            val orderParams: MutableList<OrdersSenderRequestData.Order> = mutableListOf()
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.HeartBeatLow)
            // Passing the text through toInt normalises it, so "075" is sent as "75". That parse
            // cannot fail here, because the range check above already succeeded.
            orderParams.add(OrdersSenderRequestData.Order(typeId, value.toInt().toString()))
            val devModel = DevManager.getSelectDevModel()
            val userRequestData = OrdersSenderRequestData(orderParams, devModel?.deviceId ?: "", devModel?.imei ?: "")
            OrderModelRepository.sendOrders(userRequestData, object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                }

                override fun doOnError(msg: String) {
                    // Shows the message passed to doOnError when it is non-empty, and otherwise
                    // falls back to the generic failure text.
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed))
                }
            }.onStartLoad(context!!, true))
        }
    }

}
