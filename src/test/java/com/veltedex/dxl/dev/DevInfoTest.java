/*
 * Exercises the device info screen and its rename screen against the in-process tracker server.
 * Each test seeds a device, and sometimes a position and sensor data; open() selects the device
 * and waits until its IMEI shows. The first test reads the shown values, copies the IMEI to the
 * clipboard and renames the device through the child screen, then checks the server, the map
 * manager and the reloaded name. The second covers a model with motion and temperature rows, a
 * device that never reported a position, and a rename while the map manager holds no devices.
 */
package com.veltedex.dxl.dev;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.texts;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static com.veltedex.dxl.dev.Devs.click;
import static com.veltedex.dxl.dev.Devs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.dev.manager.HomeDevManager;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device's info from the server, copy the IMEI, rename it. */
@RunWith(RobolectricTestRunner.class)
public class DevInfoTest {
    static {
        AppTestSupport.server();
    }

    private String user;

    @Before
    public void setUp() {
        Devs.reset();
        user = loggedInUser();
    }

    private Activity open(String imei) {
        Devs.select(imei);
        Activity info = start(DevInfoActivity.class);
        waitFor("info", () -> text(info, R.id.dev_imei_tv).equals(imei));
        return info;
    }

    @Test
    public void showsCopiesAndRenames() {
        String imei = Devs.imei();
        server().addDevice(user, imei, "手表", "D600N");
        // Position type 1 shows as GPS, and the coordinates show as longitude/latitude with five
        // decimals, for example 116.3975 becomes 116.39750.
        server().reportPosition(imei, 39.9087, 116.3975, 1, System.currentTimeMillis());
        Map<String, Integer> data = new HashMap<>();
        data.put("heartRate", 75);
        data.put("step", 1200);
        server().reportData(imei, data);
        Activity info = open(imei);
        View root = info.findViewById(android.R.id.content);
        // With a position reported the device shows as online, and the reported heart rate and
        // step count show as plain numbers.
        assertTrue(texts(root).containsAll(Arrays.asList("手表", "D600N", server().devices.get(imei).deviceId, "在线",
                "GPS定位", "116.39750/39.90870", "75", "1200")));
        // This model has no motion row.
        assertEquals(View.GONE, root.findViewById(R.id.dev_motion_cl).getVisibility());

        click(info, R.id.dev_imei_cl);
        assertEquals("已复制", lastToast());
        // The clipboard must hold the IMEI itself.
        assertEquals(imei, ((ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        click(info, R.id.dev_name_cl);
        Activity rename = next();
        EditText name = rename.findViewById(R.id.dev_name_et);
        assertEquals("手表", name.getText().toString());
        // An empty name is refused with a toast before anything is sent.
        name.setText("");
        click(rename, R.id.nav_right_btn);
        assertEquals("设备名称不能为空", lastToast());
        name.setText("爷爷的手表");
        click(rename, R.id.nav_right_btn);
        waitFor("renamed", rename::isFinishing);
        assertEquals("修改成功", lastToast());
        assertTrue(server().bindings.values().stream().anyMatch(b -> b.imei.equals(imei) && b.name.equals("爷爷的手表")));
        assertEquals("爷爷的手表", HomeDevManager.INSTANCE.devImeiToModel(imei, false).getDeviceName());
        // Back on the info screen the name reloads from the server.
        Devs.back(info, rename);
        waitFor("reloaded", () -> text(root, R.id.dev_name_tv).equals("爷爷的手表"));
    }

    @Test
    public void modelRowsAndADeviceThatNeverReported() {
        String imei = Devs.imei();
        server().addDevice(user, imei, "宠物牌", "D635");
        Map<String, Number> data = new HashMap<>();
        data.put("motionQuality", 3);
        data.put("temperature", 36.27);
        // No position is reported for this device, so it shows as offline.
        server().reportData(imei, data);
        View root = open(imei).findViewById(android.R.id.content);
        assertEquals("离线", text(root, R.id.dev_online_tv));
        assertEquals("3", text(root, R.id.dev_motion_tv));
        // Temperature is shown to one decimal place: 36.27 becomes 36.3.
        assertEquals("36.3", text(root, R.id.dev_temperature_tv));
        // This model hides the heart-rate row.
        assertEquals(View.GONE, root.findViewById(R.id.dev_headreate_cl).getVisibility());
        assertFalse(texts(root).contains("在线"));

        // renamed while the map's list does not hold the device
        Activity info = open(imei);
        // Empties the map manager so the rename finds no device there to update; the rename must
        // still succeed.
        HomeDevManager.INSTANCE.clearData();
        click(info, R.id.dev_name_cl);
        Activity rename = next();
        ((EditText) rename.findViewById(R.id.dev_name_et)).setText("猫牌");
        click(rename, R.id.nav_right_btn);
        waitFor("renamed", rename::isFinishing);
        assertEquals("修改成功", lastToast());
    }
}
