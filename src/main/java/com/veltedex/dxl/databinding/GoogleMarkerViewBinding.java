/*
 * Typed handle on R.layout.google_marker_view: an icon ImageView, a title TextView and the rootll
 * LinearLayout, held in final fields. Callers get an instance either from inflate, which builds
 * the tree with or without a parent, or from bind, for a tree inflated elsewhere. Every path
 * reaches ViewDataBinding with this layout id, and the short overloads supply the default binding
 * component.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class GoogleMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout rootll;

  @NonNull
  public final TextView titleTv;

  /**
   * Only stores the references; no inflation or view lookup happens here.
   */
  protected GoogleMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, LinearLayout rootll, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.rootll = rootll;
    this.titleTv = titleTv;
  }

  @NonNull
  public static GoogleMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoogleMarkerViewBinding>inflateInternal(inflater, R.layout.google_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static GoogleMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated tree stays detached, so the caller decides where, or whether, it
    // is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoogleMarkerViewBinding>inflateInternal(inflater, R.layout.google_marker_view, null, false, component);
  }

  public static GoogleMarkerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoogleMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a google_marker_view tree for the lookup by layout id
    // to fit.
    return (GoogleMarkerViewBinding)bind(component, view, R.layout.google_marker_view);
  }
}
