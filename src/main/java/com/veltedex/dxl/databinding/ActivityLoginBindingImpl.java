/*
 * Fills the views of ActivityLoginBinding from activity_login by walking the inflated tree once
 * into a nine-slot array and passing slots to the superclass in its argument order, which differs
 * from the slot order. The root LinearLayout is held here. A lock-guarded dirty flag is the only
 * state that changes: construction and invalidateAll set it, and executeBindings clears it.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No variables and no expressions: only holds the views of activity_login.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.R.id.login_head, 1);
        sViewsWithIds.put(com.veltedex.dxl.R.id.iv_name, 2);
        sViewsWithIds.put(com.veltedex.dxl.R.id.user_name_et, 3);
        sViewsWithIds.put(com.veltedex.dxl.R.id.password_et, 4);
        sViewsWithIds.put(com.veltedex.dxl.R.id.pwd_isshow, 5);
        sViewsWithIds.put(com.veltedex.dxl.R.id.login_btn, 6);
        sViewsWithIds.put(com.veltedex.dxl.R.id.tvRegister, 7);
        // Slots follow this registration order, with login_head first at 1 and tvLostPwd last at
        // 8.
        sViewsWithIds.put(com.veltedex.dxl.R.id.tvLostPwd, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in field order, not slot order: ivName comes first but from slot 2, and
        // userNameEt comes last but from slot 3. Swapping two slots here would bind the wrong view
        // or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer ran after super returned; this sets the flag to 1 and
        // asks for the first pass.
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
        // Any variable id returns true and nothing is kept.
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
