/*
 * Exposes the three views of the device tracking screen: a frame container, a BaseNavBar and a
 * frame that holds the map. It provides the same inflate and bind entry points as the other
 * screens, all resolving to R.layout.activity_dev_more_tracking. Calls without a component first
 * fetch the default one and then reach the shared ViewDataBinding helpers through the deprecated
 * overloads.
 */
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

public abstract class ActivityDevMoreTrackingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout devMoreWarnFl;

  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final FrameLayout mapFl;

  protected ActivityDevMoreTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout devMoreWarnFl, BaseNavBar mNavBar, FrameLayout mapFl) {
    // The frame field is named devMoreWarnFl even though the layout is the tracking one; the
    // layout ids decide which view it holds.
    super(_bindingComponent, _root, _localFieldCount);
    this.devMoreWarnFl = devMoreWarnFl;
    this.mNavBar = mNavBar;
    this.mapFl = mapFl;
  }

  @NonNull
  public static ActivityDevMoreTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so only the deprecated overload names the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevMoreTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so the caller gets this binding type
    // without casting.
    return ViewDataBinding.<ActivityDevMoreTrackingBinding>inflateInternal(inflater, R.layout.activity_dev_more_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevMoreTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevMoreTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree with no parent; the caller must attach the root view.
    return ViewDataBinding.<ActivityDevMoreTrackingBinding>inflateInternal(inflater, R.layout.activity_dev_more_tracking, null, false, component);
  }

  public static ActivityDevMoreTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevMoreTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast narrows the helper's general binding type to this screen's binding.
    return (ActivityDevMoreTrackingBinding)bind(component, view, R.layout.activity_dev_more_tracking);
  }
}
