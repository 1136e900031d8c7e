/*
 * Sends one heartbeat-interval instruction to the device chosen in DevManager. The instruct button
 * triggers sendOrder, which reads the typed text, rejects blank or illegal numbers with separate
 * toasts, and posts one Order under the Heartbeat type id. The result or error arrives through the
 * HttpResponseListenerImpl callbacks, which show a toast.
 */
package com.veltedex.dxl.dev.order

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderSportBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * @Describe 指令 - 设置心跳包间隔
 */
class OrderHeartbeatFragment : BaseFragment<FragmentOrderSportBinding>(), View.OnClickListener {

    private val adapter = MsgAdapter()
    /**
     * Holds the text from the most recent sendOrder call. It is overwritten on every tap, even
     * when the validation that follows rejects it.
     */
    private var costomFre: String = ""

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_sport
    }
    override fun initView(rootView: View?) {
        // Makes this fragment the click listener for the instruct button, which is the only button
        // it wires.
        binding?.run {
            adapter.cxt = context
            val btnList = listOf(instructBtn)
            for (b in btnList) {
                b.setOnClickListener(this@OrderHeartbeatFragment)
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
            costomFre = it.etContent.text.toString()
            // Empty input gets its own toast, distinct from the one for an out-of-range value.
            if (costomFre.isEmpty()) {
                ToastUtils.showShort(getString(R.string.order_gap_empty_toast))
                return
            }

            val number = costomFre.toIntOrNull()
            // Whether a number is allowed is decided by OrderValueUtil.isValueLegal. Text that is
            // not an integer is rejected here with the same toast as an illegal number.
            if (number == null || !OrderValueUtil.isValueLegal(number)) {
                ToastUtils.showShort(getString(R.string.order_value_et_toamst))
                return
            }

            val orderParams: MutableList<OrdersSenderRequestData.Order> = mutableListOf()
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.Heartbeat)
            // The raw typed text is sent, not the parsed number, so "075" goes out exactly as
            // "075".
            orderParams.add(OrdersSenderRequestData.Order(typeId, costomFre))
            val devModel = DevManager.getSelectDevModel()
            val userRequestData = OrdersSenderRequestData(orderParams, devModel?.deviceId ?: "", devModel?.imei ?: "")
            OrderModelRepository.sendOrders(userRequestData, object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                }

                override fun doOnError(msg: String) {
                    // A non-empty error message is shown as given; otherwise the default failure
                    // string is shown.
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed))
                }
            }.onStartLoad(context!!, true))
        }
    }

}
