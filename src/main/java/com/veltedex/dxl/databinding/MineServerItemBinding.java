/*
 * Abstract data-binding class for the mine_server_item layout that exposes its navigation bar,
 * account, command, name and telephone views as final fields and offers static factories to create
 * it. The inflate overloads either inflate the layout or, through bind, attach to a view that was
 * already inflated. The overloads without a component fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads that take one. The concrete subclass supplies the views
 * through the protected constructor.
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

public abstract class MineServerItemBinding extends ViewDataBinding {
  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final LinearLayout mineAccountLayout;

  @NonNull
  public final TextView mineAccountText;

  @NonNull
  public final TextView mineAccountTv;

  @NonNull
  public final LinearLayout mineCommandLayout;

  @NonNull
  public final TextView mineCommandText;

  @NonNull
  public final TextView mineNameTv;

  @NonNull
  public final LinearLayout mineTelLayout;

  @NonNull
  public final TextView mineTelText;

  @NonNull
  public final TextView mineTelTv;

  /**
   * Receives each view already located by the subclass; _localFieldCount is the number of
   * observable fields the subclass tracks and is passed straight to ViewDataBinding.
   */
  protected MineServerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseNavBar mNavBar, LinearLayout mineAccountLayout, TextView mineAccountText,
      TextView mineAccountTv, LinearLayout mineCommandLayout, TextView mineCommandText,
      TextView mineNameTv, LinearLayout mineTelLayout, TextView mineTelText, TextView mineTelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavBar = mNavBar;
    this.mineAccountLayout = mineAccountLayout;
    this.mineAccountText = mineAccountText;
    this.mineAccountTv = mineAccountTv;
    this.mineCommandLayout = mineCommandLayout;
    this.mineCommandText = mineCommandText;
    this.mineNameTv = mineNameTv;
    this.mineTelLayout = mineTelLayout;
    this.mineTelText = mineTelText;
    this.mineTelTv = mineTelTv;
  }

  @NonNull
  public static MineServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, so callers never have to supply
    // one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_server_item under root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<MineServerItemBinding>inflateInternal(inflater, R.layout.mine_server_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<MineServerItemBinding>inflateInternal(inflater, R.layout.mine_server_item, null, false, component);
  }

  public static MineServerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineServerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast holds only when that view came from
    // mine_server_item, because bind picks the binding class by the layout id.
    return (MineServerItemBinding)bind(component, view, R.layout.mine_server_item);
  }
}
