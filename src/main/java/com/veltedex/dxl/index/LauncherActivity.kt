/*
 * Splash screen that shows the app version, then moves on to MainTabBarActivity and closes itself,
 * so pressing back does not return here.
 */
package com.veltedex.dxl.index

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.blankj.utilcode.util.AppUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityLauncherBinding

class LauncherActivity: BaseActivity<ActivityLauncherBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The version name gets a "V" prefix, so version 1.2.0 shows as "V1.2.0".
        binding?.verTv?.text = "V"+AppUtils.getAppVersionName()
    }

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int = R.layout.activity_launcher

    override fun onResume() {
        super.onResume()
        val delay = 10
        // The delay is 10 ms and runs on each resume. pushPage finishes this activity, so the hop
        // normally happens once.
        Handler().postDelayed(Runnable { pushPage()}, delay.toLong())
    }

    private fun pushPage() {
        val intent = Intent(this,MainTabBarActivity::class.java)
        startActivity(intent)
        finish()
    }
}
