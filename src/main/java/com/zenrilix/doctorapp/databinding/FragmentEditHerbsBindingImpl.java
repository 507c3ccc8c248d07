/*
 * Binds the edit-herbs fragment layout. A static table gives each of twenty view ids a slot, and
 * mapBindings fills an array of views from the inflated root. The private constructor passes slots
 * 1 to 20 to the parent's view fields and keeps slot 0 as the root LinearLayout. mDirtyFlags
 * records whether a rebind is pending: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, each under the instance lock.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class FragmentEditHerbsBindingImpl extends FragmentEditHerbsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Each slot must match the cast at the same index in the private constructor; for example,
    // tvUsedHerbs in slot 20 reaches bindings[20], which is cast to TextView.
    sViewsWithIds.put(R.id.clTips, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.ivClear, 4);
    sViewsWithIds.put(R.id.llCommonDose, 5);
    sViewsWithIds.put(R.id.llCommonHerbs, 6);
    sViewsWithIds.put(R.id.llHerbsAndSearch, 7);
    sViewsWithIds.put(R.id.rvCommonDose, 8);
    sViewsWithIds.put(R.id.rvCommonlyUsedHerbs, 9);
    sViewsWithIds.put(R.id.rvSelectedHerbs, 10);
    sViewsWithIds.put(R.id.tvClear, 11);
    sViewsWithIds.put(R.id.tvComplete, 12);
    sViewsWithIds.put(R.id.tvHerbsDosageAndSupplier, 13);
    sViewsWithIds.put(R.id.tvLookDetail, 14);
    sViewsWithIds.put(R.id.tvNoHerbs, 15);
    sViewsWithIds.put(R.id.tvNoTips, 16);
    sViewsWithIds.put(R.id.tvStatistics, 17);
    sViewsWithIds.put(R.id.tvTips, 18);
    sViewsWithIds.put(R.id.tvUpdate, 19);
    sViewsWithIds.put(R.id.tvUsedHerbs, 20);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starting at -1L sets every bit, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentEditHerbsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: the root and the 20 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentEditHerbsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable local fields. A cast fails with ClassCastException if a slot holds
    // a view of another type, for example if clTips were not a ConstraintLayout.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag stores this binding on the root, so a
    // later lookup on that view returns this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the first rebind is requested only after every view field has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No variables exist; one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so scheduling the rebind does not happen while this
    // object's monitor is held.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so no change can ever call for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared without being read, because there is nothing to update.
    synchronized(this) {
      // No expressions to evaluate; only the pending state is reset.
      mDirtyFlags = 0;
    }
  }
}
