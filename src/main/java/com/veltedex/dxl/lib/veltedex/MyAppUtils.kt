/*
 * Holds window helpers that let an activity's content draw under the status bar.
 */
package com.veltedex.dxl.lib.veltedex

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

object MyAppUtils {

    /** Lays the content out behind a transparent status bar (translucent bar before Lollipop). */
    fun immersionStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // LAYOUT_FULLSCREEN places content under the bar and LAYOUT_STABLE keeps insets fixed;
            // the bar can only be recolored with DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // TRANSLUCENT_STATUS cleared.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
