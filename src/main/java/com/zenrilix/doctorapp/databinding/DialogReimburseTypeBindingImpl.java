/*
 * Turns an inflated dialog_reimburse_type view tree into a DialogReimburseTypeBinding. The static
 * table gives each view id a slot, and mapBindings walks the root to fill a 14-element array. The
 * private constructor casts each slot to its view type and passes it up. Because the layout has no
 * variables or expressions, mDirtyFlags only records whether a rebind is pending. invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, all
 * under the binding's own lock.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class DialogReimburseTypeBindingImpl extends DialogReimburseTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // A null value tells mapBindings that there are no included layouts to resolve.
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkboxId1, 1);
    sViewsWithIds.put(R.id.checkboxId2, 2);
    sViewsWithIds.put(R.id.checkboxId3, 3);
    sViewsWithIds.put(R.id.cl1, 4);
    sViewsWithIds.put(R.id.cl2, 5);
    sViewsWithIds.put(R.id.cl3, 6);
    sViewsWithIds.put(R.id.ivDelete, 7);
    sViewsWithIds.put(R.id.llSlowDoor, 8);
    sViewsWithIds.put(R.id.rvReimburseType, 9);
    sViewsWithIds.put(R.id.text1, 10);
    sViewsWithIds.put(R.id.text2, 11);
    sViewsWithIds.put(R.id.text3, 12);
    sViewsWithIds.put(R.id.tvConfirm, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * The initial -1L sets every bit before the constructor runs. invalidateAll then narrows it to
   * 1, and both values read as pending.
   */
  private long mDirtyFlags = -1L;

  public DialogReimburseTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: the root and the 13 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogReimburseTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast throws ClassCastException if the view found at that slot has a different type in
    // the layout.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[1]
      , (android.widget.CheckBox) bindings[2]
      , (android.widget.CheckBox) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's layout tag, then calling setRootTag, leaves the root tagged with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This call comes last so that every field is assigned before a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No variables exist; one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    // The rebind is requested outside the synchronized block, so scheduling never holds the
    // binding's monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, whether it is -1 or 1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change notification can mark this binding dirty.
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
