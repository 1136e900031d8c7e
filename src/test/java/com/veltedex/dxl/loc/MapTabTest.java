/*
 * Tests the map tab and the screens reached from it under Robolectric, against the shared test
 * server. Covered are markers, refresh, the info panel of a tapped marker, layers, traffic, street
 * view, my location, zoom, the device detail map, track history, live tracking orders and the
 * navigation dialog. freshProcess clears the three process-wide managers and logs in a new user.
 * device() then registers a device with battery, signal and one fix at fixTime. Most tests chain
 * mapTab and select to open the tabs and tap a marker. Static helpers read the visible overlays
 * the MapView holds, so assertions can count them.
 */
package com.veltedex.dxl.loc;

import static com.veltedex.dxl.AppTestSupport.find;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltedex.del.map.utils.MyMapUtils;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.base.weight.wheelview.WheelView;
import com.veltedex.dxl.dev.DevDetailActivity;
import com.veltedex.dxl.dev.DevFragment;
import com.veltedex.dxl.dev.DevPathActivity;
import com.veltedex.dxl.dev.DevTrackingActivity;
import com.veltedex.dxl.dev.loopview.TimeUtil;
import com.veltedex.dxl.dev.manager.DevManager;
import com.veltedex.dxl.dev.manager.HomeDevManager;
import com.veltedex.dxl.dev.manager.LocDataManager;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.server.TrackerServer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The map tab: a device's info on it, device detail, track history, live tracking and navigation. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {
    static {
        AppTestSupport.server();
    }

    private static final double LAT = 39.9087, LNG = 116.3975; // Tiananmen: street view and a known address
    private static final String ADDRESS = "北京市东城区天安门广场";
    /**
     * Used for the shadows that grant permissions, install packages and report started activities.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private String user;
    private long fixTime;

    @Before
    public void freshProcess() {
        // the managers are process-wide; a new user starts as in a new process
        HomeDevManager.INSTANCE.clearData();
        DevManager.INSTANCE.clearData();
        LocDataManager.INSTANCE.clearData();
        user = loggedInUser();
        // One second before now, cut to whole seconds, so the time the info panel shows matches
        // the formatted fixTime exactly; for example, now 12:00:00.750 gives 11:59:59.000.
        fixTime = System.currentTimeMillis() / 1000 * 1000 - 1000;
    }

    private String device(String name, double lat, double lng) {
        // A fresh IMEI per call, made from the nanosecond clock after a fixed prefix.
        String imei = "86" + System.nanoTime() % 10000000000000L;
        server().addDevice(user, imei, name, null);
        // Battery 76 and signal 4 are the values the info panel assertions expect as 76% and
        // signal 4.
        server().reportBattery(imei, 76);
        server().reportData(imei, Collections.singletonMap("signal", 4));
        // Location type 1 is the one the info line shows as GPS; the fix is stamped with fixTime.
        server().reportPosition(imei, lat, lng, 1, fixTime);
        return imei;
    }

    // ---- map helpers ----
    private static <T extends Overlay> List<T> shown(MapView mv, Class<T> type) {
        // Only visible overlays are counted, so hidden markers or lines do not change any tally.
        List<T> out = new ArrayList<>();
        for (Overlay o : mv.getMap().getOverlays()) if (type.isInstance(o) && o.isVisible()) out.add(type.cast(o));
        return out;
    }

    private static int orangeLines(MapView mv) {
        int n = 0;
        // Walked track segments are drawn in this opaque orange, so counting lines of this color
        // counts the steps already taken.
        for (Polyline l : shown(mv, Polyline.class)) if (l.getColor() == 0xFFFF8C00) n++;
        return n;
    }

    private static void tap(MapView mv, double lat, double lng) {
        // The map's projection turns the coordinates into screen pixels. A single ACTION_UP lands
        // 5 px above that point, and select then waits for the info panel to confirm the hit.
        Point p = mv.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
        long t = SystemClock.uptimeMillis();
        mv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y - 5, 0));
    }

    private static LocFragment locOf(FragmentActivity a) {
        // The main tabs and the detail and track screens each host a LocFragment; the first one
        // found is returned.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof LocFragment) return (LocFragment) f;
        throw new AssertionError("no map page");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void assertVisible(View root, boolean shown, int... ids) {
        // The view's resource entry name is the assertion message, so a failure names the view.
        for (int id : ids) assertEquals(root.getResources().getResourceEntryName(id), shown, visible(root, id));
    }

    /** The main tabs with the map tab showing every device that has a position. */
    private View mapTab(int markers) {
        LocFragment loc = locOf(start(MainTabBarActivity.class));
        MapView mv = find(loc.requireView(), MapView.class);
        // Markers appear only after the asynchronous device load, hence the wait for the exact
        // count.
        waitFor(markers + " markers", () -> shown(mv, Marker.class).size() == markers);
        return loc.requireView();
    }

    @Test
    public void theMapLoadsWhenTheTabsAreOpenedWithOtherExtras() {
        device("手表一", LAT, LNG);
        // An extra the map tab does not use must not stop it from loading the devices.
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), MainTabBarActivity.class).putExtra("from", "shortcut");
        MapView mv = find(locOf(start(MainTabBarActivity.class, i)).requireView(), MapView.class);
        waitFor("the marker", () -> shown(mv, Marker.class).size() == 1);
    }

    /** Taps the device's marker and waits until the info panel holds its name. */
    private void select(View root, String name, double lat, double lng) {
        tap(find(root, MapView.class), lat, lng);
        waitFor("info of " + name, () -> name.equals(text(root, R.id.dev_name_tv)));
    }

    // ---- devices on the map ----
    @Test
    public void devicesShowAsMarkersAndTheRefreshButtonReloadsThem() {
        String first = device("手表一", LAT, LNG);
        // The second device has no position yet, so only one marker should appear at first.
        String second = "86" + System.nanoTime() % 10000000000000L;
        server().addDevice(user, second, "手表二", null); // no position yet: no marker
        View root = mapTab(1);
        MapView mv = find(root, MapView.class);
        assertEquals(LAT, shown(mv, Marker.class).get(0).getPosition().latitude, 1e-9);
        // the list page: search, refresh and layer; the device bar waits in the hidden info panel
        assertVisible(root, true, R.id.et_search, R.id.search_btn, R.id.refresh_btn, R.id.layer_map_btn, R.id.dev_model_cl);
        assertVisible(root, false, R.id.drag_layout);
        // the map takes most of the screen and no panel's widgets show over it
        assertTrue(mv.getHeight() > root.getRootView().getHeight() / 2);
        // texts(root) must be empty, meaning no panel text shows over the map.
        assertEquals(Collections.emptyList(), texts(root));

        server().reportPosition(second, LAT + 0.01, LNG + 0.01);
        root.findViewById(R.id.refresh_btn).performClick();
        // The refresh button spins while reloading, and its animation must be cleared once the new
        // markers are drawn.
        assertNotNull("spinning", root.findViewById(R.id.refresh_btn).getAnimation());
        waitFor("second marker", () -> shown(mv, Marker.class).size() == 2);
        // After the reload the map fits both markers, so the zoom must be higher than 3.
        assertTrue("fitted closer than the minimum zoom", mv.getMap().getMapStatus().zoom > 3);
        assertEquals(null, root.findViewById(R.id.refresh_btn).getAnimation());

        // A NaN latitude makes the reply unreadable. The test expects a toast, a stopped spinner
        // and the two earlier markers still shown.
        server().devices.get(first).lat = Double.NaN; // an answer the app cannot read
        root.findViewById(R.id.refresh_btn).performClick();
        waitFor("error toast", () -> lastToast() != null);
        assertEquals(null, root.findViewById(R.id.refresh_btn).getAnimation());
        assertEquals(2, shown(mv, Marker.class).size());
    }

    // ---- a device's info on the map ----
    @Test
    public void aTappedMarkerOpensTheDeviceInfoWithMapControls() {
        device("手表一", LAT, LNG);
        View root = mapTab(1);
        MapView mv = find(root, MapView.class);
        BaiduMap map = mv.getMap();
        select(root, "手表一", LAT, LNG);
        // Tapping a marker zooms to 21.
        assertEquals(21f, map.getMapStatus().zoom, 0);
        assertVisible(root, true, R.id.drag_layout, R.id.dev_info_cl, R.id.battery_view, R.id.refresh_btn, R.id.dev_model_cl);
        assertVisible(root, false, R.id.pbar, R.id.iv_nav);
        assertEquals("76%", text(root, R.id.battery_tv));
        // The fix time is shown in the server's pattern; because fixTime is in whole seconds, the
        // text matches exactly.
        assertEquals(TimeUtil.INSTANCE.getTimeString(fixTime, TimeUtil.simpleDateFormat), text(root, R.id.loc_date_tv));
        assertFalse(text(root, R.id.cloud_date_tv).isEmpty());
        assertEquals("GPS定位 | 信号：4", text(root, R.id.loc_type_signle_tv));
        // The address is only fetched on a tap, and the navigation icon stays hidden until it is
        // known.
        assertEquals("点击查看地址", text(root, R.id.loc_type_address_tv));
        root.findViewById(R.id.loc_type_address_tv).performClick();
        pass(10);
        assertEquals(ADDRESS, text(root, R.id.loc_type_address_tv));
        assertVisible(root, true, R.id.iv_nav);

        root.findViewById(R.id.layer_map_btn).performClick();
        // The layer button toggles between satellite and normal on each click.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        root.findViewById(R.id.layer_map_btn).performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        root.findViewById(R.id.traffic_light_btn).performClick();
        assertTrue(map.isTrafficEnabled());

        // street view: a 160 dp panel with a fullscreen toggle
        View street = ((ViewGroup) root.findViewById(R.id.panorama_layot)).getChildAt(0);
        // The street view is the first child of panorama_layot; selecting the button opens it at
        // 160 dp.
        root.findViewById(R.id.streetscape_btn).performClick();
        assertTrue(root.findViewById(R.id.streetscape_btn).isSelected());
        // dp converted to pixels: at density 1.0 this is 160 px, at 2.0 it is 320 px.
        assertEquals(Math.round(160 * root.getResources().getDisplayMetrics().density), street.getLayoutParams().height);
        root.findViewById(R.id.btn_fullscreen).performClick();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, street.getLayoutParams().height);
        root.findViewById(R.id.streetscape_btn).performClick();
        // Closing shrinks the panel to 1 px rather than removing it, and hides the fullscreen
        // toggle.
        assertEquals(1, street.getLayoutParams().height);
        assertVisible(root, false, R.id.btn_fullscreen);

        // my location, then zoom
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Location permission granted and GPS enabled, then a simulated fix at 31.2, 121.5. The
        // map must centre there at zoom 18, and each zoom button steps by one: 18 to 19, then back
        // down to 17.
        LocationManager lm = (LocationManager) root.getContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        root.findViewById(R.id.id_location).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        pass(10);
        assertEquals(31.2, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(18f, map.getMapStatus().zoom, 0);
        root.findViewById(R.id.id_zoom_in).performClick();
        assertEquals(19f, map.getMapStatus().zoom, 0);
        root.findViewById(R.id.id_zoom_out).performClick();
        root.findViewById(R.id.id_zoom_out).performClick();
        assertEquals(17f, map.getMapStatus().zoom, 0);
    }

    @Test
    public void streetViewWherePanoramaIsMissingToasts() {
        // This spot has no panorama, so street view must toast and leave the button unselected.
        device("远方", 45.0, 90.0);
        View root = mapTab(1);
        select(root, "远方", 45.0, 90.0);
        root.findViewById(R.id.streetscape_btn).performClick();
        assertEquals("该位置暂无街景", lastToast());
        assertFalse(root.findViewById(R.id.streetscape_btn).isSelected());
        assertVisible(root, false, R.id.btn_fullscreen);
    }

    // ---- device detail ----
    @Test
    public void theDeviceListOpensTheDetailMapOfOneDevice() {
        device("手表一", LAT, LNG);
        device("手表二", 31.24, 121.49);
        FragmentActivity main = (FragmentActivity) start(MainTabBarActivity.class);
        // Bottom navigation taps right after start would be ignored by the click guards, so the
        // test waits past them first.
        AppTestSupport.waitPastClickGuards();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.tab_dev);
        // Gives the devices tab time to load before its RecyclerView is looked up.
        pass(600);
        RecyclerView list = null;
        // rows is a final copy of list so that the lambda below can use it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof DevFragment) list = find(f.requireView(), RecyclerView.class);
        RecyclerView rows = list;
        waitFor("device rows", () -> texts(rows).contains("手表一"));
        // The row's item_cl is tapped through AppTestSupport.tap, which gets past the click
        // guards.
        AppTestSupport.tap(rows.getChildAt(0).findViewById(R.id.item_cl));
        Activity detail = next();
        assertTrue(detail instanceof DevDetailActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("手表一"));
        View root = locOf((FragmentActivity) detail).requireView();
        MapView mv = find(root, MapView.class);
        // only the chosen device, close up
        waitFor("one marker", () -> shown(mv, Marker.class).size() == 1);
        // The single marker must sit at the first device's longitude, so the detail map shows only
        // the chosen device.
        assertEquals(LNG, shown(mv, Marker.class).get(0).getPosition().longitude, 1e-9);
        assertEquals(21f, mv.getMap().getMapStatus().zoom, 0);
        assertTrue(mv.getHeight() > root.getRootView().getHeight() / 2);
        // the device page: info panel and layer button; no search or refresh
        waitFor("info", () -> "76%".equals(text(root, R.id.battery_tv)));
        assertVisible(root, true, R.id.dev_info_cl, R.id.layer_map_btn, R.id.drag_layout);
        // The detail variant of the map page hides the list page's search and refresh controls.
        assertVisible(root, false, R.id.et_search, R.id.search_btn, R.id.refresh_btn);
    }

    @Test
    public void mapScreensOpenedWithoutTheMainTabsStillDrawMarkers() {
        String imei = device("手表一", LAT, LNG);
        // With the marker icons nulled, the detail screen must create them itself for getIcon to
        // be non-null.
        MyMapUtils.INSTANCE.setMOnLineIcon(null); // a new process: the main tabs never loaded the icons
        MyMapUtils.INSTANCE.setMOfflineIcon(null);
        // The detail screen is started without the main tabs, so the home list is filled directly
        // and awaited first.
        HomeDevManager.INSTANCE.requestHomeData(true, null);
        waitFor("home list", () -> HomeDevManager.INSTANCE.devImeiToModel(imei, true) != null);
        View root = locOf((FragmentActivity) start(DevDetailActivity.class)).requireView();
        MapView mv = find(root, MapView.class);
        waitFor("marker", () -> shown(mv, Marker.class).size() == 1);
        assertNotNull(shown(mv, Marker.class).get(0).getIcon());
    }

    // ---- track history ----
    private static long day(int back, int hour) {
        // Time `hour`:00:00.000 on the day `back` days before today; day(3, 12) is noon three days
        // ago.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -back);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private Activity pathOf() {
        // The track screen is reached from the map tab through the selected device's path button.
        View root = mapTab(1);
        select(root, "手表一", LAT, LNG);
        root.findViewById(R.id.loc_path_btn).performClick();
        Activity path = next();
        assertTrue(path instanceof DevPathActivity);
        return path;
    }

    @Test
    public void trackHistoryDrawsTodaysPointsAndStepsThroughThem() {
        String imei = device("手表一", LAT, LNG);
        // Three points one second apart that end at fixTime - 1000, all before the device's own
        // fix.
        long t0 = fixTime - 3000;
        // Clearing the history drops the fix device() added, so the track holds exactly these
        // three points.
        server().devices.get(imei).history.clear();
        server().reportPosition(imei, LAT, LNG, 1, t0);
        // Location type 2 is expected to show the wifi icon when this point is current.
        server().reportPosition(imei, 39.9163, 116.3972, 2, t0 + 1000);
        server().reportPosition(imei, 39.92, 116.40, 3, t0 + 2000);
        Activity path = pathOf();
        View root = locOf((FragmentActivity) path).requireView();
        MapView mv = find(root, MapView.class);
        // The track has loaded once the index shows the first of the three points.
        waitFor("track", () -> "1/3".equals(text(root, R.id.path_dot_index)));
        // the track page: track bars and quick ranges; no info panel, traffic or street view
        assertVisible(root, true, R.id.dev_path_bar_ll, R.id.dev_path_date_ll, R.id.path_right_control, R.id.layer_map_btn);
        assertVisible(root, false, R.id.dev_info_cl, R.id.traffic_light_btn, R.id.streetscape_btn, R.id.refresh_btn);
        assertTrue(mv.getHeight() > root.getRootView().getHeight() / 2);
        assertTrue(root.findViewById(R.id.fl_up).isSelected());
        assertEquals("今天", text(path.getWindow().getDecorView(), R.id.nav_title_tv));
        // start, node, end and the current point; a green line per segment
        assertEquals(4, shown(mv, Marker.class).size());
        assertEquals(2, shown(mv, Polyline.class).size());
        assertEquals(0, orangeLines(mv));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals("时间：" + f.format(t0), text(root, R.id.path_tv_time));
        pass(10);
        // The address arrives after the time text, hence the pass before checking it.
        assertEquals("地址：" + ADDRESS, text(root, R.id.path_tv_address));

        // stepping stops at both ends
        root.findViewById(R.id.path_arrow_left).performClick();
        // A left step at the first point stays at 1/3.
        assertEquals("1/3", text(root, R.id.path_dot_index));
        root.findViewById(R.id.path_arrow_right).performClick();
        assertEquals("2/3", text(root, R.id.path_dot_index));
        assertEquals("时间：" + f.format(t0 + 1000), text(root, R.id.path_tv_time));
        assertEquals(R.mipmap.i_wifi, shadowOf(((android.widget.ImageView) root.findViewById(R.id.path_iv_loc_type)).getDrawable()).getCreatedFromResId());
        // One step turns the first segment orange.
        assertEquals(1, orangeLines(mv));
        root.findViewById(R.id.path_arrow_right).performClick();
        root.findViewById(R.id.path_arrow_right).performClick();
        // Two more right clicks from 2/3 reach 3/3, and the second stays there; both segments are
        // now orange.
        assertEquals("3/3", text(root, R.id.path_dot_index));
        assertEquals(2, orangeLines(mv));
        Marker current = null;
        for (Marker m : shown(mv, Marker.class)) if (m.getPosition().latitude == 39.92) current = m;
        assertNotNull(current);
        // The map centres on the current point after each step.
        assertEquals(39.92, mv.getMap().getMapStatus().target.latitude, 1e-9);

        // a custom day from the date picker: nothing that day
        Calendar c = Calendar.getInstance();
        // No points lie ten days back, so the chosen day loads an empty track.
        c.add(Calendar.DAY_OF_MONTH, -10);
        path.findViewById(R.id.nav_title_tv).performClick();
        assertTrue(visible(path.getWindow().getDecorView(), R.id.datePicker));
        ((DatePicker) path.findViewById(R.id.datePicker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        waitFor("empty track", () -> "0/0".equals(text(root, R.id.path_dot_index)));
        assertEquals("该时段暂无轨迹", lastToast());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), text(path.getWindow().getDecorView(), R.id.nav_title_tv));
        assertVisible(root, true, R.id.path_tv_no);
        assertVisible(root, false, R.id.path_tv_time, R.id.path_tv_address);
        // An empty track clears every overlay, and the quick-range selection is dropped.
        assertTrue(mv.getMap().getOverlays().isEmpty());
        assertFalse(root.findViewById(R.id.fl_up).isSelected());
    }

    @Test
    public void quickRangesCoverTodayThreeDaysAndAWeek() {
        String imei = device("手表一", LAT, LNG);
        server().devices.get(imei).history.clear();
        // Points sit at noon 8, 7, 4 and 3 days back, with latitudes offset by back/1000 so they
        // stay distinct, and today's fix is added. By the counts asserted, today holds 1 point,
        // the three-day range 2 and the week 4.
        for (int back : new int[]{8, 7, 4, 3}) server().reportPosition(imei, LAT + back / 1000.0, LNG, 1, day(back, 12));
        server().reportPosition(imei, LAT, LNG, 1, fixTime);
        View root = locOf((FragmentActivity) pathOf()).requireView();
        MapView mv = find(root, MapView.class);
        waitFor("today", () -> "1/1".equals(text(root, R.id.path_dot_index)));
        root.findViewById(R.id.fl_center).performClick();
        waitFor("three days", () -> "1/2".equals(text(root, R.id.path_dot_index)));
        assertTrue(root.findViewById(R.id.fl_center).isSelected());
        assertFalse(root.findViewById(R.id.fl_up).isSelected());
        // a redrawn track starts afresh: its own current marker and the walked line on its first segment
        root.findViewById(R.id.path_arrow_right).performClick();
        // Three markers on the two-point track are the start, the end and its own current marker,
        // with one segment walked.
        assertEquals(3, shown(mv, Marker.class).size());
        assertEquals(1, orangeLines(mv));
        root.findViewById(R.id.fl_down).performClick();
        waitFor("a week", () -> "1/4".equals(text(root, R.id.path_dot_index)));
        // Four points give a start, two nodes and an end, plus the current marker.
        assertEquals(5, shown(mv, Marker.class).size());

        // 选择日期: from four days back, 00:00, to now
        root.findViewById(R.id.sel_path_date_btn).performClick();
        // Clicking the start-time field opens the wheel dialog.
        assertTrue(texts(root).contains("开始时间"));
        root.findViewById(R.id.start_time_selected).performClick();
        Dialog wheels = ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -4);
        int[] ids = {R.id.date_choose_year, R.id.date_choose_month, R.id.date_choose_day, R.id.date_choose_hour};
        // Year index is the year offset plus 10, so index 10 is this year; month is Calendar's
        // zero-based month, day is day minus 1, hour 0. For example, 4 days before March 2 is
        // February 26, which gives {10, 1, 25, 0}.
        int[] items = {c.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR) + 10, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH) - 1, 0};
        for (int i = 0; i < ids.length; i++) ((WheelView) wheels.findViewById(ids[i])).setCurrentItem(items[i]);
        wheels.findViewById(R.id.date_choose_confirm).performClick();
        // The range runs from four days back at 00:00 to now, which covers the points 4 and 3 days
        // back and today's: 1/3.
        root.findViewById(R.id.device_trace_button_tv_left).performClick();
        waitFor("three points", () -> "1/3".equals(text(root, R.id.path_dot_index)));
        assertFalse(texts(root).contains("开始时间"));
    }

    // ---- live tracking ----
    @Test
    public void liveTrackingSendsTheOrderFollowsTheDeviceAndStopsOnLeaving() {
        String imei = device("手表一", LAT, LNG);
        View root = mapTab(1);
        select(root, "手表一", LAT, LNG);
        // Opening tracking must send order type 46 with data 14400 for this device, and leaving
        // must send data 0.
        root.findViewById(R.id.loc_trace_btn).performClick();
        Activity tracking = next();
        assertTrue(tracking instanceof DevTrackingActivity);
        waitFor("track order", () -> "已开始实时追踪".equals(lastToast()));
        // The latest order on the server is the one this screen sent.
        TrackerServer.Order on = server().orders.get(server().orders.size() - 1);
        assertEquals(imei, on.imei);
        assertEquals(46, on.type);
        assertEquals("14400", on.data);
        MapView mv = find(tracking.getWindow().getDecorView(), MapView.class);
        // Two markers: the start point and the device.
        waitFor("start and device markers", () -> shown(mv, Marker.class).size() == 2);

        // A new fix 0.001° north. Ten simulated seconds pass so the screen can fetch it, then the
        // wait keeps passing 20 ms until a marker sits at the new latitude.
        server().reportPosition(imei, LAT + 0.001, LNG, 1, fixTime + 500);
        pass(10000);
        waitFor("the device moves", () -> {
            pass(20);
            for (Marker m : shown(mv, Marker.class)) if (m.getPosition().latitude == LAT + 0.001) return true;
            return false;
        });
        assertFalse(shown(mv, Polyline.class).isEmpty());

        // Leaving by back must finish the screen, toast that tracking ended and send the stop
        // order.
        tracking.onBackPressed();
        waitFor("track off", () -> tracking.isFinishing());
        assertEquals("已结束实时追踪", lastToast());
        TrackerServer.Order off = server().orders.get(server().orders.size() - 1);
        assertEquals(46, off.type);
        assertEquals("0", off.data);
    }

    // ---- navigation ----
    private static TextView item(String text) {
        // Returns the first TextView in the newest dialog whose text equals `text`; get(0) throws
        // if none matches.
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<TextView> out = new ArrayList<>();
        collect(decor, text, out);
        return out.get(0);
    }

    /**
     * Depth-first walk that adds every TextView with exactly this text.
     */
    private static void collect(View v, String text, List<TextView> out) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    @Test
    public void navigateOpensTheChosenMapAppOrItsInstallPage() {
        device("手表一", LAT, LNG);
        // Installing this package lets the first choice launch its app; the second choice has no
        // package installed.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        View root = mapTab(1);
        select(root, "手表一", LAT, LNG);
        // The address must be fetched first, because the navigation icon stays hidden until then.
        root.findViewById(R.id.loc_type_address_tv).performClick();
        pass(10);
        root.findViewById(R.id.iv_nav).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        item("百度地图").performClick();
        pass(10);
        Intent go = shadowOf(app).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", go.getPackage());
        // The direction URI carries the device's coordinates as LAT and LNG.
        assertTrue(go.getDataString(), go.getDataString().startsWith("baidumap://map/direction?destination=latlng:39.9087,116.3975|name:"));

        root.findViewById(R.id.iv_nav).performClick();
        item("腾讯地图").performClick();
        pass(10);
        // For the map app that is not installed, the dialog toasts and opens its store page
        // instead.
        assertEquals("未安装腾讯地图", lastToast());
        assertEquals("market://details?id=com.tencent.map", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
