/*
 * Exposes the launcher screen's single bound view, a TextView stored in verTv, and the standard
 * inflate and bind factories for R.layout.activity_launcher. Overloads that omit the component
 * supply DataBindingUtil's default one and forward to the deprecated variants, which call
 * ViewDataBinding.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
  @NonNull
  public final TextView verTv;

  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView verTv) {
    // The base constructor must run before the final verTv field can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.verTv = verTv;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree joins root right away; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached until the caller places it.
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, null, false, component);
  }

  public static ActivityLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the launcher layout.
    return (ActivityLauncherBinding)bind(component, view, R.layout.activity_launcher);
  }
}
