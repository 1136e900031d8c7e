/*
 * Holds typed references to the views of the item_fence layout and offers static factories that
 * produce a binding for it. Each inflate overload fills in whatever the caller left out (the
 * default binding component, or a null parent with attachToRoot false) and ends in
 * ViewDataBinding.inflateInternal with R.layout.item_fence. bind wraps a view that is already
 * inflated. The class is abstract, so a concrete subclass supplies the views through the protected
 * constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class ItemFenceBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView imeiTv;

  @NonNull
  public final View itemBottomLine;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Each field is assigned from the matching parameter. dateTv, imeiTv and titleTv are all
   * TextView, and iconIv and moreIv are both ImageView, so a caller that passes two of them in
   * swapped order still compiles but binds the wrong views.
   */
  protected ItemFenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, ImageView iconIv, TextView imeiTv, View itemBottomLine,
      ConstraintLayout itemCl, ImageView moreIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.iconIv = iconIv;
    this.imeiTv = imeiTv;
    this.itemBottomLine = itemBottomLine;
    this.itemCl = itemCl;
    this.moreIv = moreIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so the result matches the four-argument form
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_fence, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFenceBinding>inflateInternal(inflater, R.layout.item_fence, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied until the caller adds the
    // view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_fence, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFenceBinding>inflateInternal(inflater, R.layout.item_fence, null, false, component);
  }

  public static ItemFenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding resolved for R.layout.item_fence is of this type.
    return (ItemFenceBinding)bind(component, view, R.layout.item_fence);
  }
}
