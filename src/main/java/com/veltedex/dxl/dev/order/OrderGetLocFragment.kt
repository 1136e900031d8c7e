/*
 * Screen with a single button that asks the selected device to report its location. A tap on
 * instruct_btn goes through onClick to sendOrder. sendOrder wraps one GetLocationData order in a
 * request with the selected device's ids and sends it through OrderModelRepository. The result is
 * shown as a success toast or an error toast.
 */
package com.veltedex.dxl.dev.order

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderFotaBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class OrderGetLocFragment : BaseFragment<FragmentOrderFotaBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode() = true
    override fun getContentLayoutId() = R.layout.fragment_order_fota

    private val adapter = MsgAdapter()

    override fun initView(rootView: View?) {
        binding?.let {
            adapter.cxt = context
            it.apply {
                listOf(
                    it.instructBtn
                ).forEach {
                    it.setOnClickListener(this@OrderGetLocFragment)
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
        val list = mutableListOf<OrdersSenderRequestData.Order>()
        val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.GetLocationData)
        // This order carries no parameter; its value is always "0".
        list.add(OrdersSenderRequestData.Order(typeId, "0"))
        // If no device is selected, the ids become empty strings and the request is still sent.
        val devModel: DevModel? = DevManager.getSelectDevModel()
        // context!! in onStartLoad throws if the fragment has no context, so sendOrder must only
        // run while the fragment is attached.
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
                    // If the error message is empty, the generic failure string is shown instead.
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed))
                }
            }.onStartLoad(context!!, true)
        )
    }
}
