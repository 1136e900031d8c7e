/*
 * Lets the user pick one of four shock-sensitivity levels and sends the chosen level to the
 * selected device. The four ItemRadio views act as a single-choice group: onClick routes their
 * clicks to selectRadio, which records the current choice in selectRadioId. The instruct button
 * calls sendOrder, which turns that id into a level code from "0" to "3" and posts it through
 * OrderModelRepository, with toasts for the result.
 */
package com.veltedex.dxl.dev.order

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderShockSensitiveBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.gloabl.weight.ItemRadio
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

/**
 *
 * 震动检测**/
class OrderShockSensitiveFragment : BaseFragment<FragmentOrderShockSensitiveBinding>(), View.OnClickListener {
    private val adapter = MsgAdapter()
    /**
     * Starts at the low radio, so sending without touching any radio sends level "0"; only
     * selectRadio changes it, and only with one of the four radio ids.
     */
    private var selectRadioId : Int = R.id.order_radio_low

    override fun setStatusBarLightMode(): Boolean {
        return true
    }
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_shock_sensitive
    }

    override fun initView(rootView: View?) {
        binding?.let {
            adapter.cxt = context

            listOf(
                    it.instructBtn,
                    it.orderRadioLow,
                    it.orderRadioMiddle,
                    it.orderRadioHight,
                    it.orderRadioSupper
            ).forEach {
                it.setOnClickListener(this)
            }
        }
    }

    /**
     * Clears the previous radio before marking the new one, so at most one stays selected;
     * clicking the already selected radio clears and then sets the same view, leaving it selected.
     * Lookups go through the fragment's view, so without a view only selectRadioId changes.
     */
    private fun selectRadio(id : Int) {
        view?.findViewById<ItemRadio>(selectRadioId)?.isSel = false
        selectRadioId = id
        view?.findViewById<ItemRadio>(id)?.isSel = true
    }

    override fun showPage() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.instruct_btn -> {
                sendOrder()
            }
            R.id.order_radio_low -> {
                selectRadio(R.id.order_radio_low)
            }
            R.id.order_radio_middle -> {
                selectRadio(R.id.order_radio_middle)
            }
            R.id.order_radio_hight -> {
                selectRadio(R.id.order_radio_hight)
            }
            R.id.order_radio_supper -> {
                selectRadio(R.id.order_radio_supper)
            }
            else -> {
            }
        }
    }

    /**
     * Holds the level code between calls and is overwritten on every send, since selectRadioId
     * always matches one of the four branches.
     */
    private var costomFre  = ""
    /**
     * Unlike the text-entry fragments, this runs without checking the binding and has no input to
     * validate.
     */
    fun sendOrder() {
        when(selectRadioId) {
            R.id.order_radio_low -> {
                costomFre = "0"
            }
            R.id.order_radio_middle -> {
                costomFre = "1"
            }
            R.id.order_radio_hight -> {
                costomFre = "2"
            }
            R.id.order_radio_supper -> {
                costomFre = "3"
            }
        }
        val devModel = DevManager.getSelectDevModel()
        val orderlist = arrayListOf(OrdersSenderRequestData.Order(
                InstructDevModel.getTypeId(InstructDevModel.Type.ShockSensitive),
                costomFre
        ))

        // A missing device yields empty deviceId and imei, and the request is still sent.
        val userRequestData = OrdersSenderRequestData(
                orders = orderlist,
                deviceId = devModel?.deviceId ?: "",
                imei = devModel?.imei ?: "")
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
