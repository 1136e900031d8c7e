/*
 * Wraps the alarm_setting_activity_header layout and exposes a CheckBox and a TextView through
 * final fields that the constructor sets once. The field names match those in
 * AlarmReceiveSettingItemBinding. Every inflate and bind path here, however, resolves
 * R.layout.alarm_setting_activity_header, so the two bindings are not interchangeable. Overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which make the ViewDataBinding call.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

/**
 * The class is abstract and its constructor is protected, so a concrete subclass locates the two
 * views in the inflated tree and hands them in.
 */
public abstract class AlarmSettingActivityHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox alarmReceiveSettingItemCb;

  @NonNull
  public final TextView alarmReceiveSettingItemTv;

  protected AlarmSettingActivityHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox alarmReceiveSettingItemCb, TextView alarmReceiveSettingItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmReceiveSettingItemCb = alarmReceiveSettingItemCb;
    this.alarmReceiveSettingItemTv = alarmReceiveSettingItemTv;
  }

  @NonNull
  public static AlarmSettingActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmSettingActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmSettingActivityHeaderBinding>inflateInternal(inflater, R.layout.alarm_setting_activity_header, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmSettingActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmSettingActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmSettingActivityHeaderBinding>inflateInternal(inflater, R.layout.alarm_setting_activity_header, null, false, component);
  }

  public static AlarmSettingActivityHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated entry point takes an explicit binding component; the one-argument bind above
   * is the form that supplies the default component.
   */
  @Deprecated
  public static AlarmSettingActivityHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlarmSettingActivityHeaderBinding)bind(component, view, R.layout.alarm_setting_activity_header);
  }
}
