/*
 * Shows a modify/delete menu in a PopupWindow anchored below a view and reports the chosen item
 * through PListener. Each menu tap dismisses the window first and then calls the listener. The
 * window is also returned, so the caller can keep it.
 */
package com.veltedex.dxl.dev.weight

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.veltedex.dxl.R

class PopuWindowUtil {
    companion object {
        fun showWindow(
            context: Context, parentView: View, listener: PListener,
        ): PopupWindow {
            // 设置popupwindow显示的UI界面
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_fence_popuwindow, null)
            // The last argument makes the window focusable, so it takes key events such as back
            // while it is open.
            val popupWindow = PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true)


            // 点击修改
            val menuModify =
                view.findViewById<TextView>(R.id.popu_menu_modify)
            menuModify.setOnClickListener {
                popupWindow.dismiss()
                listener.onModifyClick()
            }

            // 点击删除
            val menuDelete =
                view.findViewById<TextView>(R.id.popu_menu_delete)
            menuDelete.setOnClickListener {
                popupWindow.dismiss()
                listener.onDeleteClick()
            }

            // 给parent设置一个popupwindow
            popupWindow.showAsDropDown(parentView, 0, 0, Gravity.RIGHT)
            return popupWindow
        }
    }

    interface PListener {
        fun onModifyClick()
        fun onDeleteClick()
    }
}
