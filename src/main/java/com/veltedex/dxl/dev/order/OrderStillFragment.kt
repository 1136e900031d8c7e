/*
 * Sends a still-mode order with a user-entered integer to the selected device, reusing the sport
 * screen's layout and binding class. sendOrder checks the text by the same rules as the sport
 * fragment and addresses the order by the selected device's id and IMEI. It posts the order
 * through OrderModelRepository and shows the outcome as a toast.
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
 * Shares FragmentOrderSportBinding and fragment_order_sport with the sport screen, so a view-id
 * change there affects both.
 */
class OrderStillFragment : BaseFragment<FragmentOrderSportBinding>(), View.OnClickListener {
    private val adapter = MsgAdapter()

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_sport
    }

    override fun initView(rootView: View?) {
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

    /**
     * Retains the last text read, valid or not, across clicks.
     */
    private var costomFre  = ""
    fun sendOrder() {
        binding?.let {
            costomFre = it.etContent.text.toString()
            if (costomFre.isEmpty()) {
                ToastUtils.showShort(getString(R.string.order_gap_empty_toast));
                return;
            } else {
                // Empty text, non-integer text such as "5.0", and numbers that
                // OrderValueUtil.isValueLegal rejects each end the send with a toast before any
                // request is built.
                val number = costomFre.toIntOrNull()
                if (number == null || !OrderValueUtil.isValueLegal(number)) {
                    ToastUtils.showShort(getString(R.string.order_value_et_toamst));
                    return;
                }
            }

            val devModel = DevManager.getSelectDevModel()
            // Only the order type differs from the sport fragment; the unparsed text is sent, so
            // leading zeros survive.
            val orderlist = arrayListOf(OrdersSenderRequestData.Order(
                InstructDevModel.getTypeId(InstructDevModel.Type.Still),
                costomFre
            ))

            val userRequestData = OrdersSenderRequestData(
                    orders = orderlist,
                    deviceId = devModel?.deviceId ?: "",
                    imei = devModel?.imei ?: "")
            // The listener receives the fragment's lifecycle; a missing device still sends with
            // empty deviceId and imei.
            OrderModelRepository.sendOrders(userRequestData, object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed))
                }

                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                }
            }.onStartLoad(context!!, true))
        }
    }

}
