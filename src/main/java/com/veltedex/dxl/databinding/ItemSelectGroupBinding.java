/*
 * Holds typed references to the item_select_group layout's views: a CheckBox, two TextViews and
 * two containers. The static inflate overloads resolve the default component or a null parent and
 * then reach ViewDataBinding.inflateInternal with R.layout.item_select_group. bind wraps a view
 * inflated from that layout. A concrete subclass supplies the views through the protected
 * constructor.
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

public abstract class ItemSelectGroupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox groupCheck;

  @NonNull
  public final RelativeLayout itemCl;

  @NonNull
  public final ConstraintLayout itemPersonalCl;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupCount;

  /**
   * tvGroup and tvGroupCount are both TextView, so swapping them compiles without error while the
   * name and count land in each other's views. The argument order is therefore part of the
   * contract with the subclass.
   */
  protected ItemSelectGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox groupCheck, RelativeLayout itemCl, ConstraintLayout itemPersonalCl,
      TextView tvGroup, TextView tvGroupCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCheck = groupCheck;
    this.itemCl = itemCl;
    this.itemPersonalCl = itemPersonalCl;
    this.tvGroup = tvGroup;
    this.tvGroupCount = tvGroupCount;
  }

  @NonNull
  public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and passes the parent and attach flag through
    // untouched.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_group, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which views the returned binding holds. With attachToRoot
    // true, the root is already a child of root on return.
    return ViewDataBinding.<ItemSelectGroupBinding>inflateInternal(inflater, R.layout.item_select_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the view to a container before its root
    // layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_select_group, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectGroupBinding>inflateInternal(inflater, R.layout.item_select_group, null, false, component);
  }

  public static ItemSelectGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemSelectGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding DataBindingUtil resolves for view under R.layout.item_select_group.
    return (ItemSelectGroupBinding)bind(component, view, R.layout.item_select_group);
  }
}
