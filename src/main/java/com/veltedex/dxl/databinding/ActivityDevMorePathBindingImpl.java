/*
 * Concrete binding for activity_dev_more_path that finds its six id-bearing views in one
 * mapBindings pass and passes them to the parent in its parameter order. Slot 0 of the array is
 * the root LinearLayout, which is kept in a private field. There are no variables or observed
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings clears
 * it without updating any view.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public class ActivityDevMorePathBindingImpl extends ActivityDevMorePathBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 6 because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.m_nav_bar, 1);
        sViewsWithIds.put(R.id.nav_back_btn, 2);
        sViewsWithIds.put(R.id.nav_title_tv, 3);
        sViewsWithIds.put(R.id.nav_bar_bottom_border, 4);
        sViewsWithIds.put(R.id.dev_more_path_fl, 5);
        sViewsWithIds.put(R.id.datePicker, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDevMorePathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDevMorePathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table. datePicker was put at slot 6, so bindings[6] becomes the first
        // view argument, and slot 1 is read as the ConstraintLayout mNavBar.
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from it reuse this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked like the reset in executeBindings, so the check sees a consistent value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Snapshot and reset happen under the lock, and nothing is applied to views
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
