/*
 * Holds typed references to the views of the activity_mine_question layout: the navigation bar,
 * four LinearLayouts and one TextView. Its inflate overloads reach ViewDataBinding.inflateInternal
 * with the activity_mine_question id, and bind wraps a tree that is already inflated. Every form
 * without a component argument passes DataBindingUtil.getDefaultComponent().
 * ActivityMineQuestionBindingImpl finds the views and passes them to the protected constructor by
 * position.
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

public abstract class ActivityMineQuestionBinding extends ViewDataBinding {
  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final LinearLayout mineAccountLayout;

  @NonNull
  public final TextView mineAccountText;

  @NonNull
  public final LinearLayout mineFenceLayout;

  @NonNull
  public final LinearLayout mineLocationLayout;

  @NonNull
  public final LinearLayout mineWarringLayout;

  /**
   * Parameter order is the contract with ActivityMineQuestionBindingImpl, which passes slots 6, 5
   * and 4 for the last three layouts. Swapping two LinearLayout parameters would not fail any
   * cast; it would silently store each view under the other's field.
   */
  protected ActivityMineQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseNavBar mNavBar, LinearLayout mineAccountLayout, TextView mineAccountText,
      LinearLayout mineFenceLayout, LinearLayout mineLocationLayout,
      LinearLayout mineWarringLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavBar = mNavBar;
    this.mineAccountLayout = mineAccountLayout;
    this.mineAccountText = mineAccountText;
    this.mineFenceLayout = mineFenceLayout;
    this.mineLocationLayout = mineLocationLayout;
    this.mineWarringLayout = mineWarringLayout;
  }

  @NonNull
  public static ActivityMineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater as given, so with root null the top view gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityMineQuestionBinding>inflateInternal(inflater, R.layout.activity_mine_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root, for example through
    // setContentView.
    return ViewDataBinding.<ActivityMineQuestionBinding>inflateInternal(inflater, R.layout.activity_mine_question, null, false, component);
  }

  public static ActivityMineQuestionBinding bind(@NonNull View view) {
    // Wraps an existing tree rather than inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMineQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be the root of an inflated activity_mine_question tree, since the lookup
    // uses that id and the cast relies on the result being this type.
    return (ActivityMineQuestionBinding)bind(component, view, R.layout.activity_mine_question);
  }
}
