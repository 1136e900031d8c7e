/*
 * Concrete binding for widget_nav_bar that finds the views once and exposes them through the
 * fields of WidgetNavBarBinding. The layout binds no variables or expressions. The dirty-flag
 * methods therefore only track whether a rebind was requested, and executeBindings has nothing to
 * apply beyond clearing the flags.
 */
package com.veltedex.lib.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.lib.widget.R;

public class WidgetNavBarBindingImpl extends WidgetNavBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is not listed here and ends
        // up holding the navBar ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_back_btn, 1);
        sViewsWithIds.put(R.id.nav_title_tv, 2);
        sViewsWithIds.put(R.id.nav_right_btn, 3);
        sViewsWithIds.put(R.id.nav_bar_bottom_border, 4);
    }

    public WidgetNavBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four ids listed above plus slot 0 for navBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetNavBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings used to locate navBar, then setRootTag marks root as
        // belonging to this binding.
        this.navBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit and requesting a rebind keeps hasPendingBindings
                // true until executeBindings next runs.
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
        // No variables are declared for this layout, so nothing is stored whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is the whole binding pass; the flags start
        // with every bit set, so the binding counts as pending until it first executes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
