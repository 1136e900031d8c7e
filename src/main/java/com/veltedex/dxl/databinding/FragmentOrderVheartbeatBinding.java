/*
 * Wraps the views of R.layout.fragment_order_vheartbeat (an EditText, a Button and a LinearLayout)
 * behind typed final fields, and supplies factories to inflate the layout or bind an existing tree
 * of it. The plain overloads forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those call inflateInternal or bind with this layout
 * id. Instances come from a concrete subclass through the protected constructor.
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

public abstract class FragmentOrderVheartbeatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * _localFieldCount is passed to the base class untouched; this class adds only the three view
   * references.
   */
  protected FragmentOrderVheartbeatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, Button instructBtn, LinearLayout llNormalReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
  }

  @NonNull
  public static FragmentOrderVheartbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new tree joins root depends on attachToRoot; when root is null nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderVheartbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderVheartbeatBinding>inflateInternal(inflater, R.layout.fragment_order_vheartbeat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderVheartbeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderVheartbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderVheartbeatBinding>inflateInternal(inflater, R.layout.fragment_order_vheartbeat, null, false, component);
  }

  public static FragmentOrderVheartbeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderVheartbeatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the given view.
    return (FragmentOrderVheartbeatBinding)bind(component, view, R.layout.fragment_order_vheartbeat);
  }
}
