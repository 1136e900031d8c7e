/*
 * Activity that only shows the activity_net_main layout and holds no logic of its own.
 */
package com.veltedex.lib.net

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class NetMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_net_main)
    }
}
