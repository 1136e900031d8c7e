/*
 * Checks the device binding screen against the in-process tracker server. setUp binds two devices
 * to a fresh user, and open() selects the first one and waits until its IMEI, name and model have
 * loaded. One test unbinds and follows the removal through the server, the map manager and the
 * devices list. The other test deletes the binding on the server first, so the unbind is refused
 * and the screen stays open.
 */
package com.veltedex.dxl.dev;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static com.veltedex.dxl.dev.Devs.click;
import static com.veltedex.dxl.dev.Devs.rows;
import static com.veltedex.dxl.dev.Devs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.dev.manager.DevManager;
import com.veltedex.dxl.dev.manager.HomeDevManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The binding screen shows the device; unbind removes it from the server, the lists and the map. */
@RunWith(RobolectricTestRunner.class)
public class DevBindingTest {
    static {
        AppTestSupport.server();
    }

    private String user;
    private String imei;

    @Before
    public void setUp() {
        Devs.reset();
        user = loggedInUser();
        imei = Devs.imei();
        server().addDevice(user, imei, "书包", "D620");
        server().addDevice(user, Devs.imei(), "钥匙", "D601");
    }

    private Activity open() {
        // The device is selected before the activity starts so the screen opens on it.
        Devs.select(imei);
        Activity binding = start(DevBindingActivity.class);
        waitFor("device", () -> text(binding, R.id.dev_imei_tv).equals(imei));
        assertEquals("书包", text(binding, R.id.dev_name_tv));
        assertEquals("D620", text(binding, R.id.dev_model_tv));
        return binding;
    }

    @Test
    public void unbindRemovesTheDeviceEverywhere() {
        DevFragment tab = Devs.devTab(Devs.main());
        // The tab is loaded first so its reload after the unbind can be observed.
        waitFor("list", () -> rows(tab.getView()) == 2);
        Activity binding = open();
        click(binding, R.id.binding_un_btn);
        waitFor("unbound", binding::isFinishing);
        assertEquals("解绑成功", lastToast());
        assertFalse(server().bindings.values().stream().anyMatch(b -> b.imei.equals(imei)));
        assertNull(HomeDevManager.INSTANCE.devImeiToModel(imei, false));
        // After the reload the single remaining row must be the other device.
        waitFor("list reloaded", () -> rows(tab.getView()) == 1 && !DevManager.INSTANCE.getList().get(0).getImei().equals(imei));
    }

    @Test
    public void aFailedUnbindKeepsTheScreen() {
        Activity binding = open();
        // Dropping the binding on the server side makes it refuse the unbind.
        server().bindings.values().removeIf(b -> b.imei.equals(imei));
        click(binding, R.id.binding_un_btn);
        waitFor("answer", () -> "设备不存在或未绑定".equals(lastToast()));
        assertFalse(binding.isFinishing());
    }
}
