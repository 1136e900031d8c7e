/*
 * Concrete binding for activity_mine_info: it locates the layout's 17 views once, hands 16 of them
 * to ActivityMineInfoBinding's constructor and keeps the root LinearLayout itself. Views are found
 * through sViewsWithIds, which maps each view id to a slot in the bindings array, with slot 0 the
 * root. The layout has no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings have nothing to update. The dirty flags only track whether a rebind is pending.
 * Construction ends with invalidateAll, which marks the binding dirty and requests a rebind.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltedex.dxl.R;

public class ActivityMineInfoBindingImpl extends ActivityMineInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root, so the
        // highest slot, 16, fixes the array length used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_nav_bar, 1);
        sViewsWithIds.put(R.id.mine_account_layout, 2);
        sViewsWithIds.put(R.id.mine_account_text, 3);
        sViewsWithIds.put(R.id.mine_account_tv, 4);
        sViewsWithIds.put(R.id.mine_command_layout, 5);
        sViewsWithIds.put(R.id.mine_command_text, 6);
        sViewsWithIds.put(R.id.mine_nick_tv, 7);
        sViewsWithIds.put(R.id.mine_tel_layout, 8);
        sViewsWithIds.put(R.id.mine_tel_text, 9);
        sViewsWithIds.put(R.id.mine_tel_tv, 10);
        sViewsWithIds.put(R.id.mine_email_layout, 11);
        sViewsWithIds.put(R.id.mine_email_text, 12);
        sViewsWithIds.put(R.id.mine_email_tv, 13);
        sViewsWithIds.put(R.id.mine_change_pwd_layout, 14);
        sViewsWithIds.put(R.id.mine_pwd_tv, 15);
        sViewsWithIds.put(R.id.mine_exit_bt, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMineInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root in slot 0 plus slots 1 through 16 from sViewsWithIds.
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMineInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: mineChangePwdLayout comes
        // from slot 14 and mineExitBt from slot 16, and each cast must match the view type at its
        // slot. The 0 is the local field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so it
        // can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0 is the only flag used; setting it makes
                // hasPendingBindings report true until executeBindings clears it.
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
        // Accepts any variableId and value and reports it as set, while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock, which ends the pending state. The copy
            // is not used further, since no view values are bound from expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
