/*
 * Drives a sign-up screen: it checks the form fields locally, then sends a verification-code
 * request or a registration request over HTTP and reports the result with toasts. Each request
 * method sets a busy flag, calls a start callback to show a loading dialog, and posts every result
 * back to the main looper, where the dialog is closed and the flag is cleared. A code request that
 * succeeds also starts a 60-second countdown on the code button. The request parameters and URLs
 * come from open methods, so a subclass can change them without touching the flow.
 */
package com.veltedex.lib.reg

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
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

open class ExlRegRegisterActivity : RegBaseActivity() {

    /**
     * Set when a registration request starts and cleared when its main-thread result runs, so
     * repeated submit taps send only one request.
     */
    private var isRegistering = false
    /**
     * Same guard as isRegistering, but for verification-code requests.
     */
    private var isRequestCodering = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reg_register)
        val mNavBar = findViewById<BaseNavBar>(R.id.reg_nav_bar)
        mNavBar?.setBackBtnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        finish()
                    }
                }
        )

        // Empty fields are checked before the phone format, so a form with a blank confirm field
        // and a bad phone number reports the blank field first.
        findViewById<TextView>(R.id.submit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //用户名
                val et1text = findViewById<EditText>(R.id.et1).text.toString().trim()
                if (TextUtils.isEmpty(et1text)) {
                    ToastUtils.showShort("请输入用户名")
                    return
                }
                //手机号码
                val et2text = findViewById<EditText>(R.id.et2).text.toString().trim()
                if (TextUtils.isEmpty(et2text)) {
                    ToastUtils.showShort("请输入手机号码")
                    return
                }
                //密码
                val et4text = findViewById<EditText>(R.id.et4).text.toString().trim()
                if (TextUtils.isEmpty(et4text)) {
                    ToastUtils.showShort("请输入密码")
                    return
                }
                //确认密码
                val et5text = findViewById<EditText>(R.id.et5).text.toString().trim()
                if (TextUtils.isEmpty(et5text)) {
                    ToastUtils.showShort("请输入确认密码")
                    return
                }
                //验证手机号
                if (!RegexUtils.isMobileSimple(et2text)) {
                    ToastUtils.showShort("请输入正确的手机号码")
                    return
                }
                //验证密码是否一致
                if (et4text != et5text) {
                    ToastUtils.showShort("两次密码输入不一致")
                    return
                }

                // The callback only shows and hides the loading dialog; doRegister itself handles
                // the toasts and closing the screen.
                doRegister(et1text, et2text, et4text, object : RegisterCallback {
                    override fun onStartRequest() {
                        showLoadingDialog()
                    }

                    override fun onEndRequest() {
                        dismissLoadingDialog()
                    }
                })
            }
        })

        // Needs only the phone field, so a code can be requested before the rest of the form is
        // filled in.
        findViewById<TextView>(R.id.tvcode).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //手机号码
                val et2text = findViewById<EditText>(R.id.et2).text.toString().trim()
                if (TextUtils.isEmpty(et2text)) {
                    ToastUtils.showShort("请输入手机号码")
                    return
                }
                //验证手机号
                if (!RegexUtils.isMobileSimple(et2text)) {
                    ToastUtils.showShort("请输入正确的手机号码")
                    return
                }

                //请求验证码
                doRequestCode(et2text, object : RequestCodeCallback {
                    override fun onStartSendCode() {
                        showLoadingDialog()
                    }

                    override fun onEndSendCode() {
                        dismissLoadingDialog()
                        //启动定时器，开始 倒计时
                        mCountDownTimerUtils = CountDownTimerUtils(findViewById<TextView>(R.id.tvcode), 60 * 1000, 1000)
                        mCountDownTimerUtils?.start()
                    }

                    override fun onFailSendCode() {
                        dismissLoadingDialog()
                    }
                })
            }
        })
    }

    /**
     * Open so a subclass can add or rename query parameters; the map is sent as the GET
     * parameters.
     */
    open fun setupRequestCodeParams(phone: String): HashMap<String, Any> {
        val mapParams = HashMap<String, Any>()
        mapParams["phone"] = phone
        return mapParams
    }

    /**
     * Returns without calling any callback while a code request is in progress, so a second tap
     * shows no dialog and sends nothing.
     */
    open fun doRequestCode(phone: String, callback: RequestCodeCallback) {

        if (isRequestCodering) {
            return
        }

        isRequestCodering = true

        callback.onStartSendCode()

        HttpClientUtils.get(getCodeUrl(), setupRequestCodeParams(phone), null, object : HttpClientUtils.OnRequestCallBack {
            override fun onSuccess(json: String?) {
                try {
                    // A missing "msg" key or a body that is not JSON throws here and is routed to
                    // onError with the raw body.
                    var msg: String = JSONObject(json).getString("msg")
                    // Upper-casing makes the check case-insensitive, so "ok" and "Ok" both count
                    // as success.
                    msg = msg.uppercase()
                    if (msg == "OK") {
                        // The result is posted to the main looper so that the dialog, toast and
                        // button changes run on the UI thread.
                        Handler(Looper.getMainLooper()).post(object : Runnable {
                            override fun run() {
                                //是否销毁了
                                if (isDestroyed) {
                                    return
                                }

                                callback.onEndSendCode()
                                ToastUtils.showShort("短信已发送！")
                                isRequestCodering = false
                            }
                        })
                    } else {
                        // A reply whose msg is not OK is passed on as an error, so its own msg
                        // text becomes the toast.
                        onError(json)
                    }
                } catch (e: Exception) {
                    LogUtils.d(e.message)
                    onError(json)
                }
            }

            override fun onError(errorMsg: String?) {
                // Handles both network errors and rejected replies; when the body cannot be
                // parsed, the default failure toast is kept.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        //是否销毁了
                        if (isDestroyed) {
                            return
                        }

                        callback.onFailSendCode()

                        var toastMsg = "短信发送失败"
                        if (errorMsg != null) {
                            try {
                                // Example: a body {"msg":"too frequent"} shows "too frequent"; a
                                // plain-text body throws, so the default toast text is used.
                                toastMsg = JSONObject(errorMsg).getString("msg")
                            } catch (e: Exception) {
                                LogUtils.d(e.message)
                            }
                        }

                        ToastUtils.showShort(toastMsg)
                        isRequestCodering = false
                    }
                })
            }

        })

    }

    interface RequestCodeCallback {
        fun onStartSendCode()
        fun onEndSendCode()
        fun onFailSendCode()
    }

    /**
     * Sends the username, phone and password, plus a fixed area code; a subclass can override this
     * to change the fields.
     */
    open fun setupRegisterParams(userName: String, phone: String, password: String): HashMap<String, Any> {
        val mapParams = HashMap<String, Any>()
        mapParams["username"] = userName
        mapParams["phone"] = phone
        mapParams["password"] = password
        mapParams["areaCode"] = "86"// 国际区号
        return mapParams
    }

    /**
     * Works like doRequestCode, but uses POST and has only start/end callbacks, so both success
     * and failure end with onEndRequest.
     */
    open fun doRegister(userName: String, phone: String, password: String, callback: RegisterCallback) {

        if (isRegistering) {
            return
        }

        isRegistering = true

        callback.onStartRequest()

        HttpClientUtils.post(getRegisterUrl(), setupRegisterParams(userName, phone, password), null, object : HttpClientUtils.OnRequestCallBack {

            override fun onSuccess(json: String?) {
                try {
                    var msg: String = JSONObject(json).getString("msg")
                    msg = msg.uppercase()
                    if (msg == "OK") {
                        Handler(Looper.getMainLooper()).post(object : Runnable {
                            override fun run() {
                                //是否销毁了
                                if (isDestroyed) {
                                    return
                                }
                                // The dialog is closed before the toast, and finish() returns the
                                // user to the previous screen after a successful sign-up.
                                callback.onEndRequest()
                                ToastUtils.showShort("注册成功，请登录！")
                                isRegistering = false
                                finish()
                            }
                        })
                    } else {
                        onError(json)
                    }
                } catch (e: Exception) {
                    LogUtils.d(e.message)
                    onError(json)
                }

            }

            override fun onError(errorMsg: String?) {
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {

                        //是否销毁了
                        if (isDestroyed) {
                            return
                        }

                        // Failure also closes the dialog but keeps the screen open, so the user
                        // can edit the form and submit again.
                        callback.onEndRequest()

                        var toastMsg = "注册失败"
                        if (errorMsg != null) {
                            try {
                                // As for code requests, the server's msg is shown if the error
                                // body is JSON with that key; otherwise the default failure text
                                // is kept.
                                toastMsg = JSONObject(errorMsg).getString("msg")
                            } catch (e: Exception) {
                                LogUtils.d(e.message)
                            }
                        }

                        ToastUtils.showShort(toastMsg)
                        isRegistering = false
                    }
                })
            }

        })

    }

    interface RegisterCallback {
        fun onStartRequest()
        fun onEndRequest()
    }

    /**
     * Both URLs come from string resources through open methods, so a subclass or a resource
     * overlay can point them at another server.
     */
    open fun getCodeUrl(): String {
        return getString(R.string.send_cod_path)
    }

    open fun getRegisterUrl(): String {
        return getString(R.string.register_path)
    }

    /**
     * Disables the given TextView and shows the remaining seconds while running, then makes it
     * clickable again when finished.
     */
    class CountDownTimerUtils(
            private val mTextView: TextView, millisInFuture: Long,
            countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            mTextView.isClickable = false
            // Integer division drops the fraction, so a first tick at 59999 ms shows 59, not 60.
            mTextView.text = "重新获取(" + millisUntilFinished / 1000 + ")"
            mTextView.setTextColor(mTextView.context.resources.getColor(R.color.code_disable))
        }

        override fun onFinish() {
            mTextView.text = "重新获取"
            // Making the view clickable again is what allows a new code request once the countdown
            // ends.
            mTextView.isClickable = true
            mTextView.setTextColor(mTextView.context.resources.getColor(R.color.code_enable))
        }
    }
}
