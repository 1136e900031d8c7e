/*
 * Robolectric checks of three widgets on a fresh Activity. BaseNavBar is filled from XML
 * attributes, RecycleViewEmptyAdapter swaps a single placeholder row for data rows, and
 * SwipeRefreshRecycleView forwards refresh and load-more to its Listener. The last two tests share
 * TextAdapter, which keeps its rows in a plain list and builds TextView rows 100 pixels high. The
 * refresh test needs those fixed heights to make the list longer than its view.
 */
package com.veltedex.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.veltedex.lib.widget.navbar.BaseNavBar;
import com.veltedex.lib.widget.recycleview.RecycleViewEmptyAdapter;
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The list and navigation widgets that every screen of the app is built from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own resumed
     * Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void navBarShowsTitleBackAndRightButtonFromItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bnb_title, "设备列表")
                .addAttribute(R.attr.bnb_isBack, "false")
                .addAttribute(R.attr.bnb_right_btn_text, "保存")
                .build();
        BaseNavBar bar = new BaseNavBar(activity, attrs);
        assertEquals("设备列表", ((TextView) bar.findViewById(R.id.nav_title_tv)).getText().toString());
        // With bnb_isBack false the back button is INVISIBLE rather than GONE, so it still takes
        // its place in the layout.
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.nav_back_btn).getVisibility());
        Button right = bar.findViewById(R.id.nav_right_btn);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("保存", right.getText().toString());

        // An empty attribute set gives the defaults: the back button shows and the right button is
        // GONE.
        BaseNavBar plain = new BaseNavBar(activity, Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, plain.findViewById(R.id.nav_right_btn).getVisibility());
        assertEquals(View.VISIBLE, ((ImageButton) plain.findViewById(R.id.nav_back_btn)).getVisibility());
    }

    @Test
    public void emptyAdapterShowsOnePlaceholderRowUntilThereIsData() {
        TextAdapter adapter = new TextAdapter();
        FrameLayout parent = new FrameLayout(activity);
        // There is no data yet, but the count is 1 because of the placeholder row.
        assertEquals(1, adapter.getItemCount());
        RecycleViewEmptyAdapter.BaseItemHolder holder =
                adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        assertTrue(holder instanceof RecycleViewEmptyAdapter.EmptyItem);

        adapter.items.add("a");
        adapter.items.add("b");
        // Two items give 2, not 3: the placeholder no longer counts once there is data.
        assertEquals(2, adapter.getItemCount());
        RecycleViewEmptyAdapter.BaseItemHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        // Binding position 1 is expected to reach getItemData(1) and then setupData, which writes
        // "b" into the row.
        adapter.onBindViewHolder(row, 1);
        assertEquals("b", ((TextView) row.itemView).getText().toString());
    }

    @Test
    public void refreshListHandsRefreshAndLoadMoreToItsListener() throws Exception {
        SwipeRefreshRecycleView list = new SwipeRefreshRecycleView(activity);
        // A list 200 pixels high holding five 100-pixel rows (500 px) can scroll 300 px, so a drag
        // can reach its end.
        activity.setContentView(list, new ViewGroup.LayoutParams(320, 200));
        final List<String> calls = new ArrayList<>();
        list.setListener(new SwipeRefreshRecycleView.Listener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        TextAdapter adapter = new TextAdapter();
        for (int i = 0; i < 5; i++) {
            adapter.items.add("row " + i);
        }
        RecyclerView rv = list.getMRecycleView();
        rv.setAdapter(adapter);
        // Runs the pending layout so the rows exist before any touch.
        ShadowLooper.idleMainLooper();

        // Fires the refresh listener without a pull gesture by reading SwipeRefreshLayout's
        // private mListener. The test breaks if the library renames that field, and get(list)
        // works only because list is a SwipeRefreshLayout.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(list)).onRefresh();
        assertEquals("refresh", calls.get(0));

        // Drags upward from y 190 to 100 (90 px, past the touch slop) and on to -300. That is 490
        // px in all, more than the 300 px of scroll available, so the list ends at its last row.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 190, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, -300, 0));
        // Lets callbacks posted during the scroll run before the check.
        ShadowLooper.idleMainLooper();
        assertTrue("load more after dragging to the end: " + calls, calls.contains("more"));
    }

    /** Rows of 100 px that show their text. */
    static class TextAdapter extends RecycleViewEmptyAdapter<String> {
        final List<String> items = new ArrayList<>();

        @Override
        public int getDataSize() {
            return items.size();
        }

        @Override
        public BaseItemHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // BaseItemHolder is built from a ViewDataBinding, so a bare subclass wraps the
            // TextView as its root, with no binding component and no observed fields (count 0).
            // Its overrides do nothing.
            return new BaseItemHolder(new androidx.databinding.ViewDataBinding(null, view, 0) {
                @Override
                public void invalidateAll() {
                }

                @Override
                public boolean hasPendingBindings() {
                    return false;
                }

                @Override
                public boolean setVariable(int variableId, Object value) {
                    return false;
                }

                @Override
                protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                    return false;
                }

                @Override
                protected void executeBindings() {
                }
            }) {
                @Override
                public <T> void setupData(HolderData<T> data) {
                    ((TextView) itemView).setText(String.valueOf(data.getData()));
                }
            };
        }

        @Override
        public BaseItemHolder.HolderData<String> getItemData(int position) {
            return new BaseItemHolder.HolderData<>(items.get(position));
        }
    }
}
