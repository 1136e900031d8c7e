package com.veltedex.dxl.dev

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.databinding.DeviceSearchActivityBinding
import com.veltedex.dxl.dev.adapter.DevSearchAdapter
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.remote.DevModelRepository
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView

/**
 * Finds devices by IMEI text. Tapping a result returns it with RESULT_OK and the Parcelable extra
 * "devModel" (read by DevFragment for request code 101).
 */
class DevSearchActivity : BaseActivity<DeviceSearchActivityBinding>() {

    private val adapter = DevSearchAdapter()

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.device_search_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.let {
            adapter.cxt = this
            adapter.listener = object : DevSearchAdapter.Listener {
                override fun onClickItem(model: DevModel) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("devModel", model))
                    finish()
                }

                override fun onSelItem(model: DevModel) {
                }
            }
            it.swiperefreshlayout.mRecycleView?.adapter = adapter
            it.swiperefreshlayout.setListener(object : SwipeRefreshRecycleView.Listener {
                override fun onRefresh() {
                    search()
                }

                override fun onLoadMore() {
                }
            })
            (it.searchBar as? EditText)?.let { et ->
                et.setHint(R.string.dev_search_hint)
                et.isSingleLine = true
                et.imeOptions = EditorInfo.IME_ACTION_SEARCH
                et.setOnEditorActionListener { _, _, _ ->
                    search()
                    true
                }
            }
        }
    }

    /** Searches the whole text of the search bar; an empty text only shows a prompt. */
    private fun search() {
        val b = binding ?: return
        val key = (b.searchBar as? EditText)?.text?.toString()?.trim() ?: ""
        if (key.isEmpty()) {
            b.swiperefreshlayout.stopRefreshUI()
            ToastUtils.showShort(R.string.dev_add_imei_toast)
            return
        }
        val listener = object : HttpResponseListenerImpl<List<DevModel>?>(this.lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                binding?.swiperefreshlayout?.startRefreshUI()
            }

            override fun doOnFinishLoad() {
                binding?.swiperefreshlayout?.stopRefreshUI()
            }

            override fun doOnError(msg: String) {
                ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_request_toast_failed))
            }

            override fun doOnResult(responseData: ResponseData<List<DevModel>?>) {
                val list = responseData.getmObject() ?: ArrayList()
                if (list.isEmpty()) {
                    ToastUtils.showShort(R.string.dev_search_empty)
                }
                adapter.setData(list)
                adapter.notifyDataSetChanged()
            }
        }.onStartLoad(this, false)
        DevModelRepository.requestDevicesByLike(LoginData.userId ?: "", key, listener)
    }
}
