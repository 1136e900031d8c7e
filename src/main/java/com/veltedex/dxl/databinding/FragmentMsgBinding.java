/*
 * Holds the BaseNavBar and SwipeRefreshRecycleView of the fragment_msg layout and provides static
 * factories to inflate that layout or bind to a view tree already inflated from it. The overloads
 * without a component forward to the deprecated ones with DataBindingUtil.getDefaultComponent(),
 * and each path ends in ViewDataBinding.inflateInternal or bind keyed by R.layout.fragment_msg.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;

public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final SwipeRefreshRecycleView swiperefreshlayout;

  /**
   * Stores both views as resolved by the subclass; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseNavBar mNavBar, SwipeRefreshRecycleView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavBar = mNavBar;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the inflated tree to root; false uses root only for layout
    // parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned tree is detached and the caller adds
    // getRoot() to a container.
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
  }

  public static FragmentMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view tree from fragment_msg; the cast fails at runtime if the returned
    // binding is of another type.
    return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
  }
}
