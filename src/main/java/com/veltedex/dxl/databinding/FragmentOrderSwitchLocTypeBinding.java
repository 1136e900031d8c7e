/*
 * Holds typed references to four views of R.layout.fragment_order_switch_loc_type (a Button, a
 * LinearLayout and two ItemRadio views) and offers static factories that either inflate that
 * layout or wrap a view already inflated from it. Every factory ends in inflateInternal or bind
 * from ViewDataBinding with this layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a concrete subclass supplies
 * the views through the protected constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.dxl.gloabl.weight.ItemRadio;

public abstract class FragmentOrderSwitchLocTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  @NonNull
  public final ItemRadio orderRadioOff;

  @NonNull
  public final ItemRadio orderRadioOn;

  /**
   * The views arrive already found and cast, and _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected FragmentOrderSwitchLocTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button instructBtn, LinearLayout llNormalReport, ItemRadio orderRadioOff,
      ItemRadio orderRadioOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.orderRadioOff = orderRadioOff;
    this.orderRadioOn = orderRadioOn;
  }

  @NonNull
  public static FragmentOrderSwitchLocTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSwitchLocTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderSwitchLocTypeBinding>inflateInternal(inflater, R.layout.fragment_order_switch_loc_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderSwitchLocTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSwitchLocTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root is not attached anywhere and its layout attributes
    // are not resolved against a container.
    return ViewDataBinding.<FragmentOrderSwitchLocTypeBinding>inflateInternal(inflater, R.layout.fragment_order_switch_loc_type, null, false, component);
  }

  public static FragmentOrderSwitchLocTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderSwitchLocTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrderSwitchLocTypeBinding)bind(component, view, R.layout.fragment_order_switch_loc_type);
  }
}
