/*
 * Gives typed access to the widget_nav_bar layout's views: a ConstraintLayout in navBar, a back
 * ImageButton, a title TextView, a right-hand Button and a bottom border View. The inflate and
 * bind overloads that take no component fill in DataBindingUtil's default component and forward to
 * deprecated overloads. Those overloads inflate or bind through ViewDataBinding using this
 * layout's id. Being abstract, the class receives its five views from a subclass through the
 * protected constructor, which stores each one in a final field.
 */
package com.veltedex.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.lib.widget.R;

public abstract class WidgetNavBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton navBackBtn;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final View navBarBottomBorder;

  @NonNull
  public final Button navRightBtn;

  @NonNull
  public final TextView navTitleTv;

  protected WidgetNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton navBackBtn, ConstraintLayout navBar, View navBarBottomBorder, Button navRightBtn,
      TextView navTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBackBtn = navBackBtn;
    this.navBar = navBar;
    this.navBarBottomBorder = navBarBottomBorder;
    this.navRightBtn = navRightBtn;
    this.navTitleTv = navTitleTv;
  }

  @NonNull
  public static WidgetNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating against root with attachToRoot false applies root's layout params without adding
    // the bar, so the caller attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_nav_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WidgetNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetNavBarBinding>inflateInternal(inflater, R.layout.widget_nav_bar, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_nav_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WidgetNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root the bar is returned detached and without layout params from a parent.
    return ViewDataBinding.<WidgetNavBarBinding>inflateInternal(inflater, R.layout.widget_nav_bar, null, false, component);
  }

  public static WidgetNavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WidgetNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold the widget_nav_bar hierarchy; the layout id picks the binding
    // class the cast expects.
    return (WidgetNavBarBinding)bind(component, view, R.layout.widget_nav_bar);
  }
}
