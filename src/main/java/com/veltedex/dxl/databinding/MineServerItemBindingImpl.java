/*
 * Concrete binding for mine_server_item that finds the layout's views once, hands them to the
 * abstract parent, and then runs the standard dirty-flag cycle with nothing to bind. The static
 * table maps each view id to a slot in a bindings array; the public constructor fills that array
 * through mapBindings, and the private one casts each slot to its view type and tags the root. The
 * layout declares no variables and observes no fields, so setVariable, onFieldChange and
 * executeBindings carry no view updates.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public class MineServerItemBindingImpl extends MineServerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor: slot 0 is the root,
        // and slots 1 to 10 are the views with ids, in the order the parent constructor takes
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_nav_bar, 1);
        sViewsWithIds.put(R.id.mine_account_layout, 2);
        sViewsWithIds.put(R.id.mine_account_text, 3);
        sViewsWithIds.put(R.id.mine_account_tv, 4);
        sViewsWithIds.put(R.id.mine_command_layout, 5);
        sViewsWithIds.put(R.id.mine_command_text, 6);
        sViewsWithIds.put(R.id.mine_name_tv, 7);
        sViewsWithIds.put(R.id.mine_tel_layout, 8);
        sViewsWithIds.put(R.id.mine_tel_text, 9);
        sViewsWithIds.put(R.id.mine_tel_tv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineServerItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MineServerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, which matches onFieldChange
        // having no cases.
        super(bindingComponent, root, 0
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried so that setRootTag can attach this binding to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses; any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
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
        // Nothing is stored, and every variable id is reported as set.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so an invalidateAll arriving after this
            // point schedules a fresh pass; with no bound expressions nothing else runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
