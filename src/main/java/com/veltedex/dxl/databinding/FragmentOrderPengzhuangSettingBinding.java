/*
 * Exposes the two EditText fields, the TextView, the button and the root LinearLayout of the
 * fragment_order_pengzhuang_setting layout as final fields. Callers get an instance either by
 * inflating the layout or by binding an existing root. The non-deprecated entry points supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. The concrete subclass in FragmentOrderPengzhuangSettingBindingImpl
 * finds the views and passes them to the protected constructor.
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

public abstract class FragmentOrderPengzhuangSettingBinding extends ViewDataBinding {
  /**
   * etContent and etContent2 are the two text inputs; their text is read straight from these
   * fields, because no binding expression keeps them in sync.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etContent2;

  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  @NonNull
  public final TextView tvTypeTime;

  /**
   * Argument order must match the casts in FragmentOrderPengzhuangSettingBindingImpl; swapping two
   * views of the same type would compile but assign the wrong widget.
   */
  protected FragmentOrderPengzhuangSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, EditText etContent2, Button instructBtn,
      LinearLayout llNormalReport, TextView tvTypeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etContent2 = etContent2;
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.tvTypeTime = tvTypeTime;
  }

  @NonNull
  public static FragmentOrderPengzhuangSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPengzhuangSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root at once; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentOrderPengzhuangSettingBinding>inflateInternal(inflater, R.layout.fragment_order_pengzhuang_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderPengzhuangSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderPengzhuangSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the result is unattached and has no parent layout parameters,
    // so the caller must add it somewhere.
    return ViewDataBinding.<FragmentOrderPengzhuangSettingBinding>inflateInternal(inflater, R.layout.fragment_order_pengzhuang_setting, null, false, component);
  }

  public static FragmentOrderPengzhuangSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderPengzhuangSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that is already the root of this layout, not a freshly inflated one.
    return (FragmentOrderPengzhuangSettingBinding)bind(component, view, R.layout.fragment_order_pengzhuang_setting);
  }
}
