package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

/**
 * Typed references for activity_detail_contain: a FrameLayout container and the nav bar.
 */
public abstract class ActivityDetailContainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout devMorePathFl;

  @NonNull
  public final BaseNavBar mNavBar;

  protected ActivityDetailContainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout devMorePathFl, BaseNavBar mNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devMorePathFl = devMorePathFl;
    this.mNavBar = mNavBar;
  }

  @NonNull
  public static ActivityDetailContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so custom adapters registered there still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityDetailContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id selects this binding type; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityDetailContainBinding>inflateInternal(inflater, R.layout.activity_detail_contain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityDetailContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not resolved and nothing is attached.
    return ViewDataBinding.<ActivityDetailContainBinding>inflateInternal(inflater, R.layout.activity_detail_contain, null, false, component);
  }

  public static ActivityDetailContainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityDetailContainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_detail_contain, or the cast to this type fails.
    return (ActivityDetailContainBinding)bind(component, view, R.layout.activity_detail_contain);
  }
}
