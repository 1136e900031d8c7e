/*
 * Drives a password-reset screen that collects a user name, phone number, SMS code and a new
 * password typed twice. The submit and code buttons validate the fields on the UI, then call
 * doRequestCode or doResetPassword. Those methods send HTTP requests through HttpClientUtils and
 * hand progress back through small callback interfaces. Results are posted to the main looper,
 * dropped if the activity is destroyed, and shown as toasts. The two busy flags block duplicate
 * requests until the pending one answers; overridable URL and parameter methods let subclasses
 * change the endpoints and payloads.
 */
package com.veltedex.lib.reg

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.lib.widget.navbar.BaseNavBar

import org.json.JSONObject

open class RegLostPwdActivity : RegBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reg_lost_pwd)
        // The nav bar is looked up nullably, so a layout without reg_nav_bar still works, just
        // with no back handling.
        val mNavBar = findViewById<BaseNavBar>(R.id.reg_nav_bar)
        if (mNavBar != null) {
            mNavBar.setBackBtnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }

            })
        }

        val tvSubmit = findViewById<TextView>(R.id.submit)
        tvSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Fields are read on each click, not cached, so the latest text is always
                // validated; trimming means input of only spaces counts as empty.
                val etName = findViewById<EditText>(R.id.et1)
                val et1Text: String = etName.getText().toString().trim()
                if (TextUtils.isEmpty(et1Text)) {
                    ToastUtils.showShort("请输入用户名")
                    return
                }

                val etPhone = findViewById<EditText>(R.id.et2)
                val et2Text: String = etPhone.getText().toString().trim()
                if (TextUtils.isEmpty(et2Text)) {
                    ToastUtils.showShort("请输入手机号码")
                    return
                }

                val etCode = findViewById<EditText>(R.id.et3)
                val et3Text: String = etCode.getText().toString().trim()
                if (TextUtils.isEmpty(et3Text)) {
                    ToastUtils.showShort("请输入验证码")
                    return
                }

                val etPwd = findViewById<EditText>(R.id.et4)
                val et4Text: String = etPwd.getText().toString().trim()
                if (TextUtils.isEmpty(et4Text)) {
                    ToastUtils.showShort("请输入密码")
                    return
                }

                val etRePwd = findViewById<EditText>(R.id.et5)
                val et5Text: String = etRePwd.getText().toString().trim()
                if (TextUtils.isEmpty(et5Text)) {
                    ToastUtils.showShort("请输入确认密码")
                    return
                }

                // The phone format is checked only after all five fields are non-empty, so an
                // empty field is reported before a malformed number.
                if (!RegexUtils.isMobileSimple(et2Text)) {
                    ToastUtils.showShort("请输入正确的手机号码")
                    return
                }

                // Exact, case-sensitive comparison after trimming: "abc" and "abd" stop here with
                // no request, while "abc " and "abc" match.
                if (!et4Text.equals(et5Text)) {
                    ToastUtils.showShort("两次密码输入不一致")
                    return
                }

                // The anonymous callback ties the loading dialog to the request lifetime: shown
                // before the PUT, dismissed on either outcome.
                doResetPassword(et1Text, et2Text, et3Text, et4Text, object : ResetCallback {
                    override fun onStartRequest() {
                        showLoadingDialog()
                    }

                    override fun onEndRequest() {
                        dismissLoadingDialog()
                    }

                })
            }

        })

        val tvCode = findViewById<TextView>(R.id.tvcode)
        tvCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Requesting a code needs only the name and a well-formed phone; the code and
                // password fields are ignored here.
                val etName = findViewById<EditText>(R.id.et1)
                val et1Text: String = etName.getText().toString().trim()
                if (TextUtils.isEmpty(et1Text)) {
                    ToastUtils.showShort("请输入用户名")
                    return
                }

                val etPhone = findViewById<EditText>(R.id.et2)
                val et2Text: String = etPhone.getText().toString().trim()
                if (TextUtils.isEmpty(et2Text)) {
                    ToastUtils.showShort("请输入手机号码")
                    return
                }

                if (!RegexUtils.isMobileSimple(et2Text)) {
                    ToastUtils.showShort("请输入正确的手机号码")
                    return
                }

                doRequestCode(et1Text, et2Text, object : RequestCodeCallback {

                    override fun onStartSendCode() {
                        showLoadingDialog()
                    }

                    override fun onEndSendCode() {
                        dismissLoadingDialog()
                        val view = findViewById<TextView>(R.id.tvcode);
                        // A new 60 s timer ticking each second starts only after a successful
                        // send; it disables the same tvcode view until it finishes.
                        mCountDownTimerUtils = CountDownTimerUtils(view, 60000, 1000);
                        mCountDownTimerUtils?.start();
                    }

                    override fun onFailSendCode() {
                        dismissLoadingDialog()
                    }

                })
            }

        })
    }

    /**
     * Override point for subclasses; by default the path comes from a string resource.
     */
    open fun getCodeUrl(): String {
        return getString(R.string.send_cod_path);
    }

    open fun getFindPwdUrl(): String {
        return getString(R.string.find_pwd_path);
    }

    /**
     * True while an SMS code request is in flight; set in doRequestCode and cleared in either
     * response handler.
     */
    private var isRequestCodering = false
    /**
     * Builds the query map for the code request; subclasses may add or rename keys.
     */
    open fun setupRequestCodeParams(
        userName: String,
        phone: String
    ): HashMap<String, Any>{
        val mapParams = HashMap<String, Any>()
        mapParams.put("username", userName)
        mapParams.put("phone", phone)
        return mapParams
    }

    open fun doRequestCode(userName: String,
                              phone: String,
                              callback: RequestCodeCallback) {
       // Extra taps while a request is pending are ignored silently, so onStartSendCode is not
       // called twice.
       if (isRequestCodering) {
          return
       }
       isRequestCodering = true
       callback.onStartSendCode()
       val url = getCodeUrl()
       HttpClientUtils.get(url,
            setupRequestCodeParams(userName, phone),
            null, object : HttpClientUtils.OnRequestCallBack {
               override fun onSuccess(json: String?) {
                   // Responses are re-posted to the main looper so dialog, toast and view work
                   // runs on the UI thread whichever thread delivers the callback.
                   android.os.Handler(Looper.getMainLooper()).post {
                       // Once the activity is destroyed the response is dropped, so no dialog or
                       // view of a dead activity is touched.
                       if (isDestroyed) {
                           return@post
                       }
                       callback.onEndSendCode()
                       ToastUtils.showShort("短信已发送！")
                       // Clearing the flag last re-enables requests only after the UI has been
                       // updated.
                       isRequestCodering = false
                   }
               }

               override fun onError(errorMsg: String?) {
                   android.os.Handler(Looper.getMainLooper()).post {
                       if (isDestroyed) {
                           return@post
                       }
                       // Failure only dismisses the dialog; no countdown starts, so the code
                       // button stays clickable for a retry.
                       callback.onFailSendCode()
                       var errorTip = "短信发送失败";
                       // the server error body may carry a readable "message"
                       if (errorMsg != null) {
                           // A body that is not JSON, or has no "message" key, throws; the default
                           // tip is then kept and the exception only logged.
                           try {
                               val jsonObject = JSONObject(errorMsg)
                               errorTip = jsonObject.getString("message");
                           } catch (ex: Exception) {
                               LogUtils.d(ex.message)
                           }
                       }
                       ToastUtils.showShort(errorTip)
                       isRequestCodering = false
                   }
               }

           })
    }

    /**
     * Protocol for doRequestCode: onStartSendCode runs first, then exactly one of onEndSendCode or
     * onFailSendCode unless the activity was destroyed.
     */
    interface RequestCodeCallback {
        fun onStartSendCode();

        fun onEndSendCode();

        fun onFailSendCode();
    }

    /**
     * Turns a TextView into a countdown label: disabled and greyed while counting, re-enabled with
     * its enabled colour at the end.
     */
    class CountDownTimerUtils(
        mTextView: TextView,
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        private val mTextView: TextView = mTextView

        override fun onTick(millisUntilFinished: Long) {
            mTextView.setClickable(false);
            // Integer division floors the seconds: 59400 ms left shows 59.
            mTextView.setText("重新获取(" + millisUntilFinished / 1000 + ")");
            // Clickability and colour are reapplied on every tick, not once at start.
            mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.code_disable));
        }

        /**
         * Runs when the full duration elapses, restoring the label, click handling and colour.
         */
        override fun onFinish() {
            mTextView.setText("重新获取");
            mTextView.setClickable(true);//重新获得点击
            mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.code_enable));  //还原文字颜色

        }

    }

    /**
     * True while a reset request is pending; guards doResetPassword the same way isRequestCodering
     * guards code requests.
     */
    private var isResetting = false

    /**
     * Builds the reset payload; the password sent is the one already matched against the
     * confirmation field.
     */
    open fun setupResetPasswordParams(userName: String,
                               phone: String,
                               code: String,
                               password: String
    ): HashMap<String, Any> {
        val mapParams = HashMap<String, Any>()
        mapParams.put("username", userName)
        mapParams.put("phone", phone)
        mapParams.put("code", code)
        mapParams.put("password", password)
        return mapParams
    }

    open fun doResetPassword(userName: String,
                              phone: String,
                              code: String,
                              password: String,
                              callback: ResetCallback) {
        // A second submit during a pending reset returns without calling onStartRequest.
        if (isResetting) {
            return
        }
        isResetting = true
        callback.onStartRequest()
        val url = getFindPwdUrl()
        // Reset uses PUT, while the code request uses GET.
        HttpClientUtils.put(url,
            setupResetPasswordParams(userName, phone, code, password),
            null, object : HttpClientUtils.OnRequestCallBack {
                override fun onSuccess(json: String?) {
                    android.os.Handler(Looper.getMainLooper()).post {
                        if (isDestroyed) {
                            return@post
                        }
                        // Success ends the request, shows a toast and closes the screen with
                        // finish().
                        callback.onEndRequest()
                        ToastUtils.showShort("修改成功，请登录！")
                        isResetting = false
                        finish()
                    }
                }

                override fun onError(errorMsg: String?) {
                    android.os.Handler(Looper.getMainLooper()).post {
                        if (isDestroyed) {
                            return@post
                        }
                        // Errors reuse onEndRequest, since ResetCallback has no separate failure
                        // hook; the activity stays open for another try.
                        callback.onEndRequest()
                        var errorTip = "修改失败";
                        if (errorMsg != null) {
                            try {
                                val jsonObject = JSONObject(errorMsg)
                                errorTip = jsonObject.getString("message");
                            } catch (ex: Exception) {
                                LogUtils.d(ex.message)
                            }
                        }
                        ToastUtils.showShort(errorTip)
                        isResetting = false
                    }
                }

            })

    }

    /**
     * Protocol for doResetPassword: onStartRequest before the request, onEndRequest after either
     * outcome, unless the activity was destroyed first.
     */
    interface ResetCallback {
        fun onStartRequest();

        fun onEndRequest();
    }
}
