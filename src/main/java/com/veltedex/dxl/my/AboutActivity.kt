/*
 * Fills an about screen with the app's own name, version name and launcher icon, each read from
 * PackageManager for the current package. It also wires a back button that finishes the activity
 * and a check button that asks PgyerUpgradeUtil for an upgrade. onCreate runs the base setup first
 * so binding is available, then initView pulls the three values through the getter methods.
 * initView also registers the activity itself as click listener, and onClick routes by view id.
 */
package com.veltedex.dxl.my

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.veltedex.dxl.R
import com.veltedex.dxl.base.BaseActivity
import com.veltedex.dxl.base.utils.BaseUtils
import com.veltedex.dxl.databinding.ActivityMineAboutBinding
import com.veltedex.lib.upgrade.PgyerUpgradeUtil

class AboutActivity : BaseActivity<ActivityMineAboutBinding>(), View.OnClickListener {

    companion object {
        @JvmField
        var isForeground = false
        @JvmField
        var KEY_EXTRAS = "extras"
        @JvmField
        var KEY_MESSAGE = "message"
        @JvmField
        var MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION"
    }

    override fun setStatusBarLightMode(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_mine_about
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Looks up this package's PackageInfo with no flags and returns its versionName. Any exception
     * is printed and turned into a null result, which initView still passes into the version
     * format string.
     */
    fun getVersionName(context: Context): String? {
        var pm: PackageManager = context.getPackageManager()
        var packageInfo: PackageInfo
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 获取应用程序名称
     */
    fun getAppName(context: Context): String? {
        try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(
                context.packageName, 0
            )
            // Reads the label resource id from the package's ApplicationInfo and resolves it
            // through this context's resources. A NameNotFoundException is printed and yields
            // null.
            val labelRes: Int = packageInfo.applicationInfo.labelRes
            return context.resources.getString(labelRes)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the app's launcher icon as a Bitmap by converting the PackageManager drawable with
     * ImageUtils.drawable2Bitmap. When the package lookup fails it returns null, and initView's
     * setImageBitmap(null) then leaves the icon view empty.
     */
    @Synchronized
    fun getBitmap(context: Context): Bitmap? {
        try {
            val packageManager: PackageManager = context.getApplicationContext().packageManager
            val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.packageName, 0)
            val d: Drawable = packageManager.getApplicationIcon(applicationInfo!!)
            return ImageUtils.drawable2Bitmap(d)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    private fun initView() {
        binding?.let{
            it.mNavBar.setBackBtnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }
            })
            it.tvAppName.setText(getAppName(this))
            it.tvAppVersionName.setText(
                getString(
                    R.string.app_version_name_format,
                    getVersionName(this)
                )
            )
            it.ivIcon.setImageBitmap(getBitmap(this))
            // Registers this activity as the listener for each view in the list, currently only
            // the check button; onClick then tells them apart by id.
            listOf(it.btCheck).forEach {
                it.setOnClickListener(this)
            }

        }
    }

    override fun onClick(v: View?) {
        // Taps for which BaseUtils.isDoubleClick() reports true are dropped before any id
        // dispatch, so a quick repeat does not start a second upgrade check.
        if (BaseUtils.isDoubleClick()) {
            return
        }
        val id = v?.id
        LogUtils.dTag("dev-add-cl",id)
        when (id) {
            R.id.bt_check -> {
                PgyerUpgradeUtil.checkUpgrade(this, true)
            }
        }
    }

}
