/*
 * Lists alarm messages in a swipe list with pull-to-refresh and load-more, both requested through
 * MsgModelRepository. On success the adapter is pointed at the shared MsgManager.list rather than
 * at the response payload, so the list shows whatever that shared store holds. When opened with
 * fromMore set to 1, the nav bar is hidden and requests carry the selected device's imei;
 * otherwise no imei is sent. Tapping an item marks it selected in MsgManager and opens
 * MsgDetailActivity, which reads that selection.
 */
package com.veltedex.dxl.msg

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.FragmentMsgBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.gloabl.weight.ChooseMapDialog
import com.veltedex.dxl.msg.adapter.MsgAdapter
import com.veltedex.dxl.msg.model.MsgModel
import com.veltedex.dxl.msg.weight.MsgItem
import com.veltedex.dxl.remote.MsgModelRepository
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView

class MsgFragment : BaseFragment<FragmentMsgBinding>() {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_msg
    }


    private val adapter = MsgAdapter()

    override fun initView(rootView: View?) {
        binding?.apply {
            this.swiperefreshlayout.setListener(object : SwipeRefreshRecycleView.Listener {
                override fun onRefresh() {
                    requestData()
                }

                override fun onLoadMore() {
                    getMoreData()
                }

            })
            // The adapter gets its context and item listener before any data can arrive.
            adapter.cxt = context
            this.swiperefreshlayout.mRecycleView?.adapter = adapter
            adapter.itemListener = itemListener


            // Missing arguments or a missing key give 0, which keeps the nav bar and leaves the
            // first load to showPage.
            fromMore = arguments?.getInt("fromMore", 0) ?: 0
            if (fromMore == 1) {
                mNavBar.visibility = View.GONE
                requestData()
            }
        }
    }

    /**
     * A fresh first-page load runs each time the page is shown.
     */
    override fun showPage() {
        requestData()
    }

    private var fromMore = 0
    fun getMoreData() {
        // Stops once the loaded count reaches the known total; with both at 0, as after
        // MsgManager.clearData, this returns at once.
        if (MsgManager.list.size >= MsgManager.total) {
            return
        }
        var imei = ""

        // In per-device mode no request is made until a device list exists, and the imei falls
        // back to an empty string when no device is selected.
        if (fromMore != 0) {
            if (DevManager.list.size == 0) {
                return
            }
            imei =
                if (DevManager.getSelectDevModel() == null) "" else DevManager.getSelectDevModel()?.imei
                    ?: ""
        }

        // Requests the page after MsgManager.page; unlike requestData, this callback shows no
        // refresh spinner.
        MsgModelRepository.requestWarning(
            MsgManager.page + 1, imei,
            object : HttpResponseListenerImpl<List<MsgModel>>(lifecycle) {
                override fun doOnResult(responseData: ResponseData<List<MsgModel>>) {
                    adapter.list = (MsgManager.list)
                    if (adapter.list.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.request_data_empty))
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg.ifEmpty { getString(R.string.request_data_exception) })
                }

                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

                }

                override fun doOnFinishLoad() {
                }

                override fun onCancel() {

                }

            }.onStartLoad(context!!, false)
        )
    }

    fun requestData() {
        var imei = ""

        if (fromMore != 0) {
            if (DevManager.list.size == 0) {
                return
            }
            imei =
                if (DevManager.getSelectDevModel() == null) "" else DevManager.getSelectDevModel()?.imei
                    ?: ""
        }

        // Page 0 is requested, so the list starts over.
        MsgModelRepository.requestWarning(
            0, imei,
            object : HttpResponseListenerImpl<List<MsgModel>>(lifecycle) {
                override fun doOnResult(responseData: ResponseData<List<MsgModel>>) {
                    adapter.list = (MsgManager.list)
                    if (adapter.list.isEmpty()) {
                        ToastUtils.showShort(getString(R.string.request_data_empty))
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg.ifEmpty { getString(R.string.request_data_exception) })
                }

                // The refresh indicator is started and stopped around this load.
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    binding?.apply {
                        this.swiperefreshlayout.startRefreshUI()
                    }

                }

                override fun doOnFinishLoad() {
                    binding?.apply {
                        this.swiperefreshlayout.stopRefreshUI()
                    }
                }

                override fun onCancel() {

                }

            }.onStartLoad(context!!, false)
        )
    }

    /**
     * Selection must happen before the activity starts, because MsgDetailActivity takes its title
     * from MsgManager's selected message; isSel true moves the selection to the tapped message.
     */
    private val itemListener = object : MsgItem.Listener {
        override fun onClick(msgItem: MsgItem) {
            if (fromMore != 0) {
                MsgManager.selectedModel(msgItem.model, true)
                context?.startActivity(Intent(context!!, MsgDetailActivity::class.java))
            } else {
                MsgManager.selectedModel(msgItem.model, true)
                context?.startActivity(Intent(context!!, MsgDetailActivity::class.java))
            }

        }

        override fun onNavClick(msgItem: MsgItem) {
            // The message's latitude and longitude, either of which may be null, go to the map
            // chooser dialog.
            ChooseMapDialog.showDialog(context, msgItem.model?.lat, msgItem.model?.lng)
        }


    }


}
