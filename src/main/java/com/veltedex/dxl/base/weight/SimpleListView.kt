/*
 * Lets one adapter object both supply the rows and receive the row clicks. notifyDataSetChanged
 * installs it as adapter and click listener together, and BindViewAdapterImpl uses each row's
 * position as its id.
 */
package com.veltedex.dxl.base.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView

/**
 * A list whose adapter also takes its row clicks. notifyDataSetChanged(null) empties it.
 */
class SimpleListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ListView(context, attrs, defStyleAttr) {

    fun notifyDataSetChanged(adapter: BindViewAdapterImpl?) {
        this.adapter = adapter
        onItemClickListener = adapter
    }

    abstract class BindViewAdapterImpl : BaseAdapter(), AdapterView.OnItemClickListener {
        override fun getItemId(position: Int): Long = position.toLong()
    }
}
