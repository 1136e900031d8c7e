package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

/**
 * Typed references for activity_change_pwd: submit button, nav bar, and old and new password
 * fields.
 */
public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final EditText pwdNew;

  @NonNull
  public final EditText pwdOld;

  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, BaseNavBar mNavBar, EditText pwdNew, EditText pwdOld) {
    // Fields are assigned once here and are final, so each always points at the same view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.mNavBar = mNavBar;
    this.pwdNew = pwdNew;
    this.pwdOld = pwdOld;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id selects this binding type; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not resolved and nothing is attached.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_change_pwd, or the cast to this type fails.
    return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
