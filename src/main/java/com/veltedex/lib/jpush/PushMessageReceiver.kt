package com.veltedex.lib.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.veltedex.dxl.msg.MsgDetailActivity

/**
 * Receives the push service's broadcast for a tapped notification and opens the alarm it tells of:
 * MsgDetailActivity gets the push's title, alert and extra.
 */
class PushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "cn.jpush.android.intent.NOTIFICATION_OPENED") {
            context.startActivity(Intent(context, MsgDetailActivity::class.java).putExtras(intent)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
