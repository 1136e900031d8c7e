/*
 * Shows the home-selected device's name in the title bar and hosts a LocFragment in INFO page
 * state in the dev_more_path_fl container.
 */
package com.veltedex.dxl.dev

import android.os.Bundle
import android.view.View

import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityDetailContainBinding
import com.veltedex.dxl.dev.manager.HomeDevManager
import com.veltedex.dxl.loc.LocFragment
import com.veltedex.dxl.loc.manager.LocManager

class DevDetailActivity : BaseActivity<ActivityDetailContainBinding>(),View.OnClickListener {
    override fun setStatusBarLightMode() = true
    override fun getContentLayoutId()  = R.layout.activity_detail_contain
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.apply {
            mNavBar?.setBackBtnClickListener {
                finish()
            }
            // The right button gets an empty listener, so tapping it does nothing.
            mNavBar.setRightBtnClickListener {
            }
            mNavBar.setTitle(HomeDevManager.selectDevModel?.deviceName)

            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            val locFragment = LocFragment()
            val bundle = Bundle()
            // The page state is passed as an int under the key "pateState", converted from INFO by
            // LocManager.stateToInt.
            bundle.putInt("pateState", LocManager.stateToInt(LocManager.LocPageState.INFO))
            locFragment.arguments = bundle
            // replace removes any fragment already in the container before adding this one.
            transaction.replace(R.id.dev_more_path_fl, locFragment)
            transaction.commit()
        }

    }

    /**
     * No view ids are matched, so every click routed here is ignored.
     */
    override fun onClick(p0: View?) {
        when(p0?.id){
           
        }
    }
}
