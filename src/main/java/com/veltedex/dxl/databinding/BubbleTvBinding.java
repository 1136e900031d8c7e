/*
 * Binds the bubble_tv layout and exposes its LinearLayout and TextView through final fields that
 * the constructor assigns once. A caller either inflates a fresh tree with a static inflate
 * overload or wraps an existing view with bind. Overloads without a component argument look up
 * DataBindingUtil's default component and forward it, so all paths reach ViewDataBinding with
 * R.layout.bubble_tv.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class BubbleTvBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootll;

  @NonNull
  public final TextView titleTv;

  protected BubbleTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootll, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootll = rootll;
    this.titleTv = titleTv;
  }

  @NonNull
  public static BubbleTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BubbleTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BubbleTvBinding>inflateInternal(inflater, R.layout.bubble_tv, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent and without attaching, so the inflater ignores the
   * layout params declared on the root element of bubble_tv.
   */
  @NonNull
  public static BubbleTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BubbleTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BubbleTvBinding>inflateInternal(inflater, R.layout.bubble_tv, null, false, component);
  }

  public static BubbleTvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic binding for R.layout.bubble_tv to this type, so the view must have been
   * inflated from that layout.
   */
  @Deprecated
  public static BubbleTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (BubbleTvBinding)bind(component, view, R.layout.bubble_tv);
  }
}
