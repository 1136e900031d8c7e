/*
 * Declares the views of the rail-add telecom screen as public final fields and offers static ways
 * to inflate that layout or wrap an already inflated view. Each overload without a component
 * argument fetches the default component and forwards to its deprecated twin. That twin passes
 * R.layout.activity_dev_more_rail_add_telecom to the shared ViewDataBinding helpers. A subclass
 * sets every field exactly once through the protected constructor, so the views cannot be swapped
 * later.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityDevMoreRailAddTelecomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout devMoreRailAddFl;

  @NonNull
  public final View devMoreRailAddInclude;

  @NonNull
  public final ImageView devMoreRailAddIv;

  @NonNull
  public final RelativeLayout devMoreRailAddRl;

  @NonNull
  public final TextView devMoreRailAddTv;

  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final FrameLayout mapFl;

  protected ActivityDevMoreRailAddTelecomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout devMoreRailAddFl, View devMoreRailAddInclude,
      ImageView devMoreRailAddIv, RelativeLayout devMoreRailAddRl, TextView devMoreRailAddTv,
      BaseNavBar mNavBar, FrameLayout mapFl) {
    // The local field count tells the base class how many observable fields the subclass listens
    // to; it must be set before the subclass fills anything.
    super(_bindingComponent, _root, _localFieldCount);
    this.devMoreRailAddFl = devMoreRailAddFl;
    this.devMoreRailAddInclude = devMoreRailAddInclude;
    this.devMoreRailAddIv = devMoreRailAddIv;
    this.devMoreRailAddRl = devMoreRailAddRl;
    this.devMoreRailAddTv = devMoreRailAddTv;
    this.mNavBar = mNavBar;
    this.mapFl = mapFl;
  }

  @NonNull
  public static ActivityDevMoreRailAddTelecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routing through the four-argument overload keeps the layout resource named in only one
    // inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevMoreRailAddTelecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the new tree is not added to it.
    return ViewDataBinding.<ActivityDevMoreRailAddTelecomBinding>inflateInternal(inflater, R.layout.activity_dev_more_rail_add_telecom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevMoreRailAddTelecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevMoreRailAddTelecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached tree, so the caller has to place getRoot()
    // in a container itself.
    return ViewDataBinding.<ActivityDevMoreRailAddTelecomBinding>inflateInternal(inflater, R.layout.activity_dev_more_rail_add_telecom, null, false, component);
  }

  public static ActivityDevMoreRailAddTelecomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevMoreRailAddTelecomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from this layout; the shared helper picks the binding
    // class by the given layout id.
    return (ActivityDevMoreRailAddTelecomBinding)bind(component, view, R.layout.activity_dev_more_rail_add_telecom);
  }
}
