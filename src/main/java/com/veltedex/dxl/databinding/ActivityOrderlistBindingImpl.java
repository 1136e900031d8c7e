/*
 * Maps the order-list screen's nav bar, TabLayout and MainViewPager into typed parent fields. The
 * root LinearLayout takes slot 0 and the three id-mapped views take slots 1 to 3 of a four-slot
 * array. Dirty-flag handling uses a single lock-guarded bit: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it and binds nothing.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No variables and no expressions: only holds the views of activity_orderlist.
 */
public class ActivityOrderlistBindingImpl extends ActivityOrderlistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.R.id.m_nav_bar, 1);
        sViewsWithIds.put(com.veltedex.dxl.R.id.tab_layout, 2);
        sViewsWithIds.put(com.veltedex.dxl.R.id.view_page, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 for the root and 1 to 3 for the ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrderlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.veltedex.dxl.index.weight.MainViewPager) bindings[3]
            );
        // The root is kept in a private field rather than exposed by the parent. Its tag is
        // cleared because the tag only served to place it in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the write consistent with hasPendingBindings and executeBindings,
        // which read the flag under the same lock from whichever thread calls them.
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
            // Because the reset happens under the lock, a racing invalidateAll either lands before
            // it and is consumed, or lands after it and leaves the flag set for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
