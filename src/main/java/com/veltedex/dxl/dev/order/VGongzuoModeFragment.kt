/*
 * Sets the working mode of the selected device by sending one of three fixed codes. Three
 * ItemRadio views act as a single-choice group: onClick sends their taps to selectRadio, which
 * unmarks the old radio and marks the new one. selectRadioId is the only record of the choice.
 * When the send button is tapped, sendOrder maps that id to "0", "1" or "2". It then builds an
 * OrderSendedRequestData with the device's id, IMEI and the VGongzuoMode type id, posts it through
 * OrderModelRepository, and toasts the result.
 */
package com.veltedex.dxl.dev.order

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderGongzuoModeBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.gloabl.weight.ItemRadio
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrderSendedRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

//设备工作模式设置
class VGongzuoModeFragment :BaseFragment<FragmentOrderGongzuoModeBinding>(),View.OnClickListener {
    private val adapter = MsgAdapter()

    /**
     * Starts at the low radio, so tapping send before any radio sends code "0".
     */
    private var selectRadioId = R.id.order_radio_low

    /**
     * Written only by sendOrder. It keeps its previous value if selectRadioId matches none of the
     * three ids.
     */
    private var costomFre = ""

    override fun setStatusBarLightMode(): Boolean  = true

    override fun getContentLayoutId(): Int = R.layout.fragment_order_gongzuo_mode

    override fun initView(rootView: View?) {
        binding?.run {
            adapter.cxt = context

            // Each radio, as well as the send button, goes through the same onClick.
            val btnList = listOf<View>(instructBtn,
                orderRadioLow,
                orderRadioMiddle,
                orderRadioHight
            )
            for (btn in btnList){
                btn.setOnClickListener(this@VGongzuoModeFragment)
            }
        }
    }

    /**
     * Both lookups go through the fragment's root view. Before that view exists, or after it is
     * gone, only selectRadioId changes and no radio is redrawn.
     */
    private fun selectRadio(id: Int){
        view?.let {
            val oldRadio = it.findViewById<ItemRadio>(selectRadioId)
            oldRadio?.isSel = false
        }

        selectRadioId = id
        view?.let {
            val newRadio = it.findViewById<ItemRadio>(id)
            newRadio?.isSel = true

        }
    }

    override fun showPage() {

    }

    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.instruct_btn->{
                sendOrder()
            }
            R.id.order_radio_low->{
               selectRadio(R.id.order_radio_low)
            }
            R.id.order_radio_middle->{
                selectRadio(R.id.order_radio_middle)
            }
            R.id.order_radio_hight->{
                selectRadio(R.id.order_radio_hight)
            }
        }
    }

    fun sendOrder(){
        // Example: after a tap on the middle radio, selectRadioId is order_radio_middle, so
        // costomFre becomes "1".
        if(selectRadioId == R.id.order_radio_low)
        {
            costomFre = "0"
        } else if (selectRadioId == R.id.order_radio_middle)
        {
            costomFre = "1"
        } else if (selectRadioId == R.id.order_radio_hight)
        {
            costomFre = "2"
        }
        val devModel = DevManager.getSelectDevModel()


        // If no device is selected, id and IMEI fall back to empty strings and the request is
        // still sent.
        val deviceId = devModel?.deviceId?:""

        val imei = devModel?.imei?:""

        val typeId = InstructDevModel.getTypeId(InstructDevModel.Type.VGongzuoMode)

        val userRequestData = OrderSendedRequestData(costomFre,deviceId,imei,typeId)

        // Errors show the server message, or the generic failure string if that message is blank.
        // Success shows a fixed string and ignores the response body.
        OrderModelRepository.sendOrder(userRequestData,object :HttpResponseListenerImpl<String>(lifecycle)
        {
            override fun doOnError(msg: String) {
                ToastUtils.showShort(if(msg.isNotEmpty()) msg else (getString(R.string.dev_instruct_toast_failed)))
            }

            override fun doOnResult(responseData: ResponseData<String>) {
                ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
            }

        }.onStartLoad(context!!, true))
    }
}
