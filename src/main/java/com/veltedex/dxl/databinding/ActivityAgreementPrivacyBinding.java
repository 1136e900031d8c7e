package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

/**
 * Typed view references for activity_agreement_privacy; both fields are set once in the
 * constructor and never null.
 */
public abstract class ActivityAgreementPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final TextView tvContent;

  protected ActivityAgreementPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseNavBar mNavBar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavBar = mNavBar;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so custom binding adapters registered there still
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which generated subclass is built; passing a root with attachToRoot
    // false only supplies layout params.
    return ViewDataBinding.<ActivityAgreementPrivacyBinding>inflateInternal(inflater, R.layout.activity_agreement_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return ViewDataBinding.<ActivityAgreementPrivacyBinding>inflateInternal(inflater, R.layout.activity_agreement_privacy, null, false, component);
  }

  public static ActivityAgreementPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityAgreementPrivacyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_agreement_privacy, or the cast to this type
    // cannot hold.
    return (ActivityAgreementPrivacyBinding)bind(component, view, R.layout.activity_agreement_privacy);
  }
}
