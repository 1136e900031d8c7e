/*
 * Screen that turns the device's heart-rate alarm on or off and sends that choice as an
 * instruction. Two ItemRadio views work as a pair: onClick sends either of them to selectRadio,
 * which clears the radio stored in selectRadioId and marks the new one. onActivityCreated feeds
 * the "on" radio through onClick so that it starts selected. sendOrder reads the "on" radio's
 * state, maps it to "1" or "0", and posts it with the selected device's ids, then shows a toast
 * with the outcome.
 */
package com.veltedex.dxl.dev.order

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderHbAlarmBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.gloabl.weight.ItemRadio
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class OrderHBAlarmFragment : BaseFragment<FragmentOrderHbAlarmBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode() = true
    override fun getContentLayoutId() = R.layout.fragment_order_hb_alarm

    private val adapter = MsgAdapter()
    /**
     * Starts at the same id that onActivityCreated selects. The first selectRadio(order_radio_on)
     * therefore clears that view and then marks it again, which leaves "on" selected.
     */
    private var selectRadioId = R.id.order_radio_on
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.let {
            // Passing the view to onClick uses the same path as a user tap, so the default
            // selection also updates selectRadioId.
            onClick(it.orderRadioOn)
        }
    }

    override fun initView(rootView: View?) {
        binding?.let {
            adapter.cxt = context
            it.apply {
                listOf(
                    it.instructBtn, it.orderRadioOn, it.orderRadioOff
                ).forEach {
                    it.setOnClickListener(this@OrderHBAlarmFragment)
                }
            }
        }
    }

    private fun selectRadio(id: Int) {
        // Both lookups go through the fragment's view. If that view is null, neither radio changes
        // and only selectRadioId is updated.
        val oldRadio = view?.findViewById<ItemRadio>(selectRadioId)
        oldRadio?.let {
            it.isSel = false
        }
        selectRadioId = id
        val newRadio = view?.findViewById<ItemRadio>(id)
        newRadio?.let {
            it.isSel = true
        }
    }

    override fun showPage() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.instruct_btn -> {
                sendOrder()
            }
            R.id.order_radio_on -> {
                selectRadio(R.id.order_radio_on)
            }
            R.id.order_radio_off -> {
                selectRadio(R.id.order_radio_off)
            }
        }
    }

    /**
     * Holds the value from the most recent sendOrder call. It is "1" or "0", and empty before the
     * first send.
     */
    private var costomFre = ""

    /**
     * 发送指令
     */
    fun sendOrder() {
        binding?.let {
            val devModel: DevModel? = DevManager.getSelectDevModel()
            // Only the "on" radio is checked. If the user tapped "off", selectRadio cleared "on",
            // isSel is false, and "0" is sent.
            val isOn = it.orderRadioOn.isSel
            costomFre = if (isOn) "1" else "0"
            val list = mutableListOf<OrdersSenderRequestData.Order>()
            val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.HeartBeatAlarm)
            list.add(OrdersSenderRequestData.Order(typeId, costomFre))

            // If no device is selected, empty ids are sent. context!! requires the fragment to be
            // attached when this runs.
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
                        // An empty error message is replaced by the local failure string.
                        ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context!!, true)
            )
        }
    }
}
