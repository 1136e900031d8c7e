/*
 * Binds common_base_list, exposing the root RelativeLayout as the parent field layout, together
 * with a nested RelativeLayout and a SwipeRefreshRecycleView. Slot 0 holds the root and slots 1
 * and 2 hold the views from the id table. The class binds no data, so it never touches the list's
 * contents.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No variables and no expressions: only holds the views of common_base_list.
 */
public class CommonBaseListBindingImpl extends CommonBaseListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_local_video takes slot 1 and swiperefreshlayout slot 2. The second cast expects
        // SwipeRefreshRecycleView, so the layout element with that id must be of that type.
        sViewsWithIds.put(com.veltedex.dxl.R.id.rl_local_video, 1);
        sViewsWithIds.put(com.veltedex.dxl.R.id.swiperefreshlayout, 2);
    }

    public CommonBaseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonBaseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView) bindings[2]
            );
        // layout is bindings[0], the root, so clearing its tag here frees the tag that mapping
        // relied on.
        this.layout.setTag(null);
        setRootTag(root);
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
