/*
 * Binds one alarm record to its row views and looks up the location's address asynchronously
 * through the map manager. init must be called once after construction to route clicks on the row
 * and the navigation icon to listener. Holders are recycled, so the coordinates are stored as the
 * location view's tag. A late geocoder reply then updates the row only if the row still shows the
 * same point.
 */
package com.veltedex.dxl.msg.weight

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.databinding.ItemVerAdapterBinding
import com.veltedex.dxl.dev.loopview.TimeUtil
import com.veltedex.dxl.index.MyApplication
import com.veltedex.dxl.msg.model.MsgModel

class MsgItem(binding: ItemVerAdapterBinding) : RecyclerView.ViewHolder(binding.root){

    val b: ItemVerAdapterBinding = binding
    var model : MsgModel? = null
        private set
    /**
     * Holds the adapter position from the last bind, and -1 before the first bind.
     */
    var tag : Int = -1
    var listener: Listener? = null
    fun init() {
        b.itemCl.setOnClickListener {
            listener?.onClick(this)
        }
        b.ivNav.setOnClickListener {
            listener?.onNavClick(this)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setModel(res: Resources,model: MsgModel) {
        this.model = model
        b.alarmDev.text = model.deviceName
        b.alarmImei.text = model.imei
        b.alarmName.text = model.alarmTypeToString(res)
        b.alarmTime.text = TimeUtil.getTimeString(model.alarmDate)

        // For lat 22.5 and lng 114.1, the tag is "22.5,114.1".
        b.tvLocation.setTag(model.lat.toString()+","+model.lng.toString())
        MapManagerFactory.requestLocation(BuildConfigUtil.isGoogleMap(),
            MyApplication.getAppContext()!!,
            model.lat,model.lng,object : GeoCoderResultListener{
            override fun onAddress(lng: Double, lat: Double, address: String) {
                // The callback passes lng before lat, so the string is rebuilt in lat,lng order to
                // match the tag.
                if (b.tvLocation.tag == lat.toString()+","+lng.toString()) {
                    // An empty address hides the navigation icon and clears the location text.
                    if (address.length > 0) {
                        b.ivNav.visibility = View.VISIBLE
                        b.tvLocation.text = address
                    } else {
                        b.ivNav.visibility = View.GONE
                        b.tvLocation.text = ""
                    }
                }
            }
        })
    }

    interface Listener {
        fun onClick(msgItem: MsgItem)
        fun onNavClick(msgItem: MsgItem)
    }
}
