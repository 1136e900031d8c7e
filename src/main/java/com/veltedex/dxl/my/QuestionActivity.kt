/*
 * Shows a help screen with four topic rows. Each row opens QuestionDetailActivity with a bundled
 * HTML page passed under the "urlStr" extra. When BuildConfigUtil.isGoogleMap() is true, the
 * English page variant is chosen. A double-click guard stops repeated taps from opening several
 * detail screens.
 */
package com.veltedex.dxl.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityMineQuestionBinding

class QuestionActivity : BaseActivity<ActivityMineQuestionBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_mine_question
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.apply {
            mNavBar?.setBackBtnClickListener {
                finish()
            }
            // All four rows share this activity as their click listener, and onClick tells them
            // apart by view id.
            listOf(
                mineAccountLayout,
                mineWarringLayout,
                mineLocationLayout,
                mineFenceLayout
            ).forEach {
                it.setOnClickListener(this@QuestionActivity)
            }
        }
    }

    override fun onClick(v: View?) {
        // Taps that BaseUtils reports as a double click are dropped before any intent is built.
        if (BaseUtils.isDoubleClick()) {
            return
        }
        LogUtils.dTag("dev-add-cl", v?.id)
        // The intent is built before the id is matched. An id outside the four rows leaves it
        // unused, and nothing starts.
        val intent = Intent(this, QuestionDetailActivity::class.java)
        when (v?.id) {
            R.id.mine_account_layout -> {
                // Page paths follow one pattern: question1 to question4 map to the four rows in
                // order, with an "-en" suffix on the folder for the English variant. For example,
                // the account row under isGoogleMap() opens question1-en/index.html.
                if (BuildConfigUtil.isGoogleMap()) {
                    intent.putExtra(
                        "urlStr", "file:///android_asset/question1-en/index.html"
                    )
                } else {
                    intent.putExtra(
                        "urlStr", "file:///android_asset/question1/index.html"
                    )
                }
                startActivity(intent)
            }

            // The warning row opens page 2, chosen the same way.
            R.id.mine_warring_layout -> {
                if (BuildConfigUtil.isGoogleMap()) {
                    intent.putExtra(
                        "urlStr", "file:///android_asset/question2-en/index.html"
                    )
                } else {
                    intent.putExtra(
                        "urlStr", "file:///android_asset/question2/index.html"
                    )
                }
                startActivity(intent)
            }

            // The location row opens page 3.
            R.id.mine_location_layout -> {
                if (BuildConfigUtil.isGoogleMap()) {
                    intent.putExtra(
                        "urlStr", "file:///android_asset/question3-en/index.html"
                    )
                } else {
                    intent.putExtra(
                        "urlStr", "file:///android_asset/question3/index.html"
                    )
                }
                startActivity(intent)
            }

            // The fence row opens page 4.
            R.id.mine_fence_layout -> {
                if (BuildConfigUtil.isGoogleMap()) {
                    intent.putExtra(
                        "urlStr", "file:///android_asset/question4-en/index.html"
                    )
                } else {
                    intent.putExtra(
                        "urlStr", "file:///android_asset/question4/index.html"
                    )
                }
                startActivity(intent)
            }
        }
    }
}
