/*
 * Row holder for one device instruction in a RecyclerView: it shows the instruction's name,
 * switches the radio icon and row background to match the selection state, and passes taps on the
 * row and on its select button to an attached Listener.
 */
package com.veltedex.dxl.dev.order

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemDenInstructBinding

class InstructdevItem(binding: ItemDenInstructBinding) : RecyclerView.ViewHolder(binding.root) {
    var listener: Listener? = null
    val b: ItemDenInstructBinding = binding
    /**
     * Set to -1 in init, and nothing in this class changes it afterwards.
     */
    var tag: Int

    init {
        tag = -1
        // The listener is read when the tap happens, so it can be attached after construction;
        // while it is null, taps do nothing.
        binding.itemInstruct.setOnClickListener { listener?.onClick(this) }
        binding.selBtn.setOnClickListener { listener?.onSel(this) }
    }

    /**
     * 设置数据集
     * @param res Resources
     * @param model InstructDevModel
     */
    fun setModel(res: Resources?, model: InstructDevModel) {
        b.instructName.text = model.deviceInstructName
    }

    /**
     * 刷新选中指令
     * @param isSel Boolean
     */
    fun setSelector(isSel: Boolean) {
        // Selection changes both the radio icon and the row background, so a row is drawn in one
        // of two consistent states.
        val selBtnRes =
            if (isSel) R.mipmap.cell_radio_on else R.mipmap.cell_radio_off
        b.selBtn.setImageResource(selBtnRes)
        val selBackBtnRes =
            if (isSel) R.drawable.selector_border_instruct else R.drawable.selector_color_instruct
        b.itemInstruct.setBackgroundResource(selBackBtnRes)
    }

    interface Listener {
        fun onClick(devItem: InstructdevItem)
        fun onSel(devItem: InstructdevItem)
    }
}
