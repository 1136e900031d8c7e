/*
 * Connects the views of the rail-add screen layout to a single binding object and tracks whether a
 * rebind is still pending. The public constructor lets mapBindings fill a 15-slot array. It then
 * hands eleven id-mapped slots to the parent constructor, keeps the four views in slots 0 to 3 in
 * its own fields, and finally calls invalidateAll. The dirty flag is the only mutable state.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's own lock.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import com.veltedex.dxl.R;

public class ActivityDevMoreRailAddBindingImpl extends ActivityDevMoreRailAddBinding  {

    private static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 have no entry here
        // because they belong to the root and the three inner containers. The highest slot is 14,
        // which is why mapBindings is asked for 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dev_more_rail_add_include_mapcontral, 4);
        sViewsWithIds.put(R.id.dev_more_rail_add_include, 5);
        sViewsWithIds.put(R.id.add_fence_foot, 6);
        sViewsWithIds.put(R.id.m_nav_bar, 7);
        sViewsWithIds.put(R.id.dev_more_rail_add_fl, 8);
        sViewsWithIds.put(R.id.map_fl, 9);
        sViewsWithIds.put(R.id.dev_more_rail_add_rl, 10);
        sViewsWithIds.put(R.id.dev_more_rail_add_iv, 11);
        sViewsWithIds.put(R.id.dev_more_rail_add_tv, 12);
        sViewsWithIds.put(R.id.et_search, 13);
        sViewsWithIds.put(R.id.sug_list, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityDevMoreRailAddBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDevMoreRailAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 13, registered for R.id.et_search, is cast to AutoCompleteTextView and passed as
        // the eighth view. The 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (com.veltedex.dxl.base.weight.SimpleListView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was needed only for mapBindings to locate this view, so it is cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this object
        // instead of creating a new binding.
        setRootTag(root);
        // Replaces the all-ones start value with a single bit and schedules the first pass through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops any earlier bits; one bit is enough because this
                // binding holds no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside one lock means an invalidateAll on another thread lands
            // either before the copy or after the clear. In the second case it leaves a fresh flag
            // for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
