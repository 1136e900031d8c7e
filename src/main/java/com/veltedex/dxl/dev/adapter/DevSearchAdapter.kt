/*
 * Shows a list of DevModel entries with one row highlighted as selected. At bind time each DevItem
 * holder gets its row position as its tag. Taps come back through the private itemListener, which
 * uses that tag to find the model again, moves the selection and then tells the outer Listener or
 * opens the map chooser. The first and last positions get their own view types so that their
 * margins can differ from the middle rows.
 */
package com.veltedex.dxl.dev.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemDevBinding
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.dev.weight.DevItem
import com.veltedex.dxl.gloabl.utils.ItemUtils
import com.veltedex.dxl.gloabl.weight.ChooseMapDialog

class DevSearchAdapter : RecyclerView.Adapter<DevItem>() {
    var cxt: Context? = null
    /**
     * Starts at 0, so the first row is highlighted until another one is picked.
     */
    private var selectIndex = 0
    private val itemHeaderType = 10
    private val itemFooterType = 11
    var list: List<DevModel> = ArrayList<DevModel>()

    fun getData(): List<DevModel> {
        return list
    }

    fun setData(list: List<DevModel>) {
        // Only swaps the reference and makes no notify call, so the caller must refresh the
        // adapter itself.
        this.list = list
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is checked first, so a one-item list gets the header type rather than the
        // footer type; all other rows get the default type 0.
        if (position == 0) {
            return itemHeaderType
        } else if (position == list.size - 1) {
            return itemFooterType
        }
        return super.getItemViewType(position)
    }


    var listener: Listener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevItem {
        val binding = DataBindingUtil.inflate<ItemDevBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_dev, parent, false
        )
        val v: DevItem = DevItem(binding)
        v.listener = itemListener
        val resources = cxt?.resources
        // The first and last items get their own top/bottom margins
        if (viewType == itemHeaderType) {
            // Margins are set once, when the holder is created. This holds because each kind of
            // row has its own view type, so a holder is only reused for rows of the same kind.
            ItemUtils.setTopMargin(resources, v.b.itemCl)
        } else if (viewType == itemFooterType) {
            ItemUtils.setBottomMargin(resources, v.b.itemCl)
        } else {
            ItemUtils.setItemMargin(resources, v.b.itemCl)
        }
        return v
    }


    override fun onBindViewHolder(holder: DevItem, position: Int) {
        // viewToModel later reads this tag to look the model up again.
        holder.tag = position
        val model = this.list[position]
        holder.setModel(cxt?.resources, model)
        holder.setSelector(selectIndex == position)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * 选择
     */
    fun selectItem(index: Int) {
        selectIndex = index
        // A full refresh lets both the old and the new selected rows rebind their selector state.
        notifyDataSetChanged()
    }

    fun indexToDevModel(index: Int): DevModel? {
        // An index past the end, such as 5 in a 5-item list, gives null instead of throwing.
        if (index > list.size - 1) {
            return null
        }
        return list.get(index)
    }

    private val itemListener: DevItem.Listener = object : DevItem.Listener {
        override fun onNavClick(devItem: DevItem) {
            val dev = viewToModel(devItem)

            if (dev != null) {
                val lat = dev.data?.lat
                val lng = dev.data?.lng
                // lat and lng are null when the model has no data.
                ChooseMapDialog.showDialog(cxt, lat, lng)
            }
        }

        override fun onClick(devItem: DevItem) {
            // The selection moves before the outer listener is called, so the row is highlighted
            // even when no listener is set.
            selectItem(devItem.tag)
            val m = viewToModel(devItem)
            if (m != null) {
                listener?.onClickItem(m)
            }
        }

        override fun onSel(devItem: DevItem) {
            selectItem(devItem.tag)
            val m = viewToModel(devItem)
            if (m != null) {
                listener?.onSelItem(m)
            }
        }
    }

    interface Listener {
        fun onClickItem(model: DevModel)
        fun onSelItem(model: DevModel)
    }

    private fun viewToModel(v: DevItem?): DevModel? {
        if (v == null) {
            return null
        }
        return indexToDevModel(v.tag)
    }

}
