/*
 * Builds a loading dialog from the common_progress_dialog layout in the CommonDialog style, with
 * an optional message set through the chained title call before build.
 */
package com.veltedex.lib.common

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
        // A null context yields null rather than a dialog. An empty title keeps the layout's own
        // message text.
        if (context == null) return null
        val dialog = Dialog(context, R.style.CommonDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.common_progress_dialog, null)
        val dialog_message = view.findViewById<TextView>(R.id.dialog_message)
        if (title.isNotEmpty()) dialog_message.text = title
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        return dialog
    }

}
