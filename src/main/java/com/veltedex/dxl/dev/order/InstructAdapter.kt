/*
 * Lists instruction models in a RecyclerView with one selected row. Binding tags each holder with
 * its position. A click passes through the shared item listener to selectItem, which stores the
 * index, reports the model outward and rebinds all rows to move the highlight.
 */
package com.veltedex.dxl.dev.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemDenInstructBinding

import java.util.ArrayList

class InstructAdapter : RecyclerView.Adapter<InstructdevItem>() {
    var listener: Listener? = null
    var cxt: Context? = null

    var listInstruct: MutableList<InstructDevModel> = ArrayList()
    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    var selectInstructIndex = 0
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position);
    }
    /**
     * Refills the list in place without notifying the adapter.
     */
    fun setData(datas: List<InstructDevModel>
    ) {
        listInstruct.clear()
        listInstruct.addAll(datas)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructdevItem {


            val binding: ItemDenInstructBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout. item_den_instruct, parent, false
            )


        val v = InstructdevItem(binding)
        v.listener = itemListener

        return v
    }

    override fun onBindViewHolder(holder: InstructdevItem, position: Int) {

        // selectItem reads this tag back to find the clicked model.
        holder.tag = position

        val p = listInstruct[position]
        // With cxt unset, setModel gets null resources.
        holder.setModel( cxt?.resources, p )
        holder.setSelector( (selectInstructIndex == position) )
    }

    private val itemListener: InstructdevItem.Listener = object : InstructdevItem.Listener {
        override fun onClick(devItem: InstructdevItem) {
           selectItem(devItem.tag)
        }

        override fun onSel(devItem: InstructdevItem) {}
    }

    override fun getItemCount(): Int {
        return listInstruct.size
    }



    fun selectItem(index: Int) {
        // The index is stored even when no model matches, though then no callback or refresh
        // follows.
        selectInstructIndex = index
        val m = indexToDevInstructModel(index)
        if (m != null) {
            listener?.onClickItem(m)
            notifyDataSetChanged()
        }
    }

    private fun viewToModel(v: InstructdevItem?): InstructDevModel? {
        if (v == null) return null
        return indexToDevInstructModel(v.tag)
    }

    fun indexToDevInstructModel(i: Int): InstructDevModel? {
        // With 3 items, index 3 gives null and index 2 gives the last item.
        if (i > listInstruct.size - 1) return null
        return listInstruct[i]
    }

    interface Listener {
        fun onClickItem(model: InstructDevModel)
        fun onSelItem(model: InstructDevModel)
    }
}
