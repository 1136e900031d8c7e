/*
 * Checks a low-power alarm threshold typed by the user and sends it to the currently selected
 * device as a single order. Clicking the instruct button calls sendOrder. sendOrder checks the
 * text field, wraps the value in an OrdersSenderRequestData addressed by the selected device's id
 * and IMEI, and passes it to OrderModelRepository. The user learns the outcome only through
 * toasts.
 */
package com.veltedex.dxl.dev.order

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderPowerBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class OrderPowerThresholdFragment : BaseFragment<FragmentOrderPowerBinding>(), View.OnClickListener {
    private val adapter = MsgAdapter()

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_power
    }

    override fun initView(rootView: View?) {
        // Listeners are attached only while the binding exists; with a null binding the button
        // gets no click handler.
        binding?.let {
            adapter.cxt = context
            listOf(it.instructBtn).forEach {
                it.setOnClickListener(this)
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
            else -> {
            }
        }
    }

    fun sendOrder() {
        binding?.let {
            val value = it.etContent.text.toString()
            if (value.isEmpty()) {
                ToastUtils.showShort(getString(R.string.order_power_et_hint));
                return;
            } else {
                // toIntOrNull does not trim or accept decimals, so " 5", "5.0" and numbers beyond
                // Int range all yield null and show the same error toast; "101" parses but fails
                // the upper bound, while "0" and "100" are accepted.
                val number = value.toIntOrNull()
                if (number == null || number > 100 || number < 0) {
                    ToastUtils.showShort(getString(R.string.order_power_et_toamst));
                    return;
                }
            }

            // The value is sent as value.toInt().toString(), so leading zeros are dropped:
            // "050" goes out as "50".
            val orderlist = arrayListOf(OrdersSenderRequestData.Order(
                InstructDevModel.getTypeId(InstructDevModel.Type.LowPowerAlarmThreshold),
                value.toInt().toString()
            ))
            // With no selected device, deviceId and imei fall back to empty strings and the
            // request is still sent.
            val devModel = DevManager.getSelectDevModel()
            val userRequestData = OrdersSenderRequestData(
                    orders = orderlist,
                    deviceId = devModel?.deviceId ?: "",
                    imei = devModel?.imei ?: "")
            // The listener receives the fragment's lifecycle; context!! throws if the fragment is
            // no longer attached when this runs.
            OrderModelRepository.sendOrders(userRequestData, object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnError(msg: String) {
                    // A non-empty error message from the request wins over the generic failure
                    // string.
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed))
                }

                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                }
            }.onStartLoad(context!!, true))
        }
    }

}
