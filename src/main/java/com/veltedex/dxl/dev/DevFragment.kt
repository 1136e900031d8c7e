/*
 * Shows a paged device list that lives in DevManager's shared state (list, total, pageNum,
 * isLoading) and updates it from several entry points. Pull-to-refresh, the unbinding event and a
 * successful add all reload from page 0. Load-more fetches the next page while fewer devices are
 * held than the total. When an add returns an imei, that device is also pushed to HomeDevManager
 * and announced with EventBusMsgBinding. A device picked on the search screen is appended to the
 * list. The fragment registers on EventBus in onCreate and unregisters in onDestroy.
 */
package com.veltedex.dxl.dev

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.FragmentDevBinding
import com.veltedex.dxl.dev.adapter.DevAdapter
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.manager.HomeDevManager
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.gloabl.EventBusMsgUnBinding
import com.veltedex.dxl.gloabl.EventBusMsgBinding
import com.veltedex.dxl.remote.model.HomeDevResponseData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DevFragment: BaseFragment<FragmentDevBinding>() {

    private val adapter: DevAdapter = DevAdapter()
    private val devAdapterListener: DevAdapter.Listener = object : DevAdapter.Listener {
        override fun onClickItem(model: DevModel) {
            // Ignores a tap that comes too soon after the previous one, so the detail screen is
            // not opened twice.
            if (BaseUtils.isDoubleClick()) {
                return
            }
            LogUtils.dTag("dev-item-click", model.deviceName)
            // The result is only used as a null check: when no model matches the imei, nothing
            // opens. The detail Intent carries no extras.
            DevManager.devImeiToModel(model.imei, true) ?: return

            // The context is null once the fragment is detached, and then no activity is started.
            this@DevFragment.context?.let {
                it.startActivity(Intent(it, DevDetailActivity::class.java))
            }
        }
        override fun onSelItem(model: DevModel) {
            LogUtils.dTag("dev-item-sel", model.deviceName)
        }
    }

    override fun setStatusBarLightMode(): Boolean {
        return true
    }
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_dev
    }

    override fun initView(rootView: View?) {
        this.binding?.let {
            val statusBarHeight = BarUtils.getStatusBarHeight()
            // Pads the nav bar down by the status bar height, so its buttons sit below the status
            // bar.
            it.mNavBar?.setPadding(0, statusBarHeight, 0, 0)

            it.navBackBtn.setOnClickListener() {
                // Request code 101 is the search result that onActivityResult handles.
                this.startActivityForResult(Intent(this.activity, DevSearchActivity::class.java), 101)
            }
            it.navRightBtn.setOnClickListener() {
                this.pushAddPage()
            }

            // The adapter is only attached to the RecyclerView later, in notifyDataSetChanged.
            this.adapter.cxt = this.context
            this.adapter.listener = this.devAdapterListener

            it.swiperefreshlayout.setListener(object : SwipeRefreshRecycleView.Listener {
                override fun onRefresh() {
                    this@DevFragment.requestData(null)
                }
                override fun onLoadMore() {
                    this@DevFragment.getMoreData()
                }
            })
        }
    }

    override fun showPage() {
        // With 12 cached devices this reloads from page 0; with 25 it just redraws the existing
        // list.
        if(DevManager.list.size < 20) {
            requestData(null)
            return
        }
        this.notifyDataSetChanged()
    }

    internal fun notifyDataSetChanged() {
        this.binding?.let {
            // Attaches the adapter on the first notify after the view exists.
            if(it.swiperefreshlayout.mRecycleView?.adapter == null) {
                it.swiperefreshlayout.mRecycleView?.setAdapter(this.adapter)
            }
            this.adapter.notifyDataSetChanged()
        }
    }

    fun getMoreData() {
        LogUtils.dTag("DevTag", "getMoreData")
        // Shares the isLoading guard with requestData, so a refresh and a load-more never change
        // pageNum at the same time.
        if(DevManager.isLoading) {
            return
        }
        // For example, with 20 loaded and a total of 45, pageNum goes from 0 to 1 and the next
        // page is requested. Once the list size reaches the total, nothing is fetched.
        if(DevManager.list.size < DevManager.total) {
            DevManager.pageNum = DevManager.pageNum + 1
            // The start and finish callbacks are empty, so load-more shows no refresh spinner.
            DevManager.requestData(true, object: HttpResponseListenerImpl<List<DevModel>>(this.lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }
                override fun doOnFinishLoad() {
                }
                override fun doOnError(msg: String) {
                    // Falls back to the string resource when the server message is empty.
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else this@DevFragment.getString(R.string.dev_request_toast_failed))
                }
                override fun doOnResult(responseData: ResponseData<List<DevModel>>) {
                    this@DevFragment.notifyDataSetChanged()
                }
            }.onStartLoad(this.context!!, false))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the isRegistered check in onDestroy, so register and unregister stay
        // balanced.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Reloads the device list after a device has been unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msgModel: EventBusMsgUnBinding) {
        LogUtils.d("EventBusTag", "onEvent:"+msgModel.imei)
        this.requestData(null)
    }

    private fun requestData(imei: String?) {
        if(DevManager.isLoading) {
            return
        }
        // Resetting pageNum restarts paging from the first page.
        DevManager.pageNum = 0
        val listener = object: HttpResponseListenerImpl<List<DevModel>>(this.lifecycle) {
            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                this@DevFragment.binding?.swiperefreshlayout?.startRefreshUI()
            }
            override fun doOnFinishLoad() {
                this@DevFragment.binding?.swiperefreshlayout?.stopRefreshUI()
            }
            override fun doOnError(msg: String) {
                ToastUtils.showShort(if (msg.isNotEmpty()) msg else this@DevFragment.getString(R.string.dev_request_toast_failed))
            }
            override fun doOnResult(responseData: ResponseData<List<DevModel>>) {
                // Only the add-page result passes an imei; refreshes and unbinding events pass
                // null and just redraw.
                imei?.let {
                    val devModel = DevManager.devImeiToModel(imei, false) ?: return@let
                    // A missing location becomes 0.0, and a missing collectDt becomes an empty
                    // time string.
                    val latitude = devModel.data?.lat ?: 0.0
                    val longitude = devModel.data?.lng ?: 0.0
                    // HomeDevResponseData takes longitude before latitude.
                    HomeDevManager.addToList(HomeDevResponseData(
                        devModel.imei,
                        longitude,
                        latitude,
                        devModel.deviceName ?: "",
                        if (devModel.data?.collectDt == null) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(devModel.data?.collectDt)
                    ))
                    // Tells other subscribers that the newly added device is now bound.
                    val event = EventBusMsgBinding(devModel)
                    EventBus.getDefault().post(event)
                }
                this@DevFragment.notifyDataSetChanged()
            }
        }.onStartLoad(this.context!!, false)
        // The listener handed over has already had onStartLoad called with showDialog false.
        // this.context!! throws if the fragment is detached.
        DevManager.requestData(true, listener)
    }


    private fun pushMorePage() {
        startActivity(Intent(this.activity, DevMoreActivity::class.java))
    }

    private fun pushAddPage() {
        this.startActivityForResult(Intent(this.activity, DevAddActivity::class.java), 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.dTag("onActivityResult", resultCode)
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 is the add page; if its result has no imei, this is a plain reload.
        if ( resultCode == Activity.RESULT_OK && requestCode == 100) {
            this.requestData(data?.getStringExtra("imei"))
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101)  {
            val selDev: DevModel? = data?.getParcelableExtra("devModel")
            // The contains check uses DevModel equality, so a device already in the list is not
            // appended again.
            if(!DevManager.list.contains(selDev)) {
                DevManager.list.add(selDev!!)
            }
            // Returns without redrawing when the selection has no imei or no model matches it.
            DevManager.devImeiToModel(selDev?.imei ?: return, true) ?: return
            this.adapter.notifyDataSetChanged()
        }
    }
}
