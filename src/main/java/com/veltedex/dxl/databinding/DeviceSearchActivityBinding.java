/*
 * Binds the device_search_activity layout and exposes a search bar, held as a plain View, and a
 * SwipeRefreshRecycleView; both fields are final and set once by the constructor. The static
 * inflate overloads create the tree and its binding together, and bind wraps a view already
 * inflated from this layout. Overloads without a component argument fetch DataBindingUtil's
 * default component before delegating to the deprecated overloads, which call ViewDataBinding.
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

public abstract class DeviceSearchActivityBinding extends ViewDataBinding {
  /**
   * This field is held only as View, so any children of the search bar must be found from it
   * rather than through a typed field.
   */
  @NonNull
  public final View searchBar;

  @NonNull
  public final SwipeRefreshRecycleView swiperefreshlayout;

  protected DeviceSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View searchBar, SwipeRefreshRecycleView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBar = searchBar;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static DeviceSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceSearchActivityBinding>inflateInternal(inflater, R.layout.device_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component and has no parent, so the tree is inflated unattached
   * and the root's declared layout params are ignored.
   */
  @Deprecated
  @NonNull
  public static DeviceSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceSearchActivityBinding>inflateInternal(inflater, R.layout.device_search_activity, null, false, component);
  }

  public static DeviceSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic binding for R.layout.device_search_activity to this type, so the view must
   * come from that layout.
   */
  @Deprecated
  public static DeviceSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceSearchActivityBinding)bind(component, view, R.layout.device_search_activity);
  }
}
