/*
 * Shows the signed-in account and offers logout and a link to the change-password screen. Logout
 * goes through UserModelRepository.logout. On success it clears account caches through
 * MyApplication and restarts at the login screen in a fresh task. On failure it shows the server's
 * message, or a generic text when that message is empty.
 */
package com.veltedex.dxl.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.databinding.ActivityMineInfoBinding
import com.veltedex.dxl.index.MyApplication
import com.veltedex.dxl.remote.UserModelRepository
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class UserInfoActivity : BaseActivity<ActivityMineInfoBinding>(),View.OnClickListener {

    override fun getContentLayoutId(): Int  = R.layout.activity_mine_info

    override fun setStatusBarLightMode(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        val binding = binding?:return
        binding.mNavBar.setBackBtnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                finish()
            }
        })
        // Both the account field and the nickname field show LoginData.userName.
        binding.mineAccountTv.text = LoginData.userName
        binding.mineNickTv.text = LoginData.userName
        arrayOf(
            binding.mineExitBt,
            binding.mineChangePwdLayout
        ).forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(p0: View?) {
        // Taps flagged by BaseUtils.isDoubleClick() are ignored, so logout is not sent twice.
        if (BaseUtils.isDoubleClick()) return
        if (p0?.id == R.id.mine_exit_bt) {
            UserModelRepository.logout(object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnError(msg: String) {
                    // An empty error message falls back to the generic logout-failure string.
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.opinion_logout_failed))
                }

                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.opinion_logout_succes))
                    MyApplication.clearAccountCaches()
                    startActivity(Intent(this@UserInfoActivity,LoginRegActivity::class.java).apply {
                        // Clearing the task removes this screen and every earlier one, so Back
                        // from the login screen cannot reopen signed-in pages.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    finish()
                }

            }.onStartLoad(this,true))
        }
        else if (p0?.id == R.id.mine_change_pwd_layout) startActivity(Intent(this,ChangePwdActivity::class.java))
    }
}
