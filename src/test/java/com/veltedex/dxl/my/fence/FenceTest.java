/*
 * Drives the fence screens under Robolectric against the shared test server, seeding fences and
 * device links straight into the server's maps and reading them back after each screen saves.
 * fence and link write a user's fence and a device link, linked and savedBy read the server's
 * state, and fenceList and editor start the list and the editor with the waits they need. Tests
 * cover the list with delete, the editor's place search, radius, name, alarms and device picking,
 * the group picker, and a device's view whose boxes save at once. The tests show the alarm boxes
 * stored in inAndOut as -1 for none, 0 for in only, 1 for out only and 2 for both.
 */
package com.veltedex.dxl.my.fence;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.texts;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.base.weight.SimpleListView;
import com.veltedex.dxl.dev.DevRailAddActivity;
import com.veltedex.dxl.dev.manager.DevGroupManager;
import com.veltedex.dxl.my.DevSelectActivity;
import com.veltedex.dxl.my.RailManagerActivity;
import com.veltedex.server.TrackerServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The fence list, the fence editor, a fence's devices, a device's fences. */
@RunWith(RobolectricTestRunner.class)
public class FenceTest {
    static {
        // Touches the shared server once as the class loads, before any test seeds fences.
        AppTestSupport.server();
    }

    /** A fence of the user's on the server (at the West Lake place of the map stand-in, unless moved). */
    private static TrackerServer.Fence fence(String user, String name, String address, int inAndOut) {
        TrackerServer.Fence f = new TrackerServer.Fence();
        // Builds ids from the nano clock, so fences of different tests on the shared server do not
        // clash.
        f.id = "F" + System.nanoTime();
        f.ownerId = server().user(user).id;
        f.createPerson = user;
        f.name = name;
        f.address = address;
        f.lat = 30.2420;
        f.lon = 120.1500;
        // Each seeded fence starts at 500 metres, which the list shows as 半径：500米.
        f.radius = 500;
        f.inAndOut = inAndOut;
        f.createAt = f.updateAt = System.currentTimeMillis();
        server().fences.put(f.id, f);
        return f;
    }

    private static void link(TrackerServer.Fence f, String imei) {
        TrackerServer.Link l = new TrackerServer.Link();
        l.id = "L" + System.nanoTime();
        l.fenceId = f.id;
        l.imei = imei;
        l.userId = f.ownerId;
        server().links.add(l);
    }

    private static List<String> linked(TrackerServer.Fence f) {
        List<String> out = new ArrayList<>();
        // Scans links in insertion order, so the returned IMEIs follow the order the links were
        // added.
        for (TrackerServer.Link l : server().links) if (l.fenceId.equals(f.id)) out.add(l.imei);
        return out;
    }

    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void click(Activity a, int id) {
        // Unlike guardedClick it calls performClick directly, with pass(600) before and pass(50)
        // after; most of the clicks in these tests go through it.
        pass(600);
        a.findViewById(id).performClick();
        pass(50);
    }

    /** A click past the double-click guard, which reads the wall clock. */
    private static void guardedClick(Activity a, int id) {
        AppTestSupport.tap(a.findViewById(id));
        pass(50);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static RailManagerActivity fenceList(String imei) {
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), RailManagerActivity.class);
        // Without an IMEI the list shows all the user's fences under 我的围栏. With one, it shows that
        // device's fences under 电子围栏, together with its alarm boxes.
        if (imei != null) i.putExtra("imei", imei);
        RailManagerActivity a = start(RailManagerActivity.class, i);
        // The list counts as loaded once its first row's name view exists.
        waitFor("fence list", () -> a.findViewById(R.id.device_add_list_item_family_name) != null);
        return a;
    }

    private static DevRailAddActivity editor(Intent i) {
        DevRailAddActivity a = start(DevRailAddActivity.class, i);
        pass(200);
        return a;
    }

    private static String radiusShown(Activity a) {
        return ((TextView) a.findViewById(R.id.dev_more_rail_add_tv)).getText().toString();
    }

    private static TrackerServer.Fence savedBy(String user) {
        String id = server().user(user).id;
        // Each test logs in a new user, so the first fence that user owns is the one the editor
        // saved; returns null when none was saved.
        for (TrackerServer.Fence f : server().fences.values()) if (f.ownerId.equals(id)) return f;
        return null;
    }

    @Test
    public void fenceListShowsFencesDeletesOnConfirmAndOpensTheEditor() {
        String user = loggedInUser();
        // This fence has no name or address and is moved to Shanghai, so the address the list
        // shows comes from the reverse lookup of its centre.
        TrackerServer.Fence shanghai = fence(user, "", "", 0);
        shanghai.lat = 31.2400;
        shanghai.lon = 121.4900;
        TrackerServer.Fence home = fence(user, "家", "杭州市西湖区西湖", 2);
        RailManagerActivity a = fenceList(null);
        waitFor("reverse-geocoded address", () -> shown(a).contains("上海市黄浦区外滩"));
        List<String> t = shown(a);
        // Index 1 is the title. The home fence is listed first, with its texts at 2 to 5: name,
        // radius, address and creator.
        assertEquals("我的围栏", t.get(1));
        assertEquals(List.of("家", "半径：500米", "杭州市西湖区西湖", "创建人：" + user), t.subList(2, 6));
        assertFalse(t.contains("进围栏报警"));

        // The edit, add and delete buttons found by id are those of the first row, the home fence.
        click(a, R.id.device_add_list_item_edit);
        Activity edit = next();
        assertTrue(edit instanceof DevRailAddActivity);
        assertEquals("家", ((TextView) edit.findViewById(R.id.device_fence_name)).getText().toString());
        assertEquals("500米", radiusShown(edit));

        click(a, R.id.nav_right_btn);
        assertTrue(next() instanceof DevRailAddActivity);

        click(a, R.id.device_add_list_item_del);
        AlertDialog confirm = (AlertDialog) dialog();
        // The negative button cancels and the fence stays. The positive one deletes it on the
        // server, shows the toast and reloads the list.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pass(50);
        assertTrue(server().fences.containsKey(home.id));
        click(a, R.id.device_add_list_item_del);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("delete answered", () -> "删除围栏成功".equals(lastToast()));
        assertFalse(server().fences.containsKey(home.id));
        waitFor("list reloaded", () -> !shown(a).contains("家"));
        assertTrue(shown(a).contains("上海市黄浦区外滩"));
    }

    @Test
    public void newFenceTakesThePickedPlaceRadiusNameAlarmsAndDevices() {
        String user = loggedInUser();
        DevGroupManager.INSTANCE.clearData();
        server().addDevice(user, "861000000000041", "手表", null);
        server().addDevice(user, "861000000000042", "单车", null);
        DevRailAddActivity a = editor(new Intent(ApplicationProvider.getApplicationContext(), DevRailAddActivity.class));
        // A new fence starts at 200 metres.
        assertEquals("200米", radiusShown(a));
        ((EditText) a.findViewById(R.id.et_search)).setText("西湖");
        SimpleListView sug = a.findViewById(R.id.sug_list);
        waitFor("suggestions", () -> sug.getAdapter() != null && sug.getAdapter().getCount() > 0);
        assertEquals(List.of("西湖", "杭州市", "西湖区"), texts(sug.getAdapter().getView(0, null, sug)));
        // Picking the first suggestion sets the centre and address the saved fence later carries:
        // 30.2420, 120.1500 and 杭州市西湖区西湖.
        sug.performItemClick(null, 0, 0);

        // Each plus step adds 50 metres, so 200 becomes 250.
        click(a, R.id.fence_plus);
        assertEquals("250米", radiusShown(a));

        click(a, R.id.device_fence_edit_name);
        Dialog name = dialog();
        ((EditText) name.findViewById(R.id.message)).setText("学校");
        // In this dialog the button with id negativeButton is the one that keeps the typed name.
        name.findViewById(R.id.negativeButton).performClick();
        assertEquals("学校", ((TextView) a.findViewById(R.id.device_fence_name)).getText().toString());

        click(a, R.id.delay_alarm_setting);
        Dialog delay = dialog();
        ((CheckBox) delay.findViewById(R.id.out_cb)).setChecked(true);
        ((EditText) delay.findViewById(R.id.out_num)).setText("5");
        // Checking only out in the delay dialog leaves in unchecked and out checked on the editor,
        // which saves as inAndOut 1.
        delay.findViewById(R.id.tv_confirm).performClick();
        assertFalse(((CheckBox) a.findViewById(R.id.device_fence_alarm_in)).isChecked());
        assertTrue(((CheckBox) a.findViewById(R.id.device_fence_alarm_out)).isChecked());

        click(a, R.id.device_fence_add_device);
        // Robolectric records the picker start instead of running it. The picker is therefore
        // started by hand with that intent, and its result code and data are fed back to the
        // editor.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Activity picker = start(DevSelectActivity.class, pick.intent);
        waitFor("groups", () -> picker.findViewById(R.id.group_check) != null);
        // The group is expanded first, so that select all covers its devices.
        click(picker, R.id.group_check);
        guardedClick(picker, R.id.tv_select_all);
        guardedClick(picker, R.id.tv_save);
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        click(a, R.id.device_fence_save);
        // Saving a new fence shows the add toast, sets RESULT_OK and finishes the editor.
        waitFor("fence saved", () -> a.isFinishing());
        assertEquals("添加围栏成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        TrackerServer.Fence f = savedBy(user);
        assertEquals(30.2420, f.lat, 1e-6);
        assertEquals(120.1500, f.lon, 1e-6);
        assertEquals(250, f.radius);
        assertEquals("学校", f.name);
        assertEquals(1, f.inAndOut);
        assertEquals("杭州市西湖区西湖", f.address);
        assertEquals(List.of("861000000000041", "861000000000042"), linked(f));
    }

    @Test
    public void editedFenceKeepsItsCentreAndDevices() {
        String user = loggedInUser();
        server().addDevice(user, "861000000000001", "车", null);
        TrackerServer.Fence f = fence(user, "家", "", 0);
        link(f, "861000000000001");
        RailManagerActivity list = fenceList(null);
        click(list, R.id.device_add_list_item_edit);
        Activity a = next();
        pass(200);
        // From 500, one plus makes 550. Checking out on a fence seeded with in only (0) makes
        // both, which is 2.
        click(a, R.id.fence_plus);
        click(a, R.id.device_fence_alarm_out);
        click(a, R.id.device_fence_save);
        waitFor("fence saved", () -> a.isFinishing());
        assertEquals("修改围栏成功", lastToast());
        assertEquals(550, f.radius);
        assertEquals(2, f.inAndOut);
        assertEquals(30.2420, f.lat, 1e-6);
        // The fence was seeded with an empty address, which comes back filled from its West Lake
        // centre. The centre and links are kept although only radius and alarms changed.
        assertEquals("杭州市西湖区西湖", f.address);
        assertEquals(List.of("861000000000001"), linked(f));
    }

    @Test
    public void radiusStaysWithin200And10000Metres() {
        loggedInUser();
        DevRailAddActivity a = editor(new Intent(ApplicationProvider.getApplicationContext(), DevRailAddActivity.class));
        // Minus at 200 is held at 200.
        click(a, R.id.fence_minus);
        assertEquals("200米", radiusShown(a));
        ((SeekBar) a.findViewById(R.id.fence_progress)).setProgress(9780);
        // The radius shown is 200 plus the bar's progress, so progress 9780 shows 9980 metres.
        assertEquals("9980米", radiusShown(a));
        // Plus from 9980 would give 10030 but is held at 10000, and it stays there on the next
        // plus.
        click(a, R.id.fence_plus);
        assertEquals("10000米", radiusShown(a));
        click(a, R.id.fence_plus);
        assertEquals("10000米", radiusShown(a));
    }

    @Test
    public void fenceDevicesArePickedByGroupAndSaved() {
        String user = loggedInUser();
        DevGroupManager.INSTANCE.clearData();
        server().addDevice(user, "861000000000011", "手表", null);
        server().addDevice(user, "861000000000012", "单车", null);
        TrackerServer.Fence f = fence(user, "家", "杭州市西湖区西湖", 2);
        link(f, "861000000000011");
        RailManagerActivity list = fenceList(null);
        click(list, R.id.device_add_list_item_add);
        Activity a = next();
        assertTrue(a instanceof DevSelectActivity);
        waitFor("groups", () -> a.findViewById(R.id.group_check) != null);
        // The group is shown collapsed with its device count (2), and its device names stay hidden
        // until it is expanded.
        assertTrue(shown(a).contains("(2)"));
        assertFalse(shown(a).contains("手表"));
        click(a, R.id.group_check);
        List<String> t = shown(a);
        assertTrue(t.contains("手表") && t.contains("单车"));
        assertEquals("全选", ((TextView) a.findViewById(R.id.tv_select_all)).getText().toString());

        // Select all relabels itself to cancel-all. Save then links both devices, with 011 kept
        // first and 012 added after it.
        guardedClick(a, R.id.tv_select_all);
        assertEquals("取消全选", ((TextView) a.findViewById(R.id.tv_select_all)).getText().toString());
        guardedClick(a, R.id.tv_save);
        waitFor("devices saved", () -> a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(List.of("861000000000011", "861000000000012"), linked(f));
    }

    @Test
    public void deviceFenceAlarmsAreSavedAndACrossingWarns() {
        String user = loggedInUser();
        String imei = "861000000000021";
        server().addDevice(user, imei, "手表", null);
        TrackerServer.Fence f = fence(user, "家", "杭州市西湖区西湖", 0);
        link(f, imei);
        RailManagerActivity a = fenceList(imei);
        assertEquals("电子围栏", shown(a).get(1));
        // The fence is seeded with 0, so in is checked and out is not.
        assertTrue(((CheckBox) a.findViewById(R.id.device_fence_alarm_in)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.device_fence_alarm_out)).isChecked());

        // Each box on this screen saves at once: out on makes 2, then in off makes 1.
        click(a, R.id.device_fence_alarm_out);
        waitFor("saved", () -> "修改围栏成功".equals(lastToast()));
        assertEquals(2, f.inAndOut);
        assertEquals("杭州市西湖区西湖", f.address);
        click(a, R.id.device_fence_alarm_in);
        waitFor("saved", () -> f.inAndOut == 1);

        // The first report is at the fence centre and the second is 0.018 degrees of latitude
        // north, about 2 km and well past 500 metres. With only out alarms on, this crossing
        // yields exactly one fence-out warning for the device.
        server().reportPosition(imei, 30.2420, 120.1500);
        server().reportPosition(imei, 30.2600, 120.1500);
        List<Integer> warned = new ArrayList<>();
        for (TrackerServer.Warning w : server().warnings) if (w.imei.equals(imei)) warned.add(w.alarmType);
        assertEquals(List.of(server().alarmFenceOut), warned);
    }

    @Test
    public void alarmBoxesEncodeInAndOut() {
        String user = loggedInUser();
        String imei = "861000000000031";
        server().addDevice(user, imei, "手表", null);
        TrackerServer.Fence f = fence(user, "家", "", -1);
        link(f, imei);
        RailManagerActivity a = fenceList(imei);
        assertFalse(((CheckBox) a.findViewById(R.id.device_fence_alarm_in)).isChecked());
        // From -1 the clicks go in on (0), out on (2), in off (1) and out off (-1). Each value is
        // awaited on the server before the next click.
        int[] expected = {0, 2, 1, -1};
        int[] boxes = {R.id.device_fence_alarm_in, R.id.device_fence_alarm_out, R.id.device_fence_alarm_in, R.id.device_fence_alarm_out};
        for (int i = 0; i < boxes.length; i++) {
            click(a, boxes[i]);
            int want = expected[i];
            waitFor("inAndOut " + want, () -> f.inAndOut == want);
        }
        click(a, R.id.delay_alarm_setting);
        Dialog delay = dialog();
        ((EditText) delay.findViewById(R.id.in_num)).setText("");
        // An empty delay field is still accepted, and confirm closes the dialog.
        delay.findViewById(R.id.tv_confirm).performClick();
        assertFalse(delay.isShowing());
    }
}
