/*
 * Builds a progress dialog from the progress_dialog layout in the dialog style. A non-empty title
 * set before build replaces the layout's message, and a null context gives null.
 */
package com.veltedex.lib.net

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
        if (context == null) return null
        val dialog = Dialog(context, R.style.dialog)
        val view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)
        val dialog_message = view.findViewById<TextView>(R.id.dialog_message)
        if (title.isNotEmpty()) dialog_message.text = title
        // Outside-touch cancel is not set here, so it follows the style.
        dialog.setContentView(view)
        return dialog
    }

}
