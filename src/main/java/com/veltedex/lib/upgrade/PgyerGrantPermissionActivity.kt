/*
 * Opens the system screen that allows installs from unknown sources and waits for its result. The
 * activity finishes as soon as that result arrives, whether or not the permission was granted.
 */
package com.veltedex.lib.upgrade

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

/**
 * Asks the user to allow installing apps from this source, then installs the downloaded APK
 * through PgyerUpgradeUtil.onPermissionGrant if it was allowed.
 */
class PgyerGrantPermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a recreated activity waits for the pending result
        // instead of opening settings again.
        if (savedInstanceState == null) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName"))
            startActivityForResult(intent, PgyerUpgradeUtil.REQUEST_CODE_INSTALL)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PgyerUpgradeUtil.REQUEST_CODE_INSTALL) {
            // Below Android O there is no per-app install permission to check, so returning from
            // settings counts as granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls()) {
                PgyerUpgradeUtil.onPermissionGrant(this)
            }
            finish()
        }
    }
}
