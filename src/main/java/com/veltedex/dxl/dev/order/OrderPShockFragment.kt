/*
 * Lets the user pick one of two radio options and sends that choice as a PhotosensitiveShock
 * instruction to the device chosen in DevManager. The radios and the instruct button all share
 * onClick. Radio taps move the selection through selectRadio, and the button calls sendOrder,
 * which reads the on radio's state. onActivityCreated seeds the selection so that the on option
 * starts selected.
 */
package com.veltedex.dxl.dev.order

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderPshockBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.gloabl.weight.ItemRadio
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 * @Describe 指令 - 光敏震动
 */
class OrderPShockFragment : BaseFragment<FragmentOrderPshockBinding>(), View.OnClickListener {

    private val adapter = MsgAdapter()
    /** 当前 选中的 ID*/
    private var selectRadioId = R.id.order_radio_on
    /** 自定义 值*/
    private var costomFre: String = ""

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_pshock
    }

    /**
     * At this point the view exists, so selectRadio can find the radios. Calling onClick with the
     * on radio clears and then sets that same radio, which leaves it marked as selected.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.let {
            onClick(it.orderRadioOn)
        }
    }

    override fun initView(rootView: View?) {
        binding?.run {
            adapter.cxt = context
            val btnList = listOf(instructBtn, orderRadioOn, orderRadioOff)
            for (b in btnList) {
                b.setOnClickListener(this@OrderPShockFragment)
            }
        }
    }

    /**
     * Unmarks the radio stored in selectRadioId, then stores and marks the new id. For example,
     * tapping off while on is selected sets on's isSel to false, changes selectRadioId to
     * order_radio_off, and sets off's isSel to true. Lookups go through view, so before the view
     * exists they do nothing.
     */
    private fun selectRadio(id: Int) {
        view?.findViewById<ItemRadio>(selectRadioId)?.isSel = false
        selectRadioId = id
        view?.findViewById<ItemRadio>(selectRadioId)?.isSel = true
    }

    override fun showPage() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.instruct_btn -> sendOrder()
            R.id.order_radio_on -> selectRadio(R.id.order_radio_on)
            R.id.order_radio_off -> selectRadio(R.id.order_radio_off)
        }
    }

    fun sendOrder() {
        binding?.let {
            val devModel = DevManager.getSelectDevModel()
            // The payload comes from the on radio's isSel flag, not from selectRadioId. If that
            // flag is true, "0" is sent; if it is false, "1" is sent.
            costomFre = if (it.orderRadioOn.isSel) {
                "0"
            } else {
                "1"
            }

            val orderParams: MutableList<OrdersSenderRequestData.Order> = mutableListOf()
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.PhotosensitiveShock)
            orderParams.add(OrdersSenderRequestData.Order(typeId, costomFre))
            val userRequestData = OrdersSenderRequestData(orderParams, devModel?.deviceId ?: "", devModel?.imei ?: "")
            // On success, the generic instruction-success toast is shown.
            OrderModelRepository.sendOrders(userRequestData, object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                }

                override fun doOnError(msg: String) {
                    // The error text is shown if it is non-empty; otherwise the stock failure
                    // message is shown.
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed))
                }
            }.onStartLoad(context!!, true))
        }
    }

}
