/*
 * Hosts a RailListFragment in the fl container under a custom nav bar. The optional "imei" extra
 * drives three things: the title text, the fragment's arguments, and the extra passed to
 * DevRailAddActivity from the right button. That activity is started through the first fragment in
 * the fragment manager with request code 100, so its result comes back to that fragment rather
 * than to this activity.
 */
package com.veltedex.dxl.my

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityFragmentContainerBinding
import com.veltedex.dxl.dev.DevRailAddActivity

class RailManagerActivity : BaseActivity<ActivityFragmentContainerBinding>(), View.OnClickListener {


    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.apply {
            // The nav bar's top padding equals the status bar height, so its contents sit below
            // the status bar.
            val statusBarHeight = BarUtils.getStatusBarHeight()
            binding?.mNavBar?.let {
                mNavBar.setPadding(0, statusBarHeight, 0, 0)
            }

            val imei = intent.getStringExtra("imei")

            navBackBtn.setOnClickListener {
                finish()
            }

            navRightBtn.setOnClickListener {
                val intent = Intent(this@RailManagerActivity, DevRailAddActivity::class.java)
                intent.putExtra("imei",imei)
                // Index 0 is expected to be the RailListFragment committed below, so the button
                // has to be tapped after that commit has been applied.
                val fra = supportFragmentManager.fragments.get(0)
                fra.startActivityForResult(intent,100)
            }


            // A null or empty imei selects the general rail title; any other value selects the
            // device rail title.
            if(imei.isNullOrEmpty())
                navTitleTv.text=getString(R.string.my_rail)
            else
                navTitleTv.text=getString(R.string.dev_more_rail)

            val transaction = supportFragmentManager.beginTransaction()
            val railFragment = RailListFragment()

            // The same imei, which may be null, reaches the fragment under the "imei" key.
            val bundle = Bundle()
            bundle.putString("imei", imei)
            railFragment.arguments = bundle
            transaction.replace(R.id.fl,railFragment)
            transaction.commit()
        }
    }

    override fun onClick(v: View?) {
        if (BaseUtils.isDoubleClick()) {
            return
        }
        LogUtils.dTag("dev-add-cl",v?.id)
        when (v?.id) {
            else -> {}
        }
    }
}
