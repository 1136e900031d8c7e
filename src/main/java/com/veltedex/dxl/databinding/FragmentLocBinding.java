/*
 * Declares typed, non-null references to the views of the fragment_loc layout, one bindable
 * LocFragment variable, and static factories that inflate or bind that layout. The concrete
 * subclass fills every view field once through the constructor and implements setP, while getP
 * returns the stored reference. Factory overloads without a component forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(), and each path goes through
 * ViewDataBinding.inflateInternal or bind keyed by R.layout.fragment_loc.
 */
package com.veltedex.dxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.dxl.base.weight.TimePickerWidget;
import com.veltedex.dxl.gloabl.weight.BatteryView;
import com.veltedex.dxl.gloabl.weight.SelButton;
import com.veltedex.dxl.loc.LocFragment;

public abstract class FragmentLocBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryTv;

  /**
   * The subclass casts the layout view to BatteryView, so the view at this id must be of that
   * class or construction throws a ClassCastException.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final TextView bindingBtn;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView cloudDateTv;

  @NonNull
  public final ConstraintLayout devInfoCl;

  @NonNull
  public final FrameLayout devModelCl;

  /**
   * Held only as a plain View, so a caller needing a more specific type has to cast it.
   */
  @NonNull
  public final View devMoreRailAddIncludeMapcontral;

  @NonNull
  public final RelativeLayout devNameLl;

  @NonNull
  public final TextView devNameTv;

  @NonNull
  public final LinearLayout devPathBarLl;

  @NonNull
  public final LinearLayout devPathDateLl;

  @NonNull
  public final ImageView dragCloseBtn;

  @NonNull
  public final ImageView dragCloseBtn1;

  @NonNull
  public final FrameLayout dragLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView infoBtn;

  @NonNull
  public final TextView instructBtn;

  @NonNull
  public final TextView ivNav;

  @NonNull
  public final ImageButton layerMapBtn;

  /**
   * Root of the layout: the subclass takes it from slot 0 of the mapped views and clears its tag.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView locDateTv;

  @NonNull
  public final ImageButton locDevBtn;

  @NonNull
  public final ImageButton locMyBtn;

  @NonNull
  public final Button locPathBtn;

  @NonNull
  public final Button locTraceBtn;

  @NonNull
  public final TextView locTypeAddressTv;

  @NonNull
  public final TextView locTypeSignleTv;

  @NonNull
  public final CheckBox mainHomeFootArrowDown;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final LinearLayout mapLeftBar;

  /**
   * Unlike most fields, this bar has no entry in the subclass's id table; it comes from slot 1 of
   * the mapped views.
   */
  @NonNull
  public final LinearLayout mapRightBar;

  @NonNull
  public final ImageView noticeAnimImage;

  @NonNull
  public final FrameLayout panoramaLayot;

  @NonNull
  public final ImageView pathArrowLeft;

  @NonNull
  public final ImageView pathArrowRight;

  @NonNull
  public final TextView pathDotIndex;

  @NonNull
  public final FrameLayout pathFl;

  @NonNull
  public final Button pathInfoBtn;

  @NonNull
  public final ImageView pathIvLocType;

  /**
   * Also held only as a plain View.
   */
  @NonNull
  public final View pathRightControl;

  @NonNull
  public final TextView pathTvAddress;

  @NonNull
  public final TextView pathTvNo;

  @NonNull
  public final TextView pathTvTime;

  @NonNull
  public final FrameLayout pbar;

  @NonNull
  public final TextView railBtn;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final Button selPathDateBtn;

  /**
   * Custom SelButton type; as with the other custom widgets, the subclass's cast ties this field
   * to that exact class in the layout.
   */
  @NonNull
  public final SelButton showPathBtn;

  @NonNull
  public final ImageButton streetscapeBtn;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TimePickerWidget traceFoot;

  @NonNull
  public final ImageButton trafficLightBtn;

  @NonNull
  public final TextView warnBtn;

  @Bindable
  protected LocFragment mP;

  /**
   * Takes every view already resolved and cast by the subclass, in this fixed parameter order.
   * Many neighbouring parameters share a type, such as TextView or ImageButton, so swapping two of
   * them would compile yet bind the wrong views to the fields.
   */
  protected FragmentLocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryTv, BatteryView batteryView, TextView bindingBtn, ImageView btnFullscreen,
      ImageButton closeBtn, TextView cloudDateTv, ConstraintLayout devInfoCl, FrameLayout devModelCl,
      View devMoreRailAddIncludeMapcontral, RelativeLayout devNameLl, TextView devNameTv,
      LinearLayout devPathBarLl, LinearLayout devPathDateLl, ImageView dragCloseBtn,
      ImageView dragCloseBtn1, FrameLayout dragLayout, EditText etSearch, TextView infoBtn,
      TextView instructBtn, TextView ivNav, ImageButton layerMapBtn, LinearLayout llRoot,
      TextView locDateTv, ImageButton locDevBtn, ImageButton locMyBtn, Button locPathBtn,
      Button locTraceBtn, TextView locTypeAddressTv, TextView locTypeSignleTv,
      CheckBox mainHomeFootArrowDown, FrameLayout map, LinearLayout mapLeftBar,
      LinearLayout mapRightBar, ImageView noticeAnimImage, FrameLayout panoramaLayot,
      ImageView pathArrowLeft, ImageView pathArrowRight, TextView pathDotIndex, FrameLayout pathFl,
      Button pathInfoBtn, ImageView pathIvLocType, View pathRightControl, TextView pathTvAddress,
      TextView pathTvNo, TextView pathTvTime, FrameLayout pbar, TextView railBtn,
      ImageButton refreshBtn, ImageButton searchBtn, Button selPathDateBtn, SelButton showPathBtn,
      ImageButton streetscapeBtn, Space topSpace, TimePickerWidget traceFoot,
      ImageButton trafficLightBtn, TextView warnBtn) {
    // The subclass passes 0 as the local field count, so ViewDataBinding tracks no observable
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryTv = batteryTv;
    this.batteryView = batteryView;
    this.bindingBtn = bindingBtn;
    this.btnFullscreen = btnFullscreen;
    this.closeBtn = closeBtn;
    this.cloudDateTv = cloudDateTv;
    this.devInfoCl = devInfoCl;
    this.devModelCl = devModelCl;
    this.devMoreRailAddIncludeMapcontral = devMoreRailAddIncludeMapcontral;
    this.devNameLl = devNameLl;
    this.devNameTv = devNameTv;
    this.devPathBarLl = devPathBarLl;
    this.devPathDateLl = devPathDateLl;
    this.dragCloseBtn = dragCloseBtn;
    this.dragCloseBtn1 = dragCloseBtn1;
    this.dragLayout = dragLayout;
    this.etSearch = etSearch;
    this.infoBtn = infoBtn;
    this.instructBtn = instructBtn;
    this.ivNav = ivNav;
    this.layerMapBtn = layerMapBtn;
    this.llRoot = llRoot;
    this.locDateTv = locDateTv;
    this.locDevBtn = locDevBtn;
    this.locMyBtn = locMyBtn;
    this.locPathBtn = locPathBtn;
    this.locTraceBtn = locTraceBtn;
    this.locTypeAddressTv = locTypeAddressTv;
    this.locTypeSignleTv = locTypeSignleTv;
    this.mainHomeFootArrowDown = mainHomeFootArrowDown;
    this.map = map;
    this.mapLeftBar = mapLeftBar;
    this.mapRightBar = mapRightBar;
    this.noticeAnimImage = noticeAnimImage;
    this.panoramaLayot = panoramaLayot;
    this.pathArrowLeft = pathArrowLeft;
    this.pathArrowRight = pathArrowRight;
    this.pathDotIndex = pathDotIndex;
    this.pathFl = pathFl;
    this.pathInfoBtn = pathInfoBtn;
    this.pathIvLocType = pathIvLocType;
    this.pathRightControl = pathRightControl;
    this.pathTvAddress = pathTvAddress;
    this.pathTvNo = pathTvNo;
    this.pathTvTime = pathTvTime;
    this.pbar = pbar;
    this.railBtn = railBtn;
    this.refreshBtn = refreshBtn;
    this.searchBtn = searchBtn;
    this.selPathDateBtn = selPathDateBtn;
    this.showPathBtn = showPathBtn;
    this.streetscapeBtn = streetscapeBtn;
    this.topSpace = topSpace;
    this.traceFoot = traceFoot;
    this.trafficLightBtn = trafficLightBtn;
    this.warnBtn = warnBtn;
  }

  /**
   * Implemented by the subclass, which stores the fragment in mP; it is also reached through
   * setVariable with BR.p.
   */
  public abstract void setP(@Nullable LocFragment P);

  @Nullable
  public LocFragment getP() {
    // Returns whatever setP last stored, or null before any call.
    return mP;
  }

  @NonNull
  public static FragmentLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true also adds the inflated tree to root; false uses root only for layout
    // parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates R.layout.fragment_loc and creates the concrete binding
    // class registered for that layout.
    return ViewDataBinding.<FragmentLocBinding>inflateInternal(inflater, R.layout.fragment_loc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree that the caller attaches through
    // getRoot().
    return ViewDataBinding.<FragmentLocBinding>inflateInternal(inflater, R.layout.fragment_loc, null, false, component);
  }

  public static FragmentLocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only a view tree from fragment_loc; the cast fails at runtime if the returned
    // binding is of another type.
    return (FragmentLocBinding)bind(component, view, R.layout.fragment_loc);
  }
}
