/*
 * Binds the activity_dev_more layout: one walk of the inflated tree fills a nine-slot array, seven
 * row containers and the nav bar go to the superclass, and the root LinearLayout stays here.
 * Nothing in the layout is observed or computed, so the binding's whole state is one dirty flag
 * that is read and written only inside synchronized blocks.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No variables and no expressions: only holds the views of activity_dev_more.
 */
public class ActivityDevMoreBindingImpl extends ActivityDevMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 8 in the order the constructor reads them back; for example,
        // item_rail_cl at 5 becomes the fifth view argument.
        sViewsWithIds.put(com.veltedex.dxl.R.id.item_binding_cl, 1);
        sViewsWithIds.put(com.veltedex.dxl.R.id.item_info_cl, 2);
        sViewsWithIds.put(com.veltedex.dxl.R.id.item_instruct_cl, 3);
        sViewsWithIds.put(com.veltedex.dxl.R.id.item_path_cl, 4);
        sViewsWithIds.put(com.veltedex.dxl.R.id.item_rail_cl, 5);
        sViewsWithIds.put(com.veltedex.dxl.R.id.item_tracking_cl, 6);
        sViewsWithIds.put(com.veltedex.dxl.R.id.item_warn_cl, 7);
        sViewsWithIds.put(com.veltedex.dxl.R.id.m_nav_bar, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDevMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root and 1 to 8 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDevMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields tells the superclass there are no observable objects to watch, which
        // is why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used; any nonzero value makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        // Called once the lock is released, with the flag already set for the pass it requests.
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
