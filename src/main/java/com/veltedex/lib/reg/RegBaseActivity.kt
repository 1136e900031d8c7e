/*
 * Base screen that hides the title and action bar, lays content under a transparent status bar
 * with light-mode icons, and tracks one loading dialog and one code countdown. onCreate sets up
 * the bars, onStart reapplies light mode, and onDestroy cancels the countdown. The show and
 * dismiss methods share the stored dialog field.
 */
package com.veltedex.lib.reg

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils

abstract class RegBaseActivity : AppCompatActivity() {
    /**
     * The loading dialog currently tracked; null before the first show and after a dismiss.
     */
    private var dialog: Dialog? = null

    /** The screen's running code countdown; it stops when the screen is destroyed. */
    protected var mCountDownTimerUtils: CountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimerUtils?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshStatusBar()
        immersionStatusBar(window)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
    }

    fun getDialog(context: Context): Dialog? {
        return LoadingDialogBuilder(context).build()
    }

    fun showLoadingDialog() {
        // Each call closes the stored dialog and replaces it with a new one.
        dialog?.dismiss()
        dialog = this.getDialog(this@RegBaseActivity)
        dialog?.show()
    }

    fun dismissLoadingDialog() {
        // A dialog that exists but is no longer showing stays in the field until the next
        // showLoadingDialog replaces it.
        if (null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    override fun onStart() {
        super.onStart()
        refreshStatusBar()
    }

    protected fun refreshStatusBar() {
        // 修改状态栏颜色
        BarUtils.setStatusBarLightMode(window, true)
    }

    fun immersionStatusBar(window: Window) {
        // Lollipop and newer get a fully transparent status bar, KitKat only the translucent flag,
        // and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            // Lets content draw behind the status bar while keeping layout insets stable.
            val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
