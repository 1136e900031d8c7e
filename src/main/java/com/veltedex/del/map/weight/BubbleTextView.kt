/*
 * A LinearLayout that inflates the bubble_tv layout into itself when it is constructed and exposes
 * the layout's root and title views. setTitle writes the text and returns the same view, so calls
 * can be chained.
 */
package com.veltedex.del.map.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.veltedex.del.map.R

class BubbleTextView : LinearLayout {

    var titleTv: TextView? = null
    var rootll: View? = null
    constructor(context: Context) : super(context) {
        initData(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initData(context, attrs, defStyleAttr)
    }

    /**
     * Every constructor ends up here. Inflating with attachToRoot true adds the layout's children
     * to this view, which is why the lookups use this view's own findViewById. A field stays null
     * if the layout lacks its id.
     */
    private fun initData(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.bubble_tv, this, true).let {
            rootll = findViewById(R.id.rootll)
            titleTv = findViewById(R.id.title_tv)
        }
    }

    fun setTitle(title: String?): BubbleTextView {
        titleTv?.text = title
        return this
    }

}
