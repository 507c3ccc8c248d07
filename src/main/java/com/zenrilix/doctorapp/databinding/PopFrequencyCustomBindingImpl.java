/*
 * A concrete binding for pop_frequency_custom. The public constructor asks mapBindings for an
 * array of 11 slots, with the root at 0 and the ten ids from sViewsWithIds at 1 through 10. The
 * private constructor casts each slot to its field's type and passes them to the parent in
 * parameter order. Since the layout binds no variables, the binding's only state is mDirtyFlags:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class PopFrequencyCustomBindingImpl extends PopFrequencyCustomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cbSetUsed, 1);
    sViewsWithIds.put(R.id.etConsumptionNumber, 2);
    sViewsWithIds.put(R.id.etNumNumber, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.ivConsumptionAdd, 5);
    sViewsWithIds.put(R.id.ivConsumptionReduce, 6);
    sViewsWithIds.put(R.id.ivNumAdd, 7);
    sViewsWithIds.put(R.id.ivNumReduce, 8);
    sViewsWithIds.put(R.id.spinner, 9);
    // The highest slot is 10, one below the 11 passed to mapBindings; a new id needs both a new
    // slot and a larger count.
    sViewsWithIds.put(R.id.tvConfirm, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit set at first, so hasPendingBindings is true from construction until executeBindings
   * runs.
   */
  private long mDirtyFlags = -1L;

  public PopFrequencyCustomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root and the 10 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PopFrequencyCustomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the real view types in the layout; for example, an EditText under
    // etNumNumber replaced by a TextView would throw ClassCastException here.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[1]
      , (android.widget.EditText) bindings[2]
      , (android.widget.EditText) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.Spinner) bindings[9]
      , (android.widget.TextView) bindings[10]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the root's inflation tag before setRootTag ties the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes last because the rebind it schedules relies on the fields assigned above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No variables exist; one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use, so a change from
      // another thread is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so any change report is declined.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate; only the pending state is reset.
      mDirtyFlags = 0;
    }
  }
}
