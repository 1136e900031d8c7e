/*
 * Concrete binding for the Pengzhuang setting layout. The public constructor has mapBindings walk
 * the root tree into a five-slot array: slot 0 is the tagged root LinearLayout and slots 1 to 4
 * are the views listed in sViewsWithIds. The private constructor casts each slot into the parent's
 * final fields. The layout declares no variables or observable fields, so a rebind does nothing
 * but clear mDirtyFlags.
 */
package com.veltedex.dxl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public class FragmentOrderPengzhuangSettingBindingImpl extends FragmentOrderPengzhuangSettingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots: tv_type_time to 1, et_content to 2, et_content2 to 3,
   * instruct_btn to 4; these slots must match the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_type_time, 1);
    sViewsWithIds.put(R.id.et_content, 2);
    sViewsWithIds.put(R.id.et_content2, 3);
    sViewsWithIds.put(R.id.instruct_btn, 4);
  }

  public FragmentOrderPengzhuangSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 counts the root plus the four mapped ids; sIncludes is null because the layout
    // binds no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentOrderPengzhuangSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tag mapBindings used to locate the root; setRootTag then stores this binding on
    // the root so it can be looked up from the view.
    this.llNormalReport.setTag(null);
    setRootTag(root);
    // Moves mDirtyFlags from its all-ones starting value to 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it now, so hasPendingBindings
    // stays true until then.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // The layout has no variables, so nothing is stored; the id and value are ignored and true
      // comes back for any id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change ever asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock; no expressions follow, so the only effect is that
    // hasPendingBindings turns false.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
