/*
 * Drives the main screen's "my" tab and the screens its rows open, under Robolectric against the
 * shared test server. myTab logs in a new user, starts the main tabs and keeps the tab's view.
 * open then taps a row and returns the activity it started, so each test calls myTab first, since
 * user and tab are set there. order sends device orders through the app's own repository and
 * blocks until the reply, so the server already holds them when the history opens. orderRows
 * selects a history tab and waits for its row count. Other tests check alarm switches saved back
 * to the server, the about screen, feedback, help pages and the share sheet's intents.
 */
package com.veltedex.dxl.my;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.texts;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static com.veltedex.dxl.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.material.tabs.TabLayout;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.BuildConfigUtil;
import com.veltedex.dxl.R;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.dxl.msg.MsgFragmentTest;
import com.veltedex.dxl.remote.OrderModelRepository;
import com.veltedex.dxl.remote.model.OrderSendedRequestData;
import com.veltedex.dxl.user.UserInfoActivity;
import com.veltedex.lib.net.HttpResponseListener;
import com.veltedex.lib.net.ResponseData;
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "my" tab's screens, each opened from its row as a user does. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    static {
        // Touches the shared server once as the class loads, before any test adds users or
        // devices.
        AppTestSupport.server();
    }

    private String user;
    private MainTabBarActivity main;
    private View tab;

    private void myTab() {
        user = loggedInUser();
        main = start(MainTabBarActivity.class);
        tap(main.findViewById(R.id.tab_my));
        // Takes the my tab to be the fourth fragment in the main activity's fragment manager.
        tab = main.getSupportFragmentManager().getFragments().get(3).getView();
    }

    /** Taps a row of the my tab (past the double-click guard) and returns the screen it opened. */
    private Activity open(int row) {
        tap(tab.findViewById(row));
        return next();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void userInfoShowsAccountAndNickname() {
        myTab();
        Activity info = open(R.id.item_personal_cl);
        assertTrue(info instanceof UserInfoActivity);
        assertEquals(user, text(info, R.id.mine_account_tv));
        assertEquals(user, text(info, R.id.mine_nick_tv));
        List<String> shown = texts(info.getWindow().getDecorView());
        assertEquals(user, shown.get(shown.indexOf("昵称") + 1));
    }

    /** An order sent through the app's own call, as the devices tab sends it. */
    private static void order(String imei, int type, String data) {
        // Uses a one-element array because the anonymous callback cannot assign a local boolean
        // but can set this flag, which the wait below reads.
        final boolean[] done = {false};
        OrderModelRepository.INSTANCE.sendOrder(new OrderSendedRequestData(data, "", imei, type), new HttpResponseListener<String>() {
            @Override
            public void onResult(ResponseData<String> responseData) {
                done[0] = true;
            }

            @Override
            public void onError(String msg) {
                // Any error reply fails the test at once instead of leaving the wait to run out.
                throw new AssertionError(msg);
            }
        });
        waitFor("order sent", () -> done[0]);
    }

    private static RecyclerView orderRows(Activity list, int tab, int count) {
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        tabs.getTabAt(tab).select();
        // Relies on the history's fragments being held in tab order, so fragment index tab is the
        // page of tab index tab.
        RecyclerView rv = ((OrderListActivity) list).getSupportFragmentManager().getFragments().get(tab).getView()
                .<SwipeRefreshRecycleView>findViewById(R.id.swiperefreshlayout).getMRecycleView();
        // The adapter can still be null just after the tab is selected, hence the null check
        // before the count.
        waitFor(count + " orders in tab " + tab, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        pass(20);
        return rv;
    }

    @Test
    public void instructionHistoryByState() {
        myTab();
        String imei = MsgFragmentTest.newImei();
        server().addDevice(user, imei, "手表", "D600N");
        // Sends three orders with an ack between each. The first ack settles the first order as
        // done and the second settles the second as failed. The third is never acked, so the four
        // tabs hold 3, 1, 1 and 1 rows.
        order(imei, 58, "15");
        server().ackOrders(imei, true);
        order(imei, 20, "60");
        server().ackOrders(imei, false);
        order(imei, 44, "30");
        Activity list = open(R.id.item_order_cl);
        assertTrue(list instanceof OrderListActivity);
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("全部 执行成功 执行失败 待执行", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());
        RecyclerView all = orderRows(list, 0, 3);
        // The last order on the server is the third one sent, which the all tab lists first, so
        // its command id must match row 0.
        String id = server().orders.get(server().orders.size() - 1).commandId;
        TextView type = all.getChildAt(0).findViewById(R.id.tv_order_type);
        assertEquals("运动模式上报间隔", type.getText().toString());
        assertEquals("30", ((TextView) all.getChildAt(0).findViewById(R.id.tv_order_data)).getText().toString());
        assertEquals(id, ((TextView) all.getChildAt(0).findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals(imei, ((TextView) all.getChildAt(0).findViewById(R.id.tv_order_imei)).getText().toString());
        assertTrue(((TextView) all.getChildAt(0).findViewById(R.id.tv_order_time)).getText().toString().matches("\\d{4}-.*"));
        assertEquals("待执行", ((TextView) all.getChildAt(0).findViewById(R.id.tv_order_state)).getText().toString());
        assertTrue(texts(orderRows(list, 1, 1).getChildAt(0)).containsAll(java.util.Arrays.asList("低电报警阈值", "15", "执行成功")));
        assertTrue(texts(orderRows(list, 2, 1).getChildAt(0)).containsAll(java.util.Arrays.asList("心跳间隔", "60", "执行失败")));
        assertTrue(texts(orderRows(list, 3, 1).getChildAt(0)).contains("待执行"));
    }

    @Test
    public void instructionHistoryLoadsMoreAtTheEnd() {
        myTab();
        String imei = MsgFragmentTest.newImei();
        server().addDevice(user, imei, "手表", "D600N");
        // Sends 17 orders against a first page of 15 rows, so the other 2 show only after
        // scrolling to the end.
        for (int i = 0; i < 17; i++) {
            order(imei, 44, String.valueOf(i));
        }
        Activity list = open(R.id.item_order_cl);
        RecyclerView rv = orderRows(list, 0, 15);
        // Drags upward at most 30 times, stopping as soon as the count leaves 15.
        for (int i = 0; i < 30 && rv.getAdapter().getItemCount() == 15; i++) {
            AppTestSupport.drag(rv, 400, 10);
        }
        orderRows(list, 0, 17);
    }

    @Test
    public void alarmSwitchesFromTheServerSelectAllAndSavedOnBack() {
        myTab();
        // Stores only type "3", as off. It is copied into a HashMap so the stored map stays
        // mutable, which Map.of alone is not.
        server().alarmSettings.put(server().user(user).id, new java.util.HashMap<>(Map.of("3", false)));
        Activity screen = open(R.id.item_warning_cl);
        assertTrue(screen instanceof AlarmReceiveSettingActivity);
        RecyclerView rv = screen.findViewById(R.id.common_base_list).<SwipeRefreshRecycleView>findViewById(R.id.swiperefreshlayout).getMRecycleView();
        waitFor("five alarm types", () -> rv.getAdapter().getItemCount() == 5);
        pass(20);
        CheckBox all = screen.findViewById(R.id.alarm_setting_header).findViewById(R.id.alarm_receive_setting_item_cb);
        // One type is off, so the select-all header starts unchecked.
        assertFalse(all.isChecked());
        assertEquals("全选", ((TextView) screen.findViewById(R.id.alarm_setting_header).findViewById(R.id.alarm_receive_setting_item_tv)).getText().toString());
        assertEquals("低电量报警", texts(rv.getChildAt(2)).get(0));
        // Key "3" is the third row, index 2, the low-battery one. Row 0 has no stored entry yet
        // shows as checked.
        assertFalse(((CheckBox) rv.getChildAt(2).findViewById(R.id.alarm_receive_setting_item_cb)).isChecked());
        assertTrue(((CheckBox) rv.getChildAt(0).findViewById(R.id.alarm_receive_setting_item_cb)).isChecked());

        // Select all turns every row on, and then the row at index 3 is turned off. The save
        // should therefore hold key "4" false and the other four true.
        all.performClick();
        pass(20);
        assertTrue(((CheckBox) rv.getChildAt(2).findViewById(R.id.alarm_receive_setting_item_cb)).isChecked());
        rv.getChildAt(3).findViewById(R.id.alarm_receive_setting_item_cb).performClick();
        // The switches reach the server only on back, which saves them and closes the screen.
        tap(screen.findViewById(R.id.m_nav_bar).findViewById(R.id.nav_back_btn));
        waitFor("saved and closed", screen::isFinishing);
        assertEquals(Map.of("1", true, "2", true, "3", true, "4", false, "5", true), server().alarmSettings.get(server().user(user).id));
    }

    @Test
    public void settingsAboutShowsTheAppAndChecksForUpgrade() {
        myTab();
        Activity settings = open(R.id.item_setting_cl);
        assertTrue(settings instanceof SettingsActivity);
        // The settings screen has its own alarm row, which leads to the same alarm screen as the
        // my tab's row.
        tap(settings.findViewById(R.id.item_warning_cl));
        assertTrue(next() instanceof AlarmReceiveSettingActivity);
        tap(settings.findViewById(R.id.item_about_us_cl));
        Activity about = next();
        assertTrue(about instanceof AboutActivity);
        assertEquals("设备定位", text(about, R.id.tv_app_name));
        assertEquals("版本 1.1", text(about, R.id.tv_app_version_name));
        assertNotNull(((ImageView) about.findViewById(R.id.iv_icon)).getDrawable());
        tap(about.findViewById(R.id.bt_check));
        // The upgrade check finds nothing newer and only shows a toast.
        waitFor("no-update toast", () -> "已是最新版本".equals(lastToast()));
    }

    @Test
    public void feedbackFaqPrivacyAndServiceProvider() throws Exception {
        myTab();
        Activity opinion = open(R.id.item_feedback_cl);
        // An empty submit is refused with the enter-content toast. With text entered, the second
        // submit succeeds and closes the screen.
        tap(opinion.findViewById(R.id.bt_submit));
        assertEquals("请输入反馈内容", lastToast());
        ((EditText) opinion.findViewById(R.id.user_option_content)).setText("定位很准");
        tap(opinion.findViewById(R.id.bt_submit));
        assertEquals("提交成功，感谢您的反馈", lastToast());
        assertTrue(opinion.isFinishing());

        Activity faq = open(R.id.item_query_cl);
        int[] rows = {R.id.mine_account_layout, R.id.mine_warring_layout, R.id.mine_location_layout, R.id.mine_fence_layout};
        // The four help rows open pages question1 to question4 of the app's assets, in the order
        // of the rows array.
        for (int i = 0; i < 4; i++) {
            tap(faq.findViewById(rows[i]));
            Activity page = next();
            assertTrue(page instanceof QuestionDetailActivity);
            String url = shadowOf(AppTestSupport.find(page.findViewById(R.id.webcontent), WebView.class)).getLastLoadedUrl();
            assertEquals("file:///android_asset/question" + (i + 1) + "/index.html", url);
            // Strips "/android_asset/" from the URL's path, leaving for example
            // "question1/index.html", and opens that asset. The open throws if the page the
            // WebView was given is not packaged.
            page.getAssets().open(Uri.parse(url).getPath().substring("/android_asset/".length())).close();
        }

        Activity privacy = open(R.id.tv_privacy);
        assertTrue(text(privacy, R.id.tv_content).startsWith("隐私协议"));
        Activity provider = open(R.id.item_myserver_cl);
        assertTrue(provider instanceof ServerProviderActivity);
        assertTrue(texts(provider.getWindow().getDecorView()).containsAll(List.of("我的服务商", provider.getString(R.string.mine_server_name),
                provider.getString(R.string.mine_server_account), provider.getString(R.string.mine_server_command_pwd), provider.getString(R.string.mine_server_tel))));
    }

    @Test
    public void shareTargetsStartTheirIntentsAndCopyPutsTheLink() throws Exception {
        AppTestSupport.freshFileProvider();
        myTab();
        Application app = ApplicationProvider.getApplicationContext();
        String url = BuildConfigUtil.getAppShareUrl();
        int[] targets = {R.id.tv_share_wei_xin, R.id.tv_share_qq, R.id.tv_share_zone, R.id.tv_share_wei_bo, R.id.tv_share_friends_circle};
        // Lists the package names in the same order as the targets; the first and last targets go
        // to the same package.
        String[] apps = {"com.tencent.mm", "com.tencent.mobileqq", "com.qzone", "com.sina.weibo", "com.tencent.mm"};
        for (int i = 0; i < targets.length; i++) {
            tap(tab.findViewById(R.id.item_appshare_cl));
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(targets[i]).performClick();
            assertFalse(sheet.isShowing());
            Intent share = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // Checks the component's package when the intent names a component, and otherwise the
            // intent's package.
            assertEquals(apps[i], share.getComponent() != null ? share.getComponent().getPackageName() : share.getPackage());
            // The first four targets share the app link as text, while the last one shares a
            // stream instead.
            if (i < 4) {
                assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
            }
        }
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clears the clipboard first, so the assertion below can only pass through the copy row.
        cm.setText("");
        tap(tab.findViewById(R.id.item_appshare_cl));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_link).performClick();
        assertEquals(url, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", lastToast());
    }
}
