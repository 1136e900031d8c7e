/*
 * Shows a list of electronic fences from FenceModelRepository: either all fences, page by page, or
 * the fences of one device when an "imei" argument is present. The user can edit, add, delete or
 * change the alarm direction of each fence. initView picks the adapter mode and wires
 * pull-to-refresh and load-more to requestData and getMoreData. Each RailItem row reports clicks
 * and checkbox changes through ActionListener to the fragment, which sends modify or delete
 * requests or opens the edit and add screens. The adapter's mList is the shared state: requestData
 * replaces it, getMoreData appends to it, and the rows read it.
 */
package com.veltedex.dxl.my

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.del.map.GeoCoderResultListener
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.databinding.DeviceFenceAddItemBinding
import com.veltedex.dxl.databinding.FragmentListBinding
import com.veltedex.dxl.dev.DevRailAddActivity
import com.veltedex.dxl.remote.FenceModelRepository
import com.veltedex.dxl.remote.model.BaseListResponseData
import com.veltedex.dxl.remote.model.FenceAddResquestData
import com.veltedex.dxl.remote.model.FenceResponseData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.widget.recycleview.RecycleViewEmptyAdapter
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView

/**
 * Fragment holding one RailAdapter; initView must run before showPage, requestData or bindAdapter,
 * since they touch the lateinit adapter.
 */
class RailListFragment : BaseFragment<FragmentListBinding>() {
    /**
     * Read from the "state" argument in initView; nothing else in this class reads it.
     */
    private var state = 0
    private lateinit var adapter: RailAdapter
    var mSwiperefreshlayout: SwipeRefreshRecycleView? = null
    override fun setStatusBarLightMode(): Boolean = true
    override fun getContentLayoutId(): Int = R.layout.fragment_list
    override fun initView(rootView: View?) {

        binding?.let { mBinding ->
            val imei = arguments?.getString("imei")
            // The mode is fixed here for the fragment's life. With an imei the rows show the alarm
            // checkboxes (listType 1); without one they show the edit, add and delete controls
            // (listType 0).
            if (imei != null) {
                adapter = RailAdapter(1)
            } else {
                adapter = RailAdapter(0)
            }
            // Stored before any request runs, so the adapter has the context when rows are later
            // bound.
            adapter.cxt = context
            this.mSwiperefreshlayout = mBinding.swiperefreshlayout
            mSwiperefreshlayout?.setListener(object : SwipeRefreshRecycleView.Listener {
                override fun onRefresh() {
                    requestData()
                }

                override fun onLoadMore() {
                    getMoreData()
                }
            })
            this.state = arguments?.getInt("state") ?: 0

            // Called last, after the adapter and refresh listener exist, because showPage reads
            // adapter.mList.
            showPage()
        }
    }

    /**
     * Runs after each first-page load. The first call sets actionListener and attaches the
     * adapter. Later calls only redraw, because the attached adapter already shows the new mList.
     */
    fun bindAdapter() {
        if (mSwiperefreshlayout?.mRecycleView?.adapter == null) {
            // Must be set before the adapter is attached, since onCreateDataViewHolder passes
            // actionListener to every RailItem it builds.
            adapter.actionListener = actionListener
            mSwiperefreshlayout?.mRecycleView?.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends a changed fence, built in doOnChecked, and reports the result by toast. It does not
     * reload the list, because uploadChecked has already written the new inAndOut into the row's
     * model.
     */
    fun sendAddFenceRequest(userRequestData: FenceAddResquestData) {
        FenceModelRepository.fenceModify(
            false,
            userRequestData,
            object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                // An empty server message falls back to the localized "modify failed" text.
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(if (msg.isEmpty()) getString(R.string.dev_more_enclosure_modify_failed) else msg)
                }

                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.dev_more_enclosure_modify_succres))
                }
            }.onStartLoad(context!!, true)
        )
    }

    /**
     * Request codes 100 and 101 match the startActivityForResult calls in doEdit and doAdd. Only
     * RESULT_OK reloads the first page, so a cancelled screen leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            //电子围栏修改/添加成功
            requestData()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            //电子围栏添加成功
            requestData()
        }
    }

    /**
     * Deletes by id; a null id is sent as "". On success the whole list is reloaded from the first
     * page instead of removing the row locally.
     */
    fun deleteData(model: FenceResponseData) {

        FenceModelRepository.fenceDelete(
            model.id ?: "",
            object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(context?.getString(R.string.dev_more_enclosure_delete_succres))
                    requestData()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(if (msg.length > 0) msg else context?.getString(R.string.dev_more_enclosure_delete_failed))
                }

            }.onStartLoad(context!!, true))
    }

    /**
     * Fetches only when no list has been loaded yet, so showing the page again keeps the loaded
     * rows and scroll position.
     */
    override fun showPage() {
        if (adapter.mList == null) {
            requestData()
        }

    }

    /**
     * Appends the next page to mList. Example: 20 rows loaded, total 45, pageNo 0 gives a request
     * for page 1; the rows it returns are appended and pageNo is set to the server's value.
     */
    fun getMoreData() {
        LogUtils.dTag("DevTag", "getMoreData")
        val size = if (adapter.mList?.content == null) 0 else adapter.mList?.content?.size

        // Stops when every row is loaded. A null mList gives 0 >= 0, so load-more before the first
        // load sends nothing.
        if ((size ?: 0) >= (adapter.mList?.total ?: 0)) return

        var pageNum = adapter.mList?.pageNo ?: 0
        FenceModelRepository.fenceRequestList(
            pageNum + 1,
            object : HttpResponseListenerImpl<BaseListResponseData<FenceResponseData>>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(if (msg.length == 0) getString(R.string.request_data_exception) else msg)
                }


                override fun doOnResult(responseData: ResponseData<BaseListResponseData<FenceResponseData>>) {
                    // A reply without content is ignored, so pageNo only moves forward when rows
                    // actually arrive.
                    if (responseData.getmObject()?.content != null) {
                        adapter.mList?.content?.addAll(responseData.getmObject()?.content!!)
                        adapter.mList?.pageNo = responseData.getmObject()?.pageNo ?: 0
                        adapter.notifyDataSetChanged()
                    }
                }

            }.onStartLoad(context!!, false)
        )
    }


    /**
     * Reloads from the start: with an imei it asks for that device's fences, otherwise page 0 of
     * all fences. Either way mList is replaced, not merged.
     */
    private fun requestData() {
        val imei = arguments?.getString("imei")
        if (imei != null) {
            requestDataByImei(imei)
        } else {
            FenceModelRepository.fenceRequestList(
                0,
                object :
                    HttpResponseListenerImpl<BaseListResponseData<FenceResponseData>>(lifecycle) {
                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(if (msg.length == 0) getString(R.string.request_data_exception) else msg)
                    }

                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                        // The start and finish callbacks drive the refresh spinner, so a
                        // pull-to-refresh ends when the request ends.
                        binding?.swiperefreshlayout?.startRefreshUI()
                    }

                    override fun doOnFinishLoad() {
                        binding?.swiperefreshlayout?.stopRefreshUI()
                    }

                    override fun doOnResult(responseData: ResponseData<BaseListResponseData<FenceResponseData>>) {
                        // A null result object leaves mList null; dataSize then reads 0 and
                        // showPage will fetch again next time.
                        adapter.mList = responseData.getmObject()
                        bindAdapter()
                    }
                }.onStartLoad(context!!, false)
            )
        }
    }

    /**
     * Loads the fences bound to one device; the reply replaces mList the same way the paged load
     * does.
     */
    fun requestDataByImei(imei: String) {
        FenceModelRepository.fenceRequestListByImei(
            imei,
            object :
                HttpResponseListenerImpl<BaseListResponseData<FenceResponseData>>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    binding?.swiperefreshlayout?.startRefreshUI()
                }

                override fun doOnFinishLoad() {
                    binding?.swiperefreshlayout?.stopRefreshUI()
                }

                override fun doOnResult(responseData: ResponseData<BaseListResponseData<FenceResponseData>>) {
                    adapter.mList = responseData.getmObject()
                    bindAdapter()
                }

                override fun doOnError(msg: String) {
                    // An empty message falls back to the localized "request failed" text.
                    ToastUtils.showShort(if (msg.length > 0) msg else getString(R.string.dev_more_enclosure_request_failed))
                }
            }.onStartLoad(context!!, false)
        )
    }

    /**
     * Single callback object given to the adapter in bindAdapter and from there to every row.
     */
    private val actionListener = object : ActionListener {
        // Copies the row's fence into a modify request, with a missing id sent as "" and missing
        // coordinates as 0.0. inAndOut already holds the new value written by uploadChecked.
        override fun doOnChecked(model: FenceResponseData?) {

            // model and its imei must be non-null, since the !! operators throw otherwise.
            val userRequestData = FenceAddResquestData(
                id = model?.id ?: "",
                circleLat = model?.circleLat ?: 0.0,
                circleLon = model?.circleLon ?: 0.0,
                imei = model!!.imei!!,
                radius = model.radius,
                name = model.name,
                address = model.address,
                inAndOut = model.inAndOut
            )
            sendAddFenceRequest(userRequestData)
        }

        // Null address and imei are replaced with "" on the model itself before it goes into the
        // intent. A null model passes through unchanged as a null extra.
        override fun doEdit(model: FenceResponseData?) {
            if (model?.address == null) {
                model?.address = ""
            }

            if (model?.imei == null) {
                model?.imei = ""
            }

            val intent = Intent(context, DevRailAddActivity::class.java)
            intent.putExtra("fenceData", model)
            // Code 100 is matched in onActivityResult to reload the list when the editor returns
            // RESULT_OK.
            startActivityForResult(intent, 100)
        }

        // Deletion runs only from the dialog's positive button; a null model shows no dialog.
        override fun doDel(model: FenceResponseData?) {
            if (model != null) {
                AlertDialog.Builder(context!!)
                    .setMessage(R.string.alert_dialog_delete_title)
                    .setPositiveButton(
                        R.string.alert_dialog_positive
                    ) { _: DialogInterface?, _: Int -> deleteData(model) }
                    .setNegativeButton(R.string.alert_dialog_cancel) { dialog: DialogInterface?, _: Int ->
                        dialog?.dismiss()
                    }
                    .show()
            }
        }

        // Fills empty fields the same way as doEdit, then asks DevSelectActivity to choose
        // devices, with "needSyncImeis" set to true. Code 101 triggers a reload on RESULT_OK.
        override fun doAdd(model: FenceResponseData?) {
            if (model?.address == null) {
                model?.address = ""
            }

            if (model?.imei == null) {
                model?.imei = ""
            }

            val intent = Intent(context, DevSelectActivity::class.java)
            intent.putExtra("fenceData", model)
            intent.putExtra("needSyncImeis", true)
            startActivityForResult(intent, 101)

        }
    }

    /**
     * Row-to-fragment callbacks; each gets the FenceResponseData currently bound to the row, which
     * may be null if no data was bound yet.
     */
    interface ActionListener {
        fun doEdit(model: FenceResponseData?)
        fun doDel(model: FenceResponseData?)
        fun doAdd(model: FenceResponseData?)
        fun doOnChecked(model: FenceResponseData?)
    }


    /**
     * listType is copied into each RailItem at creation, so changing it after rows exist does not
     * change rows already built.
     */
    class RailAdapter(listType: Int) :
        RecycleViewEmptyAdapter<FenceResponseData>() {


        /**
         * Server page holding content, total and pageNo; null means nothing loaded yet.
         */
        var mList: BaseListResponseData<FenceResponseData>? = null
        var listType: Int = 0
        var actionListener: ActionListener? = null

        init {
            this.listType = listType
        }

        override fun onCreateDataViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseItemHolder {
            val binding = DataBindingUtil.inflate<DeviceFenceAddItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.device_fence_add_item,
                parent,
                false
            )
            // actionListener is read at creation, so rows built before it is set keep a null
            // listener.
            return RailItem(listType, binding, parent.context, actionListener)
        }

        /**
         * A null list or null content counts as zero rows.
         */
        override val dataSize: Int get() {
            return mList?.content?.size ?: 0
        }

        override fun getItemData(position: Int): BaseItemHolder.HolderData<FenceResponseData> {
            // Throws if content is null; the adapter should only call this for positions below
            // dataSize.
            return BaseItemHolder.HolderData(mList?.content?.get(position)!!)
        }


    }

    /**
     * Row view holder. It registers itself as click and check listener once in init, then rebinds
     * to a new fence each time setModel runs.
     */
    class RailItem(
        listType: Int, binding: DeviceFenceAddItemBinding,
        val mContext: Context,
        val mActionListener: ActionListener?
    ) :
        RecycleViewEmptyAdapter.BaseItemHolder(binding), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        /**
         * Updated by setModel on each bind; the listeners always act on this current fence.
         */
        private var model: FenceResponseData? = null

        var type = 0
        var tag = -1
        val b: DeviceFenceAddItemBinding = binding

        init {

            b.deviceAddListItemEdit.setOnClickListener(this)
            b.deviceAddListItemDel.setOnClickListener(this)
            b.deviceAddListItemAdd.setOnClickListener(this)
            // The delay setting, alarm-in and alarm-out views sit inside the include_fence_action
            // layout under llControl, so they are looked up through it.
            b.llControl.findViewById<View>(R.id.include_fence_action)
                .findViewById<TextView>(R.id.delay_alarm_setting).setOnClickListener(this)
            b.llControl.findViewById<View>(R.id.include_fence_action)
                .findViewById<CheckBox>(R.id.device_fence_alarm_in)
                .setOnCheckedChangeListener(this)
            b.llControl.findViewById<View>(R.id.include_fence_action)
                .findViewById<CheckBox>(R.id.device_fence_alarm_out)
                .setOnCheckedChangeListener(this)




            type = listType

            // listType 0 shows llEad and hides llControl; any other value does the reverse.
            if (type == 0) {
                b.llEad.visibility = View.VISIBLE
                b.llControl.visibility = View.GONE
            } else {
                b.llEad.visibility = View.GONE
                b.llControl.visibility = View.VISIBLE
            }
        }

        /**
         * Returns early when a checkbox already matches the model. This keeps setModel, which sets
         * the boxes from inAndOut, from sending a request on every bind. Example: inAndOut 2 and
         * the user unchecks "out": false differs from true, so uploadChecked runs.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (buttonView?.id == com.veltedex.dxl.aep.R.id.device_fence_alarm_in) {
                val checkIn = b.llControl.findViewById<View>(R.id.include_fence_action)
                    .findViewById<CheckBox>(R.id.device_fence_alarm_in).isChecked
                // "In" is on for inAndOut 0 or 2.
                if (checkIn == (model?.inAndOut == 0 || model?.inAndOut == 2)) return
                uploadChecked()
            } else if (buttonView?.id == com.veltedex.dxl.aep.R.id.device_fence_alarm_out) {
                val checkOut = b.llControl.findViewById<View>(R.id.include_fence_action)
                    .findViewById<CheckBox>(R.id.device_fence_alarm_out).isChecked
                // "Out" is on for inAndOut 1 or 2.
                if (checkOut == (model?.inAndOut == 1 || model?.inAndOut == 2)) return
                uploadChecked()
            }
        }

        /**
         * Turns the two checkbox states into one code. In only gives 0, out only 1, both 2, and
         * neither gives -1. Nothing is sent if the code is unchanged; otherwise the model is
         * updated before doOnChecked builds the request from it.
         */
        fun uploadChecked() {
            //:0=进入，1=离开，2=进入+离开
            val checkInOri = b.llControl.findViewById<View>(R.id.include_fence_action)
                .findViewById<CheckBox>(R.id.device_fence_alarm_in)
            val checkOutOri = b.llControl.findViewById<View>(R.id.include_fence_action)
                .findViewById<CheckBox>(R.id.device_fence_alarm_out)

            val checkIn = checkInOri.isChecked
            val checkOut = checkOutOri.isChecked

            var inAndOut = -1
            if (checkIn) inAndOut = 0
            if (checkOut) inAndOut = 1
            // Checked last so that both boxes override the single-box values set above.
            if (checkIn && checkOut) inAndOut = 2

            if (model?.inAndOut == inAndOut) return
            model?.inAndOut = inAndOut
            mActionListener?.doOnChecked(model)
        }

        /**
         * Edit, add and delete go to the fragment with the bound model. The delay setting opens a
         * dialog that is handled entirely inside the row.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.device_add_list_item_edit -> {
                    mActionListener?.doEdit(model)
                }
                R.id.device_add_list_item_add -> {
                    mActionListener?.doAdd(model)
                }
                R.id.device_add_list_item_del -> {
                    mActionListener?.doDel(model)
                }
                com.veltedex.dxl.aep.R.id.delay_alarm_setting -> {
                    val dialog = Dialog(mContext, R.style.dialog)
                    val content =
                        LayoutInflater.from(mContext).inflate(
                            R.layout.dialog_delay_alarm_setting,
                            null
                        )
                    val inCheckBox = content.findViewById<CheckBox>(R.id.in_cb)
                    val outCheckBox = content.findViewById<CheckBox>(R.id.out_cb)
                    val in_num = content.findViewById<EditText>(R.id.in_num)
                    // Both delay counts start at "0" each time the dialog opens; no stored value
                    // is loaded.
                    in_num.setText("0")
                    val out_num = content.findViewById<EditText>(R.id.out_num)
                    out_num.setText("0")

                    val tv_confirm = content.findViewById<Button>(R.id.tv_confirm)
                    val tv_cancel = content.findViewById<Button>(R.id.tv_cancel)

                    tv_confirm.setOnClickListener {
                        val inCheck = inCheckBox.isChecked
                        val outCheck = outCheckBox.isChecked
                        // Setting isChecked on the row's boxes notifies their change listener when
                        // the state really changes.
                        b.llControl.findViewById<View>(R.id.include_fence_action)
                            .findViewById<CheckBox>(R.id.device_fence_alarm_in).isChecked = inCheck
                        b.llControl.findViewById<View>(R.id.include_fence_action)
                            .findViewById<CheckBox>(R.id.device_fence_alarm_out).isChecked = outCheck

                        // An empty or out-of-range count is read as 0, as in the fence editor.
                        val intIn = in_num.text.toString().toIntOrNull() ?: 0
                        val intOut = out_num.text.toString().toIntOrNull() ?: 0
                        // The dialog closes whether or not any checkbox changed.
                        dialog.dismiss()
                    }

                    tv_cancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the window
                    // width and fit its content vertically.
                    dialog.setContentView(
                        content,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    dialog.show()
                }
            }
        }

        /**
         * Assumes the holder data is a FenceResponseData, which RailAdapter.getItemData always
         * supplies.
         */
        override fun <T> setupData(data: HolderData<T>) {
            setModel(data.data as FenceResponseData)
        }

        /**
         * Binds one fence to the row; recycled rows are fully overwritten here, including both
         * checkbox states.
         */
        fun setModel(model: FenceResponseData) {
            this.model = model
            // A fence without a name shows its imei instead.
            b.deviceAddListItemFamilyName.text = if (model.name.isNullOrEmpty()) {
                model.imei
            } else {
                model.name
            }
            b.deviceAddListItemFamilyTime.text = mContext.getString(
                R.string.fence_radius_format,
                model.radius
            )
            // Both boxes are set from inAndOut here; the early return in onCheckedChanged keeps
            // this from looping back into a request.
            b.llControl.findViewById<View>(R.id.include_fence_action)
                .findViewById<CheckBox>(R.id.device_fence_alarm_in).isChecked =
                model.inAndOut == 0 || model.inAndOut == 2
            b.llControl.findViewById<View>(R.id.include_fence_action)
                .findViewById<CheckBox>(R.id.device_fence_alarm_out).isChecked =
                model.inAndOut == 1 || model.inAndOut == 2

            // The tag lets a late geocoder result be matched against the item currently bound
            b.deviceAddListItemFamilyImei.tag = "${model.circleLat},${model.circleLon}"
            b.deviceAddListItemUser.text =
                mContext.getString(R.string.rail_create_user) + model.createPerson

            // A stored address is shown directly. An empty one starts an asynchronous
            // reverse-geocode of the circle centre, and the result is written only if the row
            // still holds the same coordinates.
            val address = model.address
            if (address.isNullOrEmpty())
                MapManagerFactory.requestLocation(
                    BuildConfigUtil.isGoogleMap(),
                    mContext,
                    model.circleLat,
                    model.circleLon,
                    object :GeoCoderResultListener{
                        override fun onAddress(lng:Double,lat:Double,address:String) {
                            val loc = "$lat,$lng"
                            // Compares against the "lat,lon" tag; a row rebound to another fence
                            // in the meantime has a different tag and ignores the reply.
                            if (b.deviceAddListItemFamilyImei.tag == loc) {
                                b.deviceAddListItemFamilyImei.text = address
                            }
                        }
                    }
                )
            else
                b.deviceAddListItemFamilyImei.text = model.address
        }
    }


}
