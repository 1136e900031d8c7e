package com.veltedex.dxl.dev.model

/**
 * Device binding model in device editing page
 *
 **/

data class DevBindingUserModel(val userName: String, val isAdmin: Boolean = false)
