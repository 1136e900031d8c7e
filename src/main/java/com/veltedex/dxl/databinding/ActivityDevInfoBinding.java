/*
 * Holds typed references to the views of the activity_dev_info layout, plus static factories that
 * either inflate that layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding, which builds the concrete subclass for the layout and passes the located views
 * to the protected constructor. That sets each final field once. Callers read the containers and
 * text views directly to fill in values or attach listeners; this class writes nothing into them.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.lib.widget.navbar.BaseNavBar;

public abstract class ActivityDevInfoBinding extends ViewDataBinding {
  /**
   * Most fields come in pairs: a ConstraintLayout container ending in Cl and a TextView ending in
   * Tv. devKmCl has no Tv partner, and devLoctypeTv, devModelTv, devSnTv and devTypeTv have no
   * container field.
   */
  @NonNull
  public final ConstraintLayout devHeadreateCl;

  @NonNull
  public final TextView devHeadreateTv;

  @NonNull
  public final ConstraintLayout devImeiCl;

  @NonNull
  public final TextView devImeiTv;

  @NonNull
  public final ConstraintLayout devKmCl;

  @NonNull
  public final ConstraintLayout devLatlngCl;

  @NonNull
  public final TextView devLatlngTv;

  @NonNull
  public final TextView devLoctypeTv;

  @NonNull
  public final TextView devModelTv;

  @NonNull
  public final ConstraintLayout devMotionCl;

  @NonNull
  public final TextView devMotionTv;

  @NonNull
  public final ConstraintLayout devNameCl;

  @NonNull
  public final TextView devNameTv;

  @NonNull
  public final ConstraintLayout devOnlineCl;

  @NonNull
  public final TextView devOnlineTv;

  @NonNull
  public final TextView devSnTv;

  @NonNull
  public final ConstraintLayout devStepCl;

  @NonNull
  public final TextView devStepTv;

  @NonNull
  public final ConstraintLayout devTemperatureCl;

  @NonNull
  public final TextView devTemperatureTv;

  @NonNull
  public final ConstraintLayout devTimeCl;

  @NonNull
  public final TextView devTimeTv;

  @NonNull
  public final TextView devTypeTv;

  /**
   * mNavBar is the one view here whose type comes from the com.veltedex.lib widget package rather
   * than android or androidx.
   */
  @NonNull
  public final BaseNavBar mNavBar;

  /**
   * Many parameters share the type TextView or ConstraintLayout, so a subclass that swaps two of
   * them still compiles but wires the wrong view into a field; keep this exact order.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected ActivityDevInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout devHeadreateCl, TextView devHeadreateTv, ConstraintLayout devImeiCl,
      TextView devImeiTv, ConstraintLayout devKmCl, ConstraintLayout devLatlngCl,
      TextView devLatlngTv, TextView devLoctypeTv, TextView devModelTv,
      ConstraintLayout devMotionCl, TextView devMotionTv, ConstraintLayout devNameCl,
      TextView devNameTv, ConstraintLayout devOnlineCl, TextView devOnlineTv, TextView devSnTv,
      ConstraintLayout devStepCl, TextView devStepTv, ConstraintLayout devTemperatureCl,
      TextView devTemperatureTv, ConstraintLayout devTimeCl, TextView devTimeTv,
      TextView devTypeTv, BaseNavBar mNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devHeadreateCl = devHeadreateCl;
    this.devHeadreateTv = devHeadreateTv;
    this.devImeiCl = devImeiCl;
    this.devImeiTv = devImeiTv;
    this.devKmCl = devKmCl;
    this.devLatlngCl = devLatlngCl;
    this.devLatlngTv = devLatlngTv;
    this.devLoctypeTv = devLoctypeTv;
    this.devModelTv = devModelTv;
    this.devMotionCl = devMotionCl;
    this.devMotionTv = devMotionTv;
    this.devNameCl = devNameCl;
    this.devNameTv = devNameTv;
    this.devOnlineCl = devOnlineCl;
    this.devOnlineTv = devOnlineTv;
    this.devSnTv = devSnTv;
    this.devStepCl = devStepCl;
    this.devStepTv = devStepTv;
    this.devTemperatureCl = devTemperatureCl;
    this.devTemperatureTv = devTemperatureTv;
    this.devTimeCl = devTimeCl;
    this.devTimeTv = devTimeTv;
    this.devTypeTv = devTypeTv;
    this.mNavBar = mNavBar;
  }

  /**
   * Passes the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_dev_info and creates the binding class registered
    // for that layout id, so the result is this type only while that mapping holds.
    return ViewDataBinding.<ActivityDevInfoBinding>inflateInternal(inflater, R.layout.activity_dev_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container; this suits handing the root to an activity's setContentView.
   */
  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevInfoBinding>inflateInternal(inflater, R.layout.activity_dev_info, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from activity_dev_info instead of inflating a new one,
   * using the default component.
   */
  public static ActivityDevInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the lookup build the activity_dev_info binding over the existing
    // view; the cast relies on that id mapping to this class.
    return (ActivityDevInfoBinding)bind(component, view, R.layout.activity_dev_info);
  }
}
