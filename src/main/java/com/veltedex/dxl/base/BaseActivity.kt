/*
 * Base activity that locks the screen to portrait and applies a status bar mode that each subclass
 * chooses. It binds the subclass layout through data binding and hides the soft keyboard when a
 * touch lands outside the focused text field or when the screen finishes. It also wraps the base
 * context with a locale picked from the build: English when BuildConfigUtil.isGoogleMap() is true,
 * simplified Chinese otherwise.
 */
package com.veltedex.dxl.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.index.SophixUtil
import com.veltedex.dxl.lib.veltedex.MyAppUtils

import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    protected var binding: T? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState)
        refreshStatusBar()
        MyAppUtils.immersionStatusBar(window)
        // binding stays null until this call, and the layout id comes from getContentLayoutId.
        binding = DataBindingUtil.setContentView(this, getContentLayoutId())
        initView()
    }

    override fun onStart() {
        super.onStart()
        // This runs again on every start, so returning to this screen restores its own status bar
        // mode.
        refreshStatusBar()
        SophixUtil.queryNewPath()
    }

    override fun onStop() {
        super.onStop()
        SophixUtil.queryNewPath()
    }

    abstract fun getContentLayoutId(): Int

    abstract fun setStatusBarLightMode(): Boolean

    private fun initView() {

    }

    protected fun refreshStatusBar() {
        BarUtils.setStatusBarLightMode(window, setStatusBarLightMode())
    }

    override fun finish() {
        KeyboardUtils.hideSoftInput(this)
        super.finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, once per gesture. Every event still goes on to super, so
        // touches still reach the views under them.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                if (isShouldHideKeyboard(it, ev)) {
                    it.clearFocus()
                    try {
                        KeyboardUtils.hideSoftInput(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when v is an EditText and the touch falls outside its window bounds, and
     * the edges count as outside because the comparisons are strict. For example, a field at left
     * 100 with width 200 spans x from 100 to 300, so a touch at x 300 hides the keyboard.
     */
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {// 获取输入框当前的location位置
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }// 如果焦点不是EditText则忽略
        return false
    }

    override fun attachBaseContext(newBase: Context) {
        var newLocale = Locale(
            Locale.SIMPLIFIED_CHINESE.language,
            Locale.SIMPLIFIED_CHINESE.country
        );
        if (BuildConfigUtil.isGoogleMap()) {
            newLocale = Locale(Locale.ENGLISH.language)
        }
        val context = VeltedexContextWrapper.wrap(newBase, newLocale)
        super.attachBaseContext(context)
    }
}
