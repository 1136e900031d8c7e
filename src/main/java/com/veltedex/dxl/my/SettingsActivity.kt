/*
 * Settings menu screen whose two rows open the alarm receive setting screen and the about screen.
 * initView registers this activity as the click listener for both rows. onClick then maps the
 * tapped row's view id to the target activity and ignores taps that BaseUtils.isDoubleClick flags
 * as repeats.
 */
package com.veltedex.dxl.my

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivitySettingsBinding

class SettingsActivity : BaseActivity<ActivitySettingsBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.apply {
            mNavBar.setBackBtnClickListener {
                finish()
            }
            // Both rows share one listener, so onClick tells them apart only by view id. A new row
            // needs an entry here and a matching branch below.
            listOf<View>(itemWarningCl,itemAboutUsCl).forEach {
                        it.setOnClickListener(this@SettingsActivity)
            }
        }
    }

    override fun onClick(v: View?) {
        if (BaseUtils.isDoubleClick()) {
            return
        }
        when (v?.id) {
            // These ids belong to the itemWarningCl and itemAboutUsCl views registered in
            // initView.
            R.id.item_warning_cl -> {
                val intent = Intent(this@SettingsActivity, AlarmReceiveSettingActivity::class.java)
                startActivity(intent)
            }
            R.id.item_about_us_cl ->{
                val intent = Intent(this@SettingsActivity, AboutActivity::class.java)
                startActivity(intent)
            }
            else -> {}
        }
    }
}
