/*
 * Displays the privacy agreement read from the bundled asset privacyAgreement.txt in a text view.
 * The back button closes the screen.
 */
package com.veltedex.dxl.my

import android.os.Bundle
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.databinding.ActivityAgreementPrivacyBinding
import java.io.IOException

class PrivacyAgreementActivity : BaseActivity<ActivityAgreementPrivacyBinding>() {

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_agreement_privacy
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
            try {
                val open = assets.open("privacyAgreement.txt")
                // The buffer is sized from available() and filled with one read call. On an
                // IOException the trace is printed and the text stays unset.
                val readBytes = ByteArray(open.available())
                open.read(readBytes)
                open.close()

                tvContent.text = String(readBytes)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
