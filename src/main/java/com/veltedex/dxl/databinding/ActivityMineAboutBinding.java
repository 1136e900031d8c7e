/*
 * Holds typed references to the views of the activity_mine_about layout: a Button, an ImageView,
 * two TextViews and the navigation bar. The static inflate and bind factories all resolve through
 * ViewDataBinding with the activity_mine_about layout id. The ones without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The class is abstract, so a binding comes from
 * these factories rather than from the protected constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityMineAboutBinding extends ViewDataBinding {
  @NonNull
  public final Button btCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersionName;

  protected ActivityMineAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCheck, ImageView ivIcon, BaseNavBar mNavBar, TextView tvAppName,
      TextView tvAppVersionName) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observed fields the
    // subclass tracks; the five views are stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheck = btCheck;
    this.ivIcon = ivIcon;
    this.mNavBar = mNavBar;
    this.tvAppName = tvAppName;
    this.tvAppVersionName = tvAppVersionName;
  }

  @NonNull
  public static ActivityMineAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMineAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on unchanged, so root becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMineAboutBinding>inflateInternal(inflater, R.layout.activity_mine_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMineAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineAboutBinding>inflateInternal(inflater, R.layout.activity_mine_about, null, false, component);
  }

  public static ActivityMineAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMineAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this wraps an existing tree: view must already be the root of an inflated
    // activity_mine_about layout, since that id is what the lookup uses.
    return (ActivityMineAboutBinding)bind(component, view, R.layout.activity_mine_about);
  }
}
