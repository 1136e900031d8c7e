/*
 * Finds the six views of the about screen once, through their ids and the root tag, and hands them
 * to the parent class as typed fields. The constructor maps the view tree into an array and casts
 * each slot in index order. It then clears the root's tag, registers itself on the root and marks
 * itself dirty. The layout declares no variables or observable fields, so each rebind only clears
 * the dirty flag and changes no view.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No variables and no expressions: only holds the views of activity_mine_about.
 */
public class ActivityMineAboutBindingImpl extends ActivityMineAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id names the array slot that the private constructor reads: bt_check goes to slot 1
        // and so becomes the Button argument, while slot 0 is kept for the root.
        sViewsWithIds.put(com.veltedex.dxl.R.id.bt_check, 1);
        sViewsWithIds.put(com.veltedex.dxl.R.id.iv_icon, 2);
        sViewsWithIds.put(com.veltedex.dxl.R.id.m_nav_bar, 3);
        sViewsWithIds.put(com.veltedex.dxl.R.id.tv_app_name, 4);
        sViewsWithIds.put(com.veltedex.dxl.R.id.tv_app_version_name, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMineAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is one more than the highest slot, 5, so every mapped view and the root fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMineAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until the
        // first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
