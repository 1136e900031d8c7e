/*
 * Runs an in-app upgrade flow against the Pgyer update service. checkUpgrade registers a listener,
 * and when a newer build exists it shows a dialog whose download button calls download. download
 * either reuses an APK already present under the app's external downloads folder, or fetches it
 * through FileDownload while one progress notification with id 1 is updated on the main thread.
 * Once a file is ready, tryInstall sends the user to PgyerGrantPermissionActivity when install
 * permission is missing on Android O and later, parking the path in mApkSavePath for
 * onPermissionGrant; otherwise installApk opens the system installer. All state lives in this
 * singleton's fields, and isUpdate allows only one download at a time.
 */
package com.veltedex.lib.upgrade

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.pgyersdk.update.PgyUpdateManager
import com.pgyersdk.update.UpdateManagerListener
import com.pgyersdk.update.javabean.AppBean

import java.io.File

/**
 * Checks Pgyer for a new app version, downloads the APK with a progress notification and starts the installer.
 */
object PgyerUpgradeUtil {

    /**
     * Path held back while the user is sent to grant install permission, for onPermissionGrant to
     * read later. Nothing here clears it, so each later onPermissionGrant call uses the same path
     * again.
     */
    private var mApkSavePath: String? = null
    /**
     * Notification state shared by initNotification and the download callbacks. The builder is
     * reused, so each progress step only changes the text and progress and then builds again.
     */
    private var notification: Notification? = null
    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    private val TAG: String = PgyerUpgradeUtil::class.java.simpleName
    /**
     * True while a download runs. download returns at once while it is set, and only the finish
     * and failure callbacks reset it.
     */
    var isUpdate: Boolean = false
    /**
     * True from the start of checkUpgrade until the Pgyer listener reports an outcome. Nothing in
     * this object reads it.
     */
    var isCheck: Boolean = false
    const val REQUEST_CODE_INSTALL = 201

    /**
     * Returns the icon resource id from the app's own PackageInfo, or 0 if the package lookup
     * fails. initNotification takes 0 to mean that no notification content is set up.
     */
    fun getAppIcon(context: Context): Int {
        val pm = context.packageManager
        var icon: Int
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            icon = packageInfo.applicationInfo.icon
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            icon = 0
        }

        return icon
    }

    /**
     * Creates the progress notification at 0% and posts it under id 1. Every later update in
     * download reuses the same builder and id, so the shown entry is replaced rather than
     * duplicated.
     */
    private fun initNotification(context: Context) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        builder = NotificationCompat.Builder(context)
        val iconResId = getAppIcon(context)
        // With no icon id, the content setup, the channel and the first notify are all skipped.
        // notificationManager and a bare builder are still assigned above.
        if (iconResId == 0) {
            return
        }
        builder?.setContentTitle(context.getString(R.string.my_check_upgrade_notification_title))
                ?.setSmallIcon(iconResId)
                ?.setLargeIcon(BitmapFactory.decodeResource(context.resources, iconResId))
                ?.setDefaults(Notification.DEFAULT_LIGHTS)
                ?.setPriority(Notification.PRIORITY_MAX)
                ?.setAutoCancel(false)
                ?.setContentText(context.getString(R.string.my_check_upgrade_notification_progress) + "0%")
                ?.setProgress(100, 0, false)
        // Android O and later need a channel. Creating a channel that already exists with the same
        // id has no extra effect, so this can run on every download. Low importance keeps the
        // progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(context.packageName + ".upgrade", "upgrade", NotificationManager.IMPORTANCE_LOW)
            notificationManager?.createNotificationChannel(notificationChannel)
            builder?.setChannelId(context.packageName + ".upgrade")
        }
        // Keeps the repeated notify calls for each progress step from alerting again.
        builder?.setOnlyAlertOnce(true)
        notification = builder?.build()
        notificationManager?.notify(1, notification)
    }

    /**
     * Meant to be called once installs from this app are allowed. It installs the path that
     * tryInstall parked, if there is one.
     */
    fun onPermissionGrant(context: Context) {
        if (mApkSavePath != null) {
            installApk(mApkSavePath, context)
        }
    }

    /**
     * 检查版本更新
     */
    fun checkUpgrade(context: Context, showToast: Boolean) {
        // Set before register, so it reads true for the whole pending check. Each listener branch
        // clears it.
        isCheck = true
        PgyUpdateManager.Builder()
                .setForced(false)                //设置是否强制提示更新
                .setUserCanRetry(false)          //失败后是否提示重新下载
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(object : UpdateManagerListener {
                    override fun onNoUpdateAvailable() {
                        LogUtils.d("pgyer", "there is no new version")
                        isCheck = false
                        // Only the no-update result honours showToast. checkUpdateFailed shows its
                        // toast whenever the exception is non-null.
                        if (showToast) {
                            ToastUtils.showShort(context.getString(R.string.my_check_upgrade_toast_noupdate))
                        }
                    }

                    override fun onUpdateAvailable(appBean: AppBean) {
                        isCheck = false
                        LogUtils.d("pgyer", "there is new version can update" + "new versionCode is " + appBean.versionCode)
                        // The negative button starts the download, and the positive button only
                        // closes the dialog. For a forced build the positive label is empty and
                        // the dialog cannot be cancelled.
                        AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.my_check_upgrade_dialog_title))
                                .setMessage(context.getString(R.string.my_check_upgrade_dialog_content1) + appBean.versionName + context.getString(R.string.my_check_upgrade_dialog_content2))
                                .setNegativeButton(context.getString(R.string.my_check_upgrade_dialog_negative),
                                        DialogInterface.OnClickListener { dialog, which ->
                                            // 开始下载
                                            val url = appBean.downloadURL// 获取下载地址
                                            // A null download URL closes the dialog with no
                                            // download and no message.
                                            if (url != null) {
                                                // getExternalFilesDir returns null when shared
                                                // storage is unavailable; the elvis operator gives
                                                // an empty folder string in that case.
                                                val fileFolder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path ?: ""
                                                download(context, fileFolder, url)
                                            }
                                        })
                                .setPositiveButton(
                                        if (appBean.isShouldForceToUpdate) "" else context.getString(R.string.my_check_upgrade_dialog_positive),
                                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                                            // 点击忽略版本
                                        })
                                .setCancelable(!appBean.isShouldForceToUpdate)
                                .show()
                    }

                    // A null exception gets no toast but is still logged.
                    override fun checkUpdateFailed(e: Exception?) {
                        isCheck = false
                        if (e != null) {
                            ToastUtils.showShort(e.message)
                        }
                        LogUtils.e("pgyer", "check update failed ", e)
                    }
                })
                .register()
    }

    /**
     * Android O and later need the user to allow installs from this app. Without that, the path is
     * stored, the permission screen opens, and installation resumes only when onPermissionGrant is
     * called. Earlier versions install directly.
     */
    internal fun tryInstall(context: Context, apkSavePath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val haveInstallPermission = context.packageManager.canRequestPackageInstalls()
            if (!haveInstallPermission) {
                context.startActivity(Intent(context, PgyerGrantPermissionActivity::class.java))
                mApkSavePath = apkSavePath
                return
            }
        }
        installApk(apkSavePath, context)
    }

    /**
     * The isUpdate guard makes a second tap do nothing while a download runs. FileDownload derives
     * the target file from the folder and URL, so a file already at that path counts as downloaded
     * and goes straight to tryInstall, with no notification.
     */
    internal fun download(context: Context, fileFolder: String, apkUrl: String) {
        if (isUpdate) {
            return
        }
        val file = FileDownload.getFilePathByUrl(fileFolder, apkUrl)
        if (file.exists()) {
            val apkSavePath = file.absolutePath
            tryInstall(context, apkSavePath)
        } else {
            // Set before the download starts. Only onDownloadFinish and onDownloadFailed clear it,
            // so a download that reports neither keeps later calls blocked.
            isUpdate = true
            initNotification(context)
            FileDownload.downloadFile(fileFolder, apkUrl, object : FileDownload.OnDownloadListener {
                override fun onDownloadFinish(apkSavePath: String) {
                    // Runs on the main thread after 100 ms. It switches the notification to its
                    // finished text, gives it a tap-to-install intent and auto-cancel, and then
                    // calls tryInstall. isUpdate is cleared last.
                    Handler(Looper.getMainLooper()).postDelayed({
                        builder?.setContentTitle(context.getString(R.string.my_check_upgrade_notification_finish_title))
                                ?.setContentText(context.getString(R.string.my_check_upgrade_notification_finish_content))
                                ?.setAutoCancel(true)
                        LogUtils.d(TAG, "下载完成")

                        // Builds the same install intent as installApk, so tapping the finished
                        // notification opens the installer.
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Android N and later reject file URIs shared with other apps, so a
                        // FileProvider content URI with read permission is used. The authority
                        // packageName + ".fileProvider" must match a provider the app declares.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", File(apkSavePath))
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
                            LogUtils.d(TAG, "Install apk,\ndata: %s", uriForFile)
                        } else {
                            val uri = Uri.fromFile(File(apkSavePath))
                            intent.setDataAndType(uri, "application/vnd.android.package-archive")
                            LogUtils.d(TAG, "Install apk,\ndata: %s", uri)
                        }
                        val pi = PendingIntent.getActivity(context, 0, intent, 0)

                        notification = builder?.setContentIntent(pi)?.build()

                        notificationManager?.notify(1, notification)

                        tryInstall(context, apkSavePath)
                        isUpdate = false
                    }, 100)
                }

                // progress is treated as a percentage of 100 in both the bar and the text; for
                // example, 42 puts the bar at 42 of 100 and ends the text with 42%. Each update is
                // posted to the main thread before the builder is touched.
                override fun onDownloading(progress: Int) {
                    Handler(Looper.getMainLooper()).post {
                        builder?.setProgress(100, progress, false)
                        builder?.setContentText(context.getString(R.string.my_check_upgrade_notification_progress) + progress + "%")
                        notification = builder?.build()
                        notificationManager?.notify(1, notification)
                        LogUtils.d(TAG, "progress:" + progress)
                    }
                }

                // Removes the progress notification, shows an error toast and clears isUpdate, so
                // a new download can start.
                override fun onDownloadFailed() {
                    Handler(Looper.getMainLooper()).post {
                        notificationManager?.cancel(1)
                        Toast.makeText(context, context.getString(R.string.my_check_upgrade_toast_download_error), Toast.LENGTH_SHORT).show()
                        isUpdate = false
                    }
                }
            })
        }
    }

    /**
     * Launches the system package installer for a file path. A null path or a missing file only
     * logs and returns. An exception from startActivity, such as ActivityNotFoundException, is
     * logged and not rethrown.
     */
    private fun installApk(apkPath: String?, context: Context) {
        if (apkPath == null) {
            LogUtils.d("Download apk failed,empty apk uri")
            return
        }

        LogUtils.d(TAG, "Download apk finish ,apkUri:%s", apkPath)

        val apkFile = File(apkPath)
        if (!apkFile.exists()) {
            LogUtils.d(TAG, "Apk file is not exist.")
            return
        }

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Chooses the URI in the same way as the notification intent in download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", apkFile)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
            LogUtils.d(TAG, "Install apk,\ndata: %s", uriForFile)
        } else {
            val uri = Uri.fromFile(apkFile)
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            LogUtils.d(TAG, "Install apk,\ndata: %s", uri)
        }

        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.d(TAG, "Start system install activity exception: %s", e.localizedMessage)
        }
    }
}
