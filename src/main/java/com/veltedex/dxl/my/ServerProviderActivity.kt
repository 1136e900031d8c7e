/*
 * Shows the mine_server_item layout as a screen whose nav bar back button finishes the activity.
 * Its onClick first drops taps that BaseUtils.isDoubleClick flags as repeats, then matches no
 * specific view id.
 */
package com.veltedex.dxl.my

import android.os.Bundle
import android.view.View

import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.MineServerItemBinding

class ServerProviderActivity : BaseActivity<MineServerItemBinding>(), View.OnClickListener {


    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.mine_server_item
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

        }
    }

    override fun onClick(v: View?) {
        if (BaseUtils.isDoubleClick()) {
            return
        }
        when (v?.id) {
            else -> {}
        }
    }
}
