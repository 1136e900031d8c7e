/*
 * Shows one alarm message's details by hosting a location fragment in warning mode beneath a
 * navigation bar. The title comes from the message currently selected in MsgManager. When the
 * launching intent carries extras, the push alert text from them replaces that title. Setup runs
 * on creation and again on each new intent, so a reused activity reflects the latest intent.
 */
package com.veltedex.dxl.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityDetailContainBinding
import com.veltedex.dxl.loc.LocFragment
import com.veltedex.dxl.loc.manager.LocManager

class MsgDetailActivity : BaseActivity<ActivityDetailContainBinding>(), View.OnClickListener {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_detail_contain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent lets initView read its extras instead of the ones from the first
        // launch.
        setIntent(intent)
        initView()
    }

    private fun initView() {
        binding?.apply {
            this.mNavBar?.apply {
                this.setBackBtnClickListener {
                    finish()
                }
            }
            this.mNavBar.setRightBtnClickListener {

            }
            this.mNavBar.setTitle(MsgManager.getSelectMsgModel()?.alarmTypeToString(resources))


            if (getIntent() != null) {
                var bundle = intent.extras
                var title: String? = null
                var content: String? = null
                if (bundle != null) {
                    title = bundle.getString("cn.jpush.android.TITLE")
                    content = bundle.getString("cn.jpush.android.ALERT")
                    // Whenever extras exist, the alert text replaces the alarm-type title, even if
                    // that text is null.
                    mNavBar.setTitle(content)
                }
                LogUtils.d("MsgDetailActivity", "Title : " + title + "  Content : " + content)
            }

            val manager = supportFragmentManager
            var transaction = manager.beginTransaction()
            val locFragment = LocFragment()
            // WARN converts to 6 and is passed under the key "pateState".
            var state = LocManager.stateToInt(LocManager.LocPageState.WARN)
            Bundle().apply {
                this.putInt("pateState", state)
                locFragment.setArguments(this)
            }

            // replace removes any fragment already in the container, so repeated setup from
            // onNewIntent still leaves a single fragment.
            transaction.replace(R.id.dev_more_path_fl, locFragment)
            transaction.commit()
        }

    }


    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}
