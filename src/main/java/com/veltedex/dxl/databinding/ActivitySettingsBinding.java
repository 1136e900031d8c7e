/*
 * Exposes the settings screen's two ConstraintLayout rows and its nav bar as final public fields,
 * and offers static factories that inflate or bind activity_settings and return its binding. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. Every inflate path ends in inflateInternal with the activity_settings
 * layout id.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

/**
 * Typed references for activity_settings: the nav bar and two item rows.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemAboutUsCl;

  @NonNull
  public final ConstraintLayout itemWarningCl;

  @NonNull
  public final BaseNavBar mNavBar;

  /**
   * The caller supplies the views already cast. _localFieldCount is the number of observable
   * fields the subclass watches, which the settings implementation passes as 0.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemAboutUsCl, ConstraintLayout itemWarningCl, BaseNavBar mNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAboutUsCl = itemAboutUsCl;
    this.itemWarningCl = itemWarningCl;
    this.mNavBar = mNavBar;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id tells the data binding lookup which binding
    // class to create for it.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
