/*
 * Starts, one after another in a single test, screens that no navigation in the app reaches, and
 * checks what each shows or does. The screens covered are the device "more" menu, the date-range
 * picker, the fence list and add-fence screens, a library register screen, two library main
 * screens and the chart demo. The helpers wrap the Robolectric shadows the checks read.
 * nextStarted takes intents from the application's queue, click taps a view by id, pickDate drives
 * the latest date dialog, and drawn renders a chart onto a canvas that records its draw calls. The
 * register step uses the shared test server that the static block touches.
 */
package com.veltedex.dxl.screens;

import static com.veltedex.dxl.AppTestSupport.lastToast;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.server;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.texts;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.dev.DevInfoActivity;
import com.veltedex.dxl.dev.DevMoreActivity;
import com.veltedex.dxl.dev.DevRailActivity;
import com.veltedex.dxl.dev.DevRailAddTelecomActivity;
import com.veltedex.dxl.loc.LocDatePickerActivity;
import com.veltedex.dxl.test.MainActivity;
import com.veltedex.dxl.test.MyChartView;
import com.veltedex.lib.net.NetMainActivity;
import com.veltedex.lib.reg.ExlRegRegisterActivity;
import com.veltedex.lib.widget.MainWidgetActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The compiled screens no route of this flavour reaches, started directly: what each shows and does. */
@RunWith(RobolectricTestRunner.class)
public class UnroutedScreensTest {
    static {
        // Runs as the class initialises, so whatever server() sets up is in place before the test
        // starts any screen.
        AppTestSupport.server();
    }

    /**
     * Removes and returns the oldest intent the application recorded as started, or null when none
     * is queued. Each call therefore consumes one entry.
     */
    private static Intent nextStarted() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static void click(Activity a, int id) {
        AppTestSupport.tap(a.findViewById(id));
    }

    /**
     * Opens the date dialog of the given button, sets the date, confirms it, and returns the date
     * in the form the screen is expected to show. Months are zero-based as in DatePickerDialog, so
     * month + 1 is written: year 2024, month 4, day 1 returns "2024-05-01".
     */
    private static String pickDate(Activity a, int button, int year, int month, int day) {
        click(a, button);
        // Relies on the button having shown a DatePickerDialog as the latest dialog; any other
        // dialog fails the cast.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        // Pressing the positive button hands the date to the screen's listener; updateDate alone
        // only changes the dialog.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return String.format("%d-%02d-%02d", year, month + 1, day);
    }

    /** The y labels and points MyChartView draws for the data MainActivity gives it. */
    private static List<String> drawn(MyChartView chart, int points) {
        // The chart is laid out at the bitmap's 480×400 size so that it has bounds to plot in
        // before it draws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888));
        chart.layout(0, 0, 480, 400);
        chart.draw(canvas);
        // The legacy shadow canvas records every draw call. One circle is expected per plotted
        // point, and exactly one path for the line joining them.
        ShadowLegacyCanvas c = Shadow.extract(canvas);
        assertEquals(points, c.getCirclePaintHistoryCount());
        assertEquals(1, c.getPathPaintHistoryCount());
        List<String> texts = new ArrayList<>();
        // Collects every drawn text in order, so callers can test the axis labels with containsAll
        // wherever they sit.
        for (int i = 0; i < c.getTextHistoryCount(); i++) texts.add(c.getDrawnTextEvent(i).text);
        return texts;
    }

    @Test
    public void eachScreenOpensAndDoesWhatItsCodeDoes() throws Exception {
        Activity more = start(DevMoreActivity.class);
        // The menu's decor view holds eight texts; adding or removing a row changes this count.
        assertEquals(8, texts(more.getWindow().getDecorView()).size());
        click(more, R.id.item_info_cl);
        // Robolectric records the intent but does not launch the activity, so the check is on the
        // started class name.
        assertEquals(DevInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        LocDatePickerActivity dates = start(LocDatePickerActivity.class);
        click(dates, R.id.nav_right_btn);
        // Confirming before any start date is picked is refused with a toast, and the screen stays
        // open.
        assertEquals("请选择开始时间", lastToast());
        // Start is 2024-05-01 and end is 2024-05-03, because month 4 is May in DatePickerDialog's
        // zero-based months.
        String start = pickDate(dates, R.id.loc_date_start_btn, 2024, 4, 1);
        String end = pickDate(dates, R.id.loc_date_end_btn, 2024, 4, 3);
        // The start field shows the same yyyy-MM-dd text that pickDate built.
        assertEquals(start, ((EditText) dates.findViewById(R.id.loc_date_start_tv)).getText().toString());
        click(dates, R.id.nav_right_btn);
        assertTrue(dates.isFinishing());
        Intent result = shadowOf(dates).getResultIntent();
        // The result carries the end date as epoch milliseconds of its local midnight, parsed here
        // with the same pattern; 0 is the fallback if the extra is absent.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse(end).getTime(), result.getLongExtra("endTime", 0));

        Activity rail = start(DevRailActivity.class);
        assertTrue(texts(rail.getWindow().getDecorView()).contains("电子围栏"));
        click(rail, R.id.nav_right_btn);
        // The add-fence screen is only recorded as started, so it is started directly on the next
        // line.
        assertEquals(DevRailAddTelecomActivity.class.getName(), nextStarted().getComponent().getClassName());
        Activity railAdd = start(DevRailAddTelecomActivity.class);
        assertTrue(texts(railAdd.getWindow().getDecorView()).contains("200米"));
        click(railAdd, R.id.fence_plus);
        // The radius starts at 200 m, and one tap on the plus button raises it by 50, to 250 m.
        assertTrue(texts(railAdd.getWindow().getDecorView()).contains("250米"));
        // Called before the panel's visibility is read, so work posted by the tap can run first.
        pass(10);
        assertEquals(View.VISIBLE, railAdd.findViewById(R.id.dev_more_rail_add_rl).getVisibility());

        Activity reg = start(ExlRegRegisterActivity.class);
        click(reg, R.id.submit);
        // An empty form is refused with the user-name toast before any request.
        assertEquals("请输入用户名", lastToast());
        // A new name is needed because the server refuses an existing user name, as
        // AccountTest.duplicateUserIsRefused checks.
        String name = AppTestSupport.newUserName();
        ((EditText) reg.findViewById(R.id.et1)).setText(name);
        ((EditText) reg.findViewById(R.id.et2)).setText("13700000011");
        ((EditText) reg.findViewById(R.id.et4)).setText("abc123");
        ((EditText) reg.findViewById(R.id.et5)).setText("abc123");
        click(reg, R.id.submit);
        // Registration waits on the server's reply, so the test polls until the screen finishes
        // instead of checking at once.
        waitFor("registered", reg::isFinishing);
        assertEquals("注册成功，请登录！", lastToast());
        // The server side is checked as well: a user now exists under the typed name.
        assertNotNull(server().user(name));

        // The first text in each library main screen's view tree is its title.
        assertEquals("网络", texts(start(NetMainActivity.class).getWindow().getDecorView()).get(0));
        assertEquals("设备定位", texts(start(MainWidgetActivity.class).getWindow().getDecorView()).get(0));

        MainActivity charts = start(MainActivity.class);
        // MainActivity gives the first chart 12 points and the second 24, and drawn checks one
        // circle per point. The message argument prints every drawn text if a label is missing.
        List<String> y1 = drawn(charts.findViewById(R.id.chartview1), 12);
        // The expected labels are the y axis's 0, first step and top (160 is a fifth of 800) and
        // the x axis's ends 1 and 12.
        assertTrue(y1.toString(), y1.containsAll(java.util.Arrays.asList("0", "160", "800", "1", "12")));
        List<String> y2 = drawn(charts.findViewById(R.id.chartview2), 24);
        // The second chart has the same pattern: 18 is a fifth of 90, and x runs from 0 to 23 for
        // its 24 points.
        assertTrue(y2.toString(), y2.containsAll(java.util.Arrays.asList("0", "18", "90", "0", "23")));
    }
}
