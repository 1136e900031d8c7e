/*
 * Shows a list of MsgModel entries in a RecyclerView, with one MsgItem holder per entry. The first
 * and last positions get their own view types, so onCreateViewHolder can give them a top or bottom
 * margin instead of the normal item margin. cxt must be set before rows are created or bound.
 * itemListener must be set before holders are created, because each holder copies it only once.
 */
package com.veltedex.dxl.msg.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemVerAdapterBinding
import com.veltedex.dxl.gloabl.utils.ItemUtils
import com.veltedex.dxl.msg.model.MsgModel
import com.veltedex.dxl.msg.weight.MsgItem

class MsgAdapter : RecyclerView.Adapter<MsgItem>() {
    private val itemHeaderType = 10
    private val itemFooterType = 11
    var list: MutableList<MsgModel> = mutableListOf<MsgModel>()
    var itemListener: MsgItem.Listener? = null
    var cxt : Context? = null
    /**
     * Position 0 is checked first, so a one-item list gets the header type and no footer. With
     * three items, positions 0, 1 and 2 map to 10, the default type and 11.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return itemHeaderType
        if (position == list.size - 1) {
            return itemFooterType
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgItem {
        val itemBinding = DataBindingUtil.inflate<ItemVerAdapterBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_ver_adapter, parent, false
        )
        val di = MsgItem(itemBinding)
        di.init()
        // The listener is copied here, so a later change to itemListener only reaches holders
        // created after that change.
        di.listener = itemListener
        if (viewType == itemHeaderType) {
            ItemUtils.setTopMargin(cxt?.resources, di.b.itemCl)
        } else if (viewType == itemFooterType) {
            ItemUtils.setBottomMargin(cxt?.resources, di.b.itemCl)
        } else {
            ItemUtils.setItemMargin(cxt?.resources, di.b.itemCl)
        }
        return di
    }

    override fun onBindViewHolder(holder: MsgItem, position: Int) {
        holder.tag = position
        val model = list.get(position)

        val res = cxt?.resources
        // Binding needs resources from cxt, so a missing context fails here instead of leaving a
        // row half filled.
        if (res == null) {
            throw NullPointerException()
        }
        holder.setModel(res,model)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun clearData() {
        list.clear()
    }
}
