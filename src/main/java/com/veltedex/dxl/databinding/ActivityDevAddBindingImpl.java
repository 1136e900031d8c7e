/*
 * Binds the device add layout: a static table maps eleven views with ids into slots 1 to 11 of a
 * twelve-slot array, and slot 0 holds the root LinearLayout. The constructor casts those slots
 * into the base class fields, then marks everything dirty. No expressions, variables or included
 * layouts are bound, so a rebind only clears the single dirty bit.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDevAddBindingImpl extends ActivityDevAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapping uses only the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.R.id.m_nav_bar, 1);
        sViewsWithIds.put(com.veltedex.dxl.R.id.dev_imei_et, 2);
        sViewsWithIds.put(com.veltedex.dxl.R.id.dev_name_et, 3);
        sViewsWithIds.put(com.veltedex.dxl.R.id.dev_group_et, 4);
        sViewsWithIds.put(com.veltedex.dxl.R.id.dev_type_et, 5);
        sViewsWithIds.put(com.veltedex.dxl.R.id.dev_model_et, 6);
        // These three ids are taken from the aep package's R class, unlike the rest of the table.
        sViewsWithIds.put(com.veltedex.dxl.aep.R.id.dev_plate_tv, 7);
        sViewsWithIds.put(com.veltedex.dxl.aep.R.id.dev_plate_et, 8);
        sViewsWithIds.put(com.veltedex.dxl.R.id.dev_user_et, 9);
        sViewsWithIds.put(com.veltedex.dxl.aep.R.id.region_spinner, 10);
        sViewsWithIds.put(com.veltedex.dxl.R.id.bt_submit, 11);
    }
    /**
     * The root has no id, so it is reached through slot 0 and kept here instead of in a public
     * field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDevAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDevAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[1]
            , (android.widget.Spinner) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since nothing else can mark this binding dirty.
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
            // Flags are cleared under the lock; with no expressions there is nothing else to
            // apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
