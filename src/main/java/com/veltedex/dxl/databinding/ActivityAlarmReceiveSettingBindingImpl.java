/*
 * Binds the alarm receive setting layout, which holds two included layouts and two views found by
 * id, into six slots that the constructor casts into the base class fields. Each included binding
 * is watched as a local field that sets its own dirty bit on change. Invalidation, pending checks,
 * the lifecycle owner and execution are all passed on to both included bindings.
 */
package com.veltedex.dxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAlarmReceiveSettingBindingImpl extends ActivityAlarmReceiveSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 and 1 are the layouts, 2 and 3 the included bindings, 4 and 5 the views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_base_list"},
            new int[] {3},
            new int[] {com.veltedex.dxl.R.layout.common_base_list});
        // The header include lives inside the layout in slot 1, not the root, and binds into slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"alarm_setting_activity_header"},
            new int[] {2},
            new int[] {com.veltedex.dxl.R.layout.alarm_setting_activity_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.R.id.m_nav_bar, 4);
        sViewsWithIds.put(com.veltedex.dxl.R.id.tv_alert_notify, 5);
    }

    public ActivityAlarmReceiveSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array from the view tree using both static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmReceiveSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two included bindings that onFieldChange handles as 0
        // and 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.veltedex.dxl.databinding.AlarmSettingActivityHeaderBinding) bindings[2]
            , (com.veltedex.dxl.databinding.CommonBaseListBinding) bindings[3]
            , (com.veltedex.lib.widget.navbar.BaseNavBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.activityAlarmReceiveSetting.setTag(null);
        this.alarmReceiveSettingLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, since invalidateAll reaches into both included
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x4, which neither included binding sets, so a
                // rebind is pending even when neither include changed.
                mDirtyFlags = 0x4L;
        }
        alarmSettingHeader.invalidateAll();
        commonBaseList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even with no bits of its
        // own set.
        if (alarmSettingHeader.hasPendingBindings()) {
            return true;
        }
        if (commonBaseList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        alarmSettingHeader.setLifecycleOwner(lifecycleOwner);
        commonBaseList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonBaseList((com.veltedex.dxl.databinding.CommonBaseListBinding) object, fieldId);
            case 1 :
                return onChangeAlarmSettingHeader((com.veltedex.dxl.databinding.AlarmSettingActivityHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonBaseList(com.veltedex.dxl.databinding.CommonBaseListBinding CommonBaseList, int fieldId) {
        // Only BR._all marks the list dirty; any other id reports no change.
        if (fieldId == com.veltedex.dxl.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlarmSettingHeader(com.veltedex.dxl.databinding.AlarmSettingActivityHeaderBinding AlarmSettingHeader, int fieldId) {
        // Same rule for the header: only BR._all sets its flag.
        if (fieldId == com.veltedex.dxl.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so a change arriving mid-pass sets a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of its own are bound; the pass runs pending bindings in the header, then
        // the list.
        executeBindingsOn(alarmSettingHeader);
        executeBindingsOn(commonBaseList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonBaseList
        flag 1 (0x2L): alarmSettingHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
