package com.veltedex.dxl.base.utils

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {

    /** The installed version name of this app, or "" if the package manager does not know it. */
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
