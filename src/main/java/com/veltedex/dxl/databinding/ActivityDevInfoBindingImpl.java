/*
 * Concrete binding for activity_dev_info that finds every view in one mapBindings pass and hands
 * the views to the abstract parent. The static table sViewsWithIds gives each view id a slot in
 * the array that mapBindings fills, and slot 0 is the root LinearLayout. The private constructor
 * reads the slots in the parent's parameter order, tags the root and requests a first rebind. The
 * binding keeps no variables or observed fields, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a flag and never touches a view.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public class ActivityDevInfoBindingImpl extends ActivityDevInfoBinding {

    /**
     * A null value tells mapBindings there are no included layouts that need nested bindings of
     * their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is kept for the root. Each id needs a distinct
        // slot below the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.m_nav_bar, 1);
        sViewsWithIds.put(R.id.dev_name_cl, 2);
        sViewsWithIds.put(R.id.dev_name_tv, 3);
        sViewsWithIds.put(R.id.dev_type_tv, 4);
        sViewsWithIds.put(R.id.dev_model_tv, 5);
        sViewsWithIds.put(R.id.dev_sn_tv, 6);
        sViewsWithIds.put(R.id.dev_imei_cl, 7);
        sViewsWithIds.put(R.id.dev_imei_tv, 8);
        sViewsWithIds.put(R.id.dev_online_cl, 9);
        sViewsWithIds.put(R.id.dev_online_tv, 10);
        sViewsWithIds.put(R.id.dev_time_cl, 11);
        sViewsWithIds.put(R.id.dev_time_tv, 12);
        sViewsWithIds.put(R.id.dev_km_cl, 13);
        sViewsWithIds.put(R.id.dev_loctype_tv, 14);
        sViewsWithIds.put(R.id.dev_latlng_cl, 15);
        sViewsWithIds.put(R.id.dev_latlng_tv, 16);
        sViewsWithIds.put(R.id.dev_headreate_cl, 17);
        sViewsWithIds.put(R.id.dev_headreate_tv, 18);
        sViewsWithIds.put(R.id.dev_step_cl, 19);
        sViewsWithIds.put(R.id.dev_step_tv, 20);
        sViewsWithIds.put(R.id.dev_motion_cl, 21);
        sViewsWithIds.put(R.id.dev_motion_tv, 22);
        sViewsWithIds.put(R.id.dev_temperature_cl, 23);
        sViewsWithIds.put(R.id.dev_temperature_tv, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDevInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover the root at 0 plus the 24 ids registered above. A new id given slot 25
        // without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityDevInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave that id. For example, R.id.dev_headreate_cl was
        // put at 17, so bindings[17] becomes devHeadreateCl, the parent's first view parameter. A
        // local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[1]
            );
        // Slot 0 holds the layout root, which must be a LinearLayout or this cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so later lookups from that view return
        // this instance instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. Bit 0 is the only flag because there is
                // no variable to track separately.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to reset the flags, so a reset in
        // progress is never half seen.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true for any variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable can report a change, so no rebind is ever requested
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so an invalidateAll that races with
        // this call is either taken now or left set for the next pass. The snapshot is not applied
        // to any view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
