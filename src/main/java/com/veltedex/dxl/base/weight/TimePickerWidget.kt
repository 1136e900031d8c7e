/*
 * Shows a start and an end time, lets the user change each through a wheel date dialog, and
 * reports both when the user confirms. showTimePicker must run first: it stores each time as epoch
 * milliseconds in its TextView's tag and shows it formatted. Confirm later reads those tags back.
 * Choosing a time in a dialog updates the tag and the text together. Both the confirm and cancel
 * buttons hide the content.
 */
package com.veltedex.dxl.base.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.veltedex.dxl.R
import java.text.SimpleDateFormat

/**
 * description : 时间选择控件
 *
 */
class TimePickerWidget : FrameLayout,View.OnClickListener {
    /**
     * Root found inside the inflated layout; showing and hiding act on this view rather than on
     * the frame.
     */
    private var contentView: View? = null
    /**
     * Replaced on each showTimePicker call and invoked only by the confirm button.
     */
    var listener: TimePickListener? = null
    private var startTv: TextView? = null
    private var endTv: TextView? = null

    constructor(context: Context):super(context){
        initData(context,null,0)
    }


    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        initData(context,attrs,0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int):super(context,attrs,defStyleAttr){
        initData(context,attrs,defStyleAttr)
    }

    private fun initData(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this frame as parent attaches the layout and returns the frame itself,
        // which is then searched for the root id.
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.device_trace_foot_layout,this)
            .findViewById<View>(R.id.trace_foot_root)
        initView()
    }

    private fun initView() {
        contentView?.findViewById<View>(R.id.start_time_selected)?.let {
            it.setOnClickListener(this)
        }
        contentView?.findViewById<View>(R.id.end_time_selected)?.let {
            it.setOnClickListener(this)
        }
        contentView?.findViewById<View>(R.id.device_trace_button_tv_left)?.let {
            it.setOnClickListener(this)
        }
        contentView?.findViewById<View>(R.id.device_trace_button_tv_right)?.let {
            it.setOnClickListener(this)
        }
        endTv = contentView?.findViewById<TextView>(R.id.device_trace_end_text)
        startTv = contentView?.findViewById<TextView>(R.id.device_trace_start_text)
    }

    fun showTimePicker(startTime:Long,endTime:Long,listener: TimePickListener){
        startTv?.setTag(startTime)
        // A new SimpleDateFormat is built for each call, using the default locale and time zone.
        // The same pattern is used when parsing dialog results.
        startTv?.setText(SimpleDateFormat("yyyy-MM-dd HH:mm").format(startTime))
        endTv?.setTag(endTime)
        endTv?.setText(SimpleDateFormat("yyyy-MM-dd HH:mm").format(endTime))
        contentView?.visibility = VISIBLE
        this.listener = listener
    }
    fun hideTimePicker(){
        contentView?.visibility = GONE
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.start_time_selected -> {
                val dateChooseDialog = DateChooseWheelViewDialog(
                    context,
                    object : DateChooseWheelViewDialog.DateChooseInterface {
                        override fun getDateTime(time: String?, longTimeChecked: Boolean) {
                            // The tag must stay a Long in epoch milliseconds because confirm casts
                            // it. The parse expects the yyyy-MM-dd HH:mm pattern.
                            startTv?.setTag(SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).time)
                            startTv?.setText(time)
                        }

                    })
                dateChooseDialog.setDateDialogTitle("Start time")
                dateChooseDialog.showDateChooseDialog()
            }
            R.id.end_time_selected -> {
                val dateChooseDialog = DateChooseWheelViewDialog(
                    context,
                    object : DateChooseWheelViewDialog.DateChooseInterface {
                        override fun getDateTime(time: String?, longTimeChecked: Boolean) {
                            endTv?.setTag(SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).time)
                            endTv?.setText(time)
                        }

                    })
                dateChooseDialog.setDateDialogTitle("End time")
                dateChooseDialog.showDateChooseDialog()
            }
            R.id.device_trace_button_tv_left -> {
                // Passes the current tag values, from showTimePicker or the latest dialog choice,
                // and then hides the content.
                listener?.onTimeSet(startTv?.getTag() as Long,endTv?.getTag() as Long)
                hideTimePicker()
            }
            // Cancel hides the content without calling the listener, and the tags keep their
            // values.
            R.id.device_trace_button_tv_right -> {
                hideTimePicker()
            }
        }
    }




    interface TimePickListener{
        fun onTimeSet(startTime: Long,endTime: Long)
    }


}
