/*
 * Shows the feedback form, whose nav bar back button finishes the screen and whose submit button
 * is handled in onClick. Submit ignores rapid double taps, logs the clicked id, and rejects empty
 * text with a toast. When there is content and a network connection, it shows the success toast
 * and closes. Without a connection the screen stays open and no message is shown.
 */
package com.veltedex.dxl.my

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityNewOpinionBinding

/**
 * 意见反馈
 */
class OpinionActivity : BaseActivity<ActivityNewOpinionBinding>(), View.OnClickListener {


    override fun setStatusBarLightMode(): Boolean {
        return  true
    }
    override fun getContentLayoutId(): Int {
        return R.layout.activity_new_opinion
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        binding?.let {
            it.mNavBar?.setBackBtnClickListener {
                finish()
            }
            // The list holds only the submit button, because the nav bar's own listener already
            // handles back.
            val btnList = listOf(
                it.btSubmit
            )
            for (btn in btnList){
                btn.setOnClickListener(this)
            }
        }
    }



    override fun onClick(p0: View?) {
        if (BaseUtils.isDoubleClick()) {
            return
        }
        // Logs under the dev-add-cl tag before dispatching, so every tap that passes the
        // double-click check is recorded, whichever id it has.
        LogUtils.dTag("dev-add-cl",p0?.id)
        when (p0?.id){
            R.id.bt_submit->{//提交反馈
                binding?.let {
                    // Only completely empty text is rejected here, so input made only of spaces
                    // passes this check.
                    if (it.userOptionContent.text.toString().isEmpty()) {
                        ToastUtils.showShort(getString(R.string.opinion_new_toast_empty))
                        return
                    }
                    // Text is present by this point, so the network check alone decides whether
                    // the success toast appears and the activity finishes.
                    if (NetworkUtils.isConnected()) {
                        ToastUtils.showShort(getString(R.string.opinion_new_toast_succes))
                        finish()
                    }
                }

            }
        }

    }




}
