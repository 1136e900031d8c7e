/*
 * Exposes typed references to the views of the fragment_dev_select layout and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by
 * R.layout.fragment_dev_select. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so the library-built subclass
 * fills the five final fields once through the constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;

public abstract class FragmentDevSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final SwipeRefreshRecycleView swiperefreshlayout;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final View viewDivider;

  /**
   * Receives each view already resolved from the layout and stores it; the three leading arguments
   * go unchanged to ViewDataBinding, which keeps the root and the count of observed fields.
   */
  protected FragmentDevSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLl, SwipeRefreshRecycleView swiperefreshlayout, TextView tvSave,
      TextView tvSelectAll, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvSave = tvSave;
    this.tvSelectAll = tvSelectAll;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentDevSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is also added to root; with false, root only
    // supplies layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevSelectBinding>inflateInternal(inflater, R.layout.fragment_dev_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree, so the caller must add getRoot()
    // to a container itself.
    return ViewDataBinding.<FragmentDevSelectBinding>inflateInternal(inflater, R.layout.fragment_dev_select, null, false, component);
  }

  public static FragmentDevSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only a view tree inflated from fragment_dev_select; the cast fails at runtime if the
    // returned binding is of another type.
    return (FragmentDevSelectBinding)bind(component, view, R.layout.fragment_dev_select);
  }
}
