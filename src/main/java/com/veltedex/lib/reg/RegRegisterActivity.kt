/*
 * Registration screen: it checks the username, phone and password fields, asks the server for an
 * SMS code, and submits a sign-up request. Each button runs its checks and then calls
 * doRequestCode or doRegister. Those methods take a busy flag, pass a parameter map to
 * HttpClientUtils, and handle the result on the main thread. The callback interfaces let the
 * caller show and hide a loading dialog around the request. After a code is sent, a countdown on
 * the code button blocks resends for 60 seconds.
 */
package com.veltedex.lib.reg

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.lib.widget.navbar.BaseNavBar

import org.json.JSONObject

open class RegRegisterActivity : RegBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reg_register)

        val mNavBar: BaseNavBar? = findViewById(R.id.reg_nav_bar)
        mNavBar?.setBackBtnClickListener {
            finish()
        }

        // Inputs are trimmed, so a field of only spaces counts as empty. The checks stop at the
        // first failure, in this order: the four empty checks, then phone format, then password
        // match.
        findViewById<TextView>(R.id.submit).setOnClickListener {
            val et1text = findViewById<EditText>(R.id.et1).text.toString().trim()
            if (TextUtils.isEmpty(et1text)) {
                ToastUtils.showShort("请输入用户名")
                return@setOnClickListener
            }
            val et2text = findViewById<EditText>(R.id.et2).text.toString().trim()
            if (TextUtils.isEmpty(et2text)) {
                ToastUtils.showShort("请输入手机号码")
                return@setOnClickListener
            }
            val et4text = findViewById<EditText>(R.id.et4).text.toString().trim()
            if (TextUtils.isEmpty(et4text)) {
                ToastUtils.showShort("请输入密码")
                return@setOnClickListener
            }
            val et5text = findViewById<EditText>(R.id.et5).text.toString().trim()
            if (TextUtils.isEmpty(et5text)) {
                ToastUtils.showShort("请输入确认密码")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(et2text)) {
                ToastUtils.showShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (et4text != et5text) {
                ToastUtils.showShort("两次密码输入不一致")
                return@setOnClickListener
            }
            // The confirmation password is only compared above; just the first password is sent.
            doRegister(et1text, et2text, et4text, object : RegisterCallback {
                override fun onStartRequest() {
                    showLoadingDialog()
                }

                override fun onEndRequest() {
                    dismissLoadingDialog()
                }
            })
        }
        // Requesting a code needs only a non-empty phone that passes the simple mobile format
        // check.
        findViewById<TextView>(R.id.tvcode).setOnClickListener {
            val et2text = findViewById<EditText>(R.id.et2).text.toString().trim()
            if (TextUtils.isEmpty(et2text)) {
                ToastUtils.showShort("请输入手机号码")
                return@setOnClickListener
            }
            if (!RegexUtils.isMobileSimple(et2text)) {
                ToastUtils.showShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            doRequestCode(et2text, object : RequestCodeCallback {
                override fun onStartSendCode() {
                    showLoadingDialog()
                }

                override fun onEndSendCode() {
                    dismissLoadingDialog()
                    // The timer starts only on this success path. With 60000 ms and 1000 ms ticks,
                    // the button stays disabled and counts down about once a second.
                    mCountDownTimerUtils = CountDownTimerUtils(findViewById<TextView>(R.id.tvcode), 60000, 1000)
                    mCountDownTimerUtils?.start()
                }

                override fun onFailSendCode() {
                    dismissLoadingDialog()
                }
            })
        }
    }

    /**
     * This flag is set before the request and cleared only inside the posted success or error
     * handler. A tap while it is true is ignored with no callback, so no loading dialog appears.
     */
    private var isRequestCodering = false

    /**
     * This is an open hook, so subclasses can add or replace request fields; the base map holds
     * only the phone number.
     */
    open fun setupRequestCodeParams(phone: String): HashMap<String, Any?> {
        val mapParams = HashMap<String, Any?>()
        mapParams["phone"] = phone
        return mapParams
    }

    open fun doRequestCode(phone: String, callback: RequestCodeCallback) {
        if (isRequestCodering) return
        isRequestCodering = true
        callback.onStartSendCode()
        HttpClientUtils.get(getCodeUrl(),
                setupRequestCodeParams(phone), null, object : HttpClientUtils.OnRequestCallBack {
            override fun onSuccess(json: String?) {
                // The result is posted to the main looper before views or toasts are touched. If
                // the activity is already destroyed, the handler returns before it clears the
                // flag.
                Handler(Looper.getMainLooper()).post { if (isDestroyed) return@post;callback.onEndSendCode();ToastUtils.showShort("短信已发送！");isRequestCodering = false }
            }

            override fun onError(errorMsg: String?) {
                // The default failure text is used unless errorMsg parses as a JSON object with a
                // string "message". For example, {"message":"busy"} shows "busy", while plain text
                // such as "timeout" throws, is logged, and the default is kept.
                Handler(Looper.getMainLooper()).post { if (isDestroyed) return@post;callback.onFailSendCode();var toastMsg = "短信发送失败";errorMsg?.let { try { val jsonObject = JSONObject(it); @Suppress("SpellCheckingInspection") toastMsg = jsonObject.getString("message") } catch (e: Exception) {
                    LogUtils.d(e.message)
                } };ToastUtils.showShort(toastMsg);isRequestCodering = false }
            }
        })
    }

    /**
     * Every registration sends the fixed areaCode "86" along with the username, phone and password
     * keys.
     */
    open fun setupRegisterParams(userName: String, phone: String, password: String): HashMap<String, Any?> {
        val mapParams = HashMap<String, Any?>()
        mapParams["username"] = userName
        mapParams["phone"] = phone
        mapParams["password"] = password
        mapParams["areaCode"] = "86"
        return mapParams
    }

    private var isRegistering = false

    /**
     * This uses the same single-request guard as doRequestCode, with its own flag, so a code
     * request and a registration can run at the same time.
     */
    open fun doRegister(userName: String, phone: String, password: String, callback: RegisterCallback) {
        if (isRegistering) return
        isRegistering = true
        callback.onStartRequest()
        HttpClientUtils.post(getRegisterUrl(),
                setupRegisterParams(userName, phone, password), null, object : HttpClientUtils.OnRequestCallBack {
            override fun onSuccess(json: String?) {
                // On success the activity closes itself after the toast, so the user returns to
                // the previous screen to log in.
                Handler(Looper.getMainLooper()).post { if (isDestroyed) return@post;callback.onEndRequest();ToastUtils.showShort("注册成功，请登录！");isRegistering = false;finish() }
            }

            override fun onError(errorMsg: String?) {
                // This works like the code error path, except RegisterCallback has no failure
                // method, so onEndRequest runs for both outcomes.
                Handler(Looper.getMainLooper()).post { if (isDestroyed) return@post;callback.onEndRequest();var toastMsg = "注册失败";errorMsg?.let { try { val jsonObject = JSONObject(it); @Suppress("SpellCheckingInspection") toastMsg = jsonObject.getString("message") } catch (e: Exception) {
                    LogUtils.d(e.message)
                } };ToastUtils.showShort(toastMsg);isRegistering = false }
            }
        })
    }

    /**
     * 获取短信验证码URL
     */
    open fun getCodeUrl(): String {
        // Request paths come from string resources; subclasses may override this to point
        // elsewhere.
        return getString(R.string.send_cod_path)
    }

    /**
     * 获取注册URL
     */
    open fun getRegisterUrl(): String {
        return getString(R.string.register_path)
    }

    interface RegisterCallback {
        fun onStartRequest()
        fun onEndRequest()
    }

    /**
     * Only onEndSendCode leads to the countdown; onFailSendCode just closes the dialog.
     */
    interface RequestCodeCallback {
        fun onStartSendCode()
        fun onEndSendCode()
        fun onFailSendCode()
    }

    class CountDownTimerUtils(private val mTextView: TextView, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            mTextView.setClickable(false)
            // Integer division rounds the seconds down, so 59999 ms left shows 59.
            @Suppress("SetTextI18n") mTextView.setText("重新获取(" + millisUntilFinished / 1000 + ")")
            mTextView.setTextColor(mTextView.context.resources.getColor(R.color.code_disable))
        }

        /**
         * When the countdown ends, the button's text, clickability and color are restored so a new
         * code can be requested.
         */
        override fun onFinish() {
            mTextView.setText("重新获取")
            mTextView.setClickable(true)
            mTextView.setTextColor(mTextView.context.resources.getColor(R.color.code_enable))
        }

    }
}
