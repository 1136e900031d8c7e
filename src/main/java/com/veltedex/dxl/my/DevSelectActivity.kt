/*
 * Hosts one DevSelectFragment in the shared fragment-container layout, under a title bar padded
 * down by the status bar height. onCreate runs the base setup first and then initView. initView
 * configures the bar, hides its right button and replaces the contents of R.id.fl with a new
 * fragment. The boolean extra needSyncImeis is copied from the launching intent into the
 * fragment's arguments, and is false when the extra is absent.
 */
package com.veltedex.dxl.my

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityFragmentContainerBinding

class DevSelectActivity : BaseActivity<ActivityFragmentContainerBinding>(), View.OnClickListener {


    override fun setStatusBarLightMode(): Boolean {
        return  true
    }
    override fun getContentLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        binding?.let {
            //TitleBar
            val topPadding = BarUtils.getStatusBarHeight()
            // Padding the bar by the status bar height keeps its back button and title below the
            // status bar.
            binding?.mNavBar?.apply {
                setPadding(0, topPadding, 0, 0)
            }
            it.navBackBtn?.setOnClickListener {
                onBackPressed()
            }
            it.navRightBtn.visibility = View.GONE
            it.navTitleTv.text = getString(R.string.fence_action_add)
            // replace removes whatever fragment the container already holds. When the activity is
            // recreated, initView runs again and a new fragment takes the place of any restored
            // one.
            supportFragmentManager.beginTransaction().apply {
                val fragment = DevSelectFragment()
                val bundle = Bundle()
                bundle.putBoolean(
                    "needSyncImeis",
                    intent.getBooleanExtra("needSyncImeis", false)
                )
                fragment.arguments = bundle
                replace(R.id.fl, fragment)
            }.commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(p0: View?) {
        p0?.id
    }


}
