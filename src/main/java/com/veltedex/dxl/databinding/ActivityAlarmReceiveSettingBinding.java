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
import com.veltedex.lib.widget.navbar.BaseNavBar;

/**
 * Typed references for activity_alarm_receive_setting, including two included layouts held as
 * their own bindings.
 */
public abstract class ActivityAlarmReceiveSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityAlarmReceiveSetting;

  @NonNull
  public final LinearLayout alarmReceiveSettingLayout;

  @NonNull
  public final AlarmSettingActivityHeaderBinding alarmSettingHeader;

  @NonNull
  public final CommonBaseListBinding commonBaseList;

  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final TextView tvAlertNotify;

  protected ActivityAlarmReceiveSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityAlarmReceiveSetting,
      LinearLayout alarmReceiveSettingLayout, AlarmSettingActivityHeaderBinding alarmSettingHeader,
      CommonBaseListBinding commonBaseList, BaseNavBar mNavBar, TextView tvAlertNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAlarmReceiveSetting = activityAlarmReceiveSetting;
    this.alarmReceiveSettingLayout = alarmReceiveSettingLayout;
    this.alarmSettingHeader = alarmSettingHeader;
    // Links the included header binding to this one so its rebinds run from here. It reads the
    // field, so it must follow the assignment.
    setContainedBinding(this.alarmSettingHeader);
    this.commonBaseList = commonBaseList;
    // Same link for the included list binding, again after its field is set.
    setContainedBinding(this.commonBaseList);
    this.mNavBar = mNavBar;
    this.tvAlertNotify = tvAlertNotify;
  }

  @NonNull
  public static ActivityAlarmReceiveSettingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityAlarmReceiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id selects this binding type; attachToRoot false uses root only for layout params.
    return ViewDataBinding.<ActivityAlarmReceiveSettingBinding>inflateInternal(inflater, R.layout.activity_alarm_receive_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmReceiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityAlarmReceiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not resolved and nothing is attached.
    return ViewDataBinding.<ActivityAlarmReceiveSettingBinding>inflateInternal(inflater, R.layout.activity_alarm_receive_setting, null, false, component);
  }

  public static ActivityAlarmReceiveSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityAlarmReceiveSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_alarm_receive_setting, or the cast fails.
    return (ActivityAlarmReceiveSettingBinding)bind(component, view, R.layout.activity_alarm_receive_setting);
  }
}
