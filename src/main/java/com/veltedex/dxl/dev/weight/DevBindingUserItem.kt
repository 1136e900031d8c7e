/*
 * Holds one bound-user row: setModel writes the user name and shows the type label only for
 * admins, showDivider toggles the divider, and tag stays -1 until a caller sets it.
 */
package com.veltedex.dxl.dev.weight

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltedex.dxl.databinding.ItemBindingUserBinding
import com.veltedex.dxl.dev.model.DevBindingUserModel

class DevBindingUserItem(binding: ItemBindingUserBinding) : RecyclerView.ViewHolder(binding.root) {
    val b = binding

    var tag = -1

    fun setModel(res: Resources?, model: DevBindingUserModel) {
        b.userNameTv.text = model.userName
        b.userTypeTv.visibility = if (model.isAdmin) View.VISIBLE else View.GONE
    }

    fun showDivider(show: Boolean){
        b.divider.visibility = if (show) View.VISIBLE else View.GONE
    }
}
