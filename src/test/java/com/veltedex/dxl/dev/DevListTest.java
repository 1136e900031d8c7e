/*
 * Checks the devices tab with 32 bound devices. It covers the first page of 30 rows and the row
 * contents for a device with a position and battery level and for one with nothing reported. It
 * then covers loading the last 2 on scroll, pull-to-refresh after a new device is added, and a row
 * tap that selects the device in both managers and opens its detail screen. setUp seeds the
 * devices, one WiFi position with battery for device 0 and one GPS position for device 25.
 */
package com.veltedex.dxl.dev;

import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.texts;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static com.veltedex.dxl.dev.Devs.click;
import static com.veltedex.dxl.dev.Devs.imei;
import static com.veltedex.dxl.dev.Devs.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.dev.manager.DevManager;
import com.veltedex.dxl.dev.manager.HomeDevManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The devices tab lists the account's devices page by page; a row opens the device detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DevListTest {
    static {
        AppTestSupport.server();
    }

    private String user;
    private final List<String> imeis = new ArrayList<>();

    @Before
    public void setUp() {
        Devs.reset();
        user = loggedInUser();
        // 32 is more than one page of 30, so a second page has to be fetched.
        for (int i = 0; i < 32; i++) {
            imeis.add(imei());
            server().addDevice(user, imeis.get(i), "设备" + i, "D601");
        }
        // Position type 2 shows as WiFi in the first row below.
        server().reportPosition(imeis.get(0), 39.9087, 116.3975, 2, System.currentTimeMillis());
        server().reportBattery(imeis.get(0), 80);
        server().reportPosition(imeis.get(25), 23.1291, 113.2644, 1, System.currentTimeMillis());
    }

    @Test
    public void pagesRowsRefreshAndDetail() throws Exception {
        DevFragment tab = Devs.devTab(Devs.main());
        View root = tab.getView();
        waitFor("first page", () -> rows(root) == 30);
        RecyclerView rv = Devs.list(root);
        View first = Devs.row(rv, 0);
        // The address appears after the row is bound, so the test waits for it.
        waitFor("address", () -> texts(first).toString().contains("天安门"));
        List<String> row = texts(first);
        // A D601 row shows a 50-minute location frequency, the battery as a percentage, the IMEI,
        // the WiFi method and online.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("80%", "设备0", "定位频率：50分钟", "IMEI：" + imeis.get(0), "定位方式：WiFi定位", "在线")));
        // A device with nothing reported shows 0%, an unknown method and offline.
        assertTrue(texts(Devs.row(rv, 1)).containsAll(Arrays.asList("0%", "设备1", "定位方式：未知", "离线")));
        // a row bound again to a device that has a position shows none of the earlier address
        ((RecyclerView.Adapter) rv.getAdapter()).onBindViewHolder(rv.getChildViewHolder(first), 25);
        assertFalse(texts(first).toString().contains("天安门"));

        // Scrolling to the last row of the first page triggers the next page; time is then let
        // pass so the scroll and the load can run.
        rv.smoothScrollToPosition(29);
        pass(3000);
        waitFor("second page", () -> rows(root) == 32);

        server().addDevice(user, imei(), "新设备", "D620");
        AppTestSupport.refresh(root.findViewById(R.id.swiperefreshlayout));
        // A refresh reloads from the first page, so the rows drop back to 30 while the total grows
        // to 33.
        waitFor("refreshed", () -> rows(root) == 30 && DevManager.INSTANCE.getTotal() == 33);

        // Tapping row 1 must select device 1 in both DevManager and HomeDevManager and start
        // DevDetailActivity.
        click(Devs.row(rv, 1).findViewById(R.id.item_cl));
        Intent opened = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(DevDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(imeis.get(1), DevManager.INSTANCE.getSelectDevModel().getImei());
        assertEquals(imeis.get(1), HomeDevManager.INSTANCE.getSelectDevModel().getImei());
    }
}
