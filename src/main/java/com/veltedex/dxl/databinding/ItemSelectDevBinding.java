/*
 * Exposes the views of the item_select_dev layout, a CheckBox, a TextView and two layouts, as
 * final non-null fields. Static factories inflate or bind that layout and fill in the default
 * component or a null, unattached parent when the caller leaves them out. Every inflate path ends
 * in ViewDataBinding.inflateInternal with R.layout.item_select_dev. The protected constructor is
 * filled by a concrete subclass.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class ItemSelectDevBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox deviceCheck;

  @NonNull
  public final RelativeLayout itemCl;

  @NonNull
  public final ConstraintLayout itemPersonalCl;

  @NonNull
  public final TextView tvDevice;

  /**
   * Each parameter has a different type, except that both containers are ViewGroup subclasses. The
   * argument order must still match what the subclass passes.
   */
  protected ItemSelectDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox deviceCheck, RelativeLayout itemCl, ConstraintLayout itemPersonalCl,
      TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceCheck = deviceCheck;
    this.itemCl = itemCl;
    this.itemPersonalCl = itemPersonalCl;
    this.tvDevice = tvDevice;
  }

  @NonNull
  public static ItemSelectDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() and keeps the caller's parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_dev, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to build layout params and the view is
    // returned unattached.
    return ViewDataBinding.<ItemSelectDevBinding>inflateInternal(inflater, R.layout.item_select_dev, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout params come into effect only after the caller adds
    // it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_dev, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectDevBinding>inflateInternal(inflater, R.layout.item_select_dev, null, false, component);
  }

  public static ItemSelectDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSelectDevBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's binding having been created for R.layout.item_select_dev.
    return (ItemSelectDevBinding)bind(component, view, R.layout.item_select_dev);
  }
}
