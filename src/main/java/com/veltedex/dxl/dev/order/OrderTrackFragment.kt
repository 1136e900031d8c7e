/*
 * Sets the tracking interval of the selected device and sends it as a single track order. Two
 * radios choose on or off, and the interval row llTime is shown only while on is chosen. On the
 * D600N model the row stays hidden and a fixed interval is sent instead. selectRadio keeps the
 * radios' isSel flags in step with selectRadioId, onChecked keeps llTime in step with the choice,
 * and updateStatus applies both once the activity is created. sendOrder checks the typed interval,
 * builds the request and shows the server result as a toast.
 */
package com.veltedex.dxl.dev.order

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentOrderTrackBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.gloabl.weight.ItemRadio
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.OrdersSenderRequestData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class OrderTrackFragment : BaseFragment<FragmentOrderTrackBinding>(), View.OnClickListener {

    private val adapter = MsgAdapter()
    /**
     * Starts on, so updateStatus first shows the on radio as selected and, for models other than
     * D600N, the interval row as visible.
     */
    private var selectRadioId: Int = R.id.order_radio_on
    private var costomFre = ""

    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.fragment_order_track

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateStatus()
    }

    private fun updateStatus() {
        if (selectRadioId == R.id.order_radio_on) {
            view?.findViewById<ItemRadio>(R.id.order_radio_on)?.isSel = true
            view?.findViewById<ItemRadio>(R.id.order_radio_off)?.isSel = false
            onChecked(true)
        } else {
            view?.findViewById<ItemRadio>(R.id.order_radio_on)?.isSel = false
            view?.findViewById<ItemRadio>(R.id.order_radio_off)?.isSel = true
            onChecked(false)
        }
    }

    override fun initView(rootView: View?) {
        binding?.apply {
            adapter.cxt = context

            // D600N has no editable interval, so its row is hidden here and onChecked never shows
            // it again.
            if (DevManager.getSelectDevModel()?.deviceModel == "D600N") {
                llTime.visibility = View.GONE
            } else {
                llTime.visibility = View.VISIBLE
            }

            listOf(instructBtn, orderRadioOn, orderRadioOff).forEach {
                it.setOnClickListener(this@OrderTrackFragment)
            }
        }
    }

    /**
     * Clears the previously marked radio before marking the new one, so only one stays marked.
     * Clicking the radio that is already selected leaves it marked.
     */
    private fun selectRadio(id: Int) {
        view?.findViewById<ItemRadio>(selectRadioId)?.isSel = false
        selectRadioId = id
        view?.findViewById<ItemRadio>(selectRadioId)?.isSel = true
    }

    private fun onChecked(isChecked: Boolean) {
        binding?.apply {
            if (DevManager.getSelectDevModel()?.deviceModel != "D600N") {
                if (isChecked) {
                    llTime.visibility = View.VISIBLE
                } else {
                    llTime.visibility = View.GONE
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
            R.id.order_radio_on -> {
                selectRadio(R.id.order_radio_on)
                onChecked(true)
            }
            R.id.order_radio_off -> {
                selectRadio(R.id.order_radio_off)
                onChecked(false)
            }
        }
    }

    fun sendOrder() {
        binding?.apply {
            // The typed text is read first, even though the D600N and off branches later replace
            // it.
            costomFre = etContent.text.toString()
            if (orderRadioOn.isSel) {
                // D600N always uses a fixed interval of 60
                if (DevManager.getSelectDevModel()?.deviceModel != "D600N") {
                    if (costomFre.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.order_gap_empty_toast))
                        return
                    }
                    // Input that is not a number or is out of range is rejected with a toast:
                    // "abc" and "0" fail, while "120" passes because it lies within 1..65536.
                    val number = costomFre.toIntOrNull()
                    if (number == null || !OrderValueUtil.isValueLegal(number)) {
                        ToastUtils.showShort(getString(R.string.order_value_et_toamst_track))
                        return
                    }
                } else {
                    costomFre = "60"
                }
            } else {
                // Off sends an interval of "0", whatever the model or the typed text.
                costomFre = "0"
            }
            val devModel = DevManager.getSelectDevModel()
            val order = OrdersSenderRequestData.Order(
                InstructDevModel.getTypeId(InstructDevModel.Type.Track),
                costomFre
            )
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
                        // Uses the server's message when it is not empty, otherwise the generic
                        // failure text.
                        ToastUtils.showShort(msg.takeIf { it.isNotEmpty() } ?: getString(R.string.dev_instruct_toast_failed))
                    }
                }.onStartLoad(context!!, true)
            )
        }
    }
}
