/*
 * Checks two formatting helpers. TimeUtil formats epoch milliseconds and parses them back using
 * the pattern in TimeUtil.simpleDateFormat or a given pattern. FreUtil describes a report interval
 * given in seconds, using the app's resources for the unit names.
 */
package com.veltedex.dxl.gloabl;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import androidx.test.core.app.ApplicationProvider;
import com.veltedex.dxl.dev.loopview.TimeUtil;
import com.veltedex.dxl.gloabl.utils.FreUtil;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The time texts the lists and the map show, and the report frequency's description. */
@RunWith(RobolectricTestRunner.class)
public class TimeAndFrequencyTest {

    @Test
    public void timeTextsFormatAndParseInTheServersPattern() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the parsed value can equal the
        // built one exactly.
        c.clear();
        c.set(2024, Calendar.MARCH, 5, 7, 8, 9);
        assertEquals("2024-03-05 07:08:09", TimeUtil.INSTANCE.getTimeString(c.getTimeInMillis(), TimeUtil.simpleDateFormat));
        assertEquals("2024-03-05", TimeUtil.INSTANCE.getTimeString(c.getTimeInMillis(), "yyyy-MM-dd"));
        assertEquals(c.getTimeInMillis(), TimeUtil.INSTANCE.getTimeLong(TimeUtil.simpleDateFormat, "2024-03-05 07:08:09"));
        // Text that does not parse comes back as 0 rather than an exception.
        assertEquals(0L, TimeUtil.INSTANCE.getTimeLong(TimeUtil.simpleDateFormat, "gestern"));
    }

    @Test
    public void frequencyIsNamedInItsLargestWholeUnit() {
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        // 7200 s is exactly 2 hours; 3000 s is 50 minutes but not a whole hour; 45 s is not a
        // whole minute, so it stays in seconds.
        assertEquals("2小时", FreUtil.INSTANCE.getFreDes(res, "7200"));
        assertEquals("50分钟", FreUtil.INSTANCE.getFreDes(res, "3000"));
        assertEquals("45秒", FreUtil.INSTANCE.getFreDes(res, "45"));
        // Non-numeric input is returned unchanged, and null yields an empty string.
        assertEquals("unbekannt", FreUtil.INSTANCE.getFreDes(res, "unbekannt"));
        assertEquals("", FreUtil.INSTANCE.getFreDes(res, null));
    }
}
