/*
 * Binds the common_base_list layout and exposes two RelativeLayouts and a SwipeRefreshRecycleView
 * as final fields that the constructor sets once. A binding is created either by inflating the
 * layout through a static inflate overload or by wrapping an already inflated view with bind.
 * Overloads without a component argument fetch DataBindingUtil's default component and pass it to
 * the deprecated overloads. Those deprecated overloads are the only ones that call ViewDataBinding
 * with R.layout.common_base_list.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;

public abstract class CommonBaseListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout rlLocalVideo;

  @NonNull
  public final SwipeRefreshRecycleView swiperefreshlayout;

  /**
   * The three views arrive already resolved from the inflated tree, and the constructor only
   * forwards the component and field count to ViewDataBinding and stores them.
   */
  protected CommonBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layout, RelativeLayout rlLocalVideo,
      SwipeRefreshRecycleView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.rlLocalVideo = rlLocalVideo;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static CommonBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonBaseListBinding>inflateInternal(inflater, R.layout.common_base_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonBaseListBinding>inflateInternal(inflater, R.layout.common_base_list, null, false, component);
  }

  public static CommonBaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic binding returned for R.layout.common_base_list to this type, so the view
   * must come from that layout.
   */
  @Deprecated
  public static CommonBaseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonBaseListBinding)bind(component, view, R.layout.common_base_list);
  }
}
