/*
 * Checks that the warnings screen lists only the selected device's alarms. Two devices are
 * registered for one user. The first gets a position, two battery readings and a heart-rate alarm,
 * and the second gets a fence alarm. Devs.select makes the first device current before
 * DevWarningActivity starts. The test then reads the texts of the list's rows.
 */
package com.veltedex.dxl.dev;

import static com.veltedex.dxl.AppTestSupport.loggedInUser;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.texts;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static com.veltedex.dxl.dev.Devs.rows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The warnings screen lists the selected device's alarms from the server, no other device's. */
@RunWith(RobolectricTestRunner.class)
public class DevWarningTest {
    static {
        AppTestSupport.server();
    }

    @Test
    public void listsTheDevicesAlarms() {
        Devs.reset();
        String user = loggedInUser();
        String mine = Devs.imei();
        String other = Devs.imei();
        server().addDevice(user, mine, "老人机", "D600N");
        server().addDevice(user, other, "车钥匙", "D601");
        server().reportPosition(mine, 39.9087, 116.3975);
        server().reportBattery(mine, 50);
        // A reading of 10 after 50 is expected to produce the low-battery alarm, the second of the
        // two rows the list must show.
        server().reportBattery(mine, 10);
        server().reportAlarm(mine, server().alarmHeartHigh);
        server().reportAlarm(other, server().alarmFenceOut);
        // The screen reads the current selection, so it is set through DevManager.getDevInfo
        // before the screen starts.
        Devs.select(mine);

        Activity warn = start(DevWarningActivity.class);
        View list = warn.findViewById(R.id.dev_more_warn_fl);
        // Two rows mean the heart-rate and low-battery alarms; the other device's fence alarm
        // would make a third.
        waitFor("alarms", () -> rows(list) == 2);
        // A short pass lets the rows bind their texts before texts() reads them.
        pass(100);
        List<String> shown = texts(list);
        // The message prints every shown text, which tells a failing run what the screen actually
        // listed.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("老人机", "心率过高报警", "低电量报警")));
        assertTrue(shown.stream().noneMatch(t -> t.contains("车钥匙") || t.contains("离开围栏")));
    }
}
