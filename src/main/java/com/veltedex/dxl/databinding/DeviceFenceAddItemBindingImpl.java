/*
 * Binds one row of the device fence add list. Eleven views are mapped by id into slots 1 to 11,
 * and the root LinearLayout in slot 0 is exposed as deviceAddItemRl. The constructor casts each
 * slot to the type the parent constructor expects, in slot order. It then clears the root tag,
 * tags the root with this binding and schedules the first rebind. There are no variables, so that
 * rebind only resets the dirty flag.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No variables and no expressions: only holds the views of device_fence_add_item.
 */
public class DeviceFenceAddItemBindingImpl extends DeviceFenceAddItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.R.id.device_add_list_item_add, 1);
        sViewsWithIds.put(com.veltedex.dxl.R.id.device_add_list_item_del, 2);
        sViewsWithIds.put(com.veltedex.dxl.R.id.device_add_list_item_edit, 3);
        sViewsWithIds.put(com.veltedex.dxl.R.id.device_add_list_item_family_imei, 4);
        sViewsWithIds.put(com.veltedex.dxl.R.id.device_add_list_item_family_img, 5);
        sViewsWithIds.put(com.veltedex.dxl.R.id.device_add_list_item_family_name, 6);
        sViewsWithIds.put(com.veltedex.dxl.R.id.device_add_list_item_family_time, 7);
        sViewsWithIds.put(com.veltedex.dxl.R.id.device_add_list_item_user, 8);
        // include_fence_action is cast to plain View in slot 9, so the parent field for it has
        // only the View type.
        sViewsWithIds.put(com.veltedex.dxl.R.id.include_fence_action, 9);
        sViewsWithIds.put(com.veltedex.dxl.R.id.ll_control, 10);
        sViewsWithIds.put(com.veltedex.dxl.R.id.ll_ead, 11);
    }

    public DeviceFenceAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the root and 1 to 11 for the ids above, with ll_ead at 11 as
        // the last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeviceFenceAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slot order. Changing a slot number in the static table means moving
        // the matching cast here; otherwise a TextView slot could be cast to ImageView and throw.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.deviceAddItemRl.setTag(null);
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
        // Returns true for every id, even though nothing is stored.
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
