/*
 * Holds typed references to the sixteen views of the activity_mine_info layout: the navigation
 * bar, five LinearLayouts and ten TextViews. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with the activity_mine_info id. The bind overloads wrap an
 * already inflated tree, and the short forms of both supply DataBindingUtil.getDefaultComponent().
 * ActivityMineInfoBindingImpl extends this class, finds each view and passes them all to the
 * constructor by position.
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
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityMineInfoBinding extends ViewDataBinding {
  @NonNull
  public final BaseNavBar mNavBar;

  /**
   * Account, email and tel each come as a Layout, a Text and a Tv field. Command has only a Layout
   * and a Text, and the change-password row has only a Layout, with minePwdTv held separately.
   */
  @NonNull
  public final LinearLayout mineAccountLayout;

  @NonNull
  public final TextView mineAccountText;

  @NonNull
  public final TextView mineAccountTv;

  @NonNull
  public final LinearLayout mineChangePwdLayout;

  @NonNull
  public final LinearLayout mineCommandLayout;

  @NonNull
  public final TextView mineCommandText;

  @NonNull
  public final LinearLayout mineEmailLayout;

  @NonNull
  public final TextView mineEmailText;

  @NonNull
  public final TextView mineEmailTv;

  /**
   * mineExitBt is a TextView, not a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView mineExitBt;

  @NonNull
  public final TextView mineNickTv;

  @NonNull
  public final TextView minePwdTv;

  @NonNull
  public final LinearLayout mineTelLayout;

  @NonNull
  public final TextView mineTelText;

  @NonNull
  public final TextView mineTelTv;

  /**
   * Arguments are taken by position, and ActivityMineInfoBindingImpl supplies them in exactly this
   * order with a cast per slot. Reordering here without changing it there would store views under
   * the wrong fields or make those casts throw.
   */
  protected ActivityMineInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseNavBar mNavBar, LinearLayout mineAccountLayout, TextView mineAccountText,
      TextView mineAccountTv, LinearLayout mineChangePwdLayout, LinearLayout mineCommandLayout,
      TextView mineCommandText, LinearLayout mineEmailLayout, TextView mineEmailText,
      TextView mineEmailTv, TextView mineExitBt, TextView mineNickTv, TextView minePwdTv,
      LinearLayout mineTelLayout, TextView mineTelText, TextView mineTelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavBar = mNavBar;
    this.mineAccountLayout = mineAccountLayout;
    this.mineAccountText = mineAccountText;
    this.mineAccountTv = mineAccountTv;
    this.mineChangePwdLayout = mineChangePwdLayout;
    this.mineCommandLayout = mineCommandLayout;
    this.mineCommandText = mineCommandText;
    this.mineEmailLayout = mineEmailLayout;
    this.mineEmailText = mineEmailText;
    this.mineEmailTv = mineEmailTv;
    this.mineExitBt = mineExitBt;
    this.mineNickTv = mineNickTv;
    this.minePwdTv = minePwdTv;
    this.mineTelLayout = mineTelLayout;
    this.mineTelText = mineTelText;
    this.mineTelTv = mineTelTv;
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both paths inflate the same activity_mine_info
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go on to the inflater unchanged, so root sets the layout parameters
    // and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityMineInfoBinding>inflateInternal(inflater, R.layout.activity_mine_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root comes back unattached and the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what leaves the root detached for the caller to place.
    return ViewDataBinding.<ActivityMineInfoBinding>inflateInternal(inflater, R.layout.activity_mine_info, null, false, component);
  }

  public static ActivityMineInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMineInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up by the activity_mine_info id: the view passed must be the root of such a tree, and
    // the cast relies on the lookup returning this type.
    return (ActivityMineInfoBinding)bind(component, view, R.layout.activity_mine_info);
  }
}
