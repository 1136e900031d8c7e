package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

/**
 * Typed references for activity_dev_add. devModelEt and devTypeEt are TextViews, not EditTexts,
 * despite the suffix.
 */
public abstract class ActivityDevAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText devGroupEt;

  @NonNull
  public final EditText devImeiEt;

  @NonNull
  public final TextView devModelEt;

  @NonNull
  public final EditText devNameEt;

  @NonNull
  public final EditText devPlateEt;

  @NonNull
  public final TextView devPlateTv;

  @NonNull
  public final TextView devTypeEt;

  @NonNull
  public final EditText devUserEt;

  @NonNull
  public final BaseNavBar mNavBar;

  @NonNull
  public final Spinner regionSpinner;

  protected ActivityDevAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, EditText devGroupEt, EditText devImeiEt, TextView devModelEt,
      EditText devNameEt, EditText devPlateEt, TextView devPlateTv, TextView devTypeEt,
      EditText devUserEt, BaseNavBar mNavBar, Spinner regionSpinner) {
    // All eleven fields are final and set once here from the mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.devGroupEt = devGroupEt;
    this.devImeiEt = devImeiEt;
    this.devModelEt = devModelEt;
    this.devNameEt = devNameEt;
    this.devPlateEt = devPlateEt;
    this.devPlateTv = devPlateTv;
    this.devTypeEt = devTypeEt;
    this.devUserEt = devUserEt;
    this.mNavBar = mNavBar;
    this.regionSpinner = regionSpinner;
  }

  @NonNull
  public static ActivityDevAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so custom adapters registered there still apply.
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
  public static ActivityDevAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id selects this binding type; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityDevAddBinding>inflateInternal(inflater, R.layout.activity_dev_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevAddBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityDevAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout_ attributes are not resolved and nothing is attached.
    return ViewDataBinding.<ActivityDevAddBinding>inflateInternal(inflater, R.layout.activity_dev_add, null, false, component);
  }

  public static ActivityDevAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * databinding keeps internal logic to support deprecated  API.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityDevAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_dev_add, or the cast to this type fails.
    return (ActivityDevAddBinding)bind(component, view, R.layout.activity_dev_add);
  }
}
