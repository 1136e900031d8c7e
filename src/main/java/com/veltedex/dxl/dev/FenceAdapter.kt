/*
 * Binds a list of FenceResponseData to item_fence rows, using FenceItem holders that forward taps
 * and long taps to the listener given to the constructor. The first and last positions get their
 * own view types, so onCreateViewHolder can give them top or bottom margins instead of the normal
 * item margin. Callers fill list and set cxt before binding. Resources come from cxt, so a null
 * cxt hands null resources to the margin helpers and to text formatting.
 */
package com.veltedex.dxl.dev

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemFenceBinding
import com.veltedex.dxl.gloabl.utils.ItemUtils
import com.veltedex.dxl.remote.model.FenceResponseData

import java.util.ArrayList

class FenceAdapter constructor(listener: FenceItem.Listener) :
    RecyclerView.Adapter<FenceItem>() {
    var cxt: Context? = null

    private val itemHeaderType = 10
    private val itemFooterType = 11

    /**
     * The header check comes first, so with one item position 0 gets the header type only. With
     * three items, positions 0, 1 and 2 map to 10, the default 0, and 11.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                itemHeaderType
            }
            list.size - 1 -> {
                itemFooterType
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    var list: MutableList<FenceResponseData> = ArrayList()
    private var itemListener: FenceItem.Listener? = null

    init {
        this.itemListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenceItem {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_fence, parent, false
            )

        // Click listeners are attached once, when the holder is created, so rebinding only swaps
        // the model and the tag.
        val di = FenceItem(binding as ItemFenceBinding)
        di.init()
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

    override fun onBindViewHolder(holder: FenceItem, position: Int) {

        // The position is stored on the holder so listener callbacks can map a tapped row back to
        // its data; it is overwritten on every rebind.
        holder.tag = position
        val model = list[position]
        holder.setModel(cxt?.resources, model)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun clearData() {

        this.list.clear()
    }

    /**
     * Drops the data and the context; any row bound afterwards formats its text with null
     * resources.
     */
    fun clean() {
        this.list.clear()

        this.cxt = null
    }
}
