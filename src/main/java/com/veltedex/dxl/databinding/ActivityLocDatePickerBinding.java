/*
 * Holds typed references to the views of the activity_loc_date_picker layout and offers static
 * factories that produce them. The layout has a navigation bar plus a start pair and an end pair,
 * each made of an EditText and a TextView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree that is
 * already inflated instead of inflating a new one.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityLocDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView locDateEndBtn;

  @NonNull
  public final EditText locDateEndTv;

  @NonNull
  public final TextView locDateStartBtn;

  @NonNull
  public final EditText locDateStartTv;

  @NonNull
  public final BaseNavBar mNavBar;

  /**
   * Only stores what a subclass passes in, and the fields are final, so each argument must already
   * be the matching view found in the inflated tree.
   */
  protected ActivityLocDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locDateEndBtn, EditText locDateEndTv, TextView locDateStartBtn,
      EditText locDateStartTv, BaseNavBar mNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locDateEndBtn = locDateEndBtn;
    this.locDateEndTv = locDateEndTv;
    this.locDateStartBtn = locDateStartBtn;
    this.locDateStartTv = locDateStartTv;
    this.mNavBar = mNavBar;
  }

  @NonNull
  public static ActivityLocDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLocDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated top view its layout parameters, and it becomes that view's parent
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityLocDatePickerBinding>inflateInternal(inflater, R.layout.activity_loc_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLocDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is attached nowhere, so the caller must add
    // binding.getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityLocDatePickerBinding>inflateInternal(inflater, R.layout.activity_loc_date_picker, null, false, component);
  }

  public static ActivityLocDatePickerBinding bind(@NonNull View view) {
    // Same lookup as the two-argument form, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLocDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here: view must be the root of an activity_loc_date_picker tree, and the
    // cast relies on bind returning a binding made for that layout id.
    return (ActivityLocDatePickerBinding)bind(component, view, R.layout.activity_loc_date_picker);
  }
}
