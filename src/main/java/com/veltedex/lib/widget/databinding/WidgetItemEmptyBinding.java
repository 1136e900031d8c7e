/*
 * Gives typed access to the widget_item_empty layout, whose one exposed view is the FrameLayout
 * held in itemCl. Each inflate or bind overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its deprecated twin. The twin does the work
 * through ViewDataBinding with this layout's id. The class is abstract, so a concrete binding
 * passes the inflated view in through the protected constructor.
 */
package com.veltedex.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.lib.widget.R;

public abstract class WidgetItemEmptyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemCl;

  protected WidgetItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCl = itemCl;
  }

  @NonNull
  public static WidgetItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater takes layout params from root but
    // leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_item_empty, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WidgetItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetItemEmptyBinding>inflateInternal(inflater, R.layout.widget_item_empty, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_item_empty, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WidgetItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root view gets no layout params from a parent and comes back
    // unattached.
    return ViewDataBinding.<WidgetItemEmptyBinding>inflateInternal(inflater, R.layout.widget_item_empty, null, false, component);
  }

  public static WidgetItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WidgetItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to views already inflated from this layout; the layout id selects the binding class
    // that the cast expects.
    return (WidgetItemEmptyBinding)bind(component, view, R.layout.widget_item_empty);
  }
}
