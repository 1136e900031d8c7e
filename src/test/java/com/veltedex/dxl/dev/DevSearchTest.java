/*
 * Drives the device search screen from two entry points, the devices tab's header button and the
 * map tab's search field, and checks that the tapped match becomes the selected device. setUp
 * empties the device caches and registers two devices for one user on the test server; only the
 * second device gets a position. Each test opens the search screen and lets pick run a query with
 * no match, then one with a single match. Devs.back then hands the finished screen's result to the
 * main tabs, and the test checks the selection in the managers those tabs read.
 */
package com.veltedex.dxl.dev;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static com.veltedex.dxl.dev.Devs.click;
import static com.veltedex.dxl.dev.Devs.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.dev.manager.DevManager;
import com.veltedex.dxl.dev.manager.HomeDevManager;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.dxl.loc.LocFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search devices by IMEI text from the devices tab and the map tab; the picked device is selected there. */
@RunWith(RobolectricTestRunner.class)
public class DevSearchTest {
    static {
        // Touches the shared test server once when the class loads, ahead of every setUp and test.
        AppTestSupport.server();
    }

    /**
     * a and b come from Devs.imei, which counts up from one shared counter, so they differ from
     * each other and from other devices made in the same run.
     */
    private String a;
    private String b;

    @Before
    public void setUp() {
        // Clearing the managers first keeps an earlier test's device list and selection out of
        // this one.
        Devs.reset();
        String user = loggedInUser();
        a = Devs.imei();
        b = Devs.imei();
        server().addDevice(user, a, "甲", "D601");
        server().addDevice(user, b, "乙", "D620");
        // Only b gets a position, so only b can fill the map tab's info panel after it is picked.
        server().reportPosition(b, 30.2420, 120.1500);
    }

    /** Types the key, searches and taps the only match; returns the closed search screen. */
    private Activity pick(String key) {
        Activity search = next();
        assertTrue(search instanceof DevSearchActivity);
        EditText bar = search.findViewById(R.id.search_bar);
        // A key that matches nothing is searched first, so the empty-result toast is seen before
        // the real query runs.
        bar.setText("nothing-like-it");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("empty answer", () -> "未找到设备".equals(lastToast()));
        // The key is b without its first three digits, a partial IMEI; the rest of b differs from
        // a, so exactly one row should come back.
        bar.setText(key);
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.findViewById(android.R.id.content);
        waitFor("matches", () -> rows(root) == 1);
        // The tap on the row must finish the search screen; the result it leaves is what the
        // caller later receives through Devs.back.
        click(Devs.row(Devs.list(root), 0).findViewById(R.id.item_cl));
        assertTrue(search.isFinishing());
        return search;
    }

    @Test
    public void fromTheDevicesTab() {
        MainTabBarActivity main = Devs.main();
        DevFragment tab = Devs.devTab(main);
        // Waiting for both rows means the list is loaded before searching, so the final size check
        // compares against a full list.
        waitFor("list", () -> rows(tab.getView()) == 2);
        // On the devices tab this header button opens the search screen, which next() inside pick
        // then receives.
        click(tab.getView().findViewById(R.id.nav_back_btn));
        Devs.back(main, pick(b.substring(3)));
        // The pick must reach both managers: the devices tab's DevManager and the HomeDevManager
        // the map side reads.
        assertEquals(b, DevManager.INSTANCE.getSelectDevModel().getImei());
        assertEquals(b, HomeDevManager.INSTANCE.getSelectDevModel().getImei());
        // Picking a device must not shrink or replace the already loaded list.
        assertEquals(2, DevManager.INSTANCE.getList().size());
    }

    @Test
    public void fromTheMapTab() {
        MainTabBarActivity main = Devs.main();
        // Gives the map tab a second of simulated time to load before its search field is tapped.
        pass(1000);
        View map = Devs.fragment(main, LocFragment.class).getView();
        click(map.findViewById(R.id.et_search));
        Devs.back(main, pick(b.substring(3)));
        assertEquals(b, HomeDevManager.INSTANCE.getSelectDevModel().getImei());
        // The panel fills asynchronously after the result arrives, so the test waits for b's name
        // instead of asserting at once.
        waitFor("info panel", () -> "乙".equals(Devs.text(map, R.id.dev_name_tv)));
        assertEquals(View.VISIBLE, map.findViewById(R.id.dev_info_cl).getVisibility());
    }
}
