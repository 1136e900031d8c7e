/*
 * Tests the instruction screen, which lists commands by device model and sends each one as an
 * order that the in-process tracker server stores as a type and data pair. open() binds a new
 * device of the given model, selects it and starts the screen; choose() taps a row by name, and
 * type() and radio() fill the form shown in fl_content. sent() taps send, waits for the success
 * toast and returns the one new order as type=data, while refused() expects a toast and no new
 * order. The tests cover the list for each model, the numeric range checks, on/off and four-level
 * choices, and a send the server refuses.
 */
package com.veltedex.dxl.dev;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static com.veltedex.dxl.dev.Devs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.dev.order.DevInstructActivity;
import com.veltedex.dxl.dev.order.InstructAdapter;
import com.veltedex.dxl.dev.order.InstructDevModel;
import com.veltedex.server.TrackerServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The instructions a device model offers, each one's checks, and the order the server stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DevInstructTest {
    static {
        AppTestSupport.server();
    }

    /**
     * Expected instruction names, in order, for D601 and D631.
     */
    private static final List<String> PHOTO = Arrays.asList("光感触发时间", "光感震动时间", "震动灵敏度", "低电报警阈值",
            "运动模式上报间隔", "静止模式上报间隔", "轨迹模式上报间隔", "固件升级");
    /**
     * Expected instruction names, in order, for D600N.
     */
    private static final List<String> HEART = Arrays.asList("运动模式上报间隔", "静止模式上报间隔", "轨迹模式上报间隔",
            "心率报警开关", "心率过高阈值", "心率过低阈值", "定位数据GPS/WiFi优先", "获取定位");

    private String user;
    private String imei;
    private Activity a;

    @Before
    public void setUp() {
        Devs.reset();
        user = loggedInUser();
    }

    /**
     * Each call binds a new device and starts a new screen, replacing imei and a, so the other
     * helpers always act on the latest screen.
     */
    private List<String> open(String model) {
        imei = Devs.imei();
        server().addDevice(user, imei, model, model);
        Devs.select(imei);
        a = start(DevInstructActivity.class);
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data rather than from the rows on screen.
        for (InstructDevModel m : adapter().getListInstruct()) names.add(m.getDeviceInstructName());
        return names;
    }

    private InstructAdapter adapter() {
        return (InstructAdapter) ((RecyclerView) a.findViewById(R.id.rv_instruct_select)).getAdapter();
    }

    private void choose(String name) {
        RecyclerView rv = a.findViewById(R.id.rv_instruct_select);
        int i = 0;
        while (!adapter().getListInstruct().get(i).getDeviceInstructName().equals(name)) i++;
        click(Devs.row(rv, i));
    }

    private void type(String value) {
        ((EditText) a.findViewById(R.id.fl_content).findViewById(R.id.et_content)).setText(value);
    }

    private void radio(int id) {
        // Taps the group's first child, the clickable part of that option.
        click(((ViewGroup) a.findViewById(id)).getChildAt(0));
    }

    private boolean checked(int id) {
        return ((CompoundButton) a.findViewById(id).findViewById(R.id.radio_btn)).isChecked();
    }

    /** Taps the fragment's send button (or the given one); returns "type=data" of the order the server stored. */
    private String sent(int button) {
        // Order count before the tap; the new order must land at index n.
        int n = server().orders.size();
        // Clears earlier toasts so the wait only sees this send's answer.
        ShadowToast.reset();
        click(a.findViewById(button));
        waitFor("order answered", () -> "指令发送成功".equals(lastToast()));
        assertEquals(n + 1, server().orders.size());
        TrackerServer.Order o = server().orders.get(n);
        assertEquals(imei, o.imei);
        return o.type + "=" + o.data;
    }

    private String sent() {
        return sent(R.id.instruct_btn);
    }

    /** Types the value, taps send and returns the toast; no order goes out. */
    private String refused(String value) {
        int n = server().orders.size();
        type(value);
        ShadowToast.reset();
        click(a, R.id.instruct_btn);
        assertEquals(n, server().orders.size());
        return lastToast();
    }

    @Test
    public void listsPerModelFamilyAndTheNavSendButton() {
        assertEquals(PHOTO, open("D601"));
        assertTrue(a.findViewById(R.id.fl_content).findViewById(R.id.order_radio_on) != null);
        assertEquals(PHOTO, open("D631"));
        List<String> family = Arrays.asList("运动模式上报间隔", "静止模式上报间隔", "轨迹模式上报间隔", "心跳间隔");
        assertEquals(family, open("D620"));
        assertEquals(family, open("D916"));
        assertEquals(Arrays.asList("运动模式上报间隔", "静止模式上报间隔", "轨迹模式上报间隔", "固件升级"), open("D652"));
        assertEquals(HEART, open("D600N"));
        assertEquals(0, open("X1").size());
        open("D620");
        choose("心跳间隔");
        // The nav bar button sends the chosen instruction too; the heartbeat row sends its preset
        // value 5 without any typing.
        assertEquals("1=5", sent(R.id.nav_right_btn));
    }

    @Test
    public void textRanges() {
        open("D620");
        // Interval checks: empty input, then anything outside 1 to 65536, including a number too
        // long for an int.
        assertEquals("请输入间隔时间", refused(""));
        assertEquals("请输入1～65536之间的数值", refused("0"));
        assertEquals("请输入1～65536之间的数值", refused("65537"));
        assertEquals("请输入1～65536之间的数值", refused("99999999999"));
        type("60");
        // Each instruction carries its own order type and the typed value as data, for example 60
        // gives 44=60.
        assertEquals("44=60", sent());
        choose("静止模式上报间隔");
        type("65536");
        assertEquals("45=65536", sent());
        choose("心跳间隔");
        type("1");
        assertEquals("20=1", sent());
        choose("轨迹模式上报间隔");
        // The track interval uses its own wording for the same range.
        assertEquals("轨迹间隔请输入1～65536之间的数值", refused("0"));
        type("30");
        assertEquals("46=30", sent());

        open("D601");
        choose("低电报警阈值");
        assertEquals("请输入低电报警阈值（0～100）", refused(""));
        assertEquals("阈值须在0～100之间", refused("101"));
        // Leading zeros are dropped: 050 is sent as 50.
        type("050");
        assertEquals("58=50", sent());

        open("D600N");
        choose("心率过高阈值");
        assertEquals("请输入40～180之间的心率值", refused("181"));
        type("180");
        assertEquals("53=180", sent());
        choose("心率过低阈值");
        assertEquals("请输入40～180之间的心率值", refused("39"));
        // An over-long number gets the same range toast.
        assertEquals("请输入40～180之间的心率值", refused("99999999999"));
        type("040");
        assertEquals("54=40", sent());
    }

    @Test
    public void onOffValues() {
        open("D601");
        // On is preselected; for the light-sensor rows on is sent as 0 and off as 1.
        assertTrue(checked(R.id.order_radio_on));
        assertEquals("41=0", sent());
        radio(R.id.order_radio_off);
        assertEquals("41=1", sent());
        choose("光感震动时间");
        assertEquals("42=0", sent());
        radio(R.id.order_radio_off);
        assertEquals("42=1", sent());
        choose("轨迹模式上报间隔");
        assertTrue(checked(R.id.order_radio_on));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_time).getVisibility());
        radio(R.id.order_radio_off);
        // Turning the track interval off hides the time entry and sends 0 in place of an interval.
        assertEquals(View.GONE, a.findViewById(R.id.ll_time).getVisibility());
        assertFalse(a.findViewById(R.id.fl_content).findViewById(R.id.et_content).isShown());
        assertEquals("46=0", sent());

        open("D600N");
        choose("心率报警开关");
        assertTrue(checked(R.id.order_radio_on));
        // The heart-rate alarm switch uses the opposite mapping: on is 1 and off is 0.
        assertEquals("52=1", sent());
        radio(R.id.order_radio_off);
        assertEquals("52=0", sent());
        choose("定位数据GPS/WiFi优先");
        assertEquals("68=0", sent());
        radio(R.id.order_radio_off);
        assertEquals("68=1", sent());
        choose("轨迹模式上报间隔");
        // On D600N the track interval row shows no time entry and sends 60.
        assertEquals(View.GONE, a.findViewById(R.id.ll_time).getVisibility());
        assertEquals("46=60", sent());
    }

    @Test
    public void radioGroupsAndPlainSends() {
        open("D601");
        choose("震动灵敏度");
        // The four sensitivity levels map to 0 through 3, with the lowest preselected.
        assertTrue(checked(R.id.order_radio_low));
        assertEquals("43=0", sent());
        radio(R.id.order_radio_middle);
        assertEquals("43=1", sent());
        radio(R.id.order_radio_hight);
        // Only one level stays checked at a time.
        assertTrue(checked(R.id.order_radio_hight) && !checked(R.id.order_radio_middle));
        assertEquals("43=2", sent());
        radio(R.id.order_radio_supper);
        assertEquals("43=3", sent());
        choose("固件升级");
        // Firmware upgrade and get-position take no value and send 0 as data.
        assertEquals("19=0", sent());

        open("D600N");
        choose("获取定位");
        assertEquals("69=0", sent());
        // Removing the binding makes the server refuse the next order with a toast of its own.
        server().bindings.values().removeIf(b -> b.imei.equals(imei));
        ShadowToast.reset();
        click(a, R.id.instruct_btn);
        waitFor("refused by the server", () -> "请选择已绑定的设备".equals(lastToast()));
    }
}
