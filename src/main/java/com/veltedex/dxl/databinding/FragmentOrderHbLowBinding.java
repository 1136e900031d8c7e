/*
 * Gives final, typed references to the three views of the fragment_order_hb_low layout: an
 * EditText, a Button and the root LinearLayout. Each static inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_order_hb_low. FragmentOrderHbLowBindingImpl
 * passes the views it finds to the protected constructor, so the two classes must agree on that
 * constructor's parameter order.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

/**
 * Holds the views of fragment_order_hb_low: one input and a button.
 */
public abstract class FragmentOrderHbLowBinding extends ViewDataBinding {
  /**
   * The input field, filled from slot 1 of the subclass's mapped view array.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button instructBtn;

  /**
   * The layout root, filled from slot 0 and not looked up by id.
   */
  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * Each field is assigned once; the subclass passes 0 as the local field count because nothing is
   * observed.
   */
  protected FragmentOrderHbLowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, Button instructBtn, LinearLayout llNormalReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view stays detached.
   */
  @NonNull
  public static FragmentOrderHbLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHbLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHbLowBinding>inflateInternal(inflater, R.layout.fragment_order_hb_low, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentOrderHbLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHbLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHbLowBinding>inflateInternal(inflater, R.layout.fragment_order_hb_low, null, false, component);
  }

  /**
   * Binds a view inflated earlier from fragment_order_hb_low; the cast assumes it is this layout's
   * view.
   */
  public static FragmentOrderHbLowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderHbLowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderHbLowBinding)bind(component, view, R.layout.fragment_order_hb_low);
  }
}
