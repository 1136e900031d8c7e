/*
 * Provides the two views of the device warning screen, a frame container and a BaseNavBar, and the
 * static factories that create this binding. Inflating goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_dev_more_warning, while bind wraps a view
 * that already exists. Each short overload adds the default component and delegates to the
 * deprecated one.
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

public abstract class ActivityDevMoreWarningBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout devMoreWarnFl;

  @NonNull
  public final BaseNavBar mNavBar;

  protected ActivityDevMoreWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout devMoreWarnFl, BaseNavBar mNavBar) {
    // Both references are fixed after construction, and callers read them straight from the public
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.devMoreWarnFl = devMoreWarnFl;
    this.mNavBar = mNavBar;
  }

  @NonNull
  public static ActivityDevMoreWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so both inflate paths end in the same helper
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevMoreWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityDevMoreWarningBinding>inflateInternal(inflater, R.layout.activity_dev_more_warning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevMoreWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevMoreWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are ignored until the caller adds the
    // view somewhere.
    return ViewDataBinding.<ActivityDevMoreWarningBinding>inflateInternal(inflater, R.layout.activity_dev_more_warning, null, false, component);
  }

  public static ActivityDevMoreWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevMoreWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this warning layout; the helper selects the binding class by
    // the layout id.
    return (ActivityDevMoreWarningBinding)bind(component, view, R.layout.activity_dev_more_warning);
  }
}
