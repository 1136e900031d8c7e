/*
 * Replaces a list row's layout params with ConstraintLayout.LayoutParams built from its current
 * ones, setting margins for top, bottom or ordinary rows; left and right always end at 0.
 */
package com.veltedex.dxl.gloabl.utils

import android.content.res.Resources
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.veltedex.dxl.R

object ItemUtils {
    fun setTopMargin(res: Resources?, v: ViewGroup) {
        val lp = ConstraintLayout.LayoutParams(v.layoutParams)
        var t = 0
        if (res != null) {
            // getDimension gives pixels as a float and toInt truncates, so 10.5 becomes 10; with
            // null res the margin stays 0.
            t = res.getDimension(R.dimen.list_view_top_margin).toInt()
        }
        lp.setMargins(0, t, 0, 0)
        v.layoutParams = lp
    }

    fun setBottomMargin(res: Resources?, v: ViewGroup) {
        val lp = ConstraintLayout.LayoutParams(v.layoutParams)
        var t = 0
        if (res != null) {
            t = res.getDimension(R.dimen.list_view_bottom_margin).toInt()
        }
        // The bottom dimension is used for both the top and the bottom margin.
        lp.setMargins(0, t, 0, t)
        v.layoutParams = lp
    }

    fun setItemMargin(res: Resources?, v: ViewGroup) {
        val lp = ConstraintLayout.LayoutParams(v.layoutParams)
        lp.setMargins(0, 0, 0, 0)
        v.layoutParams = lp
    }
}
