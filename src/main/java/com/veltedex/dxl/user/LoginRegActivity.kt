/*
 * Shows the sign-in screen, with links to registration and password recovery. A login tap checks
 * that both fields are filled, then loginRequest builds the response listener and posts the
 * UserModelRepository.login call to the user-name field's message queue. On success the account is
 * registered with the push helper by alias and tag, the main tab screen opens and this screen
 * closes. On failure the server's message is shown as a toast.
 */
package com.veltedex.dxl.user

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityLoginBinding
import com.veltedex.dxl.index.MainTabBarActivity
import com.veltedex.dxl.remote.UserModelRepository
import com.veltedex.dxl.remote.model.LoginResponseData
import com.veltedex.lib.jpush.helper.TagAliasOperatorHelper
import com.veltedex.lib.net.HttpResponseListenerImpl
import com.veltedex.lib.net.ResponseData
import com.veltedex.lib.reg.RegLostPwdActivity
import com.veltedex.lib.reg.RegRegisterActivity

class LoginRegActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean = true

    override fun getContentLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the navigation bar translucent so the window can draw behind it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        initView()
    }

    private fun initView() {
        binding?.apply {
            // Pads the header's top by the status bar height so its content starts below the
            // status bar.
            val topPaddding = BarUtils.getStatusBarHeight()
            binding?.loginHead?.setPadding(0,topPaddding,0,0)
            // Builds for which BuildConfigUtil.isGoogleMap() is true get the login_name_en title
            // image, and all others get login_name.
            if (BuildConfigUtil.isGoogleMap()) ivName.setImageResource(R.mipmap.login_name_en)
            else ivName.setImageResource(R.mipmap.login_name)
            // All four controls share onClick, which tells them apart by view id.
            arrayOf(
                loginBtn,
                pwdIsshow,
                tvRegister,
                tvLostPwd
            ).forEach { it.setOnClickListener(this@LoginRegActivity) }
        }
    }

    private fun loginRequest() {
        val callback =
            object : HttpResponseListenerImpl<LoginResponseData>(lifecycle) {
                override fun doOnError(msg: String) {
                    ToastUtils.showShort(msg)
                }

                override fun doOnResult(responseData: ResponseData<LoginResponseData>) {
                    // The push alias is the response's holder with every dash removed, so
                    // "ab-12-cd" becomes "ab12cd".
                    TagAliasOperatorHelper.getInstance().onAliasAction(applicationContext,responseData.getmObject().holder.replace("-",""))
                    TagAliasOperatorHelper.getInstance().onTagAction(applicationContext)
                    startActivity(Intent(this@LoginRegActivity, MainTabBarActivity::class.java))
                    finish()
                }
            }.onStartLoad(this, true)
        // Posting with zero delay runs the request on a later pass of the main queue. The field
        // texts are read when it runs, not when the button was tapped.
        binding?.userNameEt?.postDelayed(object :Runnable{
            override fun run() {
                UserModelRepository.login(
                    binding?.userNameEt?.text.toString(),
                    binding?.passwordEt?.text.toString(),
                    callback
                )
            }
        },0)
    }

    override fun onClick(p0: View?) {
        // Any tap that BaseUtils reports as a double click is ignored for every button.
        if (BaseUtils.isDoubleClick()) return
        if (p0?.id == R.id.login_btn) {
            val username = binding?.userNameEt?.text.toString()
            // An empty user name or password stops here with a toast, and no request is sent.
            if (username.isEmpty()) {
                ToastUtils.showShort(this.getString(R.string.login_username_toast))
                return
            }
            val pwd = binding?.passwordEt?.text.toString()
            if (pwd.isEmpty()) {
                ToastUtils.showShort(this.getString(R.string.login_password_toast))
                return
            }
            loginRequest()
        } else if (p0?.id == R.id.pwd_isshow) {
            val binding = binding?: return
            // The eye button's selected state acts as the toggle: selected shows the password as
            // plain text, and unselected masks it again.
            binding.pwdIsshow.isSelected = !binding.pwdIsshow.isSelected
            if (binding.pwdIsshow.isSelected) {//show
                binding.passwordEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.passwordEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        else if (p0?.id == R.id.tvRegister){
            startActivity(Intent(this,RegRegisterActivity::class.java))
        }
        else if (p0?.id == R.id.tvLostPwd){
            startActivity(Intent(this,RegLostPwdActivity::class.java))
        }
    }
}
