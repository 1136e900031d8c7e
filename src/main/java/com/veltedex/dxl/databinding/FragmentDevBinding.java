/*
 * Binds the fragment_dev layout and exposes six final fields that the constructor sets once: a
 * ConstraintLayout mNavBar, a FrameLayout, a View, an ImageButton, a TextView and a
 * SwipeRefreshRecycleView. In ActivityOrderlistBinding, mNavBar is a single BaseNavBar; here the
 * bar and its parts are separate fields. The inflate overloads create the tree with its binding,
 * and bind wraps an existing view. Overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_dev.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView;

public abstract class FragmentDevBinding extends ViewDataBinding {
  /**
   * The name matches the BaseNavBar field in ActivityOrderlistBinding, but here it is a
   * ConstraintLayout, so code that handles both bindings cannot assume one type.
   */
  @NonNull
  public final ConstraintLayout mNavBar;

  @NonNull
  public final FrameLayout navBackBtn;

  @NonNull
  public final View navBarBottomBorder;

  @NonNull
  public final ImageButton navRightBtn;

  @NonNull
  public final TextView navTitleTv;

  @NonNull
  public final SwipeRefreshRecycleView swiperefreshlayout;

  /**
   * The six views must be passed in field order, and each one is stored only after ViewDataBinding
   * has received the component and local field count.
   */
  protected FragmentDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mNavBar, FrameLayout navBackBtn, View navBarBottomBorder,
      ImageButton navRightBtn, TextView navTitleTv, SwipeRefreshRecycleView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavBar = mNavBar;
    this.navBackBtn = navBackBtn;
    this.navBarBottomBorder = navBarBottomBorder;
    this.navRightBtn = navRightBtn;
    this.navTitleTv = navTitleTv;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  /**
   * Passing a container with attachToRoot false gives the inflated root proper layout params while
   * leaving attachment to the caller.
   */
  @NonNull
  public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevBinding>inflateInternal(inflater, R.layout.fragment_dev, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDevBinding>inflateInternal(inflater, R.layout.fragment_dev, null, false, component);
  }

  public static FragmentDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDevBinding)bind(component, view, R.layout.fragment_dev);
  }
}
