/*
 * Shows one placeholder row, inflated from widget_item_empty, whenever dataSize is zero or
 * negative, and otherwise hands row creation and binding to the subclass. getItemCount and
 * getItemViewType both test dataSize, so the count and the view type agree. onCreateViewHolder
 * builds an EmptyItem for the empty type and otherwise calls onCreateDataViewHolder.
 * onBindViewHolder then gives EmptyItem a dummy value and gives every other holder
 * getItemData(position).
 */
package com.veltedex.lib.widget.recycleview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.veltedex.lib.widget.R
import com.veltedex.lib.widget.databinding.WidgetItemEmptyBinding

abstract class RecycleViewEmptyAdapter<T> : RecyclerView.Adapter<RecycleViewEmptyAdapter.BaseItemHolder>() {
    var cxt: Context? = null
    private var TYPE_EMPTY = 0
    private val TYPE_NORMAL = TYPE_EMPTY + 1
    /**
     * With dataSize 0, getItemCount is 1 and position 0 gets TYPE_EMPTY (0); with dataSize 3,
     * positions 0 to 2 all get TYPE_NORMAL (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSize <= 0) {
            TYPE_EMPTY
        } else TYPE_NORMAL
    }

    abstract val dataSize: Int

    class EmptyItem(binding: WidgetItemEmptyBinding) : BaseItemHolder(binding) {
        val b: WidgetItemEmptyBinding = binding

        override fun <T> setupData(data: HolderData<T>) {}
    }

    abstract class BaseItemHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        class HolderData<T>(var data: T) {
        }

        abstract fun <T> setupData(data: HolderData<T>)
    }

    /**
     * Any view type equal to 0 becomes the placeholder, so a subclass that overrides
     * getItemViewType must not use 0 for its data rows.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder {
        if (viewType == TYPE_EMPTY) {
            val binding: WidgetItemEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.widget_item_empty, parent, false)
            return EmptyItem(binding)
        }
        return onCreateDataViewHolder(parent, viewType)
    }

    abstract fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder
    final override fun onBindViewHolder(holder: BaseItemHolder, position: Int) {
        if (holder is EmptyItem) {
            // EmptyItem ignores its data, so the empty string only fills the required argument.
            holder.setupData(BaseItemHolder.HolderData(""))
        } else {
            holder.setupData(getItemData(position))
        }
    }

    // A single placeholder row is shown when there is no data
    final override fun getItemCount(): Int {
        return if (dataSize <= 0) 1 else dataSize
    }

    abstract fun getItemData(position: Int): BaseItemHolder.HolderData<T>

}
