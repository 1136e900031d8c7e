/*
 * Application entry point that keeps a weak context reference and the instance itself in the
 * companion, then sets up crash reporting, logging, dialog styles, shared preferences, saved login
 * data, JPush and the map SDK in onCreate. Preferences must be ready before login data is read
 * from them. The companion can also empty per-account caches, and toLogin restarts the task at the
 * login screen.
 */
package com.veltedex.dxl.index

import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDexApplication
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialog.util.DialogSettings
import com.veltedex.del.map.MapManagerFactory
import com.veltedex.dxl.BuildConfig
import com.veltedex.dxl.BuildConfigUtil
import com.veltedex.dxl.base.utils.PackageUtils
import com.veltedex.dxl.data.LoginData
import com.veltedex.dxl.data.SharePreUtils
import com.veltedex.dxl.dev.manager.DevGroupManager
import com.veltedex.dxl.dev.manager.DevManager
import com.veltedex.dxl.dev.manager.HomeDevManager
import com.veltedex.dxl.msg.MsgManager
import com.veltedex.dxl.user.LoginRegActivity
import com.tencent.bugly.crashreport.CrashReport
import java.lang.ref.WeakReference

class MyApplication : MultiDexApplication() {

    companion object {
        /**
         * A weak reference, so get() can return null once the context is collected.
         */
        var context: WeakReference<Context>? = null
        var app: MyApplication? = null
            /**
             * Only this class writes it, in onCreate.
             */
            private set
        const val env: Int = 1
        private val isShowLog = true

        /**
         * Throws before onCreate has stored the reference. After that it returns whatever the weak
         * reference still holds, which may be null.
         */
        fun getAppContext(): Context? {
            if (context == null) {
                throw NullPointerException()
            } else {
                return context!!.get()
            }
        }

        /** Empties the device, group and message caches, so the next account starts with no leftover data. */
        fun clearAccountCaches() {
            HomeDevManager.clearData()
            DevManager.clearData()
            MsgManager.clearData()
            DevGroupManager.clearData()
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = WeakReference(this.applicationContext)
        app = this
        initCrashReport()
        initLeakCanary()
        initLogUtils()
        initDialog()
        initBmap()
        SharePreUtils.instance.initSpref(this.applicationContext)
        // Reads from SharePreUtils, so it must follow initSpref above.
        LoginData.setupDataFromSharef()
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
        MapManagerFactory.initMapSDK(this, BuildConfigUtil.isGoogleMap())
    }

    private fun initCrashReport(){
        val strategy = CrashReport.UserStrategy(getApplicationContext())
        strategy.setAppChannel("myChannel")
        strategy.setAppVersion(PackageUtils.getVersionName(getApplicationContext()))
        strategy.setAppPackageName(getApplicationContext().getPackageName())
        // The app id comes from BuildConfig; the third argument turns on the crash reporter's
        // debug mode.
        CrashReport.initCrashReport(getApplicationContext(), BuildConfig.bugly_appid, true,strategy)

    }

    private fun initLeakCanary() {
    }

    private fun initLogUtils() {
        val config = LogUtils.getConfig()
        config.setBorderSwitch(false)
        // Logging is on, without the box border around entries.
        config.setLogSwitch(true)
    }

    private fun initDialog() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE
        DialogSettings.tipTheme = DialogSettings.THEME.LIGHT
        DialogSettings.cancelable = true
        DialogSettings.cancelableTipDialog = true
    }

    private fun initBmap() {

    }

    fun toLogin(){
        val intentmain = Intent(getAppContext(), LoginRegActivity::class.java)
        // NEW_TASK is required when starting from a non-activity context. CLEAR_TASK wipes the
        // back stack, so login becomes the only screen. getAppContext throws if onCreate has not
        // run yet.
        intentmain.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intentmain)
    }
}
