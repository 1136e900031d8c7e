/*
 * Holds final references to the input field, the button, the TextView and the root LinearLayout of
 * the fragment_order_power layout. The non-deprecated inflate and bind methods supply
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads pass
 * R.layout.fragment_order_power to ViewDataBinding, which builds the concrete binding. The
 * concrete FragmentOrderPowerBindingImpl finds each view and hands it to the protected
 * constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class FragmentOrderPowerBinding extends ViewDataBinding {
  /**
   * etContent is the single text input; its text is read directly from this field, since no
   * binding expression updates it.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  @NonNull
  public final TextView tvTypeTime;

  /**
   * The parameter order is relied on by FragmentOrderPowerBindingImpl, which passes the array
   * slots in exactly this sequence.
   */
  protected FragmentOrderPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, Button instructBtn, LinearLayout llNormalReport, TextView tvTypeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.tvTypeTime = tvTypeTime;
  }

  @NonNull
  public static FragmentOrderPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component held by DataBindingUtil, which is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view joins root immediately; if false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentOrderPowerBinding>inflateInternal(inflater, R.layout.fragment_order_power, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view without parent layout parameters, which the
    // caller must place.
    return ViewDataBinding.<FragmentOrderPowerBinding>inflateInternal(inflater, R.layout.fragment_order_power, null, false, component);
  }

  public static FragmentOrderPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a root of this layout that is already inflated and wraps it rather than inflating
    // again.
    return (FragmentOrderPowerBinding)bind(component, view, R.layout.fragment_order_power);
  }
}
