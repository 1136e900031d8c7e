/*
 * Builds a progress dialog from the progress_dialog layout in the dialog style, optionally
 * replacing its message; call title() before build(), because build() reads the title once.
 */
package com.veltedex.dxl.gloabl

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.veltedex.dxl.R

class LoadingDialogBuilder {
    private val context: Context?
    private var title: String = ""

    constructor(context: Context?) {
        this.context = context
    }

    fun title(title: String): LoadingDialogBuilder {
        this.title = title
        return this
    }

    fun build(): Dialog? {
        // Without a context no dialog can be built, so callers get null and must check for it.
        if (context == null) {
            return null
        }
        val dialog = Dialog(context, R.style.dialog)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.progress_dialog, null)
        val tv = view.findViewById<TextView>(R.id.dialog_message)
        // An empty title, which is the default, keeps the layout's own message text.
        if (title.isNotEmpty()) {
            tv.text = title
        }
        dialog.setContentView(view)
        return dialog
    }
}
