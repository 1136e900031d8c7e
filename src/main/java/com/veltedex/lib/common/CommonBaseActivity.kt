/*
 * Base activity that gives its subclasses a transparent, light-mode status bar with content laid
 * out beneath it, no title bar, and one shared loading dialog. onCreate applies the bar setup
 * once, and onStart reapplies light mode each time the activity becomes visible. showLoadingDialog
 * and dismissLoadingDialog both work on the single dialog field.
 */
package com.veltedex.lib.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils

abstract class CommonBaseActivity : AppCompatActivity() {

    private var dialog: Dialog? = null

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
        // Each call closes the stored dialog and replaces it with a new one, so
        // dismissLoadingDialog closes the only one shown.
        dialog?.dismiss()
        dialog = getDialog(this)
        dialog?.show()
    }

    fun dismissLoadingDialog() {
        // Only a showing dialog is dismissed and cleared. A stored dialog that is already hidden
        // stays in the field until the next showLoadingDialog replaces it.
        if (dialog != null && dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun onStart() {
        super.onStart()
        refreshStatusBar()
    }

    protected fun refreshStatusBar() {
        BarUtils.setStatusBarLightMode(window, true)
    }

    fun immersionStatusBar(window: Window) {
        // From API 21 the bar is drawn transparent over the content. On API 19–20 only the
        // translucent flag is set, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }


}
