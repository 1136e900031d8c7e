/*
 * Gives typed access to the seven views of R.layout.fragment_order_track: the text field, the
 * button, two LinearLayouts, two ItemRadio views and a TextView. The static inflate overloads
 * build a fresh view tree from that layout, while bind wraps a tree inflated earlier. Both pass
 * through ViewDataBinding with the same layout id, and the shorter overloads add the default
 * binding component. A concrete subclass fills the final fields through the protected constructor.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.dxl.gloabl.weight.ItemRadio;

public abstract class FragmentOrderTrackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button instructBtn;

  @NonNull
  public final LinearLayout llNormalReport;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ItemRadio orderRadioOff;

  @NonNull
  public final ItemRadio orderRadioOn;

  @NonNull
  public final TextView tvTypeTime;

  /**
   * The parameter order must match the order in which the subclass passes its cast views; swapping
   * the two ItemRadio arguments would exchange orderRadioOn and orderRadioOff with no error.
   */
  protected FragmentOrderTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, Button instructBtn, LinearLayout llNormalReport, LinearLayout llTime,
      ItemRadio orderRadioOff, ItemRadio orderRadioOn, TextView tvTypeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.instructBtn = instructBtn;
    this.llNormalReport = llNormalReport;
    this.llTime = llTime;
    this.orderRadioOff = orderRadioOff;
    this.orderRadioOn = orderRadioOn;
    this.tvTypeTime = tvTypeTime;
  }

  @NonNull
  public static FragmentOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding for R.layout.fragment_order_track and returns it
    // as this type.
    return ViewDataBinding.<FragmentOrderTrackBinding>inflateInternal(inflater, R.layout.fragment_order_track, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderTrackBinding>inflateInternal(inflater, R.layout.fragment_order_track, null, false, component);
  }

  public static FragmentOrderTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_order_track, since the lookup is
    // keyed by that layout id.
    return (FragmentOrderTrackBinding)bind(component, view, R.layout.fragment_order_track);
  }
}
