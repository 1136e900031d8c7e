/*
 * Shows an activity whose only behavior is inflating the activity_main_widget layout when it is
 * created.
 */
package com.veltedex.lib.widget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainWidgetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_widget)
    }

}
