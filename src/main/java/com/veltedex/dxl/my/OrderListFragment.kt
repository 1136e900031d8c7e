/*
 * Shows a paged list of device orders for one order state, with pull-to-refresh and load-more. The
 * swipe-refresh listener set in initView sends refresh to requestData and load-more to
 * getMoreData. showPage triggers the first load only while the adapter holds no list. requestData
 * fetches page 0 and replaces adapter.mList, while getMoreData appends the next page and updates
 * its page number. adapter.mList is the only store of loaded orders, and state must be read from
 * the arguments in initView before either request runs.
 */
package com.veltedex.dxl.my

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.databinding.FragmentListBinding
import com.veltedex.dxl.databinding.ItemOrderBinding
import com.veltedex.dxl.dev.order.InstructDevModel
import com.veltedex.dxl.gloabl.utils.FreUtil
import com.veltedex.dxl.remote.OrderModelRepository
import com.veltedex.dxl.remote.model.BaseListResponseData
import com.veltedex.dxl.remote.model.OrderResponseData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.widget.recycleview.RecycleViewEmptyAdapter
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView

class OrderListFragment : BaseFragment<FragmentListBinding>() {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_list
    }

    /**
     * Order-state filter sent with every list request; set from the "state" argument in initView.
     */
    private var state = 0
    /**
     * Created once with the fragment, so loaded orders survive view rebuilds as long as the
     * fragment instance lives.
     */
    private val adapter = OrderAdapter()
    override fun initView(rootView: View?) {
        binding?.apply {
            adapter.cxt = context
            mSwiperefreshlayout = swiperefreshlayout
            mSwiperefreshlayout?.setListener(object : SwipeRefreshRecycleView.Listener {
                override fun onRefresh() {
                    requestData()
                }

                override fun onLoadMore() {
                    getMoreData()
                }
            })
            // Read after the listener is attached; with no arguments or no "state" key the filter
            // stays 0.
            state = arguments?.getInt("state") ?: 0
        }
    }

    var mSwiperefreshlayout: SwipeRefreshRecycleView? = null
    /**
     * The first successful load attaches the adapter to the RecyclerView; later loads only redraw
     * the whole data set.
     */
    fun bindAdapter() {
        if (mSwiperefreshlayout?.mRecycleView?.adapter == null) {
            mSwiperefreshlayout?.mRecycleView?.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A null mList means no first page has been stored yet, so revisiting the page after a load
     * does not refetch. A response with no body also resets mList to null, so the next visit
     * retries.
     */
    override fun showPage() {
        if (adapter.mList == null) {
            requestData()
        }
    }

    fun getMoreData() {
        LogUtils.dTag("DevTag", "getMoreData")
        // Stops once every order is loaded: 20 loaded of total 20 returns, 20 of 45 continues.
        // With no list yet both sides are 0, so load-more does nothing before the first page.
        if ((adapter.mList?.content?.size ?: 0) >= (adapter.mList?.total ?: 0)) {
            return
        }
        // The next page is the stored pageNo plus one, and pageNo falls back to 0 when missing.
        val curPageNum = adapter.mList?.pageNo ?: 0
        OrderModelRepository.requestDevicesOrderList(
            curPageNum + 1,
            state,
            LoginData.userId ?: "",
            object :
                HttpResponseListenerImpl<BaseListResponseData<OrderResponseData>>(lifecycle) {
                // Left empty so load-more runs without the refresh spinner.
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnResult(responseData: ResponseData<BaseListResponseData<OrderResponseData>>) {
                    // Appends only when content is present. Otherwise the list and pageNo stay
                    // unchanged, so the next load-more asks for the same page again.
                    if (responseData.mObject?.content != null) {
                        adapter.mList?.content?.addAll(responseData.mObject?.content!!)
                        adapter.mList?.pageNo = responseData.mObject?.pageNo ?: 0
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun doOnError(msg: String) {
                    // Shows the server message, or the generic request error text when the message
                    // is empty.
                    ToastUtils.showShort(msg.ifEmpty { getString(R.string.request_data_exception) })
                }
            }.onStartLoad(context!!, false)
        )
    }

    /**
     * Always asks for page 0 and replaces the whole list, which pull-to-refresh and the first
     * showPage rely on.
     */
    private fun requestData() {
        OrderModelRepository.requestDevicesOrderList(
            0,
            state,
            LoginData.userId ?: "",
            object :
                HttpResponseListenerImpl<BaseListResponseData<OrderResponseData>>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    binding?.swiperefreshlayout?.startRefreshUI()
                }

                override fun doOnFinishLoad() {
                    binding?.swiperefreshlayout?.stopRefreshUI()
                }

                override fun doOnResult(responseData: ResponseData<BaseListResponseData<OrderResponseData>>) {
                    // Stores the body even when it is null, which returns the list to its unloaded
                    // state.
                    adapter.mList = responseData.mObject
                    bindAdapter()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg.ifEmpty { getString(R.string.request_data_exception) })
                }
            }.onStartLoad(context!!, false)
        )
    }


    /**
     * Serves item count and items straight from mList.content; nothing is copied.
     */
    class OrderAdapter : RecycleViewEmptyAdapter<OrderResponseData>() {
        var mList: BaseListResponseData<OrderResponseData>? = null

        override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): BaseItemHolder {
            val binding: ItemOrderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_order, parent, false
            )
            return OrderItem(binding)
        }

        /**
         * Counts 0 when there is no list or no content.
         */
        override val dataSize: Int get() {
            return mList?.content?.size ?: 0
        }

        override fun getItemData(position: Int): BaseItemHolder.HolderData<OrderResponseData> {
            val model = mList?.content?.get(position)
            return BaseItemHolder.HolderData<OrderResponseData>(model!!)
        }
    }

    class OrderItem(binding: ItemOrderBinding) : RecycleViewEmptyAdapter.BaseItemHolder(binding) {
        val b = binding

        /**
         * The generic holder data is cast to OrderResponseData, the only type this adapter
         * supplies.
         */
        override fun <T> setupData(data: HolderData<T>) {
            setModel(data.data as OrderResponseData)
        }

        var tag = -1

        fun setModel(model: OrderResponseData) {
            b.apply {
                tvOrderType.text = getOrderTypeValue(model.type)
                tvOrderData.text = model.data
                tvOrderId.text = model.msgId
                tvOrderImei.text = model.imei
                tvOrderTime.text = model.orderDt
                tvOrderState.text = getStateResult(model.status)
            }
        }

        /**
         * Maps status 0, 1 and 2 to tab label strings, and any other value to an empty string.
         */
        private fun getStateResult(state: Int): String {
            return when (state) {
                0 -> b.tvOrderData.resources.getString(R.string.order_tab_item4)
                1 -> b.tvOrderData.resources.getString(R.string.order_tab_item2)
                2 -> b.tvOrderData.resources.getString(R.string.order_tab_item3)
                else -> ""
            }
        }

        /**
         * Type 1 formats the data through FreUtil. Type 18 yields the "on" text when data is "0"
         * and the "off" text for anything else. For example, ("1", 18) gives order_des_off, and
         * other types give an empty string.
         */
        private fun getDataStr(data: String, modelType: Int): String {
            return when (modelType) {
                1 -> FreUtil.getFreDes(b.tvOrderData.resources, data)
                18 -> if (data == "0") b.tvOrderData.resources.getString(R.string.order_des_on) else b.tvOrderData.resources.getString(
                    R.string.order_des_off
                )

                else -> ""
            }
        }

        /**
         * Resolves the order type's label through InstructDevModel, using this item's resources.
         */
        private fun getOrderTypeValue(type: Int) = b.tvOrderData.resources.let {
            InstructDevModel.getStringById(it, type)
        }
    }
}
