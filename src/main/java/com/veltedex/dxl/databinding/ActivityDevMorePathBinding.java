/*
 * Binds activity_dev_more_path, whose top bar is made of plain views rather than a BaseNavBar.
 * mNavBar is a ConstraintLayout, alongside a FrameLayout back button, a title TextView and a
 * bottom-border View. The rest of the layout exposes a FrameLayout container and a DatePicker.
 * Static factories inflate the layout or wrap an existing view through ViewDataBinding, which
 * constructs the subclass and sets each final field once.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class ActivityDevMorePathBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final FrameLayout devMorePathFl;

  /**
   * Unlike the other bindings in this package, mNavBar here is a ConstraintLayout, so BaseNavBar
   * methods cannot be called on it. Use navBackBtn and navTitleTv directly.
   */
  @NonNull
  public final ConstraintLayout mNavBar;

  @NonNull
  public final FrameLayout navBackBtn;

  /**
   * Typed only as View, so only generic View calls apply to it without a cast.
   */
  @NonNull
  public final View navBarBottomBorder;

  @NonNull
  public final TextView navTitleTv;

  /**
   * A subclass must pass the views in this order. devMorePathFl and navBackBtn share the
   * FrameLayout type, so swapping them would still compile.
   */
  protected ActivityDevMorePathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, FrameLayout devMorePathFl, ConstraintLayout mNavBar,
      FrameLayout navBackBtn, View navBarBottomBorder, TextView navTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.devMorePathFl = devMorePathFl;
    this.mNavBar = mNavBar;
    this.navBackBtn = navBackBtn;
    this.navBarBottomBorder = navBarBottomBorder;
    this.navTitleTv = navTitleTv;
  }

  @NonNull
  public static ActivityDevMorePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevMorePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_dev_more_path and creates the binding registered for that
    // layout id.
    return ViewDataBinding.<ActivityDevMorePathBinding>inflateInternal(inflater, R.layout.activity_dev_more_path, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevMorePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevMorePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root's layout parameters unresolved.
    return ViewDataBinding.<ActivityDevMorePathBinding>inflateInternal(inflater, R.layout.activity_dev_more_path, null, false, component);
  }

  public static ActivityDevMorePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevMorePathBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built over view, and the cast assumes it maps to this
    // class.
    return (ActivityDevMorePathBinding)bind(component, view, R.layout.activity_dev_more_path);
  }
}
