package com.veltedex.dxl.dev;

import static com.veltedex.dxl.AppTestSupport.pass;
import static com.veltedex.dxl.AppTestSupport.start;
import static com.veltedex.dxl.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltedex.dxl.AppTestSupport;
import com.veltedex.dxl.R;
import com.veltedex.dxl.dev.manager.DevManager;
import com.veltedex.dxl.dev.manager.HomeDevManager;
import com.veltedex.dxl.dev.model.DevModel;
import com.veltedex.dxl.index.MainTabBarActivity;
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;
import java.util.concurrent.atomic.AtomicInteger;

/** What the devices-tab tests share: fresh device caches, the main tabs, taps past the click guards. */
final class Devs {
    private static final AtomicInteger seq = new AtomicInteger((int) (System.nanoTime() % 1000000) * 1000);

    private Devs() {
    }

    /** A new 15-digit IMEI. */
    static String imei() {
        return String.format("865%012d", seq.incrementAndGet());
    }

    /** The device caches outlive a test; each test starts with empty ones. */
    static void reset() {
        DevManager.INSTANCE.clearData();
        HomeDevManager.INSTANCE.clearData();
    }

    /** Selects the device as the map's info panel does (DevManager.getDevInfo). */
    static DevModel select(String imei) {
        DevModel[] got = {null};
        DevManager.INSTANCE.getDevInfo(imei, new DevManager.DevInfoLoadListener() {
            @Override public void onStart() { }
            @Override public void onDevInfoLoad(DevModel dm) { got[0] = dm; }
            @Override public void onError(String msg) { throw new AssertionError(msg); }
            @Override public void onFinish() { }
        });
        waitFor("device info", () -> got[0] != null);
        return got[0];
    }

    /** Taps the view past the app's click guards. */
    static void click(View v) {
        AppTestSupport.tap(v);
        pass(10);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(android.R.id.content), id);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void back(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        pass(10);
    }

    static MainTabBarActivity main() {
        return start(MainTabBarActivity.class);
    }

    /** The main tabs with the devices tab tapped. */
    static DevFragment devTab(MainTabBarActivity main) {
        AppTestSupport.waitPastClickGuards();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.tab_dev);
        pass(10);
        return fragment(main, DevFragment.class);
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(View root) {
        return ((SwipeRefreshRecycleView) root.findViewById(R.id.swiperefreshlayout)).getMRecycleView();
    }

    /** Row i of the list, scrolled into view. */
    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        for (int n = 0; n < 20 && rv.findViewHolderForAdapterPosition(i) == null; n++) pass(50);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int rows(View root) {
        RecyclerView rv = list(root);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
