/*
 * Exposes the fragment_order_gongzuo_mode views (a Button, the root LinearLayout and three
 * ItemRadio options) along with the static inflate and bind entry points for that layout. The
 * inflate overloads all reach inflateInternal with R.layout.fragment_order_gongzuo_mode, using
 * DataBindingUtil.getDefaultComponent() where no component is given, and bind casts the binding
 * made for a view of that layout.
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

/**
 * Holds the views of fragment_order_gongzuo_mode: three ItemRadio options and a button.
 */
public abstract class FragmentOrderGongzuoModeBinding extends ViewDataBinding {
  @NonNull
  public final Button instructBtn;

  /**
   * The layout root; the subclass passes its slot 0 here.
   */
  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * The three radios are separate fields with nothing here tying them together, so any
   * one-of-three choice has to be kept by the code that uses them.
   */
  @NonNull
  public final ItemRadio orderRadioHight;

  @NonNull
  public final ItemRadio orderRadioLow;

  @NonNull
  public final ItemRadio orderRadioMiddle;

  /**
   * The ItemRadio arguments arrive as orderRadioHight, orderRadioLow, orderRadioMiddle, matching
   * the subclass's slots 2, 3 and 4.
   */
  protected FragmentOrderGongzuoModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button instructBtn, LinearLayout llNormalReport, ItemRadio orderRadioHight,
      ItemRadio orderRadioLow, ItemRadio orderRadioMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.orderRadioHight = orderRadioHight;
    this.orderRadioLow = orderRadioLow;
    this.orderRadioMiddle = orderRadioMiddle;
  }

  @NonNull
  public static FragmentOrderGongzuoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderGongzuoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderGongzuoModeBinding>inflateInternal(inflater, R.layout.fragment_order_gongzuo_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderGongzuoModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderGongzuoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave attaching the view to the caller.
    return ViewDataBinding.<FragmentOrderGongzuoModeBinding>inflateInternal(inflater, R.layout.fragment_order_gongzuo_mode, null, false, component);
  }

  public static FragmentOrderGongzuoModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderGongzuoModeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from fragment_order_gongzuo_mode for the cast to hold.
    return (FragmentOrderGongzuoModeBinding)bind(component, view, R.layout.fragment_order_gongzuo_mode);
  }
}
