/*
 * Maps this module's three binding layouts to their binding classes. getDataBinder turns a
 * resource id into a local constant, checks the root view's layout tag and builds the matching
 * binding. getLayoutId goes from a tag back to a resource id, and convertBrIdToString names the
 * binding variable ids.
 */
package com.veltedex.lib.widget;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltedex.lib.widget.databinding.WidgetItemEmptyBindingImpl;
import com.veltedex.lib.widget.databinding.WidgetNavBarBindingImpl;
import com.veltedex.lib.widget.databinding.WidgetRefreshRecycleviewBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WIDGETITEMEMPTY = 1;

  private static final int LAYOUT_WIDGETNAVBAR = 2;

  private static final int LAYOUT_WIDGETREFRESHRECYCLEVIEW = 3;

  /**
   * Maps the resource ids of this module's layouts to the constants 1 to 3 that the switch in
   * getDataBinder uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_item_empty, LAYOUT_WIDGETITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_nav_bar, LAYOUT_WIDGETNAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_refresh_recycleview, LAYOUT_WIDGETREFRESHRECYCLEVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an absent key, so a positive value means the layout is one
    // of these three; any other layout falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag is checked against each layout's expected tag below, so a missing tag is an
      // error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETITEMEMPTY: {
          // For a known layout id, any other tag throws instead of returning null the way an
          // unknown layout does.
          if ("layout/widget_item_empty_0".equals(tag)) {
            return new WidgetItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETNAVBAR: {
          if ("layout/widget_nav_bar_0".equals(tag)) {
            return new WidgetNavBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_nav_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETREFRESHRECYCLEVIEW: {
          if ("layout/widget_refresh_recycleview_0".equals(tag)) {
            return new WidgetRefreshRecycleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_refresh_recycleview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every id; only the single-root lookup above is filled in.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0, the same no-match value that getDataBinder's lookup uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 names "_all" and id 1 names "p"; SparseArray.get yields null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "p");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/widget_item_empty_0", R.layout.widget_item_empty);
      sKeys.put("layout/widget_nav_bar_0", R.layout.widget_nav_bar);
      sKeys.put("layout/widget_refresh_recycleview_0", R.layout.widget_refresh_recycleview);
    }
  }
}
