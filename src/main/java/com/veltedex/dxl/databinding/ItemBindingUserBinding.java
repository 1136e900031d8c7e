/*
 * Gives typed access to three views of R.layout.item_binding_user (a divider View and two
 * TextViews) and exposes the usual factories to inflate that layout or bind an existing tree of
 * it. Every factory funnels into inflateInternal or bind with this layout id, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class ItemBindingUserBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userTypeTv;

  /**
   * Subclasses pass the views in the order divider, name text, type text, and the constructor
   * stores them without checks.
   */
  protected ItemBindingUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView userNameTv, TextView userTypeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.userNameTv = userNameTv;
    this.userTypeTv = userTypeTv;
  }

  @NonNull
  public static ItemBindingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters and
    // leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBindingUserBinding>inflateInternal(inflater, R.layout.item_binding_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBindingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBindingUserBinding>inflateInternal(inflater, R.layout.item_binding_user, null, false, component);
  }

  public static ItemBindingUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindingUserBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reuses views that already exist instead of inflating new ones.
    return (ItemBindingUserBinding)bind(component, view, R.layout.item_binding_user);
  }
}
