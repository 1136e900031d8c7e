/*
 * Holds typed references to the views of the activity_new_opinion layout: a submit Button, the
 * navigation bar, two EditTexts and a TextView named wordNumber. The inflate overloads reach
 * ViewDataBinding.inflateInternal with the activity_new_opinion id, and bind wraps a tree that is
 * already inflated. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the five views a
 * subclass finds.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityNewOpinionBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final BaseNavBar mNavBar;

  /**
   * userOptionContent and userOptionPhone are both EditTexts, so their text is read from the views
   * themselves; this binding holds no copy of the input.
   */
  @NonNull
  public final EditText userOptionContent;

  @NonNull
  public final EditText userOptionPhone;

  /**
   * A TextView that this binding never updates; whatever it shows is set by code that uses the
   * binding.
   */
  @NonNull
  public final TextView wordNumber;

  protected ActivityNewOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, BaseNavBar mNavBar, EditText userOptionContent, EditText userOptionPhone,
      TextView wordNumber) {
    // The views are assigned once and are final, so each must already be the instance found in the
    // inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.mNavBar = mNavBar;
    this.userOptionContent = userOptionContent;
    this.userOptionPhone = userOptionPhone;
    this.wordNumber = wordNumber;
  }

  @NonNull
  public static ActivityNewOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both paths inflate activity_new_opinion.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so root becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityNewOpinionBinding>inflateInternal(inflater, R.layout.activity_new_opinion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityNewOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root must be placed by the caller.
    return ViewDataBinding.<ActivityNewOpinionBinding>inflateInternal(inflater, R.layout.activity_new_opinion, null, false, component);
  }

  public static ActivityNewOpinionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewOpinionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be the root of an inflated activity_new_opinion tree, since the lookup
    // uses that id and the cast relies on the result being this type.
    return (ActivityNewOpinionBinding)bind(component, view, R.layout.activity_new_opinion);
  }
}
