/*
 * Holds one fence row's binding and shows a fence's address, radius and IMEI. init must be called
 * once after construction to route taps on itemCl to listener, which is read at tap time and can
 * be set afterwards. tag and mModel are filled in during binding.
 */
package com.veltedex.dxl.dev

import android.content.res.Resources

import androidx.recyclerview.widget.RecyclerView

import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemFenceBinding
import com.veltedex.dxl.remote.model.FenceResponseData

class FenceItem constructor(binding: ItemFenceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val b: ItemFenceBinding = binding

    var listener: Listener? = null

    var mModel: FenceResponseData? = null

    var tag = -1

    fun getModel(): FenceResponseData? {
        return mModel
    }

    interface Listener {
        fun onClick(devItem: FenceItem)
        fun onLongClick(devItem: FenceItem)
    }

    fun init() {

        b.itemCl.setOnClickListener {
            listener?.onClick(this@FenceItem)
        }

        // Returning true consumes the long press, so no ordinary click fires after it.
        b.itemCl.setOnLongClickListener {
            listener?.onLongClick(this)
            true
        }
    }

    /**
     * With null res, the radius and IMEI text become null while the title is still set.
     */
    fun setModel(res: Resources?, model: FenceResponseData) {
        mModel = model

        val title = model.address
        b.titleTv.text = title
        var radiusText = res?.getString(R.string.fence_radius_format, model.radius)
        b.dateTv.text = radiusText
        var imei = res?.getString(R.string.dev_imei, model.imei)
        b.imeiTv.text = imei
    }

}
