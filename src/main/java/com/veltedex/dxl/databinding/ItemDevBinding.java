/*
 * Holds typed references to ten views of R.layout.item_dev, including eight TextViews, a
 * BatteryView and the RelativeLayout itemCl, so code can reach each view through a field instead
 * of looking it up by id. An instance comes from the static inflate overloads for a new tree or
 * from bind for an existing one. All of them end in ViewDataBinding with this layout id, and those
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.dxl.gloabl.weight.BatteryView;

public abstract class ItemDevBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final RelativeLayout itemCl;

  /**
   * Typed as TextView, so only TextView methods are reachable on ivNav.
   */
  @NonNull
  public final TextView ivNav;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvLocType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOnline;

  /**
   * Ten view arguments follow the base-class values, and a subclass must pass them in this exact
   * order, since neighbours of the same type, such as tvImei and tvLocType, would otherwise be
   * swapped with no error.
   */
  protected ItemDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryTv, BatteryView batteryView, RelativeLayout itemCl, TextView ivNav,
      TextView tvDevice, TextView tvFrequency, TextView tvImei, TextView tvLocType,
      TextView tvLocation, TextView tvOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryTv = batteryTv;
    this.batteryView = batteryView;
    this.itemCl = itemCl;
    this.ivNav = ivNav;
    this.tvDevice = tvDevice;
    this.tvFrequency = tvFrequency;
    this.tvImei = tvImei;
    this.tvLocType = tvLocType;
    this.tvLocation = tvLocation;
    this.tvOnline = tvOnline;
  }

  @NonNull
  public static ItemDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root may be null, and attachToRoot decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevBinding>inflateInternal(inflater, R.layout.item_dev, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDevBinding>inflateInternal(inflater, R.layout.item_dev, null, false, component);
  }

  public static ItemDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDevBinding)bind(component, view, R.layout.item_dev);
  }
}
