/*
 * Wraps a RecyclerView, inflated from widget_refresh_recycleview and set to a LinearLayoutManager,
 * in a SwipeRefreshLayout. It forwards both pull-to-refresh and reaching the last row to one
 * Listener. Both constructors run initData, so mRecycleView and the scroll listener are in place
 * before any outside call. The refresh spinner is shown and hidden through startRefreshUI and
 * stopRefreshUI. Load-more detection lives in OnLoadMoreListener, which records the scroll state
 * and the last completely visible position on every scroll.
 */
package com.veltedex.lib.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.veltedex.lib.widget.R
import com.veltedex.lib.widget.databinding.WidgetRefreshRecycleviewBinding

class SwipeRefreshRecycleView : SwipeRefreshLayout {
    var mRecycleView: RecyclerView? = null
    private var mListener: Listener? = null
    private var binding: WidgetRefreshRecycleviewBinding? = null

    private fun initData(context: Context) {
        // Passing true attaches the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate<WidgetRefreshRecycleviewBinding>(LayoutInflater.from(context), R.layout.widget_refresh_recycleview, this, true)
        mRecycleView = binding?.listRv
        mRecycleView?.setLayoutManager(LinearLayoutManager(context))
        this.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light)
        this.setProgressBackgroundColorSchemeResource(android.R.color.white)
        this.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // A pull made before setListener is called triggers no callback, yet the spinner
                // still shows until stopRefreshUI runs.
                if (mListener != null) {
                    mListener!!.onRefresh()
                }
            }
        })
        // countItem and lastItem are dropped here, so Listener.onLoadMore gets no position data.
        val mOnLoadMoreListener: OnLoadMoreListener = object : OnLoadMoreListener() {
            protected override fun onLoading(countItem: Int, lastItem: Int) {
                if (mListener != null) {
                    mListener!!.onLoadMore()
                }
            }
        }
        mRecycleView?.addOnScrollListener(mOnLoadMoreListener)
    }

    fun startRefreshUI() {
        // Only a change of state reaches the isRefreshing setter.
        if (!isRefreshing) {
            this.isRefreshing = true
        }
    }

    fun stopRefreshUI() {
        if (isRefreshing) {
            this.isRefreshing = false
        }
    }

    fun startLoadMoreUI() {}
    fun stopLoadMoreUI() {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initData(context)
    }

    constructor(context: Context) : super(context) {
        initData(context)
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    abstract class OnLoadMoreListener : RecyclerView.OnScrollListener() {
        private var layoutManager: RecyclerView.LayoutManager? = null
        private var lastItem = 0
        private var isScrolled = false
        private var isAllScreen = false
        private var countItem = 0
        fun isAllScreen(): Boolean {
            return isAllScreen
        }

        /**
         * isScrolled is true only while dragging or settling and false once idle, while
         * isAllScreen is never reset after its first scroll.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                isScrolled = true
                isAllScreen = true
            } else {
                isScrolled = false
            }
        }

        protected abstract fun onLoading(countItem: Int, lastItem: Int)

        /**
         * onLoading can fire on several onScrolled calls in one gesture while the last row stays
         * fully visible, so the listener may get repeated onLoadMore calls.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // With any other layout manager, countItem and lastItem keep their previous values,
            // starting at 0.
            if (recyclerView.layoutManager is LinearLayoutManager) {
                layoutManager = recyclerView.layoutManager
                countItem = layoutManager!!.getItemCount()
                lastItem = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            }

            // Loading item
            if (isScrolled && countItem != lastItem && lastItem == countItem - 1) {
                onLoading(countItem, lastItem)
            }
        }
    }

    interface Listener {
        fun onRefresh()
        fun onLoadMore()
    }
}
