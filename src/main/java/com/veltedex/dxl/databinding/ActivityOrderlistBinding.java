/*
 * Gives typed access to the views of the activity_orderlist layout: a BaseNavBar, a TabLayout and
 * a MainViewPager, each held in a final field that the constructor sets once. A caller gets an
 * instance in one of two ways: it inflates the layout through a static inflate overload, or it
 * attaches to an already inflated view with bind. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads. Every path
 * therefore ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_orderlist.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.veltedex.dxl.R;
import com.veltedex.dxl.index.weight.MainViewPager;
import com.veltedex.lib.widget.navbar.BaseNavBar;

/**
 * The class is abstract and its constructor is protected, so instances come from a concrete
 * subclass that finds the three views and passes them in.
 */
public abstract class ActivityOrderlistBinding extends ViewDataBinding {
  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MainViewPager viewPage;

  /**
   * The binding component and local field count go straight to ViewDataBinding, and the views are
   * then stored in the order they are declared.
   */
  protected ActivityOrderlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseNavBar mNavBar, TabLayout tabLayout, MainViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavBar = mNavBar;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderlistBinding>inflateInternal(inflater, R.layout.activity_orderlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderlistBinding>inflateInternal(inflater, R.layout.activity_orderlist, null, false, component);
  }

  public static ActivityOrderlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderlistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderlistBinding)bind(component, view, R.layout.activity_orderlist);
  }
}
