/*
 * Binds the device_fence_add_item layout and exposes twelve views as final fields that the
 * constructor sets once: seven TextViews, one ImageView, three LinearLayouts and one plain View.
 * The static inflate overloads build the tree together with its binding, and bind wraps a view
 * already inflated from this layout. Overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding with R.layout.device_fence_add_item.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

/**
 * The class is abstract and its constructor is protected, so the concrete subclass must supply all
 * twelve views in the constructor's parameter order.
 */
public abstract class DeviceFenceAddItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceAddItemRl;

  @NonNull
  public final TextView deviceAddListItemAdd;

  @NonNull
  public final TextView deviceAddListItemDel;

  @NonNull
  public final TextView deviceAddListItemEdit;

  @NonNull
  public final TextView deviceAddListItemFamilyImei;

  @NonNull
  public final ImageView deviceAddListItemFamilyImg;

  @NonNull
  public final TextView deviceAddListItemFamilyName;

  @NonNull
  public final TextView deviceAddListItemFamilyTime;

  @NonNull
  public final TextView deviceAddListItemUser;

  /**
   * This field is typed only as View, so any views inside it have to be looked up from it, for
   * instance with findViewById, rather than read from this binding.
   */
  @NonNull
  public final View includeFenceAction;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llEad;

  /**
   * The parameter order matches the field order. Because seven parameters are TextViews, swapping
   * two of them still compiles but wires the wrong views to the fields.
   */
  protected DeviceFenceAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deviceAddItemRl, TextView deviceAddListItemAdd, TextView deviceAddListItemDel,
      TextView deviceAddListItemEdit, TextView deviceAddListItemFamilyImei,
      ImageView deviceAddListItemFamilyImg, TextView deviceAddListItemFamilyName,
      TextView deviceAddListItemFamilyTime, TextView deviceAddListItemUser,
      View includeFenceAction, LinearLayout llControl, LinearLayout llEad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceAddItemRl = deviceAddItemRl;
    this.deviceAddListItemAdd = deviceAddListItemAdd;
    this.deviceAddListItemDel = deviceAddListItemDel;
    this.deviceAddListItemEdit = deviceAddListItemEdit;
    this.deviceAddListItemFamilyImei = deviceAddListItemFamilyImei;
    this.deviceAddListItemFamilyImg = deviceAddListItemFamilyImg;
    this.deviceAddListItemFamilyName = deviceAddListItemFamilyName;
    this.deviceAddListItemFamilyTime = deviceAddListItemFamilyTime;
    this.deviceAddListItemUser = deviceAddListItemUser;
    this.includeFenceAction = includeFenceAction;
    this.llControl = llControl;
    this.llEad = llEad;
  }

  /**
   * When attachToRoot is true the inflated item is added to root. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static DeviceFenceAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFenceAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFenceAddItemBinding>inflateInternal(inflater, R.layout.device_fence_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFenceAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceFenceAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceFenceAddItemBinding>inflateInternal(inflater, R.layout.device_fence_add_item, null, false, component);
  }

  public static DeviceFenceAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic result to this type, so the view must have been inflated from
   * device_fence_add_item.
   */
  @Deprecated
  public static DeviceFenceAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceFenceAddItemBinding)bind(component, view, R.layout.device_fence_add_item);
  }
}
