/*
 * Shows a web page in a WebView built in code, with the address taken from the "urlStr" intent
 * extra. During onCreate, initView creates the WebView and adds it to the webcontent container.
 * onDestroy later detaches it and tears it down. The shared web field links the two, so each
 * activity instance creates one WebView and clears the field once it is destroyed.
 */
package com.veltedex.dxl.my

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityMineQuestionDetailBinding

class QuestionDetailActivity : BaseActivity<ActivityMineQuestionDetailBinding>(), View.OnClickListener {

    /**
     * Nullable so onDestroy can release the view and reset the field; only initView assigns it.
     */
    var web: WebView?=null

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_mine_question_detail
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

            val url = intent.getStringExtra("urlStr")

            web = WebView(this@QuestionDetailActivity)
            web?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            webcontent.addView(web)
            web?.apply {
                isVerticalScrollBarEnabled=false
                // A software layer draws the page without hardware acceleration for this view.
                setLayerType(View.LAYER_TYPE_SOFTWARE,null)
                loadUrl(url)
            }

        }
    }

    override fun onClick(v: View?) {
        // A tap that BaseUtils.isDoubleClick reports as a repeat stops here. Otherwise the id is
        // logged and the when block matches no specific id.
        if (BaseUtils.isDoubleClick()) {
            return
        }
        LogUtils.dTag("dev-add-cl",v?.id)
        when (v?.id) {
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.apply {
            // The view is removed from its container before destroy is called. Loading is stopped,
            // JavaScript is switched off, and history and content are cleared first. Nulling the
            // field afterwards keeps later code from touching a destroyed view.
            webcontent.removeView(web)
            web?.apply {
                stopLoading()
                settings.javaScriptEnabled = false
                clearHistory()
                clearView()
                removeAllViews()
                destroy()
            }
            web = null
        }

    }
}
