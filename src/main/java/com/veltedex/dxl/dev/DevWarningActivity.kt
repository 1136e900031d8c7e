/*
 * Shows a message list on a screen whose nav bar back button closes the activity. initView runs
 * only after super.onCreate and does nothing if binding is still null then. Otherwise it wires the
 * nav bar buttons and places a MsgFragment into the container, passing a "fromMore" integer
 * argument of 1.
 */
package com.veltedex.dxl.dev

import android.os.Bundle
import android.view.View

import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityDevMoreWarningBinding
import com.veltedex.dxl.msg.MsgFragment

class DevWarningActivity : BaseActivity<ActivityDevMoreWarningBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_dev_more_warning
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.let {
            it.mNavBar.setBackBtnClickListener {
                finish()
            }
            it.mNavBar.setRightBtnClickListener {

            }

            // replace removes any fragment already in dev_more_warn_fl before adding this one, and
            // commit schedules the change rather than running it immediately.
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = MsgFragment()
            // Tells the message list it is shown from the "more" screen
            val bundle = Bundle()
            bundle.putInt("fromMore", 1)
            fragment.arguments = bundle
            transaction.replace(R.id.dev_more_warn_fl, fragment)
            transaction.commit()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }
}
