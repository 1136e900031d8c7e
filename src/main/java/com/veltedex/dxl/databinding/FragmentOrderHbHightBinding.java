/*
 * Gives final, typed references to the three views of the fragment_order_hb_hight layout: an
 * EditText, a Button and the root LinearLayout. Each static inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_order_hb_hight. FragmentOrderHbHightBindingImpl
 * passes the views it finds to the protected constructor, so that constructor's parameter order is
 * the contract between the two classes.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

/**
 * Holds the views of fragment_order_hb_hight: one input and a button.
 */
public abstract class FragmentOrderHbHightBinding extends ViewDataBinding {
  /**
   * The input field; the subclass takes it from slot 1 of its mapped view array.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button instructBtn;

  /**
   * The root of the layout, taken from slot 0 rather than by id.
   */
  @NonNull
  public final LinearLayout llNormalReport;

  /**
   * Each field is set once here; the subclass passes 0 as the local field count because it
   * observes no objects.
   */
  protected FragmentOrderHbHightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, Button instructBtn, LinearLayout llNormalReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentOrderHbHightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHbHightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHbHightBinding>inflateInternal(inflater, R.layout.fragment_order_hb_hight, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentOrderHbHightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHbHightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderHbHightBinding>inflateInternal(inflater, R.layout.fragment_order_hb_hight, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_order_hb_hight; the cast depends on the view
   * coming from this layout.
   */
  public static FragmentOrderHbHightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderHbHightBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderHbHightBinding)bind(component, view, R.layout.fragment_order_hb_hight);
  }
}
