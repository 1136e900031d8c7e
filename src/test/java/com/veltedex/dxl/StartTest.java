/*
 * Walks the app start under Robolectric: the launcher shows its version, finishes after a short
 * posted delay, and the next started activity is the main tab screen. Each test sets the login
 * state first: none, a fresh login against the test server, or a stored login whose time has
 * passed. It then checks whether the main tabs stay or hand over to the login screen.
 */
package com.veltedex.dxl;

import static com.veltedex.dxl.AppTestSupport.next;
import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltedex.dxl.data.LoginData;
import com.veltedex.dxl.index.LauncherActivity;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.dxl.user.LoginRegActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the main tabs, which send whoever has no valid login to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static {
        // The server is started before any test runs, so the app's network client sees its URL.
        AppTestSupport.server();
    }

    private Activity launch() {
        LauncherActivity launcher = start(LauncherActivity.class);
        assertEquals("V1.1", ((TextView) launcher.findViewById(R.id.ver_tv)).getText().toString());
        // Advances the looper 20 ms, which is enough for the launcher to start the next screen and
        // finish.
        pass(20);
        assertTrue(launcher.isFinishing());
        // Starts the intent the launcher fired, which must be the main tabs.
        return next();
    }

    @Test
    public void withoutLoginTheLoginScreenOpens() {
        Activity main = launch();
        assertTrue(main instanceof MainTabBarActivity);
        assertTrue(main.isFinishing());
        assertTrue(next() instanceof LoginRegActivity);
    }

    @Test
    public void withAValidLoginTheMainTabsStay() {
        AppTestSupport.loggedInUser();
        Activity main = launch();
        assertTrue(main instanceof MainTabBarActivity);
        assertEquals(false, main.isFinishing());
        // A valid login keeps the main screen open with four bottom tabs.
        assertEquals(4, ((BottomNavigationView) main.findViewById(R.id.bottomNav)).getMenu().size());
    }

    @Test
    public void withAnExpiredLoginTheLoginScreenOpens() {
        // The last argument, one second in the past, is what makes this stored login expired.
        LoginData.INSTANCE.setData("old-token", "someone", "id", System.currentTimeMillis() - 1000);
        Activity main = launch();
        assertTrue(main.isFinishing());
        assertTrue(next() instanceof LoginRegActivity);
    }
}
