/*
 * Lets the user choose which alarm types to receive. It loads the stored per-type flags from the
 * server, shows one checkbox row per type plus a header checkbox, and posts the edited flags back
 * when the user leaves. The list datas is shared by reference with the adapter, so row callbacks
 * through ActionListener and header toggles both write into the same AlarmReveiveData objects.
 * initView must set adapter.actionListener before the adapter is attached, because each holder
 * captures the listener when it is created. Leaving does not run the default back handling;
 * finish() runs only once the save request reports a result or an error.
 */
package com.veltedex.dxl.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityAlarmReceiveSettingBinding
import com.veltedex.dxl.databinding.AlarmReceiveSettingItemBinding
import com.veltedex.dxl.msg.model.MsgType
import com.veltedex.dxl.remote.MsgModelRepository
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.widget.recycleview.RecycleViewEmptyAdapter
import com.veltedex.lib.widget.recycleview.RecycleViewEmptyAdapter.BaseItemHolder
import okhttp3.ResponseBody
import org.json.JSONObject

class AlarmReceiveSettingActivity : BaseActivity<ActivityAlarmReceiveSettingBinding>(),
    View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_alarm_receive_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Copies a row's new checked state into the first item of datas with the same type. A null
     * model matches nothing, so datas is left unchanged.
     */
    private var actionListener: ActionListener = object : ActionListener {
        override fun onCheckedChanged(checked: Boolean, model: AlarmReveiveData?) {
            for (item in datas) {
                if (model?.type == item.type) {
                    item.checked = checked
                    break
                }
            }
        }
    }
    interface ActionListener {
        fun onCheckedChanged(checked: Boolean, model: AlarmReveiveData?)
    }


    /**
     * Shared with adapter.mList, so it is both the displayed rows and the source of the JSON sent
     * in onBackPressed.
     */
    var datas = ArrayList<AlarmReveiveData>()
    val adapter: AlarmReceiveAdapter =
        AlarmReceiveAdapter()

    private fun initView() {
        binding.let {
            //点击返回
            it?.let{
                it.mNavBar.setBackBtnClickListener {
                    onBackPressed()
                }
                // Toggling the header writes its state into every row's data and redraws the list,
                // so each row checkbox is rebound to that state. The early return covers an
                // adapter whose list is not yet set.
                it.alarmSettingHeader.alarmReceiveSettingItemCb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                        val items = adapter.mList ?: return
                        for (item in items) {
                            item.checked = isChecked
                        }

                        adapter.notifyDataSetChanged()
                    }
                })
                adapter.mList = datas
                // Must be assigned before the adapter reaches the RecyclerView, since
                // onCreateDataViewHolder hands the listener to each holder at creation and later
                // changes do not reach existing holders.
                adapter.actionListener = actionListener

                it.commonBaseList.swiperefreshlayout?.mRecycleView?.adapter = adapter

                MsgModelRepository.getAlarmSetting(object : HttpResponseListenerImpl<ResponseBody?>(lifecycle){

                    override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

                    }

                    override fun doOnFinishLoad() {

                    }

                    override fun doOnError(msg: String) {
                        ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_more_enclosure_request_failed))
                    }

                    override fun doOnResult(responseData: ResponseData<ResponseBody?>) {
                        // The body's "obj" field holds the settings as a JSON string, so it is
                        // parsed a second time. Its keys are alarm type numbers as text and its
                        // values are booleans.
                        val resultJo = JSONObject(responseData.getmObject()?.string())
                        val obj = JSONObject(resultJo.getString("obj"))

                        val map = MsgType.getAlarmTypes(resources)
                        datas.clear()
                        var isCheckAll = true
                        // Rows follow the types from MsgType.getAlarmTypes, not the server's keys.
                        // A type missing from obj defaults to enabled, and the header is checked
                        // only if no type is disabled. For example, types 1, 2 and 3 with obj
                        // {"1":true,"2":false} give rows true, false, true and an unchecked
                        // header. An empty type map leaves no rows and a checked header.
                        for (entry in map.entries) {
                            var ack = true;
                            if(obj.has(entry.key.toString())) {
                                ack = obj.getBoolean(entry.key.toString())
                            }

                            if(ack == false) {
                                isCheckAll = false
                            }

                            datas.add(
                                AlarmReveiveData(
                                    entry.value,
                                    entry.key,
                                    ack
                                )
                            )
                        }
                        it.alarmSettingHeader.alarmReceiveSettingItemCb.isChecked = isCheckAll
                        adapter.notifyDataSetChanged()
                    }
                }.onStartLoad(this, true))
            }

        }
    }

    override fun onBackPressed() {

        // Serialises every row as its type-as-text key mapped to its checked flag. This is the
        // same key form read in doOnResult, so a later load maps these values back onto the rows.
        var data = JSONObject()
        for (item in datas) {
            data.put(item.type.toString(), item.checked)
        }

        MsgModelRepository.setAlarmSetting(data, object : HttpResponseListenerImpl<ResponseBody?>(lifecycle){

            override fun doOnStartLoad(context: Context, isShowDialog: Boolean) {

            }

            override fun doOnFinishLoad() {

            }

            // A failed save still closes the screen after the toast, so the user is not kept on
            // this page when the request fails.
            override fun doOnError(msg: String) {
                ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.dev_more_enclosure_request_failed))
                finish()
            }

            override fun doOnResult(responseData: ResponseData<ResponseBody?>) {
                finish()
            }
        }.onStartLoad(this, true))

    }

    override fun onClick(v: View?) {
        if (BaseUtils.isDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.item_warning_cl -> {
                startActivity(
                    Intent(
                        this,
                        AboutActivity::class.java
                    )
                )
            }
            R.id.item_about_us_cl -> {
                startActivity(
                    Intent(
                        this,
                        AboutActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * name is the label shown in the row, type is the key used in the server JSON, and checked is
     * the current checkbox state that onBackPressed sends.
     */
    data class AlarmReveiveData(var name: String, var type: Int = 0, var checked: Boolean)

    /**
     * Adapter over the shared list. dataSize is 0 until mList is set, and getItemData assumes
     * mList is set and position is below dataSize.
     */
    class AlarmReceiveAdapter :
        RecycleViewEmptyAdapter<AlarmReveiveData>() {
        var mList: ArrayList<AlarmReveiveData>? = null
        var actionListener : ActionListener? = null

        override fun onCreateDataViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseItemHolder {
            val binding =
                DataBindingUtil.inflate<AlarmReceiveSettingItemBinding>(
                    LayoutInflater.from(parent.context), R.layout.alarm_receive_setting_item,
                    parent,
                    false
                )
            return AlarmReceiveItem(binding, parent.context, actionListener)
        }

        override val dataSize: Int get() {
            return mList?.size ?: 0
        }

        override fun getItemData(position: Int): BaseItemHolder.HolderData<AlarmReveiveData> {
            return BaseItemHolder.HolderData(
                mList!![position]
            )
        }

    }

    /**
     * Holder for one row. It listens to its own checkbox and forwards every change, with the row's
     * current model, to the listener given at creation.
     */
    class AlarmReceiveItem(
        val b: AlarmReceiveSettingItemBinding,
        val mContext: Context,
        val mActionListener: ActionListener?
    ) : BaseItemHolder(b), CompoundButton.OnCheckedChangeListener {

        private var model: AlarmReveiveData? = null
        var tag = -1

        init {
            b.alarmReceiveSettingItemCb.setOnCheckedChangeListener(this)
        }

        override fun <T> setupData(
            data: BaseItemHolder.HolderData<T>
        ) {
            setModel(data.data)
        }

        /**
         * model is assigned before the checkbox is set because setting isChecked fires
         * onCheckedChanged when the state changes. The callback then reports the new row's own
         * value, which keeps datas unchanged during rebinding. A data object that is not
         * AlarmReveiveData fails the cast.
         */
        fun setModel(data: Any?) {
            model = data as AlarmReveiveData
            b.alarmReceiveSettingItemTv.setText(model?.name?:"")
            b.alarmReceiveSettingItemCb.isChecked = model?.checked?:false
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            mActionListener?.onCheckedChanged(isChecked, model)
        }
    }
}
