/*
 * Lets the user pick one of three location-report frequency levels and sends it to the selected
 * device as a VLoctionReport instruction. The three ItemRadio views and the instruct button all
 * route through onClick. Radio taps only move the selection stored in selectRadioId. sendOrder
 * later turns that id into a numeric level and submits it through OrderModelRepository, toasting
 * success or the error.
 */
package com.veltedex.dxl.dev.order

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderLocationReportBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.gloabl.weight.ItemRadio
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrderSendedRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class VLocationReportFragment: BaseFragment<FragmentOrderLocationReportBinding>(), View.OnClickListener {
    private val  adapter: MsgAdapter = MsgAdapter()

    /**
     * Holds the view id of the chosen radio, not an index. It starts on the low option, so
     * pressing send without touching a radio sends level "0".
     */
    private var selectRadioId = R.id.order_radio_low
    private var costomFre = ""

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_order_location_report
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            adapter.cxt = context
            listOf(instructBtn, orderRadioLow,orderRadioMiddle,orderRadioHight,).forEach {
                it.setOnClickListener(this@VLocationReportFragment )
            }
        }
    }

    /**
     * Clears the previously marked radio before storing and marking the new id. Re-tapping the
     * current radio clears and then re-sets the same view, so it stays selected. Lookups go
     * through the fragment's root view, so nothing changes while that view is null.
     */
    private fun selectRadio(id: Int) {
        view?.findViewById<ItemRadio>(selectRadioId)?.isSel = false
        selectRadioId = id
        view?.findViewById<ItemRadio>(selectRadioId)?.isSel = true
    }

    override fun showPage() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.order_radio_low -> {
                selectRadio(R.id.order_radio_low)
            }
            R.id.order_radio_middle -> {
                selectRadio(R.id.order_radio_middle)
            }
            R.id.order_radio_hight -> {
                selectRadio(R.id.order_radio_hight)
            }
            R.id.instruct_btn -> {
                sendOrder()
            }
        }
    }



    fun sendOrder() {
        // Map the selected radio to the report frequency level
        costomFre = if (selectRadioId == R.id.order_radio_low){
            "0"
        } else if (selectRadioId == R.id.order_radio_middle){
            "1"
        } else if (selectRadioId == R.id.order_radio_hight){
            "2"
        } else {
            // Reached only if selectRadioId held an id other than the three radios, which onClick
            // never stores; the level sent last time is then reused.
            costomFre
        }
        // Unlike the text-input screens, there is no empty-input guard here. A level is always
        // sent, with empty id and imei when no device is selected.
        val devModel = DevManager.getSelectDevModel()
        val deviceId = devModel?.deviceId ?:""
        val userRequestData = OrderSendedRequestData(costomFre , deviceId, devModel?.imei?:"", InstructDevModel.getTypeId(InstructDevModel.Type.VLoctionReport))
        OrderModelRepository.sendOrder(
            userRequestData,
            object :
                HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg.takeIf { it.isNotEmpty() } ?: getString(R.string.dev_instruct_toast_failed))
                }
            }.onStartLoad(context ?: throw NullPointerException(), true)
        )
    }
}
