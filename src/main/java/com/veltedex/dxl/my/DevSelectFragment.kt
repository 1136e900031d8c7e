/*
 * Shows the device groups from DevGroupManager as a list in which each group can be expanded to
 * its devices, lets the user tick devices, and saves or returns the ticked IMEIs for a fence.
 * Loading runs in sequence: requestData fills SelectDevAdapter with groups, then
 * requestSelectedData loads the fence's current devices when the fence has an id, and only then
 * does bindAdapter attach or refresh the list. Row holders report checkbox changes through
 * ActionListener, and the fragment answers by toggling a group's expand flag or editing the
 * adapter's imeiList, which every ChildItem shares by reference. On save, the comma-joined
 * selection is compared with the fence's loaded IMEIs, then either sent through
 * FenceModelRepository.fenceModify or handed back to the calling activity as the "selectedImeis"
 * result.
 */
package com.veltedex.dxl.my

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseFragment
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.FragmentDevSelectBinding
import com.veltedex.dxl.databinding.ItemSelectDevBinding
import com.veltedex.dxl.databinding.ItemSelectGroupBinding
import com.veltedex.dxl.dev.manager.DevGroupManager
import com.veltedex.dxl.dev.model.DevModel
import com.veltedex.dxl.remote.FenceModelRepository
import com.veltedex.dxl.remote.model.DeviceGroupResponseData
import com.veltedex.dxl.remote.model.FenceAddResquestData
import com.veltedex.dxl.remote.model.FenceResponseData
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.widget.recycleview.RecycleViewEmptyAdapter
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView
import java.util.Collections
import java.util.Comparator

/**
 * 新建/编辑围栏之关联设备页
 */
class DevSelectFragment : BaseFragment<FragmentDevSelectBinding>(), View.OnClickListener {

    /**
     * Lateinit and created in initView, so requestData, bindAdapter and the click handlers must
     * only run after initView has got past its binding check.
     */
    private lateinit var adapter: SelectDevAdapter
    var mSwiperefreshlayout: SwipeRefreshRecycleView? = null

    /**
     * Read from the host activity's "fenceData" extra; its imei is overwritten with the loaded
     * device list so save can tell whether the selection changed.
     */
    var fenceData: FenceResponseData? = null

    /**
     * Receives every checkbox change from GroupItem and ChildItem, including the ones fired while
     * a holder is being bound, so each branch only changes state when it differs from what is
     * already stored.
     */
    private var actionListener: ActionListener = object : ActionListener {
        override fun doChecked(model: GroupDev?, checked: Boolean) {
            // A group's checkbox stands for expanded or collapsed, not for selection: only the
            // matching group's expand flag is flipped, and the list is refreshed only if it really
            // changed.
            if (model != null && model.isGroup) {
                var notify = false
                for (dev in adapter.mList) {
                    if (dev.isGroup && dev.groupId == model.groupId) {
                        if (dev.expand != checked) {
                            dev.expand = checked
                            notify = true
                        }
                        break
                    }
                }

                if (notify) {
                    // The refresh is posted to the RecyclerView's queue instead of running inside
                    // the checked-change callback, which can fire while the list is binding rows.
                    mSwiperefreshlayout?.mRecycleView?.post {
                        adapter.notifyDataSetChanged()
                    }
                }

            } else {
                // Device rows add or remove their IMEI; the contains checks keep imeiList free of
                // duplicates, so its size can be compared with the device count in isSelectAll.
                if (checked) {
                    if (model != null && !adapter.imeiList.contains(model.imei)) {
                        adapter.imeiList.add(model.imei)
                    }
                } else {
                    if (model != null && adapter.imeiList.contains(model.imei)) {
                        adapter.imeiList.remove(model.imei)
                    }
                }
            }
        }
    }

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_dev_select
    }

    /**
     * Reads the fence from the activity, creates the adapter, wires the refresh listener and both
     * buttons, then starts the first load without forcing a refresh.
     */
    override fun initView(rootView: View?) {
        val b = binding ?: return
        if (activity != null) {
            if (activity!!.intent != null)
                if (activity!!.intent.hasExtra("fenceData"))
                    fenceData = activity?.intent?.getParcelableExtra("fenceData")
        }
        adapter = SelectDevAdapter()
        adapter.cxt = context

        mSwiperefreshlayout = b.swiperefreshlayout
        // Pull-to-refresh is turned off, so onRefresh with a forced reload only runs if the view
        // itself calls the listener.
        mSwiperefreshlayout?.setEnabled(false)
        mSwiperefreshlayout?.setListener(object :
            SwipeRefreshRecycleView.Listener {
            override fun onRefresh() {
                requestData(true)
            }

            override fun onLoadMore() {}
        })
        b.tvSelectAll.setOnClickListener(this)
        b.tvSave.setOnClickListener(this)
        requestData(false)
    }

    /**
     * Called only after both loads finish; it shows the bottom bar, sets the select-all label from
     * the current selection, and attaches the adapter on the first call or refreshes it on later
     * ones.
     */
    fun bindAdapter(){
        val b = binding ?: return
        b.bottomLl.visibility = View.VISIBLE

        if (adapter.isSelectAll()){
            b.tvSelectAll.text = getString(R.string.device_group_unselect_all)
            b.tvSelectAll.isSelected = true
        }else{
            b.tvSelectAll.text = getString(R.string.device_group_select_all)
            b.tvSelectAll.isSelected = false
        }

        // The action listener is handed to the adapter before the adapter is attached, since the
        // holders copy it when they are created.
        if (mSwiperefreshlayout?.mRecycleView?.adapter == null) {
            adapter.actionListener = actionListener
            mSwiperefreshlayout?.mRecycleView?.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * The !! on context means this must run while the fragment is attached; errors are only
     * toasted, so a failed group load leaves the list and bottom bar as they were.
     */
    private fun requestData(fourceRefresh: Boolean) {
        DevGroupManager.requestDeviceGroupData(
            fourceRefresh,
            object : HttpResponseListenerImpl<List<DeviceGroupResponseData>>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                    mSwiperefreshlayout?.startRefreshUI()
                }

                override fun doOnFinishLoad() {
                    mSwiperefreshlayout?.stopRefreshUI()
                }

                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                // setData does not notify the list itself; the refresh comes from bindAdapter once
                // requestSelectedData finishes.
                override fun doOnResult(responseData: ResponseData<List<DeviceGroupResponseData>>) {
                    adapter.setData(responseData.getmObject())

                    requestSelectedData()

                }
            }.onStartLoad(context!!, false)
        )
    }

    /**
     * A new fence (null or empty id) has nothing preselected, so the list is bound at once;
     * otherwise the fence's devices are fetched first.
     */
    private fun requestSelectedData() {
        if (fenceData?.id.isNullOrEmpty()) {
            bindAdapter()
        } else if (fenceData?.id?.isNotEmpty() == true) {
            FenceModelRepository.fenceRequestDeviceListByFenceId(
                fenceData?.id!!,
                object : HttpResponseListenerImpl<ArrayList<DevModel>>(lifecycle) {
                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                        mSwiperefreshlayout?.startRefreshUI()
                    }

                    override fun doOnFinishLoad() {
                        mSwiperefreshlayout?.stopRefreshUI()
                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_more_enclosure_request_failed))
                    }

                    // Replaces the selection with the fence's devices and stores the same IMEIs,
                    // joined by commas, in fenceData.imei; for example devices a and b give
                    // "a,b,", trimmed to "a,b".
                    override fun doOnResult(responseData: ResponseData<ArrayList<DevModel>>) {
                        val strBuilder = StringBuilder()
                        adapter.imeiList.clear()
                        for (dev in responseData.getmObject()) {
                            adapter.imeiList.add(dev.imei)
                            strBuilder.append(dev.imei)
                            strBuilder.append(",")
                        }
                        var resultStr = strBuilder.toString()
                        if (resultStr.endsWith(",")) {
                            resultStr = resultStr.substring(0, resultStr.lastIndexOf(","))
                        }
                        fenceData?.imei = resultStr

                        bindAdapter()
                    }
                }.onStartLoad(context!!, false)
            )
        }
    }

    /**
     * Joins imeiList in its current order with commas and drops the trailing comma: ["x","y"]
     * gives "x,y", and an empty list gives an empty string.
     */
    private fun getSelectedImeis(): String {
        val strBuilder = StringBuilder()
        for (imei in adapter.imeiList) {
            strBuilder.append(imei)
            strBuilder.append(",")
        }
        var resultStr = strBuilder.toString()
        if (resultStr.endsWith(",")) {
            resultStr = resultStr.substring(0, resultStr.lastIndexOf(","))
        }
        return resultStr
    }

    override fun showPage() {
    }

    /**
     * Clicks for which BaseUtils.isDoubleClick returns true are ignored before any id is checked.
     */
    override fun onClick(v: View?) {
        if (BaseUtils.isDoubleClick()) {
            return
        }
        val id: Int? = v?.id
        when (id) {
            R.id.tv_select_all -> {
                val b = binding ?: return
                // The button's selected state is the toggle: when set, every IMEI is cleared;
                // otherwise all devices in all groups, collapsed ones too, are selected, and the
                // state is then flipped.
                if (b.tvSelectAll.isSelected) {
                    b.tvSelectAll.text = getString(R.string.device_group_select_all)
                    adapter.unSelectAll()
                } else {
                    b.tvSelectAll.text = getString(R.string.device_group_unselect_all)
                    adapter.selectAll()
                }
                b.tvSelectAll.isSelected = !b.tvSelectAll.isSelected
            }

            R.id.tv_save -> {
                save()
            }
        }
    }

    /**
     * Compares two comma-joined IMEI strings regardless of order, so "b,a" and "a,b" both become
     * ["a","b"] and count as equal; null and empty count as the same.
     */
    private fun isImeisEquals(imei1: String?, imei2: String?): Boolean {
        // If exactly one side is null or empty, the result is false, since the other side has
        // already been found non-empty.
        if (imei1.isNullOrEmpty()) {
            return imei2.isNullOrEmpty()
        } else if (imei2.isNullOrEmpty()) {
            return imei1.isEmpty()
        }
        val imei1List = imei1.split(",")
        if (imei1List.size > 1) {
            Collections.sort(imei1List)
        }
        val imei2List = imei2.split(",")
        if (imei2List.size > 1) {
            Collections.sort(imei2List)
        }
        return imei1List.equals(imei2List)
    }

    /**
     * An unchanged selection closes the activity without setting a result; a changed one goes to
     * the server or back to the caller.
     */
    fun save() {
        val selectedImeis = getSelectedImeis()

        if (isImeisEquals(fenceData?.imei, selectedImeis)) {
            activity?.finish()
            return
        }

        // The server is called only for a fence that already has an id and when the
        // "needSyncImeis" argument is missing or true; otherwise the selection is just returned to
        // the caller.
        if (!fenceData?.id.isNullOrEmpty() && (arguments == null || arguments?.getBoolean("needSyncImeis", true) ?: true)) {
            val userRequestData = FenceAddResquestData(
                fenceData?.id ?: "",
                fenceData?.circleLat ?: 0.0,
                fenceData?.circleLon ?: 0.0,
                selectedImeis,
                fenceData?.radius ?: 0,
                fenceData?.name ?: "",
                fenceData?.address ?: "",
                fenceData?.inAndOut ?: 0
            )
            sendAddFenceRequest(userRequestData)
        }else{
            goOut()
        }
    }

    /**
     * Returns the comma-joined selection under "selectedImeis" with RESULT_OK and closes the host
     * activity.
     */
    private fun goOut() {
        val intent = Intent()
        val selectedImeis = getSelectedImeis()
        intent.putExtra("selectedImeis", selectedImeis)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Sends the fence's stored fields with the new IMEI string; missing fields fall back to empty
     * strings and zeros.
     */
    private fun sendAddFenceRequest(userRequestData: FenceAddResquestData) {
        FenceModelRepository.fenceModify(
            true,
            userRequestData,
            object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {
                }

                override fun doOnFinishLoad() {
                }

                // A failed update still leaves through goOut after the toast, so the caller always
                // receives the selection whether or not the server accepted it.
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_more_enclosure_modify_failed))
                    goOut()
                }


                override fun doOnResult(responseData: ResponseData<String>) {
                    goOut()
                }
            }.onStartLoad(context!!, true)
        )
    }


    /**
     * Flattens groups and their devices into one list of rows; a group's devices take up positions
     * only while its expand flag is true.
     */
    class SelectDevAdapter : RecycleViewEmptyAdapter<GroupDev>() {
        /**
         * The selected IMEIs; the same list object is passed to every ChildItem, so rows read
         * changes without being told of them.
         */
        val imeiList = mutableListOf<String>()
        var actionListener: ActionListener? = null
        /**
         * The two view-type values only have to differ from each other and from whatever the base
         * adapter returns for its empty state.
         */
        val itemViewType_Group = 101
        val itemViewType_Child = 102
        var mList = arrayListOf<GroupDev>()

        override fun onCreateDataViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseItemHolder {
            if (viewType == itemViewType_Group) {
                return GroupItem(
                    actionListener,
                    imeiList,
                    DataBindingUtil.inflate<ItemSelectGroupBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_select_group,
                        parent, false
                    )
                )
            } else {
                return ChildItem(
                    actionListener,
                    imeiList,
                    DataBindingUtil.inflate<ItemSelectDevBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_select_dev,
                        parent, false
                    )
                )
            }
        }

        // Positions run over the groups and, for expanded groups, their devices
        override fun getItemViewType(position: Int): Int {
            // With no rows the base adapter decides the type. Otherwise positions are counted as
            // in dataSize; for group A expanded with two devices and group B collapsed, 0 is A, 1
            // and 2 are A's devices, and 3 is B.
            if (dataSize == 0) {
                return super.getItemViewType(position)
            }
            var count = -1
            mList.forEach { group ->
                count++
                if (count == position) {
                    return itemViewType_Group
                }
                if (group.expand) {
                    group.childList.forEach { dev ->
                        count++
                        if (count == position) {
                            return itemViewType_Child
                        }
                    }
                }
            }
            return itemViewType_Group
        }

        /**
         * Counts one row per group plus its devices when expanded; for the example above that is 1
         * + 2 + 1 = 4.
         */
        override val dataSize: Int get() {
            var size = 0
            mList.forEach { group ->
                size++
                if (group.expand) {
                    size += group.childList.size
                }
            }

            return size
        }

        /**
         * Uses the same walk as getItemViewType, so a position's data and its view type always
         * agree.
         */
        override fun getItemData(position: Int): BaseItemHolder.HolderData<GroupDev> {
            var count = -1
            mList.forEach { group ->
                count++
                if (count == position) {
                    return BaseItemHolder.HolderData(group)
                }
                if (group.expand) {
                    group.childList.forEach { dev ->
                        count++
                        if (count == position) {
                            return BaseItemHolder.HolderData(dev)
                        }
                    }
                }
            }

            // Positions past the end fall back to the first group, which requires mList to be
            // non-empty.
            return BaseItemHolder.HolderData(mList[0])
        }

        /**
         * Rebuilds mList from scratch and sorts the passed list in place; a null list leaves the
         * adapter empty.
         */
        fun setData(list: List<DeviceGroupResponseData>?) {
            mList.clear()
            if (list == null)
                return
            // Groups with more devices come first
            Collections.sort(list, object : Comparator<DeviceGroupResponseData> {
                override fun compare(
                    o1: DeviceGroupResponseData?,
                    o2: DeviceGroupResponseData?
                ): Int {
                    // Missing lists count as zero devices; with three devices in o1 and five in o2
                    // the result is 2, so o1 goes after o2.
                    val size2 = o2?.list?.size ?: 0
                    val size1 = o1?.list?.size ?: 0
                    return size2 - size1
                }
            })
            for (dg in list) {
                // Each group starts collapsed with an empty IMEI, and each device row keeps its
                // group's id.
                val groupDev = GroupDev(dg.name, "", dg.id, true, false)
                for (dev in dg.list) {
                    groupDev.childList.add(
                        GroupDev(
                            dev.deviceName ?: "", dev.imei, dg.id,
                            false, false
                        )
                    )
                }
                mList.add(groupDev)
            }
        }

        /**
         * Selects every device of every group, whether expanded or not, and refreshes the rows.
         */
        fun selectAll(){
            imeiList.clear()
            mList.forEach {
                it.childList.forEach { dev ->
                    imeiList.add(dev.imei)
                }
            }
            notifyDataSetChanged()
        }

        fun unSelectAll(){
            imeiList.clear()
            notifyDataSetChanged()
        }

        /**
         * Count-based check: true when the number of selected IMEIs is at least the total device
         * count, so with no devices 0 >= 0 makes it true.
         */
        fun isSelectAll(): Boolean {
            var devCount = 0
            mList.forEach {
                devCount += it.childList.size
            }
            if (imeiList.size >= devCount){
                return true
            }else{
                return false
            }
        }
    }

    /**
     * The single path from row holders back to the fragment; model is the row's GroupDev and
     * checked its new checkbox state.
     */
    interface ActionListener {
        fun doChecked(model: GroupDev?, checked: Boolean)
    }

    /**
     * Row holder for a group; its checkbox shows and changes the group's expanded state.
     */
    class GroupItem : RecycleViewEmptyAdapter.BaseItemHolder, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {
        val b: ItemSelectGroupBinding
        var mActionListener: ActionListener? = null
        private var model: GroupDev? = null
        var tag: Int = -1

        constructor(
            actionListener: ActionListener?,
            imeis: List<String>,
            b: ItemSelectGroupBinding
        ) : super(b) {
            this.b = b
            this.mActionListener = actionListener
            b.itemPersonalCl.setOnClickListener(this)
            b.groupCheck.setOnCheckedChangeListener(this)
        }

        /**
         * Tapping anywhere on the row flips the checkbox, which then goes through onCheckedChanged
         * like a direct tap.
         */
        override fun onClick(v: View?) {
            if (v != null) {
                val id = v.id
                when (id) {
                    R.id.item_personal_cl -> {
                        b.groupCheck.isChecked = !b.groupCheck.isChecked
                    }
                }
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (mActionListener != null) {
                mActionListener!!.doChecked(model, isChecked)
            }
        }

        override fun <T : Any?> setupData(data: HolderData<T>) {
            setModel(data.data as GroupDev)
        }

        /**
         * The model is stored before the checkbox is set, so the change this may fire reports the
         * new group, whose expand flag already matches and so causes no refresh.
         */
        fun setModel(model: GroupDev) {
            this.model = model
            b.tvGroup.setText(model.name)
            if (b.groupCheck.isChecked != model.expand) {
                b.groupCheck.setChecked(model.expand)
            }

            b.tvGroupCount.setText("(" + model.childList.size.toString() + ")")
        }
    }

    /**
     * Row holder for a device; its checkbox shows whether the device's IMEI is in the shared
     * selection.
     */
    class ChildItem : RecycleViewEmptyAdapter.BaseItemHolder, CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {
        val b: ItemSelectDevBinding
        var mActionListener: ActionListener? = null
        var tag: Int = -1
        private var model: GroupDev? = null
        /**
         * Refers to the adapter's live imeiList, not a copy, so setModel always reads the current
         * selection.
         */
        val imeiList: List<String>

        constructor(
            actionListener: ActionListener?,
            imeis: List<String>,
            b: ItemSelectDevBinding
        ) : super(b) {
            this.b = b
            this.mActionListener = actionListener
            imeiList = imeis
            b.itemPersonalCl.setOnClickListener(this)
            b.deviceCheck.setOnCheckedChangeListener(this)
        }

        override fun onClick(v: View?) {
            if (v != null) {
                val id = v.id
                when (id) {
                    R.id.item_personal_cl -> {
                        b.deviceCheck.isChecked = !b.deviceCheck.isChecked
                    }
                }
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (mActionListener != null) {
                mActionListener!!.doChecked(model, isChecked)
            }
        }

        override fun <T : Any?> setupData(data: HolderData<T>) {
            setModel(data.data as GroupDev)
        }

        /**
         * Stores the model first, then syncs the checkbox with the shared list; the change this
         * fires tells the fragment to add an IMEI already present or remove one already absent, so
         * the list stays as it is.
         */
        fun setModel(model: GroupDev) {
            this.model = model
            b.tvDevice.setText(model.name)
            val hasIn = imeiList.contains(model.imei)
            if (b.deviceCheck.isChecked != hasIn) {
                b.deviceCheck.isChecked = hasIn
            }
        }
    }

    /**
     * One type for both rows: a group has isGroup true, an empty IMEI and its devices in
     * childList, while a device has an IMEI, its group's id and an empty childList.
     */
    class GroupDev {
        var name = ""
        var imei = ""
        var groupId = ""
        var expand = false
        var isGroup = false
        var childList: ArrayList<GroupDev> = arrayListOf()

        constructor(
            name: String,
            imei: String,
            groupId: String,
            isGroup: Boolean,
            expand: Boolean
        ) {
            this.name = name
            this.imei = imei
            this.groupId = groupId
            this.expand = expand
            this.isGroup = isGroup
        }
    }
}
