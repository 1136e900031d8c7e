package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

/**
 * Typed references for activity_dev_binding. bindingSettingBtn is a ConstraintLayout, not a
 * Button.
 */
public abstract class ActivityDevBindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bindingSettingBtn;

  @NonNull
  public final Button bindingUnBtn;

  @NonNull
  public final TextView devImeiTv;

  @NonNull
  public final TextView devModelTv;

  @NonNull
  public final TextView devNameTv;

  @NonNull
  public final BaseNavBar mNavBar;

  protected ActivityDevBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bindingSettingBtn, Button bindingUnBtn, TextView devImeiTv,
      TextView devModelTv, TextView devNameTv, BaseNavBar mNavBar) {
    // All six fields are final and set once here from the mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingSettingBtn = bindingSettingBtn;
    this.bindingUnBtn = bindingUnBtn;
    this.devImeiTv = devImeiTv;
    this.devModelTv = devModelTv;
    this.devNameTv = devNameTv;
    this.mNavBar = mNavBar;
  }

  @NonNull
  public static ActivityDevBindingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityDevBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id selects this binding type; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityDevBindingBinding>inflateInternal(inflater, R.layout.activity_dev_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevBindingBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityDevBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not resolved and nothing is attached.
    return ViewDataBinding.<ActivityDevBindingBinding>inflateInternal(inflater, R.layout.activity_dev_binding, null, false, component);
  }

  public static ActivityDevBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityDevBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_dev_binding, or the cast to this type fails.
    return (ActivityDevBindingBinding)bind(component, view, R.layout.activity_dev_binding);
  }
}
