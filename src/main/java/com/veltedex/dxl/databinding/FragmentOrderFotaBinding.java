/*
 * Exposes two views of fragment_order_fota, a Button and the root LinearLayout, along with the
 * static inflate and bind entry points for that layout. All inflate overloads reach
 * inflateInternal with R.layout.fragment_order_fota, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Holds the views of fragment_order_fota. llNormalReport is the layout root.
 */
public abstract class FragmentOrderFotaBinding extends ViewDataBinding {
  @NonNull
  public final Button instructBtn;

  /**
   * Since this is the layout root, it is the same view that the binding's getRoot returns.
   */
  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * The subclass passes slot 1 as instructBtn and slot 0, the root, as llNormalReport.
   */
  protected FragmentOrderFotaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button instructBtn, LinearLayout llNormalReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
  }

  @NonNull
  public static FragmentOrderFotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderFotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderFotaBinding>inflateInternal(inflater, R.layout.fragment_order_fota, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderFotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderFotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller adds the returned root to its container.
    return ViewDataBinding.<FragmentOrderFotaBinding>inflateInternal(inflater, R.layout.fragment_order_fota, null, false, component);
  }

  public static FragmentOrderFotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderFotaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_order_fota.
    return (FragmentOrderFotaBinding)bind(component, view, R.layout.fragment_order_fota);
  }
}
