/*
 * Builds a dialog pinned to the bottom of the screen, whose content is a vertical white list of
 * text rows added one by one through chained calls. builder() must run first, because it creates
 * the dialog and the list that every other method uses; calling anything else earlier throws for
 * an uninitialized lateinit property. Each row keeps its own index, and a tap dismisses the dialog
 * before the listener receives that index.
 */
package com.veltedex.dxl.gloabl.weight

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A sheet of text items at the bottom of the screen. Tapping an item closes the sheet and reports
 * the item's position (from 0) to its listener.
 */
class ActionSheetDialog(private val context: Context) {

    /**
     * Each constant carries a ready ARGB int, which addSheetItem passes straight to setTextColor.
     */
    enum class SheetItemColor(val color: Int) { Blue(Color.parseColor("#037BFF")) }

    interface OnSheetItemClickListener {
        fun onClick(which: Int)
    }

    private lateinit var dialog: Dialog
    private lateinit var items: LinearLayout

    fun builder(): ActionSheetDialog {
        items = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        dialog = Dialog(context).apply {
            setContentView(items)
            window?.apply {
                // Clears the window's default background so only the white list shows across the
                // bottom.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return this
    }

    fun setCancelable(cancel: Boolean): ActionSheetDialog {
        dialog.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): ActionSheetDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun addSheetItem(text: String, color: SheetItemColor, listener: OnSheetItemClickListener): ActionSheetDialog {
        // The index is the row count before this row is added, so rows are numbered 0, 1, 2 in the
        // order they were added.
        val which = items.childCount
        // 16 dp in pixels, e.g. 48 px at density 3.
        val pad = (context.resources.displayMetrics.density * 16).toInt()
        items.addView(TextView(context).apply {
            this.text = text
            textSize = 17f
            gravity = Gravity.CENTER
            setTextColor(color.color)
            setPadding(pad, pad, pad, pad)
            setOnClickListener {
                dialog.dismiss()
                listener.onClick(which)
            }
        })
        return this
    }

    fun show() {
        dialog.show()
    }
}
