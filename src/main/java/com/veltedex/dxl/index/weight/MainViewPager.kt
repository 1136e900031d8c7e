/*
 * A ViewPager whose swiping can be switched off: while isNoScroll is true, both touch hooks return
 * false, so pages change only when code calls them.
 */
package com.veltedex.dxl.index.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MainViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Starts true, so swiping stays off until a caller sets this to false.
     */
    var isNoScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isNoScroll) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isNoScroll) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
