/*
 * Holds the views of the rail list screen. These are a frame container, a swipe-refresh list and
 * the parts of a nav bar built inline as a ConstraintLayout: back button, title, right button and
 * bottom border. Static inflate and bind methods create a binding from
 * R.layout.activity_dev_more_rail or attach one to an existing view. Component-less overloads
 * supply DataBindingUtil's default component and defer to the deprecated variants that take one.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;

public abstract class ActivityDevMoreRailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout devMoreRailFl;

  @NonNull
  public final ConstraintLayout mNavBar;

  @NonNull
  public final FrameLayout navBackBtn;

  @NonNull
  public final View navBarBottomBorder;

  @NonNull
  public final ImageButton navRightBtn;

  @NonNull
  public final TextView navTitleTv;

  @NonNull
  public final SwipeRefreshRecycleView swiperefreshlayout;

  protected ActivityDevMoreRailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout devMoreRailFl, ConstraintLayout mNavBar, FrameLayout navBackBtn,
      View navBarBottomBorder, ImageButton navRightBtn, TextView navTitleTv,
      SwipeRefreshRecycleView swiperefreshlayout) {
    // The base constructor must run first, because the view fields below are final and can only be
    // assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.devMoreRailFl = devMoreRailFl;
    // Unlike the screens that use BaseNavBar, this field is typed as ConstraintLayout, so nav bar
    // methods are not available through it.
    this.mNavBar = mNavBar;
    this.navBackBtn = navBackBtn;
    this.navBarBottomBorder = navBarBottomBorder;
    this.navRightBtn = navRightBtn;
    this.navTitleTv = navTitleTv;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static ActivityDevMoreRailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component here means callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevMoreRailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root and the binding still refers
    // to the inflated layout's own views.
    return ViewDataBinding.<ActivityDevMoreRailBinding>inflateInternal(inflater, R.layout.activity_dev_more_rail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevMoreRailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevMoreRailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters declared on the root element are not applied
    // until the caller adds the view to a container.
    return ViewDataBinding.<ActivityDevMoreRailBinding>inflateInternal(inflater, R.layout.activity_dev_more_rail, null, false, component);
  }

  public static ActivityDevMoreRailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevMoreRailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated, for example one found through setContentView,
    // instead of inflating again.
    return (ActivityDevMoreRailBinding)bind(component, view, R.layout.activity_dev_more_rail);
  }
}
