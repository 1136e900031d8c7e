/*
 * A button that flips its own selected state on each click and shows a matching left compound
 * drawable: sb_checkbox when unselected, sb_checkbox_sel when selected. It registers itself as its
 * click listener during construction and keeps any outside listener in clickListener, which it
 * calls after the flip. setEnabled switches the text colour between the colour captured at
 * construction and text_routine.
 */
package com.veltedex.dxl.gloabl.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.blankj.utilcode.util.ColorUtils
import com.veltedex.dxl.R

class SelButton : AppCompatButton, View.OnClickListener {
    constructor(context: Context) : super(context) {
        initData(context, null, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        initData(context, attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initData(context, attrs, defStyleAttr)
    }

    private var checkboxDraw: Drawable? = null
    private var selCheckboxDraw: Drawable? = null


    /**
     * Registers the view itself as its click listener, even without attrs; any other listener is
     * stored in clickListener. The text colour at creation is the one that enabling restores.
     */
    private fun initData(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        setOnClickListener(this)
        defTextColor = currentTextColor
        attrs ?: return
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.SelButton, defStyleAttr, 0
        )
        checkboxDraw = ta.getDrawable(R.styleable.SelButton_sb_checkbox)
        selCheckboxDraw = ta.getDrawable(R.styleable.SelButton_sb_checkbox_sel)
        isSelect = ta.getBoolean(R.styleable.SelButton_sb_is_select, false)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every draw reapplies the drawable for the current isSelect, so a drawable shows even
        // when isSelect stays false and its setter never runs.
        refreshSelDrawable()
    }

    var isSelect: Boolean = false
        set(value) {
            if (value == field) return
            field = value
            refreshSelDrawable()
        }


    private var clickListener: OnClickListener? = null

    // only this view itself is registered; other listeners are called from onClick
    override fun setOnClickListener(l: OnClickListener?) {
        if (l == this) {
            super.setOnClickListener(l)
        } else {
            // Passing null only clears clickListener; the self registration stays, so clicks still
            // toggle.
            clickListener = l
        }

    }


    private var defTextColor: Int? = null
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val tc = if (enabled) {
            defTextColor
        } else {
            ColorUtils.getColor(R.color.text_routine)
        }
        // defTextColor is null until initData runs, so an earlier setEnabled(true) leaves the
        // colour unchanged.
        tc ?: return
        setTextColor(tc)
    }

    override fun onClick(p0: View) {
        // The state flips before the outside listener runs, so that listener reads the new
        // isSelect.
        isSelect = !isSelect
        clickListener?.onClick(p0)
    }

    private fun refreshSelDrawable() {
        val d = if (isSelect) {
            selCheckboxDraw
        } else {
            checkboxDraw
        }
        setSelDrawable(d)
    }

    private fun setSelDrawable(d: Drawable?) {
        // Bounds come from the drawable's minimum size, which setCompoundDrawables needs in order
        // to draw it; a null drawable clears the left slot.
        d?.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
        setCompoundDrawables(d, null, null, null)
    }
}
