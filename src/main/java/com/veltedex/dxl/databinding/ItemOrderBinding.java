/*
 * Provides typed access to the item_order layout: one FrameLayout container and six TextViews, all
 * final and non-null once constructed. Static inflate overloads lead into
 * ViewDataBinding.inflateInternal with R.layout.item_order, and bind attaches to an existing view.
 * Overloads without a component argument take DataBindingUtil.getDefaultComponent(), and the one
 * without a parent inflates detached.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class ItemOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemCl;

  @NonNull
  public final TextView tvOrderData;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderImei;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Six of the seven parameters are TextView, so tvOrderData through tvOrderType are kept apart
   * only by their position. A subclass must pass them in exactly this order.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemCl, TextView tvOrderData, TextView tvOrderId, TextView tvOrderImei,
      TextView tvOrderState, TextView tvOrderTime, TextView tvOrderType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCl = itemCl;
    this.tvOrderData = tvOrderData;
    this.tvOrderId = tvOrderId;
    this.tvOrderImei = tvOrderImei;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that adds the default component, for example inflate(inflater, parent, false)
    // inside an adapter's view-holder creation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for item_order. The caller's attach flag decides whether the
    // root is already inside root.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_width and layout_height on the root are not applied
    // until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_order, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding. The view should have been inflated from R.layout.item_order.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
