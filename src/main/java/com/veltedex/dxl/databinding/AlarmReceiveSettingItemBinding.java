/*
 * Wraps the alarm_receive_setting_item layout and exposes its CheckBox and TextView as final
 * fields that the constructor fills once. The static inflate overloads create the view tree and
 * its binding together. bind instead attaches a binding to a view already inflated from this
 * layout. Each overload without a component argument fetches DataBindingUtil's default component
 * and forwards it, so both entry points end in ViewDataBinding calls that carry
 * R.layout.alarm_receive_setting_item.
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

public abstract class AlarmReceiveSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox alarmReceiveSettingItemCb;

  @NonNull
  public final TextView alarmReceiveSettingItemTv;

  protected AlarmReceiveSettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox alarmReceiveSettingItemCb, TextView alarmReceiveSettingItemTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmReceiveSettingItemCb = alarmReceiveSettingItemCb;
    this.alarmReceiveSettingItemTv = alarmReceiveSettingItemTv;
  }

  /**
   * With attachToRoot false, a non-null root still lends its layout params to the inflated view
   * without adding the view to it, so the caller stays responsible for placing it in a parent.
   */
  @NonNull
  public static AlarmReceiveSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmReceiveSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmReceiveSettingItemBinding>inflateInternal(inflater, R.layout.alarm_receive_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmReceiveSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmReceiveSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmReceiveSettingItemBinding>inflateInternal(inflater, R.layout.alarm_receive_setting_item, null, false, component);
  }

  public static AlarmReceiveSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic result of ViewDataBinding.bind is cast to this type, so the view passed in must
   * come from alarm_receive_setting_item.
   */
  @Deprecated
  public static AlarmReceiveSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmReceiveSettingItemBinding)bind(component, view, R.layout.alarm_receive_setting_item);
  }
}
