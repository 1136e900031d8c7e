/*
 * Shows a device's history path for one day. initView puts a LocFragment in PATH state into the
 * container and sets up a DatePicker that starts at today and allows no later day. Tapping the
 * title toggles the picker. Picking a day closes it, sets the title to "today" or a yyyy-MM-dd
 * string, and hands the start and end of that day, in milliseconds, to the fragment through
 * requestHisLocListByDateSelector.
 */
package com.veltedex.dxl.dev

import android.os.Bundle
import android.view.View
import android.widget.DatePicker

import com.blankj.utilcode.util.BarUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityDevMorePathBinding
import com.veltedex.dxl.dev.loopview.TimeUtil
import com.veltedex.dxl.loc.LocFragment
import com.veltedex.dxl.loc.manager.LocManager

import java.util.Calendar

import android.view.ViewGroup

class DevPathActivity : BaseActivity<ActivityDevMorePathBinding>(), View.OnClickListener {

    /**
     * 日期是否显示
     */
    private var isDatePickerShow = false

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_more_path
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        binding?.run {
            val topPadding: Int = BarUtils.getStatusBarHeight()
            // The nav bar is padded by the status bar height so its buttons and title sit below
            // the status bar.
            mNavBar?.setPadding(0, topPadding, 0, 0)
            navBackBtn?.setOnClickListener {
                finish()
            }
            navTitleTv?.text = getString(R.string.path_today)
            navTitleTv?.setOnClickListener {
                // The flag and the picker's visibility stay in step only because every show or
                // hide goes through showDatePicker with this flag.
                isDatePickerShow = !isDatePickerShow
                showDatePicker(isDatePickerShow)
            }

            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            // Calendar.MONTH counts from 0, the same as the picker's monthOfYear, so the values
            // can be compared directly below.
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            this.datePicker.init(year, month, day, object : DatePicker.OnDateChangedListener {
                override fun onDateChanged(view: DatePicker, yearSelector: Int, monthOfYear: Int, dayOfMonth: Int) {
                    // Any date change closes the picker and clears the flag, so the next tap on
                    // the title opens it again.
                    isDatePickerShow = false
                    showDatePicker(isDatePickerShow)

                    // 获取当前日期
                    val calendar: Calendar = Calendar.getInstance()
                    // The title shows "today" only when year, month and day all match the current
                    // date. Any other day is shown as a formatted date.
                    val currentYear: Int
                    val currentMonth: Int
                    val currentDay: Int
                    calendar.run {
                        currentYear = get(Calendar.YEAR)
                        currentMonth = get(Calendar.MONTH)
                        currentDay = get(Calendar.DAY_OF_MONTH)
                    }

                    // 检查选择的日期是否是今天
                    if (currentYear == yearSelector && currentMonth == monthOfYear && dayOfMonth == currentDay) {
                        navTitleTv.text = getString(R.string.path_today)
                    } else {
                        // Only the date fields are replaced, and the format shows just the date.
                        // Month 2 prints as "03" because Calendar months start at 0.
                        calendar.set(Calendar.YEAR, yearSelector)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        navTitleTv.text = TimeUtil.getTimeString(calendar.timeInMillis, "yyyy-MM-dd")
                    }

                    // The fragment is reloaded even when the chosen day is today.
                    onDateSelected(yearSelector, monthOfYear, dayOfMonth)
                }
            })
            // Any day after now is disabled in the picker.
            this.datePicker.maxDate = System.currentTimeMillis()
            hideDatePickerHeader(this.datePicker)

            // Initialize the Fragment
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val locFragment = LocFragment()

            // Set the initial state to PATH
            val args = Bundle()
            // LocManager.stateToInt turns the PATH state into the int stored under the key
            // "pateState".
            args.putInt("pateState", LocManager.stateToInt(LocManager.LocPageState.PATH))
            locFragment.arguments = args

            // Put the Fragment into the container
            fragmentTransaction.replace(R.id.dev_more_path_fl, locFragment)
            // commit() runs the transaction later, on the main thread, so the fragment is attached
            // after initView returns.
            fragmentTransaction.commit()
        }
    }

    /**
     * 是否显示日期
     */
    private fun showDatePicker(isShow: Boolean) {
        binding?.run {
            if (isShow) {
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size first.
                val upArrow = resources.getDrawable(R.mipmap.path_arrow_up, null)
                upArrow?.setBounds(0, 0, upArrow.minimumWidth, upArrow.minimumHeight)
                navTitleTv?.setCompoundDrawables(null, null, upArrow, null)
                datePicker.visibility = View.VISIBLE
            } else {
                val downArrow = resources.getDrawable(R.mipmap.path_arrow_down, null)
                downArrow?.setBounds(0, 0, downArrow.minimumWidth, downArrow.minimumHeight)
                navTitleTv?.setCompoundDrawables(null, null, downArrow, null)

                // GONE also frees the picker's space in the layout, while the up and down arrows
                // show the picker's state.
                datePicker.visibility = View.GONE
            }
        }
    }

    private fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        // The calendar starts from the current instant, and only year, month and day are replaced.
        Calendar.getInstance().run {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)

            //当天开始时间: 00:00:00
            val startC = clone() as Calendar
            startC.set(Calendar.HOUR_OF_DAY, 0)
            startC.set(Calendar.MINUTE, 0)
            // MILLISECOND is left as read from the clock, so both bounds carry the same sub-second
            // part.
            startC.set(Calendar.SECOND, 0)

            //当天结束时间: 23:59:59
            val endC = clone() as Calendar
            endC.set(Calendar.HOUR_OF_DAY, 23)
            endC.set(Calendar.MINUTE, 59)
            // The range covers the whole day up to 23:59:59.
            endC.set(Calendar.SECOND, 59)

            val fragmentManager = supportFragmentManager
            val fragment = fragmentManager.findFragmentById(R.id.dev_more_path_fl)
            // The cast assumes the container still holds the LocFragment added in initView. A
            // missing fragment or one of another type throws here.
            val locFragment = fragment as LocFragment
            locFragment.requestHisLocListByDateSelector(startC.timeInMillis,endC.timeInMillis)
        }
    }

    /**
     * 隐藏年份
     */
    private fun hideDatePickerHeader(datePicker: DatePicker) {
        // These casts rely on the platform DatePicker's own layout, where the first child of the
        // first child is the header.
        val rootView = datePicker.getChildAt(0) as ViewGroup
        val headerView = rootView.getChildAt(0)

        if (headerView != null) {
            // getIdentifier returns 0 when the platform has no such id, so the lookup then simply
            // fails to match.
            val headerId = resources.getIdentifier("day_picker_selector_layout", "id", "android")
            if (headerId == headerView.id) {
                headerView.visibility = View.GONE

                // 调整其他视图的布局
                val rootLayoutParams = rootView.layoutParams
                // Once the header is hidden, the remaining containers are set to WRAP_CONTENT so
                // the picker shrinks to the day grid.
                rootLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                rootView.layoutParams = rootLayoutParams

                val numberPickersLayout = rootView.getChildAt(1) as ViewGroup
                val numberPickersLayoutParams = numberPickersLayout.layoutParams
                numberPickersLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                numberPickersLayout.layoutParams = numberPickersLayoutParams

                val dayPickerView = numberPickersLayout.getChildAt(0)
                val dayPickerViewLayoutParams = dayPickerView.layoutParams
                dayPickerViewLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                dayPickerView.layoutParams = dayPickerViewLayoutParams
            } else {
                // When the first header id does not match, only the other header id,
                // "date_picker_header", is checked and hidden, and no widths are changed.
                val headerId = resources.getIdentifier("date_picker_header", "id", "android")
                if (headerId == headerView.id) {
                    headerView.visibility = View.GONE
                }
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
        }
    }
}
