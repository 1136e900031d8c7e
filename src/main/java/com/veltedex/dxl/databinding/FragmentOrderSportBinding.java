/*
 * Holds final references to the text input, button, TextView and root LinearLayout of the
 * fragment_order_sport layout. A binding is obtained either by inflating that layout or by binding
 * an existing root. Each public method adds DataBindingUtil's default component and calls its
 * deprecated overload. That overload passes R.layout.fragment_order_sport to ViewDataBinding, and
 * a concrete subclass provides the located views to the protected constructor.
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

public abstract class FragmentOrderSportBinding extends ViewDataBinding {
  /**
   * etContent is the one text input; callers read its text from this field, as nothing here binds
   * it to data.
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
   * Only stores the views passed in; the concrete subclass is responsible for finding them and
   * keeping this argument order.
   */
  protected FragmentOrderSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, Button instructBtn, LinearLayout llNormalReport, TextView tvTypeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.tvTypeTime = tvTypeTime;
  }

  @NonNull
  public static FragmentOrderSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the component DataBindingUtil holds as default, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true places the view in root; false leaves it detached but with root's layout
    // parameters.
    return ViewDataBinding.<FragmentOrderSportBinding>inflateInternal(inflater, R.layout.fragment_order_sport, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false yields a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentOrderSportBinding>inflateInternal(inflater, R.layout.fragment_order_sport, null, false, component);
  }

  public static FragmentOrderSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderSportBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout, already inflated, and wraps it instead of building a new
    // view tree.
    return (FragmentOrderSportBinding)bind(component, view, R.layout.fragment_order_sport);
  }
}
