/*
 * Exposes the fragment_my views as public final fields and offers static ways to get a binding for
 * that layout. Each inflate overload ends in inflateInternal with R.layout.fragment_my, and the
 * ones without a component argument pass DataBindingUtil.getDefaultComponent(). bind attaches to a
 * view already inflated from fragment_my. The fields are set once in the constructor, which a
 * subclass calls with the views it found.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

/**
 * Typed references for fragment_my: one row per entry of the "my" tab, plus logout and privacy.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Most rows are ConstraintLayouts, so a listener set on one covers the whole row; itemLogout and
   * tvPrivacy are plain TextViews.
   */
  @NonNull
  public final ConstraintLayout itemAboutUsCl;

  @NonNull
  public final ConstraintLayout itemAppshareCl;

  @NonNull
  public final ConstraintLayout itemFeedbackCl;

  @NonNull
  public final TextView itemLogout;

  @NonNull
  public final ConstraintLayout itemMyserverCl;

  @NonNull
  public final ConstraintLayout itemOrderCl;

  @NonNull
  public final ConstraintLayout itemPersonalCl;

  @NonNull
  public final ConstraintLayout itemQueryCl;

  @NonNull
  public final ConstraintLayout itemRailCl;

  @NonNull
  public final ConstraintLayout itemSettingCl;

  @NonNull
  public final ConstraintLayout itemWarningCl;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Parameter order is the order in which the subclass casts its bindings slots 1 to 12; swapping
   * two arguments of the same type still compiles but binds the wrong row.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemAboutUsCl, ConstraintLayout itemAppshareCl,
      ConstraintLayout itemFeedbackCl, TextView itemLogout, ConstraintLayout itemMyserverCl,
      ConstraintLayout itemOrderCl, ConstraintLayout itemPersonalCl, ConstraintLayout itemQueryCl,
      ConstraintLayout itemRailCl, ConstraintLayout itemSettingCl, ConstraintLayout itemWarningCl,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAboutUsCl = itemAboutUsCl;
    this.itemAppshareCl = itemAppshareCl;
    this.itemFeedbackCl = itemFeedbackCl;
    this.itemLogout = itemLogout;
    this.itemMyserverCl = itemMyserverCl;
    this.itemOrderCl = itemOrderCl;
    this.itemPersonalCl = itemPersonalCl;
    this.itemQueryCl = itemQueryCl;
    this.itemRailCl = itemRailCl;
    this.itemSettingCl = itemSettingCl;
    this.itemWarningCl = itemWarningCl;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; even when not attached, root supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters, so the caller sets them when
    // adding the view.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // view must be the root of a fragment_my layout; the result is cast to FragmentMyBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
