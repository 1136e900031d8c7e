/*
 * Binds activity_dev_more_rail_add and exposes eleven views. They include an AutoCompleteTextView,
 * a SimpleListView from the app's own widget package, an ImageView, a TextView, a RelativeLayout,
 * two FrameLayouts and the BaseNavBar. Three fields, addFenceFoot, devMoreRailAddInclude and
 * devMoreRailAddIncludeMapcontral, are typed only as View, so callers must cast them or look up
 * their children. Static factories inflate the layout or wrap an existing view through
 * ViewDataBinding, which creates the concrete subclass and sets the final fields once through the
 * protected constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.dxl.base.weight.SimpleListView;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityDevMoreRailAddBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so widget-specific calls need a cast to the type the layout uses.
   */
  @NonNull
  public final View addFenceFoot;

  @NonNull
  public final FrameLayout devMoreRailAddFl;

  /**
   * Plain View as well. None of its inner views are exposed as fields of this binding, so look
   * them up from this view.
   */
  @NonNull
  public final View devMoreRailAddInclude;

  /**
   * Same as devMoreRailAddInclude: only a View reference, with children reachable through
   * findViewById on it.
   */
  @NonNull
  public final View devMoreRailAddIncludeMapcontral;

  @NonNull
  public final ImageView devMoreRailAddIv;

  @NonNull
  public final RelativeLayout devMoreRailAddRl;

  @NonNull
  public final TextView devMoreRailAddTv;

  /**
   * The AutoCompleteTextView is exposed as is. This class sets no adapter and no text on it.
   */
  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final FrameLayout mapFl;

  /**
   * This binding only holds the SimpleListView reference and configures nothing on it.
   */
  @NonNull
  public final SimpleListView sugList;

  /**
   * Several parameters share the View or FrameLayout type, so a swapped argument compiles but
   * wires the wrong view. A subclass must keep this order.
   */
  protected ActivityDevMoreRailAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View addFenceFoot, FrameLayout devMoreRailAddFl,
      View devMoreRailAddInclude, View devMoreRailAddIncludeMapcontral, ImageView devMoreRailAddIv,
      RelativeLayout devMoreRailAddRl, TextView devMoreRailAddTv, AutoCompleteTextView etSearch,
      BaseNavBar mNavBar, FrameLayout mapFl, SimpleListView sugList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFenceFoot = addFenceFoot;
    this.devMoreRailAddFl = devMoreRailAddFl;
    this.devMoreRailAddInclude = devMoreRailAddInclude;
    this.devMoreRailAddIncludeMapcontral = devMoreRailAddIncludeMapcontral;
    this.devMoreRailAddIv = devMoreRailAddIv;
    this.devMoreRailAddRl = devMoreRailAddRl;
    this.devMoreRailAddTv = devMoreRailAddTv;
    this.etSearch = etSearch;
    this.mNavBar = mNavBar;
    this.mapFl = mapFl;
    this.sugList = sugList;
  }

  /**
   * Passes the default component. With attachToRoot false, the caller adds the returned root
   * itself.
   */
  @NonNull
  public static ActivityDevMoreRailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevMoreRailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_dev_more_rail_add and creates the binding registered for
    // that layout id, so the result is this type only while that mapping holds.
    return ViewDataBinding.<ActivityDevMoreRailAddBinding>inflateInternal(inflater, R.layout.activity_dev_more_rail_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevMoreRailAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout parameters unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevMoreRailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the hierarchy is returned detached.
    return ViewDataBinding.<ActivityDevMoreRailAddBinding>inflateInternal(inflater, R.layout.activity_dev_more_rail_add, null, false, component);
  }

  public static ActivityDevMoreRailAddBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevMoreRailAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding built over view, and the cast assumes it maps to this
    // class.
    return (ActivityDevMoreRailAddBinding)bind(component, view, R.layout.activity_dev_more_rail_add);
  }
}
