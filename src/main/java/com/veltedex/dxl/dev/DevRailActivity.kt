/*
 * Lists the fence record that FenceModelRepository returns for the imei of the device at
 * DevManager.selectIndex, and lets the user edit or delete it. The record is shown in a
 * swipe-refresh list. A tap, the popup's modify action and the title bar's right button all open
 * DevRailAddTelecomActivity with request code 100, and a RESULT_OK for that code runs requestData
 * again. requestData replaces the adapter's list with at most one record, and a successful
 * deleteData empties it. The adapter is created in initView and dropped in onDestroy, so callbacks
 * that arrive later reach a null adapter and do nothing.
 */
package com.veltedex.dxl.dev

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityDevMoreRailBinding
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.weight.PopuWindowUtil
import com.veltedex.dxl.remote.FenceModelRepository
import com.veltedex.dxl.remote.model.FenceResponseData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView

class DevRailActivity : BaseActivity<ActivityDevMoreRailBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_more_rail
    }

    private var adapter: FenceAdapter? = null

    private val itemListener = ItemListener()

    /**
     * Tap and the popup's modify action open the editor in the same way, passing the item's model
     * as the "fenceData" extra.
     */
    private inner class ItemListener : FenceItem.Listener {
        override fun onLongClick(devItem: FenceItem) {
            PopuWindowUtil.showWindow(
                this@DevRailActivity,
                devItem.itemView,
                LongClickListener(devItem)
            )
        }

        override fun onClick(devItem: FenceItem) {
            var model = devItem.getModel()
            // Blank strings replace null address and imei on the adapter's own model object, so
            // the list keeps them after the editor opens.
            if (model?.address == null) {
                model?.address = ""
            }
            if (model?.imei == null) {
                model?.imei = ""
            }
            val intent = Intent(this@DevRailActivity, DevRailAddTelecomActivity::class.java)
            intent.putExtra("fenceData", model)
            // Code 100 is what onActivityResult checks before querying again, so another code
            // would leave the list stale after a save.
            startActivityForResult(intent, 100)
        }

        private inner class LongClickListener(val devItem: FenceItem) : PopuWindowUtil.PListener {
            override fun onModifyClick() {
                val model = devItem.getModel()
                if (model?.address == null) {
                    model?.address = ""
                }
                if (model?.imei == null) {
                    model?.imei = ""
                }
                val intent = Intent(this@DevRailActivity, DevRailAddTelecomActivity::class.java)
                intent.putExtra("fenceData", model)
                startActivityForResult(intent, 100)
            }

            /**
             * The delete request is keyed on the selected device's imei, not on devItem.
             */
            override fun onDeleteClick() {
                deleteData()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Without a binding nothing is wired and no request is sent.
        val b = binding ?: return
        adapter = FenceAdapter(itemListener)

        // The nav bar is padded by the status bar height so its content starts below the status
        // bar.
        val paddingTop = BarUtils.getStatusBarHeight()
        binding?.mNavBar?.setPadding(0, paddingTop, 0, 0)
        b.navBackBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // No "fenceData" extra is passed here, unlike the tap path, so the editor opens without a
        // record.
        b.navRightBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivityForResult(
                    Intent(
                        this@DevRailActivity,
                        DevRailAddTelecomActivity::class.java
                    ), 100
                )
            }
        })


        b.navTitleTv.text = getString(R.string.dev_more_rail)

        adapter?.cxt = this
        b.swiperefreshlayout.mRecycleView?.adapter = adapter

        // Pull-to-refresh and load-more run the same full query, since there is no paging.
        b.swiperefreshlayout.setListener(object : SwipeRefreshRecycleView.Listener {
            override fun onRefresh() {
                requestData()
            }

            override fun onLoadMore() {
                requestData()
            }
        })

        requestData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                requestData()
            }
        }
    }

    /**
     * The address is reverse-geocoded through the map provider chosen by
     * BuildConfigUtil.isGoogleMap(), then written into the first list record, and the list is
     * redrawn.
     */
    fun requestLocation(lat: Double, lng: Double) {
        MapManagerFactory.requestLocation(
            BuildConfigUtil.isGoogleMap(),
            this,
            lat,
            lng,
            object : GeoCoderResultListener {
                override fun onAddress(lng: Double, lat: Double, address: String) {
                    var model: FenceResponseData? = adapter?.list?.get(0)
                    model?.address = address
                    adapter?.notifyDataSetChanged()
                }

            })
    }

    fun requestData() {
        // This reads as (size ?: 0) == 0, so an empty or null device list sends no request, and
        // selectIndex must then be a valid index.
        if (DevManager.list?.size ?: 0 == 0) {
            return
        }

        FenceModelRepository.queryFence(
            DevManager.list[DevManager.selectIndex].imei,
            object :
                HttpResponseListenerImpl<FenceResponseData>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    binding?.swiperefreshlayout?.startRefreshUI()
                }

                override fun doOnFinishLoad() {
                    binding?.swiperefreshlayout?.stopRefreshUI()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(
                        if (msg.length > 0) msg else getString(
                            R.string.dev_more_enclosure_request_failed
                        )
                    )
                }

                // The list is replaced, not appended, so it holds zero or one record. For example,
                // circleLat 0.0 with circleLon 12.5 is shown, but a null object turns both into
                // 0.0 and only shows the empty toast, which keeps any earlier record on screen.
                override fun doOnResult(responseData: ResponseData<FenceResponseData>) {
                    // No fence, or one whose circle sits at 0,0, counts as no data
                    if ((responseData.getmObject()?.circleLat ?: 0.0) == 0.0 && (responseData.getmObject()?.circleLon ?: 0.0) == 0.0) {
                        ToastUtils.showShort(getString(R.string.request_data_empty))
                    } else {
                        adapter?.list?.clear()
                        // This branch is only reached when the object is non-null, since a null
                        // object makes both coordinates 0.0.
                        if (responseData.getmObject() != null) {
                            adapter?.list?.add(responseData.getmObject()!!)
                        }

                        adapter?.notifyDataSetChanged()
                    }
                }

            }.onStartLoad(this, false)
        )

    }


    fun deleteData() {
        if (DevManager.list?.size ?: 0 == 0) {
            return
        }
        FenceModelRepository.deleteDeviceFence(
            DevManager.list[DevManager.selectIndex].imei,
            object : HttpResponseListenerImpl<String>(lifecycle) {
                // The start and finish hooks are empty, so deleting does not drive the refresh
                // indicator the way the query does.
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

                }

                override fun doOnFinishLoad() {

                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(
                        if (msg.length > 0) msg else getString(
                            R.string.dev_more_enclosure_delete_failed
                        )
                    )
                }

                // On success the local list is cleared without querying again.
                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.dev_more_enclosure_delete_succres))
                    adapter?.list?.clear()
                    adapter?.notifyDataSetChanged()
                }

            }.onStartLoad(this, true)
        )

    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is cleaned before being set to null, so pending callbacks find nothing to
        // update.
        adapter?.clean()
        adapter = null
    }
}
