/*
 * Gives typed handles to the views of the fragment_order_shock_sensitive layout: a button, the
 * root LinearLayout and four ItemRadio options. Callers obtain a binding by inflating the layout
 * or by binding an already inflated root. The non-deprecated methods supply DataBindingUtil's
 * default component and forward to the deprecated overloads, which give the layout id to
 * ViewDataBinding. A concrete subclass resolves the views and passes them to the protected
 * constructor in the declared parameter order.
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

public abstract class FragmentOrderShockSensitiveBinding extends ViewDataBinding {
  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * orderRadioHight, orderRadioLow, orderRadioMiddle and orderRadioSupper are the four ItemRadio
   * options; no data binding drives them, so callers read and set their state through these
   * fields.
   */
  @NonNull
  public final ItemRadio orderRadioHight;

  @NonNull
  public final ItemRadio orderRadioLow;

  @NonNull
  public final ItemRadio orderRadioMiddle;

  @NonNull
  public final ItemRadio orderRadioSupper;

  /**
   * The four ItemRadio parameters share one type, so a caller that swaps two of them still
   * compiles but assigns the wrong view to a field.
   */
  protected FragmentOrderShockSensitiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button instructBtn, LinearLayout llNormalReport,
      ItemRadio orderRadioHight, ItemRadio orderRadioLow, ItemRadio orderRadioMiddle,
      ItemRadio orderRadioSupper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.orderRadioHight = orderRadioHight;
    this.orderRadioLow = orderRadioLow;
    this.orderRadioMiddle = orderRadioMiddle;
    this.orderRadioSupper = orderRadioSupper;
  }

  @NonNull
  public static FragmentOrderShockSensitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderShockSensitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root at once; with false, root only sets its
    // layout parameters.
    return ViewDataBinding.<FragmentOrderShockSensitiveBinding>inflateInternal(inflater, R.layout.fragment_order_shock_sensitive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderShockSensitiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderShockSensitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentOrderShockSensitiveBinding>inflateInternal(inflater, R.layout.fragment_order_shock_sensitive, null, false, component);
  }

  public static FragmentOrderShockSensitiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderShockSensitiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Operates on an already inflated root of this layout, wrapping it rather than inflating
    // another.
    return (FragmentOrderShockSensitiveBinding)bind(component, view, R.layout.fragment_order_shock_sensitive);
  }
}
