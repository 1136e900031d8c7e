/*
 * A LinearLayout that inflates google_marker_view into itself and keeps its title, icon and root
 * views. Taps on the title or the icon are forwarded to one listener that the caller assigns.
 * setTitle and setIcon return this view, so they can be chained.
 */
package com.veltedex.del.map.weight

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.veltedex.del.map.R

class GoogleMarkerView : LinearLayout, View.OnClickListener {

    var titleTv: TextView? = null
    private var iconIv: ImageView? = null
    var rootll: View? = null

    /**
     * Receives clicks from both the title and the icon; while it is null, those taps are ignored.
     */
    var mOnClickListener: OnClickListener? = null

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

    private fun initData(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.google_marker_view, this, true).let {
            titleTv = findViewById(R.id.title_tv)
            iconIv = findViewById(R.id.icon_iv)
            rootll = findViewById(R.id.rootll)
            // The view itself listens to both children, so onClick passes each tap to
            // mOnClickListener with the tapped child as v.
            titleTv?.setOnClickListener(this)
            iconIv?.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        mOnClickListener?.onClick(v)
    }

    fun setTitle(title: String?): GoogleMarkerView {
        titleTv?.text = title
        return this
    }

    fun setIcon(icon: Bitmap?): GoogleMarkerView {
        // A null bitmap leaves the current image in place rather than clearing it.
        icon?.let { iconIv?.setImageBitmap(icon) }
        return this
    }

}
