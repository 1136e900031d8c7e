/*
 * Drives the app's messages tab under Robolectric against the shared test server. Each test seeds
 * a device and its reports, starts the main tabs, taps the messages tab and reads the alarm list
 * that loads. openMsgTab returns the tab's refresh list, rows waits for a row count with
 * refreshing done, and pull makes a user's pull so the list reloads from its first page. Rows are
 * then checked for their texts, their navigation sheet, the detail screen's map marker, and paging
 * at the list's end.
 */
package com.veltedex.dxl.msg;

import static com.veltedex.dxl.AppTestSupport.drag;
import static com.veltedex.dxl.AppTestSupport.find;
import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.refresh;
import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.tap;
import static com.veltedex.dxl.AppTestSupport.texts;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.data.LoginData;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.lib.widget.navbar.BaseNavBar;
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The alarm list of the messages tab, made from device reports, and the alarm on the map. */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {
    static {
        // Touches the shared server once as the class loads, before any test adds data to it.
        AppTestSupport.server();
    }

    private MainTabBarActivity main;

    /**
     * Builds fifteen characters: "86" then the nano clock modulo 10^13, zero-padded to 13 digits;
     * a clock of 123456789 gives "860000123456789". Each call gives a fresh id, so devices of
     * different tests on the shared server do not mix.
     */
    public static String newImei() {
        return String.format("86%013d", System.nanoTime() % 10000000000000L);
    }

    /** A new user with the device (none when imei is null), on the main tabs with the messages tab tapped. */
    private SwipeRefreshRecycleView openMsgTab(String imei) {
        String user = loggedInUser();
        if (imei != null) {
            server().addDevice(user, imei, "小明手表", "D600N");
            // Gives the device a last position at the same point that the alarm test later looks
            // for on the map.
            server().reportPosition(imei, 39.9087, 116.3975);
        }
        main = start(MainTabBarActivity.class);
        tap(main.findViewById(R.id.tab_msg));
        // Takes the messages tab to be the third fragment in the main activity's fragment manager,
        // and looks up the list inside its view.
        return main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.swiperefreshlayout);
    }

    private static RecyclerView rows(SwipeRefreshRecycleView list, int count) {
        RecyclerView rv = list.getMRecycleView();
        // The count alone is not enough, because it can match while a refresh is still running.
        waitFor(count + " rows", () -> rv.getAdapter().getItemCount() == count && !list.isRefreshing());
        pass(20);
        return rv;
    }

    /** The user's pull from the top; the spinner's end (a drawn animation, not run here) calls the refresh listener. */
    public static void pull(SwipeRefreshLayout list) {
        // Drags downward from y 10 to 400, so the list takes the gesture as a pull from the top.
        drag(list, 10, 400);
        assertTrue("pull taken", list.isRefreshing());
        refresh(list);
    }

    @Test
    public void alarmsFromDeviceReportsListAndOpenOnTheMap() {
        String imei = newImei();
        server().reportAlarm(imei, 4);
        server().reportPosition(imei, 39.9087, 116.3975);
        server().reportBattery(imei, 10);
        // The list shows newest first, so the battery report's low-battery alarm is row 0 and the
        // earlier alarm report's row is row 1.
        SwipeRefreshRecycleView list = openMsgTab(imei);
        RecyclerView rv = rows(list, 2);
        // Row texts in layout order are device name, IMEI, alarm title and time as yyyy-MM-dd
        // HH:mm:ss, with the address at index 5.
        List<String> first = texts(rv.getChildAt(0));
        assertEquals("小明手表", first.get(0));
        assertEquals(imei, first.get(1));
        assertEquals("低电量报警", first.get(2));
        assertTrue(first.get(3).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("心率过高报警", texts(rv.getChildAt(1)).get(2));

        View nav = rv.getChildAt(0).findViewById(R.id.iv_nav);
        // The navigation icon is awaited together with a non-empty address text, since the tap
        // below needs both.
        waitFor("address", () -> nav.getVisibility() == View.VISIBLE && !texts(rv.getChildAt(0)).get(5).isEmpty());
        tap(nav);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()).toString(), texts(sheet.getWindow().getDecorView()).contains("百度地图"));
        sheet.dismiss();

        // A tap on the row body opens the alarm detail, whose nav bar title is the alarm title.
        tap(rv.getChildAt(0).findViewById(R.id.item_cl));
        Activity detail = next();
        assertTrue(detail instanceof MsgDetailActivity);
        assertEquals("低电量报警", ((BaseNavBar) detail.findViewById(R.id.m_nav_bar)).getTitle());
        MapView map = find(detail.getWindow().getDecorView(), MapView.class);
        // Both coordinates are compared with ==, so the marker has to carry the reported 39.9087,
        // 116.3975 unchanged.
        waitFor("alarm marker", () -> {
            for (Overlay o : map.getMap().getOverlays()) {
                if (o instanceof Marker && ((Marker) o).getPosition().latitude == 39.9087 && ((Marker) o).getPosition().longitude == 116.3975) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void moreAlarmsLoadAtTheEndAndAPullLoadsTheNewest() {
        String imei = newImei();
        // 35 alarms make a full first page of 30, with the other 5 on the next page.
        for (int i = 0; i < 35; i++) {
            server().reportAlarm(imei, 4);
        }
        SwipeRefreshRecycleView list = openMsgTab(imei);
        RecyclerView rv = rows(list, 30);
        // Drags upward at most 30 times, stopping once the count leaves 30 because the next page
        // has loaded.
        for (int i = 0; i < 30 && rv.getAdapter().getItemCount() == 30; i++) {
            drag(rv, 400, 10);
        }
        rows(list, 35);

        // One more alarm makes 36 on the server. The pull reloads only the first page, so the
        // count drops back to 30, with the new alarm's title in row 0.
        server().reportAlarm(imei, 5);
        rv.scrollToPosition(0);
        pass(20);
        pull(list);
        waitFor("newest first", () -> rv.getAdapter().getItemCount() == 30 && rv.getChildAt(0) != null
                && texts(rv.getChildAt(0)).contains("心率过低报警"));
    }

    @Test
    public void anEmptyListAndAFailedLoadToast() {
        // With no device the load returns nothing, and the app shows its no-data toast.
        SwipeRefreshRecycleView list = openMsgTab(null);
        waitFor("empty toast", () -> "暂无数据".equals(lastToast()));
        // Blanks the first login field but keeps name, id and Long.MAX_VALUE. The next load is
        // then refused, and the app shows its login-expired toast.
        LoginData.INSTANCE.setData("", LoginData.INSTANCE.getUserName(), LoginData.INSTANCE.getUserId(), Long.MAX_VALUE);
        pull(list);
        waitFor("error toast", () -> "登录已失效，请重新登录".equals(lastToast()));
    }

}
