/*
 * Holds the single SwipeRefreshRecycleView of the fragment_list layout and provides static
 * factories to inflate that layout or bind to a view tree already inflated from it. The overloads
 * without a component forward to the deprecated ones with DataBindingUtil.getDefaultComponent(),
 * and every path ends in ViewDataBinding.inflateInternal or bind keyed by R.layout.fragment_list.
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
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;

public abstract class FragmentListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshRecycleView swiperefreshlayout;

  /**
   * Stores the list view resolved by the subclass; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshRecycleView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the inflated tree to root; false only uses root for layout
    // parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the result is unattached and the caller adds getRoot()
    // to a container.
    return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
  }

  public static FragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view tree from fragment_list; the cast fails at runtime if the returned
    // binding is of another type.
    return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
  }
}
