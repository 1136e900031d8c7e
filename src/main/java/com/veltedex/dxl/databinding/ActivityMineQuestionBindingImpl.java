/*
 * Concrete binding for activity_mine_question: it finds the layout's 7 views once, passes six to
 * ActivityMineQuestionBinding's constructor and keeps the root LinearLayout. sViewsWithIds maps
 * each view id to a slot in the bindings array, with slot 0 the root. With no variables or
 * observed fields, the dirty flags only record whether a rebind is pending. invalidateAll, called
 * last in construction, sets that state and requests the rebind.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.R;

public class ActivityMineQuestionBindingImpl extends ActivityMineQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 6; slot 0 is the root, hence the 7 slots requested below.
        sViewsWithIds.put(R.id.m_nav_bar, 1);
        sViewsWithIds.put(R.id.mine_account_layout, 2);
        sViewsWithIds.put(R.id.mine_account_text, 3);
        sViewsWithIds.put(R.id.mine_warring_layout, 4);
        sViewsWithIds.put(R.id.mine_location_layout, 5);
        sViewsWithIds.put(R.id.mine_fence_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMineQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so only the ids in sViewsWithIds and the root are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMineQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order: mineFenceLayout is slot 6 and mineWarringLayout
        // is slot 4, so slot numbers and argument positions must change together.
        super(bindingComponent, root, 0
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here; it stays set until executeBindings runs, keeping
                // hasPendingBindings true.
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
        // Any variableId is reported as set, though no value is kept.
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
            // Reading and zeroing under the lock clears the pending state; no view is updated, as
            // the layout binds no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
