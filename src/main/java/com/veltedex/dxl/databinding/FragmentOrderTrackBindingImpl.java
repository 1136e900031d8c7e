/*
 * Concrete binding for the order-track layout: one pass of mapBindings collects seven views into
 * an array, and the private constructor casts each slot to its view type and passes it to
 * FragmentOrderTrackBinding. The root's inflation tag is then replaced by this binding. With no
 * variables declared, setVariable and onFieldChange store nothing, and executeBindings only resets
 * the dirty flag that invalidateAll and hasPendingBindings share.
 */
package com.veltedex.dxl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public class FragmentOrderTrackBindingImpl extends FragmentOrderTrackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the tagged root and the ids take slots 1 through 6, so
        // R.id.order_radio_off lands in bindings[2] and becomes the orderRadioOff argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_radio_on, 1);
        sViewsWithIds.put(R.id.order_radio_off, 2);
        sViewsWithIds.put(R.id.ll_time, 3);
        sViewsWithIds.put(R.id.tv_type_time, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.instruct_btn, 6);
    }

    public FragmentOrderTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must stay equal to the highest slot plus one, so the array has room for
        // instruct_btn at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOrderTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.veltedex.dxl.gloabl.weight.ItemRadio) bindings[2]
            , (com.veltedex.dxl.gloabl.weight.ItemRadio) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.llNormalReport.setTag(null);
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
        // Returns true for any id without storing the value.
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
