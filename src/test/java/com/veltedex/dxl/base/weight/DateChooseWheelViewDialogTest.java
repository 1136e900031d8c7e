/*
 * Tests the date-and-time wheel dialog through its own views. show() opens the dialog in a bare
 * activity and returns the day wheel. The year, month and minute wheels are found by id in that
 * shown dialog. Confirming hands the formatted text to the callback, which collects it in chosen.
 * One test moves the wheels by index and checks how many days each month gets. Another measures
 * and lays out the day wheel so that drags and taps map to rows.
 */
package com.veltedex.dxl.base.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.veltedex.dxl.R;
import com.veltedex.dxl.base.weight.wheelview.OnWheelScrollListener;
import com.veltedex.dxl.base.weight.wheelview.WheelView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The wheels start now, follow the month's length, scroll by touch and confirm as "yyyy-MM-dd HH:mm". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateChooseWheelViewDialogTest {
    private final List<String> chosen = new ArrayList<>();
    private Dialog dialog;

    private WheelView show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback ignores its second argument and records only the text.
        DateChooseWheelViewDialog d = new DateChooseWheelViewDialog(activity, (time, longTimeChecked) -> chosen.add(time));
        d.setDateDialogTitle("Start time");
        d.showDateChooseDialog();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Start time", ((TextView) dialog.findViewById(R.id.date_choose_title)).getText().toString());
        return wheel(R.id.date_choose_day);
    }

    private WheelView wheel(int id) {
        return dialog.findViewById(id);
    }

    /**
     * The test takes the third child of the wheel as the item in the centre row.
     */
    private static String centre(WheelView w) {
        return ((TextView) w.getChildAt(2)).getText().toString();
    }

    private void confirm() {
        dialog.findViewById(R.id.date_choose_confirm).performClick();
    }

    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // Each event is a single touch at x = 10, recycled once it has been dispatched.
        MotionEvent e = MotionEvent.obtain(t, t, action, 10, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test public void startsNowAndConfirmsTheText() {
        String before = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
        show();
        confirm();
        String after = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
        assertEquals(1, chosen.size());
        // The minute may roll over between the two readings, so either text is accepted.
        assertTrue(chosen.get(0), chosen.get(0).equals(before) || chosen.get(0).equals(after));
        Calendar now = Calendar.getInstance();
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), centre(wheel(R.id.date_choose_year)));
        assertEquals(String.format("%02d", now.get(Calendar.MONTH) + 1), centre(wheel(R.id.date_choose_month)));
        // Confirming also closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test public void dayCountFollowsTheMonth() {
        WheelView day = show(), year = wheel(R.id.date_choose_year), month = wheel(R.id.date_choose_month);
        // Index 0 of the year wheel is ten years before the current year, so 2024 is at index 2024
        // − y0.
        int y0 = Calendar.getInstance().get(Calendar.YEAR) - 10;
        month.setCurrentItem(0);
        // The month and day are set before the year, so January 31 exists when the leap year 2024
        // is selected.
        day.setCurrentItem(30);
        year.setCurrentItem(2024 - y0);
        assertEquals(31, day.getViewAdapter().getItemsCount());
        month.setCurrentItem(1);
        // Switching to February 2024 shrinks the list to 29 days and pulls day 31 back to 29.
        assertEquals(29, day.getViewAdapter().getItemsCount());
        assertEquals("29", centre(day));
        year.setCurrentItem(2023 - y0);
        // In 2023 February has 28 days, so the selected day falls to 28.
        assertEquals(28, day.getCurrentItem() + 1);
        wheel(R.id.date_choose_hour).setCurrentItem(7);
        wheel(R.id.date_choose_minute).setCurrentItem(5);
        confirm();
        // Hour index 7 and minute index 5 come out zero-padded as "07:05".
        assertEquals("2023-02-28 07:05", chosen.get(0));
    }

    @Test public void dragAndTapMoveTheWheel() {
        WheelView day = show();
        List<String> events = new ArrayList<>();
        day.addScrollingListener(new OnWheelScrollListener() {
            @Override public void onScrollingStarted(WheelView wheel) { events.add("start"); }

            @Override public void onScrollingFinished(WheelView wheel) { events.add("end"); }
        });
        day.addChangingListener((wheel, oldValue, newValue) -> events.add(oldValue + ">" + newValue));
        day.setCurrentItem(10);
        // The wheel gets a fixed 100×500 size, so the touch y values fall on known rows.
        day.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        day.layout(0, 0, 100, 500);
        events.clear();
        touch(day, MotionEvent.ACTION_DOWN, 400);
        touch(day, MotionEvent.ACTION_MOVE, 190);
        touch(day, MotionEvent.ACTION_UP, 190);
        // Dragging up 210 px moves two items, from index 10 to 12, between one scroll start and
        // one scroll end; index 12 shows day 13.
        assertEquals("[start, 10>12, end]", events.toString());
        assertEquals("13", centre(day));
        touch(day, MotionEvent.ACTION_DOWN, 350);
        touch(day, MotionEvent.ACTION_UP, 350);
        // A tap at 350, 100 px below the centre at 250, moves the wheel one item, from 12 to 13.
        assertEquals(13, day.getCurrentItem());
    }
}
