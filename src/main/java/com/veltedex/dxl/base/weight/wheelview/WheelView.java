/*
 * Draws a vertical wheel as five stacked rows, rebuilt from the adapter around the current index,
 * and moves that index from touch input. setViewAdapter registers a DataSetObserver, so adapter
 * changes clamp the index again and redraw. setCurrentItem clamps, rebuilds and notifies the
 * changing listeners. onTouchEvent turns drags into steps and taps into click callbacks, and
 * leaves it to the clicking listeners to act on a tap.
 */
package com.veltedex.dxl.base.weight.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import com.veltedex.dxl.base.weight.wheel.WheelViewAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel showing five of its adapter's items, the current one in the middle. Dragging
 * moves the current item one step per item height; a tap reports the item under the finger.
 */
public class WheelView extends LinearLayout {
    private static final int VISIBLE_ITEMS = 5;
    private WheelViewAdapter adapter;
    private int current;
    private float downY, lastY;
    private boolean scrolling;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() {
            // Clamping first keeps current inside an adapter that has shrunk: index 30 with 28
            // items becomes 27. rebuild then redraws even when the index did not move.
            setCurrentItem(current);
            rebuild();
        }

        @Override public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Detaches from the previous adapter so that its changes no longer reach this wheel.
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = viewAdapter;
        adapter.registerDataSetObserver(observer);
        // Set directly, without listeners, so a new adapter always starts at row 0.
        current = 0;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Clamps index to the adapter's items; listeners hear of a real change only. */
    public void setCurrentItem(int index) {
        // With no adapter or no items the upper bound is -1 and max gives 0. With 12 items, index
        // 15 becomes 11.
        index = Math.max(0, Math.min(index, (adapter == null ? 0 : adapter.getItemsCount()) - 1));
        if (index == current) return;
        int old = current;
        current = index;
        rebuild();
        // Iterates over a copy, so a listener may add listeners while it is being notified.
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    /** Refills the rows around the current item, handing the old rows back as convert views. */
    private void rebuild() {
        if (adapter == null) return;
        View[] old = new View[VISIBLE_ITEMS];
        // Up to five existing rows are kept and passed back as convert views in the same slot.
        for (int i = 0; i < VISIBLE_ITEMS && i < getChildCount(); i++) old[i] = getChildAt(i);
        removeAllViews();
        for (int i = 0; i < VISIBLE_ITEMS; i++) {
            // Slot 2 is the current item. With current 0, slots 0 and 1 ask for indexes -2 and -1
            // and get empty rows.
            int index = current - VISIBLE_ITEMS / 2 + i;
            View item = index >= 0 && index < adapter.getItemsCount()
                    ? adapter.getItem(index, old[i], this) : adapter.getEmptyItem(old[i], this);
            item.setAlpha(i == VISIBLE_ITEMS / 2 ? 1f : 0.4f);
            // Zero height with weight 1 splits the wheel's height evenly among the five rows.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        // Each row is a fifth of the view's height, at least 1, so the divisions below never
        // divide by zero before layout.
        int itemHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                // Stops a scrolling parent from taking the gesture, so vertical drags stay on the
                // wheel.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
                }
                // Dragging up (y falling) gives positive steps and a higher index. The cast
                // truncates, so each step needs a full row height: 90 px with 40 px rows is 2
                // steps.
                int steps = (int) ((lastY - y) / itemHeight);
                if (scrolling && steps != 0) {
                    // Only the distance used is taken off lastY, so the 10 px left over counts
                    // toward the next step.
                    lastY -= steps * itemHeight;
                    setCurrentItem(current + steps);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null) {
                    // The touched row, 0 to 4, maps to an index around current: with current 7, a
                    // tap in the top row gives 5.
                    int index = current - VISIBLE_ITEMS / 2 + (int) (y / itemHeight);
                    if (index >= 0 && index < adapter.getItemsCount()) {
                        for (OnWheelClickedListener l : clickingListeners) l.onItemClicked(this, index);
                    }
                }
                break;
        }
        // Always consumes the event, so MOVE and UP keep arriving after DOWN.
        return true;
    }
}
