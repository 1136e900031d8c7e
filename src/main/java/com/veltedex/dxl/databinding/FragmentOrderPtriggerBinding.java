/*
 * Binds the views of the fragment_order_ptrigger layout: a button, the root LinearLayout and an on
 * and an off ItemRadio, all held in final fields. Callers either inflate the layout or bind a root
 * that is already inflated. The public inflate and bind methods add DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads pass
 * R.layout.fragment_order_ptrigger to ViewDataBinding, and a concrete subclass provides the views
 * to the protected constructor.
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

public abstract class FragmentOrderPtriggerBinding extends ViewDataBinding {
  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * orderRadioOff and orderRadioOn hold the two ItemRadio options; their selection is managed by
   * callers through these fields, since nothing here binds it.
   */
  @NonNull
  public final ItemRadio orderRadioOff;

  @NonNull
  public final ItemRadio orderRadioOn;

  /**
   * The constructor only stores the views it is handed; locating them in the tree is left to the
   * concrete subclass.
   */
  protected FragmentOrderPtriggerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button instructBtn, LinearLayout llNormalReport,
      ItemRadio orderRadioOff, ItemRadio orderRadioOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.orderRadioOff = orderRadioOff;
    this.orderRadioOn = orderRadioOn;
  }

  @NonNull
  public static FragmentOrderPtriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, null when no default was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPtriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root contributes
    // only layout parameters.
    return ViewDataBinding.<FragmentOrderPtriggerBinding>inflateInternal(inflater, R.layout.fragment_order_ptrigger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPtriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPtriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, without layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentOrderPtriggerBinding>inflateInternal(inflater, R.layout.fragment_order_ptrigger, null, false, component);
  }

  public static FragmentOrderPtriggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPtriggerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root of this layout instead of inflating a new copy.
    return (FragmentOrderPtriggerBinding)bind(component, view, R.layout.fragment_order_ptrigger);
  }
}
