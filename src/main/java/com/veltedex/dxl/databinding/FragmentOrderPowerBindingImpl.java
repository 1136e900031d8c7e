/*
 * Concrete binding for the power layout. The public constructor has mapBindings fill a four-slot
 * array: slot 0 is the tagged root LinearLayout and slots 1 to 3 come from sViewsWithIds. The
 * private constructor casts those slots into the parent's fields. With no variables or observable
 * fields, the dirty-flag cycle only schedules and then clears one rebind.
 */
package com.veltedex.dxl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.R;

public class FragmentOrderPowerBindingImpl extends FragmentOrderPowerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot assignments are tv_type_time to 1, et_content to 2 and instruct_btn to 3, and must
    // match the casts in the private constructor.
    sViewsWithIds.put(R.id.tv_type_time, 1);
    sViewsWithIds.put(R.id.et_content, 2);
    sViewsWithIds.put(R.id.instruct_btn, 3);
  }

  public FragmentOrderPowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 4 means the root plus three id-mapped views; no included layouts, hence the null
    // sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentOrderPowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Drops the lookup tag from the root, then setRootTag links this binding to the root view.
    this.llNormalReport.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial mDirtyFlags with 0x1 and queues a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind is deferred, so hasPendingBindings reports true until executeBindings has run.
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
      // No variables are declared, so the arguments are ignored and true is returned regardless of
      // id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swaps the flags to zero under the lock; with nothing to bind, that is all a rebind does.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
