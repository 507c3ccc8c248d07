/*
 * Concrete binding for item_used_drugs: it collects every id-bearing view into one array, hands
 * slots 1 to 24 to the base constructor and keeps the root LinearLayout itself. The layout has no
 * variables or expressions, so the rebind cycle only moves a dirty flag: construction and
 * invalidateAll set it, executeBindings clears it and hasPendingBindings reports it. Field changes
 * are never observed.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ItemUsedDrugsBindingImpl extends ItemUsedDrugsBinding {

  /**
   * Null because this layout has no included layouts to bind, so mapBindings walks only the views
   * listed below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Each id here must exist in the layout; mapBindings leaves the slot of a missing id null, and
   * that null would flow into the matching base field.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Slot order matches the base constructor's parameter order, so slot n feeds the nth view
    // parameter; changing a number here without changing the cast below hands the wrong view to a
    // field.
    sViewsWithIds.put(R.id.etPrice, 1);
    sViewsWithIds.put(R.id.ivDelete, 2);
    sViewsWithIds.put(R.id.ivEditIcon, 3);
    sViewsWithIds.put(R.id.ivImg, 4);
    sViewsWithIds.put(R.id.llChangePrice, 5);
    sViewsWithIds.put(R.id.llComponyPrice, 6);
    sViewsWithIds.put(R.id.llEtPrice, 7);
    sViewsWithIds.put(R.id.llItem, 8);
    sViewsWithIds.put(R.id.mvComponyPrice, 9);
    sViewsWithIds.put(R.id.mvLeftPrice, 10);
    sViewsWithIds.put(R.id.mvPrice, 11);
    sViewsWithIds.put(R.id.mvRightPrice, 12);
    sViewsWithIds.put(R.id.tvCenter, 13);
    sViewsWithIds.put(R.id.tvChangePrice, 14);
    sViewsWithIds.put(R.id.tvCyyButton, 15);
    sViewsWithIds.put(R.id.tvFlag2, 16);
    sViewsWithIds.put(R.id.tvHas, 17);
    sViewsWithIds.put(R.id.tvIndex, 18);
    sViewsWithIds.put(R.id.tvInfoTips, 19);
    sViewsWithIds.put(R.id.tvName, 20);
    sViewsWithIds.put(R.id.tvNameInfo, 21);
    sViewsWithIds.put(R.id.tvNumber, 22);
    sViewsWithIds.put(R.id.tvRx, 23);
    sViewsWithIds.put(R.id.tvTips, 24);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1L marks everything dirty until the constructor's invalidateAll narrows it to bit 0x1; any
   * nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public ItemUsedDrugsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 25 slots: the root and the 24 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  /**
   * mapBindings puts the root at index 0, so bindings[0] is the root LinearLayout kept below.
   */
  private ItemUsedDrugsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (com.zenrilix.doctorapp.view.MoneyView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root, which mapBindings has already read.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later lookup of the binding for that view finds
    // this instance.
    setRootTag(root);
    // Runs last so the rebind request comes only after every field has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under the object's lock, so a set here is not lost to a reset running
    // concurrently in executeBindings.
    synchronized(this) {
      // No variables exist; one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; it schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Right after construction the flag is 0x1, so this returns true until the first
      // executeBindings sets it to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observables are registered, so no field change can trigger a
    // rebind.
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
