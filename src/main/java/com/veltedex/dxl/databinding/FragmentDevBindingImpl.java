/*
 * Holds the fragment_dev views, from the nav bar pieces to the swipe-refresh list, as typed fields
 * of FragmentDevBinding. Construction runs in two steps: mapBindings fills a 7-slot array from the
 * root, then the private constructor casts slots 1 to 6 in the order the base constructor takes
 * them. The single dirty bit only records that a pass is pending, and executeBindings sets no
 * view.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No variables and no expressions: only holds the views of fragment_dev.
 */
public class FragmentDevBindingImpl extends FragmentDevBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the base constructor's parameter order, from m_nav_bar at 1 to
        // swiperefreshlayout at 6; changing a number here means changing the matching cast below.
        sViewsWithIds.put(com.veltedex.dxl.R.id.m_nav_bar, 1);
        sViewsWithIds.put(com.veltedex.dxl.R.id.nav_back_btn, 2);
        sViewsWithIds.put(com.veltedex.dxl.R.id.nav_bar_bottom_border, 3);
        sViewsWithIds.put(com.veltedex.dxl.R.id.nav_right_btn, 4);
        sViewsWithIds.put(com.veltedex.dxl.R.id.nav_title_tv, 5);
        sViewsWithIds.put(com.veltedex.dxl.R.id.swiperefreshlayout, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is root slot 0 plus the six id slots; a smaller size leaves no room for the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.veltedex.lib.widget.recycleview.SwipeRefreshRecycleView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag after mapBindings has used it to fill slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; hasPendingBindings treats any non-zero value as pending.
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
