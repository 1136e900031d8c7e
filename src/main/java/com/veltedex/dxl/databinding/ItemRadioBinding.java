/*
 * Binds the item_radio layout: a container, a RadioButton, two TextViews and a plain View named
 * divider are held as final fields. The static factories chain down to inflateInternal or bind
 * with R.layout.item_radio. The overloads without a component add the default one, and those
 * without a parent pass null and false. The concrete subclass below locates the views and hands
 * them to the protected constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class ItemRadioBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * titleTv and infoTv share the TextView type, so a swapped argument order compiles silently. The
   * remaining parameters each have a distinct type.
   */
  protected ItemRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView infoTv, ConstraintLayout itemCl, RadioButton radioBtn,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.infoTv = infoTv;
    this.itemCl = itemCl;
    this.radioBtn = radioBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil.getDefaultComponent() and forwards the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_radio, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what makes the returned object an ItemRadioBinding.
    return ViewDataBinding.<ItemRadioBinding>inflateInternal(inflater, R.layout.item_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, which the caller must add to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_radio, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRadioBinding>inflateInternal(inflater, R.layout.item_radio, null, false, component);
  }

  public static ItemRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under R.layout.item_radio.
    return (ItemRadioBinding)bind(component, view, R.layout.item_radio);
  }
}
