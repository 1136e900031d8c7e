/*
 * Displays DevBindingUserModel entries from the adapter's own mutable list in item_binding_user
 * rows. Callers fill list and set cxt, and cxt's resources go to each holder for formatting. No
 * click handling is wired here, and every row uses the same view type and margins.
 */
package com.veltedex.dxl.dev.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemBindingUserBinding
import com.veltedex.dxl.dev.model.DevBindingUserModel
import com.veltedex.dxl.dev.weight.DevBindingUserItem

import java.util.ArrayList

class DevBindingUserAdapter : RecyclerView.Adapter<DevBindingUserItem>() {
    var cxt: Context? = null

    var list: MutableList<DevBindingUserModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevBindingUserItem {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_binding_user, parent, false
            )

        return DevBindingUserItem(binding as ItemBindingUserBinding)
    }

    override fun onBindViewHolder(holder: DevBindingUserItem, position: Int) {

        holder.tag = position
        val model = list[position]
        holder.setModel(cxt?.resources, model)
        // The divider shows on every row except the last; with three rows, positions 0 and 1 show
        // it and position 2 hides it.
        holder.showDivider(position != list.size - 1)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun clearData() {

        this.list.clear()
    }
}
