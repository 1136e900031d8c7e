/*
 * Gives typed access to the item_ver_adapter layout: six TextViews, one ImageView and a
 * FrameLayout, each a final non-null field. The inflate overloads differ only in which arguments
 * the caller supplies. The missing component becomes DataBindingUtil.getDefaultComponent(), and a
 * missing parent becomes null with attachToRoot false, before ViewDataBinding.inflateInternal runs
 * with R.layout.item_ver_adapter. bind covers views already inflated from that layout.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class ItemVerAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmDev;

  @NonNull
  public final TextView alarmImei;

  @NonNull
  public final TextView alarmName;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final FrameLayout itemCl;

  @NonNull
  public final ImageView ivAlarmIcon;

  @NonNull
  public final TextView ivNav;

  @NonNull
  public final TextView tvLocation;

  /**
   * Six of the eight parameters are TextView, including ivNav despite its prefix. Only the
   * position separates alarmDev, alarmImei, alarmName, alarmTime, ivNav and tvLocation, so a
   * subclass passing them out of order compiles but fills the wrong fields.
   */
  protected ItemVerAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmDev, TextView alarmImei, TextView alarmName, TextView alarmTime,
      FrameLayout itemCl, ImageView ivAlarmIcon, TextView ivNav, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmDev = alarmDev;
    this.alarmImei = alarmImei;
    this.alarmName = alarmName;
    this.alarmTime = alarmTime;
    this.itemCl = itemCl;
    this.ivAlarmIcon = ivAlarmIcon;
    this.ivNav = ivNav;
    this.tvLocation = tvLocation;
  }

  @NonNull
  public static ItemVerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, for example inflate(inflater, parent, false) when creating a
    // list row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_ver_adapter, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for item_ver_adapter. root and attachToRoot are passed on exactly as
    // given.
    return ViewDataBinding.<ItemVerAdapterBinding>inflateInternal(inflater, R.layout.item_ver_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_ver_adapter, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVerAdapterBinding>inflateInternal(inflater, R.layout.item_ver_adapter, null, false, component);
  }

  public static ItemVerAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVerAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose binding was created for R.layout.item_ver_adapter.
    return (ItemVerAdapterBinding)bind(component, view, R.layout.item_ver_adapter);
  }
}
