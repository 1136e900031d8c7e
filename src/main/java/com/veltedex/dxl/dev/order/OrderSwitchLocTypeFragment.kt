/*
 * Lets the user pick one of two radio options and sends that choice to the selected device as a
 * single switch-location-type order. The choice is held both in selectRadioId and in the isSel
 * flags of the two ItemRadio views, and selectRadio keeps the two in step. Clicks on both radios
 * and on the send button all go through onClick. The send path reads the radio state, builds the
 * request and shows the server result as a toast.
 */
package com.veltedex.dxl.dev.order

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderSwitchLocTypeBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.gloabl.weight.ItemRadio
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class OrderSwitchLocTypeFragment : BaseFragment<FragmentOrderSwitchLocTypeBinding>(),
    View.OnClickListener {

    /**
     * Id of the radio that is currently marked. selectRadio clears the view with this id before
     * marking the new one, so it has to name one of the two radios.
     */
    private var selectRadioId = R.id.order_radio_on
    private var costomFre = ""

    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.fragment_order_switch_loc_type

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.apply {
            // Goes through onClick so the on radio shows as selected when the page opens, matching
            // the initial selectRadioId.
            onClick(orderRadioOn)
        }
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            listOf(instructBtn, orderRadioOn, orderRadioOff).forEach {
                it.setOnClickListener(this@OrderSwitchLocTypeFragment)
            }
        }
    }

    private fun selectRadio(id: Int) {
        view?.findViewById<ItemRadio>(selectRadioId)?.isSel = false
        selectRadioId = id
        view?.findViewById<ItemRadio>(selectRadioId)?.isSel = true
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

    fun sendOrder() {
        binding?.apply {
            val devModel = DevManager.getSelectDevModel()
            // Maps the radio to the order value: on sends "0" and off sends "1".
            costomFre = if (orderRadioOn.isSel) {
                "0"
            } else {
                "1"
            }
            val order = OrdersSenderRequestData.Order(
                InstructDevModel.getTypeId(InstructDevModel.Type.SwitchLocationType),
                costomFre
            )
            // If no device is selected, deviceId and imei are sent as empty strings rather than
            // null.
            val data = OrdersSenderRequestData(
                orders = arrayListOf(order),
                deviceId = devModel?.deviceId ?: "",
                imei = devModel?.imei ?: ""
            )
            // context!! requires the fragment to be attached at the moment the send starts.
            OrderModelRepository.sendOrders(
                data, object :
                    HttpResponseListenerImpl<String>(lifecycle) {
                    override fun doOnResult(responseData: ResponseData<String>) {
                        ToastUtils.showShort(getString(R.string.dev_instruct_toast_succes))
                    }

                    override fun doOnError(msg: String) {
                        // Shows the server's message when it has one, otherwise the generic
                        // failure text.
                        ToastUtils.showShort(msg.takeIf { it.isNotEmpty() } ?: getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context!!, true)
            )
        }
    }
}
