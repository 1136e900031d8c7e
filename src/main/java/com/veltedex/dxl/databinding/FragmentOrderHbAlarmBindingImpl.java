/*
 * Builds the concrete binding for fragment_order_hb_alarm. The public constructor has mapBindings
 * gather the root and three id'd views into a four-slot array, and the private constructor casts
 * each slot into a parent field. With no expressions, the only state is mDirtyFlags, guarded by
 * this object's lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it without touching a view. Construction always ends with invalidateAll, so one empty
 * bind pass is scheduled.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No variables and no expressions: only holds the views of fragment_order_hb_alarm.
 */
public class FragmentOrderHbAlarmBindingImpl extends FragmentOrderHbAlarmBinding  {

    /**
     * No included layouts are recorded, so mapBindings receives null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its array slot, with slot 0 left for the root; for example
        // instruct_btn goes to slot 1, which the private constructor casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.R.id.instruct_btn, 1);
        sViewsWithIds.put(com.veltedex.dxl.R.id.order_radio_off, 2);
        sViewsWithIds.put(com.veltedex.dxl.R.id.order_radio_on, 3);
    }

    public FragmentOrderHbAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 counts the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOrderHbAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.veltedex.dxl.gloabl.weight.ItemRadio) bindings[2]
            , (com.veltedex.dxl.gloabl.weight.ItemRadio) bindings[3]
            );
        // The root carries a layout tag that mapBindings reads to place it in slot 0; the tag is
        // cleared once mapping is done.
        this.llNormalReport.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it instead of
        // mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; the single bit is enough because
                // nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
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
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are registered, so no change notice ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means hasPendingBindings reports false after
            // this pass, while a later invalidateAll still sets the flag again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
