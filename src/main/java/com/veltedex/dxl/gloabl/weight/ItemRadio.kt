/*
 * A compound list row that inflates item_radio into itself through data binding and exposes title,
 * info, selection and divider state as properties. The ir_title, ir_info, ir_is_sel and
 * ir_is_divider attributes are read once at construction and pushed through the same setters.
 * Those setters only touch the bound views when the value actually changes. Clicks are taken from
 * the inner itemCl layout.
 */
package com.veltedex.dxl.gloabl.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.veltedex.dxl.R
import com.veltedex.dxl.databinding.ItemRadioBinding

class ItemRadio : ConstraintLayout {
    private var binding: ItemRadioBinding? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData(context, attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initData(context, attrs, defStyleAttr)
    }

    private fun initData(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_radio, this, true
        )
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.ItemRadio, defStyleAttr, 0
        )
        title = ta.getString(R.styleable.ItemRadio_ir_title)
        info = ta.getString(R.styleable.ItemRadio_ir_info)
        isSel = ta.getBoolean(R.styleable.ItemRadio_ir_is_sel, false)
        // Because isDivider starts true, a true or missing attribute changes nothing and the
        // divider keeps its layout visibility; only false runs the setter and hides it.
        isDivider = ta.getBoolean(R.styleable.ItemRadio_ir_is_divider, true)
        // Info visibility is decided only here: a row built with an empty or missing ir_info keeps
        // infoTv hidden, since the info setter changes text but never visibility.
        if (info == null || info!!.isEmpty()) {
            binding?.infoTv?.visibility = GONE
        }
        ta.recycle()
    }

    var title: String? = null
        set(value) {
            // Equal values return early, so a missing ir_title (null, the same as the default)
            // leaves whatever text the layout gives titleTv.
            if (value == field) return
            field = value
            binding?.titleTv?.text = field
        }

    var info: String? = null
        set(value) {
            if (value == field) return
            field = value
            binding?.infoTv?.text = field
        }
    var isSel: Boolean = false
        set(value) {
            if (value == field) return
            field = value
            binding?.radioBtn?.isChecked = isSel
        }

    var isDivider: Boolean = true
        set(value) {
            if (value == field) return
            field = value
            binding?.divider?.visibility =  if (isDivider) VISIBLE else GONE
        }

    override fun setOnClickListener(l: OnClickListener?) {
        // clicks go to the inner item layout but report this view as the source
        binding?.itemCl?.setOnClickListener { v: View ->
            l?.onClick(this)
        }
    }
}
