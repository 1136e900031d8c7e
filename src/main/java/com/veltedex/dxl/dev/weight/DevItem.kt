/*
 * Binds one device row of a RecyclerView from a DevModel and forwards row and navigation taps to a
 * Listener that can be set after construction. setModel fills in the name, frequency, IMEI,
 * battery, online state and location type. When the device has coordinates, it also starts an
 * asynchronous address lookup. The answer may arrive after the holder has been rebound, so the
 * location view's tag records the row's current coordinates and stale answers are dropped.
 */
package com.veltedex.dxl.dev.weight

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemDevBinding
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.gloabl.utils.FreUtil
import com.veltedex.dxl.index.MyApplication
import com.veltedex.dxl.loc.utils.LocUtils

class DevItem(binding: ItemDevBinding) : RecyclerView.ViewHolder(binding.root) {
    interface Listener {
        fun onClick(item: DevItem)
        fun onNavClick(item: DevItem)
        fun onSel(item: DevItem)
    }

    var listener: Listener? = null

    val b = binding

    var tag = -1

    init {
        // The lambdas read listener at tap time, so setting it after the holder is built still
        // works; while it is null, taps do nothing.
        b.itemCl.setOnClickListener { listener?.onClick(this) }
        b.ivNav.setOnClickListener { listener?.onNavClick(this) }
    }

    fun setModel(res: Resources?, model: DevModel) {
        b.tvDevice.text = model.deviceName
        // A missing frequency, or the text "null" in any letter case, falls back to "3000" before
        // FreUtil turns it into the shown description.
        val fre: String = if (model.frequency.isNullOrEmpty() || model.frequency.lowercase() == "null".lowercase()) {
            "3000"
        } else {
            model.frequency!!
        }
        b.tvFrequency.text = res?.getString(R.string.list_device_frequency) + FreUtil.getFreDes(res, fre)
        b.tvImei.text = res?.getString(R.string.dev_imei, model.imei)
        // Without data the row shows 0% and passes 0 to the battery view.
        b.batteryTv.text = "${model.data?.battery ?: 0}%"
        b.batteryView.setPower(model.data?.battery ?: 0)
        val oneDayMs = 24 * 60 * 60 * 1000
        val lastAt = model.data?.receiveAt?.time ?: 0L
        val now = System.currentTimeMillis()
        LogUtils.dTag("TagDevItem", "lastAt:" + lastAt)
        LogUtils.dTag("TagDevItem", "oneDay:" + oneDayMs)
        LogUtils.dTag("TagDevItem", "system:" + now)
        if (model.inOnline()){
            b.tvOnline.text = res?.getString(R.string.dev_item_online)
            b.tvOnline.isSelected = false
        } else {
            b.tvOnline.text = res?.getString(R.string.dev_item_offline)
            b.tvOnline.isSelected = true
        }
        val lat = model.data?.lat
        val lng = model.data?.lng
        if (lat != null && lng != null) {
            // The tag marks which coordinates the pending address lookup belongs to; the row
            // shows no address until it answers
            b.tvLocation.tag = "$lat,$lng"
            b.ivNav.visibility = View.GONE
            b.tvLocation.text = ""
            MapManagerFactory.requestLocation(
                BuildConfigUtil.isGoogleMap(),
                MyApplication.getAppContext()!!,
                lat, lng,
                object :GeoCoderResultListener {
                    override fun onAddress(lng: Double, lat: Double, address: String) {
                        // The key is built from the callback's own lat and lng, so an answer
                        // applies only if they match the row's latest binding; e.g. a row rebound
                        // to 22.5,113.9 ignores a late answer for 30.1,120.2, and an empty address
                        // hides the nav icon again.
                        if (b.tvLocation.tag == "$lat,$lng") {
                            if (address.isNotEmpty()) {
                                b.ivNav.visibility = View.VISIBLE
                                b.tvLocation.text = address
                            } else {
                                b.ivNav.visibility = View.GONE
                                b.tvLocation.text = ""
                            }
                        }
                    }
                }
            )
        } else {
            // With no coordinates the nav icon is INVISIBLE and keeps its space, unlike the GONE
            // used while a lookup is pending.
            b.ivNav.visibility = View.INVISIBLE
            b.tvLocation.text = ""
        }
        b.tvLocType.text = (res?.getString(R.string.list_device_method) + res?.getString(
            LocUtils.locTypeToStringId(model.data?.locType)))
    }

    fun setSelector(isSel: Boolean) {
    }
}
