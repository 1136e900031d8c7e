/*
 * Gives typed access to the widget_refresh_recycleview layout, whose only exposed view is the
 * RecyclerView held in listRv. Overloads without a component supply DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads inflate or bind through
 * ViewDataBinding using this layout's id. The class is abstract, and a concrete binding hands the
 * RecyclerView to the protected constructor.
 */
package com.veltedex.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.lib.widget.R;

public abstract class WidgetRefreshRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listRv;

  protected WidgetRefreshRecycleviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRv = listRv;
  }

  @NonNull
  public static WidgetRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_refresh_recycleview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WidgetRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetRefreshRecycleviewBinding>inflateInternal(inflater, R.layout.widget_refresh_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_refresh_recycleview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WidgetRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root returns the view detached, without layout params from a parent.
    return ViewDataBinding.<WidgetRefreshRecycleviewBinding>inflateInternal(inflater, R.layout.widget_refresh_recycleview, null, false, component);
  }

  public static WidgetRefreshRecycleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WidgetRefreshRecycleviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already carry this layout's hierarchy; the layout id chooses the binding class
    // the cast expects.
    return (WidgetRefreshRecycleviewBinding)bind(component, view, R.layout.widget_refresh_recycleview);
  }
}
