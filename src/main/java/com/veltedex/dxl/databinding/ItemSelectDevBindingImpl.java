/*
 * Concrete ItemSelectDevBinding that pulls the layout's four views out of an id-to-slot map and
 * passes them, reordered, to the abstract parent. After construction the root carries this binding
 * and a rebind is queued. The dirty flags record only whether that rebind has happened, because
 * executeBindings changes no view.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public class ItemSelectDevBindingImpl extends ItemSelectDevBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // Maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 come from this map, and slot 0 is the root, read as itemCl. That gives the
        // size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.item_personal_cl, 1);
        sViewsWithIds.put(R.id.tv_device, 2);
        sViewsWithIds.put(R.id.device_check, 3);
    }

    public ItemSelectDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots back to parameter order: deviceCheck 3, itemCl 0 (the root), itemPersonalCl 1
        // and tvDevice 2. The 0 before them is the number of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag after mapBindings has read it. setRootTag then links the
        // root to this binding for later lookups.
        this.itemCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending bit, and requestRebind queues executeBindings, which clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings, because mDirtyFlags starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock. Nothing else follows, so no view content
            // changes here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
