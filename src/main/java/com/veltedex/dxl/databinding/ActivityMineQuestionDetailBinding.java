/*
 * Holds typed references to the two views of the activity_mine_question_detail layout: the
 * navigation bar and a FrameLayout named webcontent. The inflate overloads reach
 * ViewDataBinding.inflateInternal with the activity_mine_question_detail id, while the bind
 * overloads wrap a tree that is already inflated. Forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies both views to the protected
 * constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityMineQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseNavBar mNavBar;

  /**
   * Only a container reference: this binding places nothing inside it.
   */
  @NonNull
  public final FrameLayout webcontent;

  protected ActivityMineQuestionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseNavBar mNavBar, FrameLayout webcontent) {
    // _localFieldCount goes to ViewDataBinding unchanged; the two views are stored once and are
    // final.
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavBar = mNavBar;
    this.webcontent = webcontent;
  }

  @NonNull
  public static ActivityMineQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMineQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root becomes the parent of the inflated tree; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMineQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_mine_question_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMineQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<ActivityMineQuestionDetailBinding>inflateInternal(inflater, R.layout.activity_mine_question_detail, null, false, component);
  }

  public static ActivityMineQuestionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMineQuestionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Does not inflate: view must be the root of an activity_mine_question_detail tree, and the
    // cast relies on the lookup returning this type.
    return (ActivityMineQuestionDetailBinding)bind(component, view, R.layout.activity_mine_question_detail);
  }
}
