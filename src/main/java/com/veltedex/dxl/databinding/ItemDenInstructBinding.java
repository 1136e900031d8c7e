/*
 * Binds the three views of R.layout.item_den_instruct (a TextView, a RelativeLayout and an
 * ImageButton) to final fields, and offers static factories that either inflate that layout or
 * attach to an existing tree of it. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding with the layout id.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public abstract class ItemDenInstructBinding extends ViewDataBinding {
  @NonNull
  public final TextView instructName;

  @NonNull
  public final RelativeLayout itemInstruct;

  @NonNull
  public final ImageButton selBtn;

  /**
   * No view lookup happens here; a concrete subclass locates the views and passes them in this
   * argument order.
   */
  protected ItemDenInstructBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView instructName, RelativeLayout itemInstruct, ImageButton selBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructName = instructName;
    this.itemInstruct = itemInstruct;
    this.selBtn = selBtn;
  }

  @NonNull
  public static ItemDenInstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDenInstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so callers get an ItemDenInstructBinding without
    // casting.
    return ViewDataBinding.<ItemDenInstructBinding>inflateInternal(inflater, R.layout.item_den_instruct, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDenInstructBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDenInstructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose layout parameters were
    // not checked against any container.
    return ViewDataBinding.<ItemDenInstructBinding>inflateInternal(inflater, R.layout.item_den_instruct, null, false, component);
  }

  public static ItemDenInstructBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDenInstructBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDenInstructBinding)bind(component, view, R.layout.item_den_instruct);
  }
}
