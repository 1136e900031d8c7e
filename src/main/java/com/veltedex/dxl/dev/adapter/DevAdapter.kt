/*
 * Renders the device list held in DevManager and tracks selection through DevManager.selectIndex,
 * so the adapter keeps no data of its own. A row tap or a selector tap sets the selection, redraws
 * every row, then reports the DevModel to the outer listener. A navigation tap opens
 * ChooseMapDialog with the device's coordinates. As in the fence list, the first and last
 * positions get their own margins.
 */
package com.veltedex.dxl.dev.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemDevBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.dev.weight.DevItem
import com.veltedex.dxl.gloabl.utils.ItemUtils
import com.veltedex.dxl.gloabl.weight.ChooseMapDialog

class DevAdapter : RecyclerView.Adapter<DevItem>() {
    var cxt: Context? = null

    interface Listener {
        fun onClickItem(model: DevModel)
        fun onSelItem(model: DevModel)
    }

    var listener: Listener? = null

    private val itemHeaderType = 10
    private val itemFooterType = 11

    /**
     * Position 0 is checked first, so a single-device list gets only the top margin.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                itemHeaderType
            }
            DevManager.list.size - 1 -> {
                itemFooterType
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * One listener is shared by every holder, and each callback resolves its model from the
     * holder's tag.
     */
    private val itemListener = object : DevItem.Listener {
        override fun onNavClick(devItem: DevItem) {
            // Null coordinates are passed through as they are.
            val dev = viewToModel(devItem)
            dev?.apply {
                ChooseMapDialog.showDialog(cxt, data?.lat, data?.lng)
            }
        }

        // Selection is updated before the callback, so the outer listener already sees selectIndex
        // pointing at the tapped row.
        override fun onClick(devItem: DevItem) {
            selectItem(devItem.tag)

            val m = viewToModel(devItem)
            m?.let {
                listener?.onClickItem(m)
            }
        }

        override fun onSel(devItem: DevItem) {
            selectItem(devItem.tag)

            val m = viewToModel(devItem)
            m?.let {
                listener?.onSelItem(m)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevItem {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_dev, parent, false
            )

        val v = DevItem(binding as ItemDevBinding)
        v.listener = itemListener

        if (viewType == itemHeaderType) {
            ItemUtils.setTopMargin(cxt?.resources, v.b.itemCl)
        } else if (viewType == itemFooterType) {
            ItemUtils.setBottomMargin(cxt?.resources, v.b.itemCl)
        } else {
            ItemUtils.setItemMargin(cxt?.resources, v.b.itemCl)
        }

        return v
    }

    override fun onBindViewHolder(holder: DevItem, position: Int) {

        holder.tag = position
        val model = DevManager.list[position]
        holder.setModel(cxt?.resources, model)

        // Only the row whose position equals selectIndex is drawn as selected. An index outside
        // the list leaves no row highlighted.
        holder.setSelector(DevManager.selectIndex == position)
    }

    override fun getItemCount(): Int {
        return DevManager.list.size
    }


    /**
     * Rebinding every row lets the previously selected row lose its highlight; for example, moving
     * the selection from 0 to 2 redraws both rows.
     */
    fun selectItem(index: Int) {
        DevManager.selectIndex = index

        this.notifyDataSetChanged()
    }

    /**
     * Returns null only for a null holder; otherwise the lookup by tag is left entirely to
     * DevManager.indexToDevModel.
     */
    private fun viewToModel(v: DevItem?): DevModel? {
        if (v == null) {
            return null
        }
        return DevManager.indexToDevModel(v.tag)
    }
}
