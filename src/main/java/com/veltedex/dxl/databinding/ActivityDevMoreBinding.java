/*
 * Binds the activity_dev_more layout and exposes seven ConstraintLayout entries and a BaseNavBar
 * as final fields. The static inflate and bind factories all end in ViewDataBinding, which builds
 * the concrete subclass for the layout and passes the located views to the protected constructor.
 * No label or value views are exposed for the entries, so any per-entry behaviour, such as click
 * handling, has to be attached to the containers by the caller.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityDevMoreBinding extends ViewDataBinding {
  /**
   * Each item...Cl field is a whole container. This class gives no separate reference to anything
   * inside it.
   */
  @NonNull
  public final ConstraintLayout itemBindingCl;

  @NonNull
  public final ConstraintLayout itemInfoCl;

  @NonNull
  public final ConstraintLayout itemInstructCl;

  @NonNull
  public final ConstraintLayout itemPathCl;

  @NonNull
  public final ConstraintLayout itemRailCl;

  @NonNull
  public final ConstraintLayout itemTrackingCl;

  @NonNull
  public final ConstraintLayout itemWarnCl;

  @NonNull
  public final BaseNavBar mNavBar;

  /**
   * Seven ConstraintLayout parameters in a row mean a swapped argument still compiles but wires
   * the wrong container, so a subclass must keep exactly this order.
   */
  protected ActivityDevMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemBindingCl, ConstraintLayout itemInfoCl, ConstraintLayout itemInstructCl,
      ConstraintLayout itemPathCl, ConstraintLayout itemRailCl, ConstraintLayout itemTrackingCl,
      ConstraintLayout itemWarnCl, BaseNavBar mNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBindingCl = itemBindingCl;
    this.itemInfoCl = itemInfoCl;
    this.itemInstructCl = itemInstructCl;
    this.itemPathCl = itemPathCl;
    this.itemRailCl = itemRailCl;
    this.itemTrackingCl = itemTrackingCl;
    this.itemWarnCl = itemWarnCl;
    this.mNavBar = mNavBar;
  }

  /**
   * Passes the default component. With attachToRoot false, the caller must add the returned root
   * to root itself.
   */
  @NonNull
  public static ActivityDevMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_dev_more and returns the binding class registered for that
    // layout id, so the result is this type only while that mapping holds.
    return ViewDataBinding.<ActivityDevMoreBinding>inflateInternal(inflater, R.layout.activity_dev_more, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters stay unresolved until the view is
   * placed.
   */
  @NonNull
  public static ActivityDevMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevMoreBinding>inflateInternal(inflater, R.layout.activity_dev_more, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_dev_more instead of inflating again.
   */
  public static ActivityDevMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built over view, and the cast relies on it mapping to
    // this class.
    return (ActivityDevMoreBinding)bind(component, view, R.layout.activity_dev_more);
  }
}
