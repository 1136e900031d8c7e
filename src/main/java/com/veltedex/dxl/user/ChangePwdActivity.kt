/*
 * Lets a signed-in user change their password. Tapping submit checks the old and new entries
 * locally, then sends the change through UserModelRepository.changeUserPwd. Only when the server
 * accepts it does the screen clear the stored login data and account caches. It then restarts the
 * app at the login screen in a fresh task, so the user must sign in again with the new password.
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
import com.veltedex.dxl.databinding.ActivityChangePwdBinding
import com.veltedex.dxl.index.MyApplication
import com.veltedex.dxl.remote.UserModelRepository
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData

class ChangePwdActivity : BaseActivity<ActivityChangePwdBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.activity_change_pwd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Wires the back button to close the screen, and sends the submit button's taps to onClick.
     */
    private fun initView() {
        binding?.mNavBar?.setBackBtnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        val btnList: List<View?> = listOf(binding?.btSubmit)
        for (btn in btnList) {
            btn?.setOnClickListener(this)
        }
    }

    override fun onClick(p0: View?) {
        // A tap flagged by BaseUtils.isDoubleClick() is dropped, so a quick second tap does not
        // send a second request.
        if (BaseUtils.isDoubleClick()) {
            return
        }
        if (p0?.id == R.id.bt_submit) {
            //提交
            val binding = binding?: return
            val pwdold = binding.pwdOld.text.toString()
            if (pwdold.isEmpty()) {
                ToastUtils.showShort(this.getString(R.string.change_pwd_toast_input_oldpwd))
                return
            }
            val pwdnew = binding.pwdNew.text.toString()
            if (pwdnew.isEmpty()) {
                ToastUtils.showShort(this.getString(R.string.change_pwd_toast_input_newpwd))
                return
            }
            // Rejects new passwords shorter than six characters: "abc12" (length 5) stops here,
            // while "abc123" (length 6) goes on.
            if (pwdnew.isNotEmpty() && pwdnew.length < 6) {
                ToastUtils.showShort(this.getString(R.string.change_pwd_toast_length_error))
                return
            }
            // A new password equal to the old one is refused before any request is made.
            if (pwdnew == pwdold) {
                ToastUtils.showShort(this.getString(R.string.change_pwd_toast_pwd_same))
                return
            }
            // A missing user name is sent as an empty string. The request gets the listener
            // returned by onStartLoad(this, true), not the bare object.
            UserModelRepository.changeUserPwd(LoginData.userName?:"",pwdold,pwdnew,object : HttpResponseListenerImpl<String>(lifecycle) {
                override fun doOnError(msg: String) {
                    // Shows the server's message, or a generic failure text when that message is
                    // empty.
                    ToastUtils.showShort(if (msg.isNotEmpty()) msg else getString(R.string.change_pwd_failed))
                }

                override fun doOnResult(responseData: ResponseData<String>) {
                    ToastUtils.showShort(getString(R.string.change_pwd_succes))
                    LoginData.cleanData()
                    MyApplication.clearAccountCaches()
                    startActivity(Intent(this@ChangePwdActivity,LoginRegActivity::class.java).apply {
                        // NEW_TASK combined with CLEAR_TASK removes every existing activity, so
                        // Back cannot return to signed-in screens.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    finish()
                }

            }.onStartLoad(this,true))
        }
    }
}
