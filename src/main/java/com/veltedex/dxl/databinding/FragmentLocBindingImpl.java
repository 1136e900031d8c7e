/*
 * Concrete binding for fragment_loc: it walks the inflated tree once into a 57-slot array, casts
 * each slot to the field types the parent class declares, and keeps a dirty-flag word that says
 * whether a rebind is pending. The static id table decides which slot each id-bearing view lands
 * in; slots 0 to 2 have no entry and are the views the constructor untags. invalidateAll sets the
 * flags and requests a rebind, executeBindings later clears them under the same lock, and
 * hasPendingBindings reads them in between. setP only stores the fragment, and executeBindings
 * applies no view updates.
 */
package com.veltedex.dxl.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;
import com.veltedex.dxl.base.weight.TimePickerWidget;
import com.veltedex.dxl.gloabl.weight.BatteryView;
import com.veltedex.dxl.gloabl.weight.SelButton;

public class FragmentLocBindingImpl extends FragmentLocBinding {

    /**
     * Null, so mapBindings is given no include table and creates no child bindings for included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.battery_tv goes
        // to slot 24, and the private constructor casts bindings[24] to the batteryTv TextView.
        // Every slot here must stay below the 57 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.path_right_control, 3);
        sViewsWithIds.put(R.id.dev_more_rail_add_include_mapcontral, 4);
        sViewsWithIds.put(R.id.panorama_layot, 5);
        sViewsWithIds.put(R.id.btn_fullscreen, 6);
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.top_space, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(R.id.map_left_bar, 10);
        sViewsWithIds.put(R.id.search_btn, 11);
        sViewsWithIds.put(R.id.refresh_btn, 12);
        sViewsWithIds.put(R.id.close_btn, 13);
        sViewsWithIds.put(R.id.loc_dev_btn, 14);
        sViewsWithIds.put(R.id.loc_my_btn, 15);
        sViewsWithIds.put(R.id.layer_map_btn, 16);
        sViewsWithIds.put(R.id.traffic_light_btn, 17);
        sViewsWithIds.put(R.id.streetscape_btn, 18);
        sViewsWithIds.put(R.id.drag_layout, 19);
        sViewsWithIds.put(R.id.main_home_foot_arrow_down, 20);
        sViewsWithIds.put(R.id.notice_anim_image, 21);
        sViewsWithIds.put(R.id.dev_name_ll, 22);
        sViewsWithIds.put(R.id.dev_name_tv, 23);
        sViewsWithIds.put(R.id.battery_tv, 24);
        sViewsWithIds.put(R.id.battery_view, 25);
        sViewsWithIds.put(R.id.drag_close_btn1, 26);
        sViewsWithIds.put(R.id.dev_info_cl, 27);
        sViewsWithIds.put(R.id.loc_type_signle_tv, 28);
        sViewsWithIds.put(R.id.loc_date_tv, 29);
        sViewsWithIds.put(R.id.cloud_date_tv, 30);
        sViewsWithIds.put(R.id.loc_path_btn, 31);
        sViewsWithIds.put(R.id.loc_trace_btn, 32);
        sViewsWithIds.put(R.id.loc_type_address_tv, 33);
        sViewsWithIds.put(R.id.iv_nav, 34);
        sViewsWithIds.put(R.id.dev_path_bar_ll, 35);
        sViewsWithIds.put(R.id.show_path_btn, 36);
        sViewsWithIds.put(R.id.path_info_btn, 37);
        sViewsWithIds.put(R.id.dev_path_date_ll, 38);
        sViewsWithIds.put(R.id.sel_path_date_btn, 39);
        sViewsWithIds.put(R.id.dev_model_cl, 40);
        sViewsWithIds.put(R.id.instruct_btn, 41);
        sViewsWithIds.put(R.id.warn_btn, 42);
        sViewsWithIds.put(R.id.rail_btn, 43);
        sViewsWithIds.put(R.id.binding_btn, 44);
        sViewsWithIds.put(R.id.info_btn, 45);
        sViewsWithIds.put(R.id.drag_close_btn, 46);
        sViewsWithIds.put(R.id.pbar, 47);
        sViewsWithIds.put(R.id.path_fl, 48);
        sViewsWithIds.put(R.id.path_arrow_left, 49);
        sViewsWithIds.put(R.id.path_dot_index, 50);
        sViewsWithIds.put(R.id.path_arrow_right, 51);
        sViewsWithIds.put(R.id.path_tv_address, 52);
        sViewsWithIds.put(R.id.path_tv_time, 53);
        sViewsWithIds.put(R.id.path_iv_loc_type, 54);
        sViewsWithIds.put(R.id.path_tv_no, 55);
        sViewsWithIds.put(R.id.trace_foot, 56);
    }
    /**
     * Starts at -1 with every bit set and is overwritten by invalidateAll in the constructor; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * The FrameLayout at slot 2, kept privately because the parent class exposes no field for it.
     */
    private final android.widget.FrameLayout mboundView2;

    public FragmentLocBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills 57 slots, indices 0 to 56, from the id table plus
        // the three untabled root-side views. The array then goes to the private constructor, so
        // the tree is traversed only once.
        this(
                bindingComponent, root,
                mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    private FragmentLocBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Argument order must match the parent constructor exactly: bindings[0] becomes llRoot and
        // bindings[1] becomes mapRightBar, the two public fields without an id table entry, while
        // bindings[24] becomes batteryTv through its table entry.
        super(bindingComponent, root, 0, (TextView) bindings[24], (BatteryView) bindings[25],
                (TextView) bindings[44], (ImageView) bindings[6], (ImageButton) bindings[13],
                (TextView) bindings[30], (ConstraintLayout) bindings[27], (FrameLayout) bindings[40],
                (View) bindings[4], (RelativeLayout) bindings[22], (TextView) bindings[23],
                (LinearLayout) bindings[35], (LinearLayout) bindings[38], (ImageView) bindings[46],
                (ImageView) bindings[26], (FrameLayout) bindings[19], (EditText) bindings[9],
                (TextView) bindings[45], (TextView) bindings[41], (TextView) bindings[34],
                (ImageButton) bindings[16], (LinearLayout) bindings[0], (TextView) bindings[29],
                (ImageButton) bindings[14], (ImageButton) bindings[15], (Button) bindings[31],
                (Button) bindings[32], (TextView) bindings[33], (TextView) bindings[28],
                (CheckBox) bindings[20], (FrameLayout) bindings[7], (LinearLayout) bindings[10],
                (LinearLayout) bindings[1], (ImageView) bindings[21], (FrameLayout) bindings[5],
                (ImageView) bindings[49], (ImageView) bindings[51], (TextView) bindings[50],
                (FrameLayout) bindings[48], (Button) bindings[37], (ImageView) bindings[54],
                (View) bindings[3], (TextView) bindings[52], (TextView) bindings[55],
                (TextView) bindings[53], (FrameLayout) bindings[47], (TextView) bindings[43],
                (ImageButton) bindings[12], (ImageButton) bindings[11], (Button) bindings[39],
                (SelButton) bindings[36], (ImageButton) bindings[18], (Space) bindings[8],
                (TimePickerWidget) bindings[56], (ImageButton) bindings[17], (TextView) bindings[42]
        );
        // Slots 0 to 2 are located through their view tags rather than the id table; clearing the
        // tags afterwards leaves those views free for other tag use.
        this.llRoot.setTag(null);
        this.mapRightBar.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view;
        // invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings and hasPendingBindings, so a set and a clear of
        // mDirtyFlags never interleave.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock; the library runs executeBindings later rather than inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.p is recognised. Any other id returns false and leaves the binding
        // unchanged.
        if (com.veltedex.dxl.BR.p == variableId) {
            setP((com.veltedex.dxl.loc.LocFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference for getP; no dirty flag is set and no rebind is requested.
     */
    public void setP(@Nullable com.veltedex.dxl.loc.LocFragment P) {
        mP = P;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observed fields, since the local field count is 0, so every id falls
        // to the default and reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags in one locked step; no view updates follow, so this call
            // only marks the binding as up to date and hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
