/*
 * Shows a blocking prompt built from the common_bind_dialog layout that only its confirm text view
 * can close. The caller's onDismiss runs after the dialog is dismissed.
 */
package com.veltedex.lib.common

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

/**
 * 设备绑定提示框
 */
class BindDialogUtil {

    companion object {

        fun showNobindedDevDialog(context: Context, onDismiss: () -> Unit) {

            val dlgConfirm = LayoutInflater.from(context).inflate(R.layout.common_bind_dialog, null)
            val builder = AlertDialog.Builder(context).apply {
                setView(dlgConfirm)
            }
            val dialog = builder.create()

            dialog.setCanceledOnTouchOutside(false)
            // Back-key and outside-touch cancel are both off, so the user can leave only through
            // the confirm click.
            dialog.setCancelable(false)

            dlgConfirm.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                dialog.dismiss()
                onDismiss()
            }

            dialog.show()

        }

    }


}
