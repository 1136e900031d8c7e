/*
 * Checks the update flow that MainTabBarActivity starts. The test server's latest version decides
 * the outcome: when nothing is newer, no dialog or toast appears, and when a newer version exists,
 * a dialog offers it. Choosing download saves the apk to the app's external Download folder and
 * turns notification 1 into a finished notice whose tap intent installs the file. The
 * grant-permission screen then sends the user to the unknown-sources setting and installs once
 * that is allowed. The @After method puts the server back to version 58 so an update set by one
 * test does not reach the next.
 */
package com.veltedex.dxl.upgrade;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import androidx.test.core.app.ApplicationProvider;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.lib.upgrade.PgyerGrantPermissionActivity;
import com.veltedex.lib.upgrade.PgyerUpgradeUtil;
import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Upgrade: the check asks the server; a newer version is offered, downloaded with a progress notification and installed. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    static {
        AppTestSupport.server();
    }

    /**
     * The bytes served as the apk; the downloaded file is compared with them byte for byte, so any
     * content works.
     */
    private final byte[] apk = "apk of 1.2".getBytes(StandardCharsets.UTF_8);

    @After
    public void current() {
        // Runs after each test, undoing the version 59 that the download test sets.
        server().setLatestVersion(58, "1.1", apk, false, "");
    }

    private AlertDialog offered(Activity activity) {
        // The dialog appears only after the server answers the check, so the test waits before
        // reading its title and message.
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        // The message names the version name set on the server, here 1.2.
        assertEquals("发现新版本 1.2，是否立即下载？", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /** Clicks download and runs until the finished download is announced (the app waits 100 ms before). */
    private Notification download(AlertDialog dialog) {
        // The negative button starts the download here; the positive one is hidden on a forced
        // update.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        NotificationManager nm = (NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each poll lets 100 ms pass, covering the app's delay before it announces completion,
        // then reads notification id 1, the one the download updates.
        waitFor("download finished", () -> {
            pass(100);
            Notification n = shadowOf(nm).getNotification(1);
            return n != null && "下载完成".equals(shadowOf(n).getContentTitle().toString());
        });
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("点击安装新版本", shadowOf(n).getContentText().toString());
        // A finished download leaves the progress at 100.
        assertEquals(100, shadowOf(n).getProgress());
        return n;
    }

    private void assertInstalls(Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is named after version code 59, stored under Download, and exposed through the
        // package's file provider under the downloads path.
        assertEquals("content://com.veltedex.dxl.aep.fileProvider/downloads/Download/dxl-59.apk", install.getData().toString());
    }

    @Test
    public void theCurrentVersionOnStartAsksNothing() {
        server().addDevice(AppTestSupport.loggedInUser(), "860000000000058", "手表", null);
        start(MainTabBarActivity.class);
        // isCheck stays true while the check is in flight; once it is false the reply has been
        // handled, so no dialog and no toast mean nothing was offered.
        waitFor("check answered", () -> !PgyerUpgradeUtil.INSTANCE.isCheck());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(lastToast());
    }

    @Test
    public void onStartANewerVersionIsDownloadedAndInstalledOnceInstallingIsAllowed() throws Exception {
        AppTestSupport.freshFileProvider();
        server().addDevice(AppTestSupport.loggedInUser(), "860000000000059", "手表", null);
        // The true argument makes this a forced update, which the cancelable and positive-button
        // checks below rely on.
        server().setLatestVersion(59, "1.2", apk, true, "修复定位");
        MainTabBarActivity main = start(MainTabBarActivity.class);
        AlertDialog dialog = offered(main);
        // a forced update offers no way past it
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        Notification n = download(dialog);
        // The file saved in the external Download directory holds exactly the served bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "dxl-59.apk").toPath()));
        // Tapping the finished notification fires the install intent itself.
        assertInstalls(shadowOf(n.contentIntent).getSavedIntent());

        Activity grant = next();
        assertTrue(grant instanceof PgyerGrantPermissionActivity);
        // The grant screen asks for the unknown-sources setting with a result request, so the test
        // must deliver that result by hand.
        Intent settings = shadowOf(grant).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        // Installing is allowed before the result arrives, so the screen's handling of the result
        // finds installs permitted.
        shadowOf(grant.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(grant).receiveResult(settings, Activity.RESULT_OK, null);
        // With installs allowed, the grant screen starts the same install intent and then closes.
        assertInstalls(shadowOf(grant).getNextStartedActivity());
        assertTrue(grant.isFinishing());
    }
}
