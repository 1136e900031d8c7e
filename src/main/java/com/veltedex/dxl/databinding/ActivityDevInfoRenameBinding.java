/*
 * Holds typed references to the four views of the activity_dev_info_rename layout: a
 * ConstraintLayout, an EditText, a TextView and a BaseNavBar. Its static factories either inflate
 * that layout or wrap an existing view. Every route goes through ViewDataBinding, which creates
 * the concrete subclass and fills the final fields once through the protected constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityDevInfoRenameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout devNameCl;

  /**
   * devNameEt is the only editable view. Read its current text from the widget, because this class
   * holds no variable that mirrors it.
   */
  @NonNull
  public final EditText devNameEt;

  @NonNull
  public final TextView devNameTv;

  @NonNull
  public final BaseNavBar mNavBar;

  /**
   * A subclass must pass the views in this order, which matches the field order.
   */
  protected ActivityDevInfoRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout devNameCl, EditText devNameEt, TextView devNameTv, BaseNavBar mNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devNameCl = devNameCl;
    this.devNameEt = devNameEt;
    this.devNameTv = devNameTv;
    this.mNavBar = mNavBar;
  }

  @NonNull
  public static ActivityDevInfoRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the returned
   * view itself.
   */
  @Deprecated
  @NonNull
  public static ActivityDevInfoRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevInfoRenameBinding>inflateInternal(inflater, R.layout.activity_dev_info_rename, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevInfoRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevInfoRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivityDevInfoRenameBinding>inflateInternal(inflater, R.layout.activity_dev_info_rename, null, false, component);
  }

  public static ActivityDevInfoRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevInfoRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The rename layout id selects which binding the lookup builds over view; the cast depends on
    // that id mapping to this class.
    return (ActivityDevInfoRenameBinding)bind(component, view, R.layout.activity_dev_info_rename);
  }
}
