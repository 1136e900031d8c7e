/*
 * Follows a push from login to the map. The test server gets a user with two devices, a position
 * for one of them and an alarm on that one. Logging in through the login screen must set the push
 * alias and tags. A notification is then opened with the alarm id in its extras. It must start the
 * message detail screen, select that alarm in MsgManager and place exactly one marker at the
 * reported position. mapView finds the map by walking the detail screen's view tree depth first.
 */
package com.veltedex.dxl.upgrade;

import static android.os.Looper.getMainLooper;
import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.texts;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import cn.jpush.android.api.JPushInterface;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.dxl.msg.MsgDetailActivity;
import com.veltedex.dxl.msg.MsgManager;
import com.veltedex.dxl.msg.model.MsgModel;
import com.veltedex.dxl.user.LoginRegActivity;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pushes reach the logged-in user's alias; a push opened from the notification shows its alarm on the map. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static {
        AppTestSupport.server();
    }

    /**
     * Depth-first search that returns the first MapView met, or null when the tree holds none.
     */
    private static MapView mapView(View v) {
        if (v instanceof MapView) return (MapView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MapView m = mapView(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }

    @Test
    public void aPushedAlarmOpensOnTheMap() {
        String name = AppTestSupport.newUserName();
        String userId = server().addUser(name, "13912345678", "123456");
        // A second device means the test also checks that the alarm selects the device it came
        // from, not just the first one.
        server().addDevice(name, "860000000000027", "书包", null);
        server().addDevice(name, "860000000000028", "钥匙", null);
        server().reportPosition("860000000000027", 31.2304, 121.4737);
        // Only the first device gets a position and the alarm; reportAlarm returns the id that the
        // push later carries.
        String alarmId = server().reportAlarm("860000000000027", 3);

        Activity login = start(LoginRegActivity.class);
        ((EditText) login.findViewById(R.id.user_name_et)).setText(name);
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        AppTestSupport.tap(login.findViewById(R.id.login_btn));
        // Waits for both the alias and the finished login screen, since reading either one alone
        // could run ahead of the other.
        waitFor("logged in", () -> JPushInterface.getAlias() != null && login.isFinishing());
        // The alias is the server's user id with its hyphens removed.
        assertEquals(userId.replace("-", ""), JPushInterface.getAlias());
        // The single tag is the application's package name.
        assertEquals(Collections.singleton("com.veltedex.dxl.aep"), JPushInterface.getTags());
        assertTrue(next() instanceof MainTabBarActivity);

        // The extras are a JSON object holding only the alarm id returned by reportAlarm.
        JPushInterface.openNotification(ApplicationProvider.getApplicationContext(), "设备定位", "书包 低电量报警",
                "{\"alarmId\":\"" + alarmId + "\"}");
        // Idling the main looper runs the work the opened notification posted, so the detail
        // screen has been started before next() reads it.
        shadowOf(getMainLooper()).idle();
        Activity detail = next();
        assertTrue(detail instanceof MsgDetailActivity);
        MapView map = mapView(detail.getWindow().getDecorView());
        // The selection is filled in asynchronously; matching the IMEI ensures it is this alarm's
        // device and not an earlier selection.
        waitFor("alarm selected", () -> MsgManager.INSTANCE.getSelectMsgModel() != null
                && "860000000000027".equals(MsgManager.INSTANCE.getSelectMsgModel().getImei()));
        MsgModel alarm = MsgManager.INSTANCE.getSelectMsgModel();
        assertEquals("书包", alarm.getDeviceName());
        // alarmTypeToString turns the stored alarm type into text through the screen's resources.
        assertEquals("低电量报警", alarm.alarmTypeToString(detail.getResources()));
        List<Overlay> overlays = map.getMap().getOverlays();
        // Exactly one overlay, the alarm's marker, which must sit within 1e-6 degrees of the
        // position reported above.
        assertEquals(1, overlays.size());
        Marker m = (Marker) overlays.get(0);
        assertEquals(31.2304, m.getPosition().latitude, 1e-6);
        assertEquals(121.4737, m.getPosition().longitude, 1e-6);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("书包 低电量报警"));
    }
}
