/*
 * Exposes the text field, button and root LinearLayout of R.layout.fragment_order_vapn as final
 * fields and provides the standard ways to obtain such a binding. inflate creates a new view tree
 * from that layout, attached to a given parent or standalone. bind attaches to a tree that already
 * exists. Each route reaches ViewDataBinding with the same layout id.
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

public abstract class FragmentOrderVapnBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * The three views are assigned once here, and the final fields keep them for the binding's
   * lifetime.
   */
  protected FragmentOrderVapnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, Button instructBtn, LinearLayout llNormalReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
  }

  @NonNull
  public static FragmentOrderVapnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderVapnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderVapnBinding>inflateInternal(inflater, R.layout.fragment_order_vapn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderVapnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, giving a tree with no parent
    // that the caller must attach itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderVapnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderVapnBinding>inflateInternal(inflater, R.layout.fragment_order_vapn, null, false, component);
  }

  public static FragmentOrderVapnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderVapnBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderVapnBinding)bind(component, view, R.layout.fragment_order_vapn);
  }
}
