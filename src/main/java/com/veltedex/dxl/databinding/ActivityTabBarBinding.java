/*
 * Gives typed access to the BottomNavigationView and MainViewPager of the activity_tab_bar layout
 * through two final fields that the constructor fills once. An instance comes either from
 * inflating the layout with a static inflate overload or from binding a view already inflated from
 * it. Overloads without a component argument look up DataBindingUtil's default component and
 * delegate to the deprecated overloads. Only those deprecated overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_tab_bar.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltedex.dxl.R;
import com.veltedex.dxl.index.weight.MainViewPager;

public abstract class ActivityTabBarBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final MainViewPager viewPage;

  /**
   * Both views arrive already resolved from the inflated tree, and the constructor only stores
   * them after handing the component and field count to ViewDataBinding.
   */
  protected ActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, MainViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, R.layout.activity_tab_bar, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the inflated root is not attached anywhere and the inflater ignores
   * the layout params declared on its root element; the caller must add the view to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, R.layout.activity_tab_bar, null, false, component);
  }

  public static ActivityTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTabBarBinding)bind(component, view, R.layout.activity_tab_bar);
  }
}
