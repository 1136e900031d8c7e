/*
 * Drives the add-device flow end to end against the in-process tracker server, starting from the
 * devices tab. The first test goes through the add form's field checks, pickers and region, then
 * follows the result to the stored device and to the refreshed list and map. The second test
 * covers the scan path: the camera permission request and the denial toast, then a CaptureActivity
 * fed first a blank frame and then a generated QR frame, whose decoded IMEI ends up in the form.
 * Each test starts from Devs.reset() and a fresh logged-in user set in setUp.
 */
package com.veltedex.dxl.dev;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static com.veltedex.dxl.dev.Devs.click;
import static com.veltedex.dxl.dev.Devs.rows;
import static com.veltedex.dxl.dev.Devs.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import androidx.test.core.app.ApplicationProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.dev.manager.HomeDevManager;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.lib.zxing.android.CaptureActivity;
import com.veltedex.server.TrackerServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

/** Add a device by form (checks, pickers, region, submit) or by scanning its IMEI QR code. */
@RunWith(RobolectricTestRunner.class)
public class DevAddTest {
    static {
        // Runs when the class loads, so this call is made before setUp or any test runs.
        AppTestSupport.server();
    }

    private String user;

    @Before
    public void setUp() {
        Devs.reset();
        user = loggedInUser();
    }

    /**
     * Opens the dropdown behind a form field, taps the item at position and returns what the field
     * then shows; the assertTrue fails if the popup has no item at that position.
     */
    private static String pickFrom(Activity a, int field, int position) {
        click(a, field);
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.performItemClick(position));
        return text(a, field);
    }

    @Test
    public void checksPickersRegionAndSubmit() {
        // One device is already bound, so the list starts at one row and should reach two after
        // the add.
        server().addDevice(user, Devs.imei(), "旧设备", "D601");
        MainTabBarActivity main = Devs.main();
        DevFragment tab = Devs.devTab(main);
        waitFor("list", () -> rows(tab.getView()) == 1);
        click(tab.getView().findViewById(R.id.nav_right_btn));
        Activity add = next();
        assertTrue(add instanceof DevAddActivity);

        // Submitting checks the fields in order, IMEI, then name, then model, with one toast per
        // tap, so each tap below fills one more field.
        click(add, R.id.bt_submit);
        assertEquals("请输入设备IMEI", lastToast());
        String imei = Devs.imei();
        ((EditText) add.findViewById(R.id.dev_imei_et)).setText(imei);
        click(add, R.id.bt_submit);
        assertEquals("请输入设备名称", lastToast());
        ((EditText) add.findViewById(R.id.dev_name_et)).setText("新手表");
        click(add, R.id.bt_submit);
        assertEquals("请选择设备型号", lastToast());
        // Position 2 of the type picker gives TCP/4G, and position 0 of the model list offered
        // after that gives D600N.
        assertEquals("TCP/4G", pickFrom(add, R.id.dev_type_et, 2));
        assertEquals("D600N", pickFrom(add, R.id.dev_model_et, 0));
        Spinner region = add.findViewById(R.id.region_spinner);
        assertEquals("中国", region.getSelectedItem());
        // Moving off the default region at index 0 is what makes the server record the device as
        // abroad.
        region.setSelection(1);
        Devs.click(add, R.id.bt_submit);
        // The form finishes itself only after a successful add.
        waitFor("added", add::isFinishing);
        assertEquals("添加设备成功", lastToast());

        TrackerServer.Dev d = server().devices.get(imei);
        assertEquals("D600N", d.deviceModel);
        assertEquals("TCP/4G", d.deviceType);
        assertTrue(d.abroad);
        assertTrue(server().bindings.values().stream().anyMatch(b -> b.imei.equals(imei) && b.name.equals("新手表")));

        // Going back to the main screen lets both the list and the map manager reload.
        Devs.back(main, add);
        waitFor("list and map", () -> rows(tab.getView()) == 2 && HomeDevManager.INSTANCE.devImeiToModel(imei, false) != null);
    }

    /** A QR frame of the preview size with the text in it, as the camera delivers it (Y plane first). */
    private static byte[] frame(Camera.Size size, String text) throws Exception {
        // The code is square, size.height on a side, because preview frames are wider than tall;
        // pixels to its right are left light.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // A YUV 4:2:0 frame holds width*height luma bytes plus half that again for chroma, for
        // example 640x480 gives 460800 bytes; only the luma part is written and chroma stays 0.
        byte[] yuv = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++) yuv[y * size.width + x] = x < m.getWidth() && m.get(x, y) ? 0 : (byte) 255;
        return yuv;
    }

    @Test
    public void scanPutsTheImeiIntoTheField() throws Exception {
        DevAddActivity add = start(DevAddActivity.class);
        click(add, R.id.nav_right_btn);
        // The first tap without the permission only requests CAMERA.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(add).getLastRequestedPermission().requestedPermissions);
        // A denial fed back to the activity gives the toast below and opens no scanner.
        add.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("你拒绝了权限申请，可能无法打开相机扫码哟！", lastToast());

        // Once the permission is granted, the same tap opens CaptureActivity.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        click(add, R.id.nav_right_btn);
        Activity cap = next();
        assertTrue(cap instanceof CaptureActivity);
        SurfaceView preview = (SurfaceView) ((ViewGroup) cap.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric surfaces do not call back on their own, so surfaceCreated is fired by hand
        // to let the capture screen open the camera.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        ((Camera.PreviewCallback) cap).onPreviewFrame(new byte[size.width * size.height * 3 / 2], camera);
        assertFalse(cap.isFinishing());
        String imei = Devs.imei();
        ((Camera.PreviewCallback) cap).onPreviewFrame(frame(size, imei), camera);
        assertTrue(cap.isFinishing());
        Devs.back(add, cap);
        assertEquals(imei, text(add, R.id.dev_imei_et));
    }
}
