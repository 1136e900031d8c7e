/*
 * Gives final, typed references to the four views of the fragment_order_hb_alarm layout: a button,
 * the root LinearLayout and two ItemRadio views. Each static inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_order_hb_alarm. FragmentOrderHbAlarmBindingImpl
 * fills the fields by passing the views it finds to the protected constructor, so that
 * constructor's parameter order must match the order in which the subclass passes them.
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
 * Holds the views of fragment_order_hb_alarm: an on and an off ItemRadio and a button.
 */
public abstract class FragmentOrderHbAlarmBinding extends ViewDataBinding {
  @NonNull
  public final Button instructBtn;

  /**
   * The root of the layout, which the subclass takes from slot 0 of its view array rather than by
   * id.
   */
  @NonNull
  public final LinearLayout llNormalReport;

  @NonNull
  public final ItemRadio orderRadioOff;

  @NonNull
  public final ItemRadio orderRadioOn;

  /**
   * Each field is set once here; _localFieldCount is the number of observed objects the base class
   * tracks, and the subclass passes 0.
   */
  protected FragmentOrderHbAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button instructBtn, LinearLayout llNormalReport, ItemRadio orderRadioOff,
      ItemRadio orderRadioOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.orderRadioOff = orderRadioOff;
    this.orderRadioOn = orderRadioOn;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentOrderHbAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHbAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHbAlarmBinding>inflateInternal(inflater, R.layout.fragment_order_hb_alarm, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentOrderHbAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHbAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHbAlarmBinding>inflateInternal(inflater, R.layout.fragment_order_hb_alarm, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_order_hb_alarm using the default component; the
   * cast relies on the view coming from this layout.
   */
  public static FragmentOrderHbAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderHbAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderHbAlarmBinding)bind(component, view, R.layout.fragment_order_hb_alarm);
  }
}
