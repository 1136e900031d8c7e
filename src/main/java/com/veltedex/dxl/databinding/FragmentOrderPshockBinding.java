/*
 * Provides typed access to the views of the fragment_order_pshock layout: a button, the root
 * LinearLayout and two ItemRadio options. Instances come from inflating the layout or from binding
 * an existing root. The public methods fill in DataBindingUtil's default component and call the
 * deprecated overloads, which pass the layout id to ViewDataBinding. A concrete subclass locates
 * the views and supplies them to the protected constructor.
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

public abstract class FragmentOrderPshockBinding extends ViewDataBinding {
  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * orderRadioOff and orderRadioOn are the two ItemRadio options; no data is bound to them, so
   * callers handle their selection through these fields.
   */
  @NonNull
  public final ItemRadio orderRadioOff;

  @NonNull
  public final ItemRadio orderRadioOn;

  /**
   * Takes views already found in the inflated tree; the base constructor records _localFieldCount
   * for observable-field tracking.
   */
  protected FragmentOrderPshockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button instructBtn, LinearLayout llNormalReport, ItemRadio orderRadioOff,
      ItemRadio orderRadioOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.orderRadioOff = orderRadioOff;
    this.orderRadioOn = orderRadioOn;
  }

  @NonNull
  public static FragmentOrderPshockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil and is null unless one was set as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPshockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the view to root; false leaves it detached but sized by root's
    // layout parameters.
    return ViewDataBinding.<FragmentOrderPshockBinding>inflateInternal(inflater, R.layout.fragment_order_pshock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPshockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPshockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the view carries no parent layout parameters.
    return ViewDataBinding.<FragmentOrderPshockBinding>inflateInternal(inflater, R.layout.fragment_order_pshock, null, false, component);
  }

  public static FragmentOrderPshockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPshockBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for the root of this layout after it is inflated; it wraps that view instead of
    // creating one.
    return (FragmentOrderPshockBinding)bind(component, view, R.layout.fragment_order_pshock);
  }
}
