/*
 * Builds the screens' loading dialog, which does not close on an outside touch; callers may set a
 * message with title, then call build.
 */
package com.veltedex.lib.reg

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

class LoadingDialogBuilder(private val context: Context?) {
    private var title: String = ""

    fun title(title: String): LoadingDialogBuilder {
        this.title = title
        return this
    }

    fun build(): Dialog? {
        // Without a context no dialog can be made, so build returns null.
        context ?: return null
        val dialog = Dialog(context, R.style.RegDialog)
        val contentView = LayoutInflater.from(context).inflate(R.layout.reg_progress_dialog, null)
        val dialogMessage: TextView = contentView.findViewById(R.id.dialog_message)
        // An empty title keeps whatever message text the layout already holds.
        if (title.isNotEmpty()) {
            dialogMessage.text = title
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(contentView)
        return dialog
    }
}
