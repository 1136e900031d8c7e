/*
 * Declares the typed view fields for activity_login and the static ways to get an instance:
 * inflate overloads create the view tree from R.layout.activity_login, and bind overloads attach
 * to a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated ones, which do the work
 * through ViewDataBinding. Subclasses supply the eight views, already located, through the
 * protected constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

/**
 * Typed references for activity_login: the head, account and password inputs, the show-password
 * toggle, and the login, register and lost-password controls.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivName;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginHead;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView pwdIsshow;

  @NonNull
  public final TextView tvLostPwd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final EditText userNameEt;

  /**
   * Fields are final and set once here; the local field count is passed straight through to
   * ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivName, Button loginBtn, LinearLayout loginHead, EditText passwordEt,
      TextView pwdIsshow, TextView tvLostPwd, TextView tvRegister, EditText userNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivName = ivName;
    this.loginBtn = loginBtn;
    this.loginHead = loginHead;
    this.passwordEt = passwordEt;
    this.pwdIsshow = pwdIsshow;
    this.tvLostPwd = tvLostPwd;
    this.tvRegister = tvRegister;
    this.userNameEt = userNameEt;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new root is detached and inflated without parent layout
    // params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from; the result is cast to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
