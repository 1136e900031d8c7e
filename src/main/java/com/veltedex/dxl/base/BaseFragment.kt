/*
 * Base fragment that inflates its subclass layout through data binding and hands the root view to
 * initView before returning it. The subclass's status bar mode is applied again when the view is
 * created and on every start.
 */
package com.veltedex.dxl.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    protected var binding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        refreshStatusBar()
        binding = DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false)
        val rootView = binding?.root
        initView(rootView)
        return rootView
    }

    abstract fun getContentLayoutId(): Int

    open override fun onStart() {
        super.onStart()
        refreshStatusBar()
    }

    abstract fun setStatusBarLightMode(): Boolean

    abstract fun showPage()

    protected fun refreshStatusBar() {
        // This is skipped while the fragment has no activity, because there is then no window to
        // style.
        activity?.let {
            BarUtils.setStatusBarLightMode(it.window, setStatusBarLightMode())
        }
    }

    abstract fun initView(rootView: View?)
}
