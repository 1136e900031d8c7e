/*
 * Exposes the three views of the item_fence_popuwindow layout as final fields, and provides
 * inflate and bind factories that resolve to that layout. The two-argument and four-argument
 * inflate overloads do the work, and the other overloads only supply the default component or a
 * null parent. A concrete subclass fills the fields through the protected constructor.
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

public abstract class ItemFencePopuwindowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemCl;

  @NonNull
  public final TextView popuMenuDelete;

  @NonNull
  public final TextView popuMenuModify;

  /**
   * popuMenuDelete and popuMenuModify are both TextView, so the order of arguments is the only
   * thing that keeps delete and modify apart.
   */
  protected ItemFencePopuwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemCl, TextView popuMenuDelete, TextView popuMenuModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCl = itemCl;
    this.popuMenuDelete = popuMenuDelete;
    this.popuMenuModify = popuMenuModify;
  }

  @NonNull
  public static ItemFencePopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_fence_popuwindow, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFencePopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root is used only to
    // size the layout params.
    return ViewDataBinding.<ItemFencePopuwindowBinding>inflateInternal(inflater, R.layout.item_fence_popuwindow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFencePopuwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_fence_popuwindow, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFencePopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached view, for example for a popup's content.
    return ViewDataBinding.<ItemFencePopuwindowBinding>inflateInternal(inflater, R.layout.item_fence_popuwindow, null, false, component);
  }

  public static ItemFencePopuwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFencePopuwindowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for the given view and casts it to this type.
    return (ItemFencePopuwindowBinding)bind(component, view, R.layout.item_fence_popuwindow);
  }
}
