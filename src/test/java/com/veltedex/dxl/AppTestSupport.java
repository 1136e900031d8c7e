package com.veltedex.dxl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import com.veltedex.dxl.data.LoginData;
import com.veltedex.dxl.remote.UserModelRepository;
import com.veltedex.dxl.remote.model.LoginResponseData;
import com.veltedex.lib.net.HttpResponseListener;
import com.veltedex.lib.net.ResponseData;
import com.veltedex.server.TrackerServer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the job tests share: the backend replacement, a logged-in user, waiting for answers. */
public final class AppTestSupport {
    private static TrackerServer server;
    private static int users;

    private AppTestSupport() {
    }

    /**
     * The backend replacement of this test sandbox; the app's dxl.baseUrl points at it. Test classes
     * whose screens reach the network call this first (HttpManager reads the URL once).
     */
    public static synchronized TrackerServer server() {
        if (server == null) {
            server = TrackerServer.start();
            System.setProperty("dxl.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** A new account on the server, logged in through the app's login call. */
    public static String loggedInUser() {
        String name = newUserName();
        server().addUser(name, "138" + String.format("%08d", users), "123456");
        final boolean[] done = {false};
        UserModelRepository.INSTANCE.login(name, "123456", new HttpResponseListener<LoginResponseData>() {
            @Override
            public void onResult(ResponseData<LoginResponseData> responseData) {
                done[0] = true;
            }

            @Override
            public void onError(String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor("login answered", () -> done[0]);
        return name;
    }

    public static synchronized String newUserName() {
        return "user" + (++users) + "_" + System.nanoTime() % 100000;
    }

    /** Runs the main looper until the condition holds; HTTP answers arrive from OkHttp's threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for: " + what, System.nanoTime() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the main looper's clock run on, past posted delays. The double-click guards read the wall
     * clock, which this does not move: wait past them for real.
     */
    public static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Taps the view as a user does, half a second after the last tap. */
    public static void tap(View view) {
        waitPastClickGuards();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The app's double-click guards (also on the bottom tabs) read System.currentTimeMillis(): both
     * the wall clock and the looper's clock move on by half a second.
     */
    public static void waitPastClickGuards() {
        pass(510);
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(ApplicationProvider.getApplicationContext(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The next screen of the app that was opened, started as the system would; null when none. */
    public static Activity next() {
        Intent intent;
        do {
            intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            if (intent == null) {
                return null;
            }
        } while (intent.getComponent() == null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast, also for blankj's toasts, which show a custom view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            List<String> texts = texts(toast.getView());
            return texts.isEmpty() ? null : texts.get(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view of the type in the tree, depth first; null when none. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drag over the view, as a user pulls or scrolls. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 50, toY, 0));
        pass(600);
    }

    /**
     * What the refresh layout does when a pull ends past its trigger: the spinner's closing animation,
     * which calls the refresh listener, is not run here.
     */
    public static void refresh(SwipeRefreshLayout list) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(list)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts of a view tree, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** FileProvider keeps its roots in a static, which outlives Robolectric's per-test data dir. */
    public static void freshFileProvider() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    public static String token() {
        return LoginData.INSTANCE.getToken();
    }
}
