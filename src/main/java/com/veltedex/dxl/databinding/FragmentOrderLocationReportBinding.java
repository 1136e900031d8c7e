/*
 * Gives typed access to the views of the fragment_order_location_report layout, either by
 * inflating that layout or by wrapping a root that is already inflated. Each public inflate and
 * bind call passes the default binding component to its deprecated overload. Those overloads hand
 * the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the
 * binding. The class is abstract, so a concrete subclass finds the views and passes them to the
 * protected constructor.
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

public abstract class FragmentOrderLocationReportBinding extends ViewDataBinding {
  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * orderRadioHight, orderRadioLow and orderRadioMiddle are the three ItemRadio views of the
   * layout; nothing binds data to them here, so their state is read and set through these fields.
   */
  @NonNull
  public final ItemRadio orderRadioHight;

  @NonNull
  public final ItemRadio orderRadioLow;

  @NonNull
  public final ItemRadio orderRadioMiddle;

  /**
   * Receives views already located in the inflated tree and fixes them in final fields;
   * _localFieldCount tells ViewDataBinding how many observable fields to watch.
   */
  protected FragmentOrderLocationReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button instructBtn, LinearLayout llNormalReport,
      ItemRadio orderRadioHight, ItemRadio orderRadioLow, ItemRadio orderRadioMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.orderRadioHight = orderRadioHight;
    this.orderRadioLow = orderRadioLow;
    this.orderRadioMiddle = orderRadioMiddle;
  }

  @NonNull
  public static FragmentOrderLocationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderLocationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and the view stays detached.
    return ViewDataBinding.<FragmentOrderLocationReportBinding>inflateInternal(inflater, R.layout.fragment_order_location_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderLocationReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderLocationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentOrderLocationReportBinding>inflateInternal(inflater, R.layout.fragment_order_location_report, null, false, component);
  }

  public static FragmentOrderLocationReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderLocationReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout, already inflated, and wraps it instead of inflating a
    // new tree.
    return (FragmentOrderLocationReportBinding)bind(component, view, R.layout.fragment_order_location_report);
  }
}
