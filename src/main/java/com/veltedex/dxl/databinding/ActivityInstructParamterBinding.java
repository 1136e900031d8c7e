/*
 * Binds the views of the instruction parameter screen. These are a content frame, a frame for the
 * parameter panel, a BaseNavBar, a RecyclerView for choosing an instruction and a divider view.
 * Static factories inflate R.layout.activity_instruct_paramter or attach to an existing view.
 * Overloads without a component fetch the default component and then call the deprecated ones,
 * which reach the shared ViewDataBinding helpers.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityInstructParamterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout layoutFrameParamter;

  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final RecyclerView rvInstructSelect;

  @NonNull
  public final View viewLine;

  protected ActivityInstructParamterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, FrameLayout layoutFrameParamter,
      BaseNavBar mNavBar, RecyclerView rvInstructSelect, View viewLine) {
    // Base initialization comes first so the five final view fields can be set.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.layoutFrameParamter = layoutFrameParamter;
    this.mNavBar = mNavBar;
    this.rvInstructSelect = rvInstructSelect;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityInstructParamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not know about components at all.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructParamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource name is spelled as declared in the layout file, so it must stay identical to
    // that file's name.
    return ViewDataBinding.<ActivityInstructParamterBinding>inflateInternal(inflater, R.layout.activity_instruct_paramter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInstructParamterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstructParamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated tree stays detached and the caller must add its root to
    // the screen.
    return ViewDataBinding.<ActivityInstructParamterBinding>inflateInternal(inflater, R.layout.activity_instruct_paramter, null, false, component);
  }

  public static ActivityInstructParamterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstructParamterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the helper's result to this type; this matches only when the view belongs to the
    // instruction parameter layout.
    return (ActivityInstructParamterBinding)bind(component, view, R.layout.activity_instruct_paramter);
  }
}
