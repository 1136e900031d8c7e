package com.veltedex.lib.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import com.veltedex.server.TrackerServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check asks the server, downloads the newer APK and installs it once installing is allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpgradeTest {
    private final TrackerServer server = TrackerServer.start();

    @After public void stop() {
        server.stop();
        System.clearProperty("dxl.baseUrl");
    }

    private static <T> T await(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T t = what.get();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalledAfterThePermission() throws Exception {
        byte[] apk = "apk 59".getBytes(StandardCharsets.UTF_8);
        server.setLatestVersion(59, "1.2", apk);
        System.setProperty("dxl.baseUrl", server.baseUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PgyerUpgradeUtil.INSTANCE.checkUpgrade(activity, true);
        AlertDialog dialog = await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("发现新版本 1.2，是否立即下载？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent grant = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(PgyerGrantPermissionActivity.class.getName(), grant.getComponent().getClassName());
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "dxl-59.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        ActivityController<PgyerGrantPermissionActivity> c = Robolectric.buildActivity(PgyerGrantPermissionActivity.class, grant).setup();
        Intent settings = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        shadowOf(c.get()).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(c.get()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theCurrentVersionNeedsNoUpdate() throws Exception {
        System.setProperty("dxl.baseUrl", server.baseUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PgyerUpgradeUtil.INSTANCE.checkUpgrade(activity, true);
        await(() -> !PgyerUpgradeUtil.INSTANCE.isCheck());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
