/*
 * Shows the platform time and date picker dialogs, each preset to the current moment, and hands
 * the user's choice to a small callback interface. The dialogs are shown at once, and results
 * arrive later through the listener passed in.
 */
package com.veltedex.dxl.base.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.TimePicker
import java.util.Calendar

class TimePickerUtil {
    companion object{
        fun pickTime(context: Context, listener: TimePickListener){
            // 创建Calendar
            val ca = Calendar.getInstance()
            // 获取当前时间 小时和分钟
            val hour = ca.get(Calendar.HOUR_OF_DAY)
            val minute = ca.get(Calendar.MINUTE)
            // 时间设置对话框
            TimePickerDialog(context,object : TimePickerDialog.OnTimeSetListener {
                // The dialog is created with 24-hour mode on, so hourOfDay runs from 0 to 23.
                override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                    listener.onTimeSet(hourOfDay,minute)
                }
            }, hour, minute, true).show() // 显示


        }
        fun pickDate(context: Context,minTime: Long?,maxTime: Long?, listener: DatePickListener){
            // 创建Calendar
            val ca = Calendar.getInstance()
            // 获取当前日期 年月日
            val mYear = ca.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, which is the form DatePickerDialog both takes and
            // returns.
            val mMonth = ca.get(Calendar.MONTH)
            val mDay = ca.get(Calendar.DAY_OF_MONTH)

            // 时间设置对话框
            val datePickerDialog = DatePickerDialog(context,
                object:DatePickerDialog.OnDateSetListener{
                    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                        val ca = Calendar.getInstance()
                        // Builds the result at hour 0 and minute 0 of the chosen day in the
                        // default time zone. The month stays zero-based, so month 0 means January.
                        ca.set(year, month, dayOfMonth, 0, 0) // set the calendar state
                        listener.onDateSet(ca.timeInMillis)
                    }
                }
                       , mYear, mMonth, mDay)
            // A null bound leaves that side open. Bounds are epoch milliseconds that limit which
            // days the picker offers.
            if (minTime!=null){
                datePickerDialog.datePicker.minDate = minTime // 设置最小时间
            }
            if (maxTime!=null){
                datePickerDialog.datePicker.maxDate = maxTime // 设置最大时间
            }
            datePickerDialog.show() // 显示


        }
    }


    /**
     * Receives the hour in 24-hour form and the minute chosen in pickTime.
     */
    interface TimePickListener{
        fun onTimeSet(hourOfDay: Int,minute: Int)
    }
    /**
     * Receives the day chosen in pickDate as epoch milliseconds at the start of that day.
     */
    interface DatePickListener{
        fun onDateSet(time: Long)
    }
}
