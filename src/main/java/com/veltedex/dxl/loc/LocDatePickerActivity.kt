/*
 * Screen where the user picks a start date and an end date, each through a DatePickerDialog that
 * writes yyyy-MM-dd text into a TextView. The two dialogs limit each other: the start may not pass
 * the chosen end date, or today if no end is set, and the end may not precede the start or pass
 * today. The right nav button checks both fields and returns them as epoch milliseconds in the
 * "startTime" and "endTime" extras with RESULT_OK.
 */
package com.veltedex.dxl.loc

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityLocDatePickerBinding

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 日期选择窗口
 */
class LocDatePickerActivity : BaseActivity<ActivityLocDatePickerBinding>(), View.OnClickListener {
    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_loc_date_picker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        this.binding?.mNavBar?.setBackBtnClickListener {
            finish()
        }
        this.binding?.mNavBar?.setRightBtnClickListener {
            finishWithResult()
        }
        //设置开始 结束时间按钮点击事件
        val btnList = listOf(
                this@LocDatePickerActivity.binding?.locDateStartBtn, this@LocDatePickerActivity.binding?.locDateEndBtn
        )
        // Both date buttons share this activity's onClick, which picks the dialog by view id.
        btnList.forEach {
            it?.setOnClickListener(this)
        }
    }

    /**
     * 返回选中结果
     */
    fun finishWithResult() {
        this@LocDatePickerActivity.binding?.apply {
            // An empty field shows a toast and returns from finishWithResult, leaving the screen
            // open so the user can fill it in.
            if (this.locDateStartTv.text.toString().isEmpty()) {
                ToastUtils.showShort(this@LocDatePickerActivity.getString(R.string.loc_date_picker_toast_start))
                return
            }
            if (this.locDateEndTv.text.toString().isEmpty()) {
                ToastUtils.showShort(this@LocDatePickerActivity.getString(R.string.loc_date_picker_toast_end))
                return
            }
            // Each text is parsed back with the same pattern it was written in, so a stored date
            // becomes that day's 00:00 in the default time zone, in milliseconds.
            val data = Intent()
            data.putExtra(
                    "startTime", SimpleDateFormat("yyyy-MM-dd").parse(this.locDateStartTv.text.toString()).time
            )
            data.putExtra(
                    "endTime", SimpleDateFormat("yyyy-MM-dd").parse(this.locDateEndTv.text.toString()).time
            )
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onClick(v: View?) {
        //防抖动
        if (BaseUtils.isDoubleClick()) {
            return
        }
        LogUtils.dTag("dev-add-cl", v?.id)
        when (v?.id) {
            R.id.loc_date_start_btn -> {
                val b = this.binding ?: return

                // The dialog opens on today's date, and ca also serves as the upper limit when no
                // end date is chosen yet.
                val ca = Calendar.getInstance()
                val mYear = ca.get(Calendar.YEAR)
                val mMonth = ca.get(Calendar.MONTH)
                val mDay = ca.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(
                        this, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val ca1 = Calendar.getInstance()
                    // Only hour and minute are zeroed here; the seconds left over do not matter
                    // because only the formatted date text is kept.
                    ca1.set(year, month, dayOfMonth, 0, 0)
                    b.locDateStartTv.setText(SimpleDateFormat("yyyy-MM-dd").format(ca1.timeInMillis))
                }, mYear, mMonth, mDay
                ).apply {
                    // Without an end date the start is capped at now; otherwise it is capped at
                    // the end date's midnight, so both may be the same day.
                    if (b.locDateEndTv.text.toString().isEmpty()) {
                        this.datePicker.maxDate = ca.timeInMillis
                    } else {
                        this.datePicker.maxDate = SimpleDateFormat("yyyy-MM-dd").parse(
                                b.locDateEndTv.text.toString()
                        ).time
                    }
                }.show()
            }
            R.id.loc_date_end_btn -> {
                val b = this.binding ?: return

                val ca = Calendar.getInstance()
                val mYear = ca.get(Calendar.YEAR)
                val mMonth = ca.get(Calendar.MONTH)
                val mDay = ca.get(Calendar.DAY_OF_MONTH)
                DatePickerDialog(
                        this, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val ca1 = Calendar.getInstance()
                    ca1.set(year, month, dayOfMonth, 0, 0)
                    b.locDateEndTv.setText(SimpleDateFormat("yyyy-MM-dd").format(ca1.timeInMillis))
                }, mYear, mMonth, mDay
                ).apply {
                    // The end is always capped at now; once a start exists, its parsed midnight
                    // becomes the floor, so the end can never precede the start.
                    this.datePicker.maxDate = ca.timeInMillis
                    if (b.locDateStartTv.text.toString().isNotEmpty()) {
                        this.datePicker.minDate = SimpleDateFormat("yyyy-MM-dd").parse(
                                b.locDateStartTv.text.toString()
                        ).time
                    }
                }.show()
            }
        }
    }
}
