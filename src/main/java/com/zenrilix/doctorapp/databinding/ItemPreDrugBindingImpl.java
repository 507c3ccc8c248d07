/*
 * Connects the views of the item_pre_drug layout to the fields of ItemPreDrugBinding. The public
 * constructor has mapBindings fill a 13-slot array from the inflated tree using the id table. The
 * private constructor then casts each slot into the matching superclass field. The layout has no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear
 * mDirtyFlags under the object's lock.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ItemPreDrugBindingImpl extends ItemPreDrugBinding {

  /**
   * Null because the layout includes no other binding layouts, so mapBindings has no included
   * slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etConsumptionNumber, 1);
    sViewsWithIds.put(R.id.etRemarks, 2);
    sViewsWithIds.put(R.id.llConsumptionNumber, 3);
    sViewsWithIds.put(R.id.tvAppropriate, 4);
    sViewsWithIds.put(R.id.tv_consumption, 5);
    sViewsWithIds.put(R.id.tv_drugs_days, 6);
    sViewsWithIds.put(R.id.tvDrugsName, 7);
    sViewsWithIds.put(R.id.tv_drugs_number, 8);
    sViewsWithIds.put(R.id.tvLabel, 9);
    sViewsWithIds.put(R.id.tvSku, 10);
    sViewsWithIds.put(R.id.tv_usage, 11);
    sViewsWithIds.put(R.id.viewLine, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending from the moment the field is
   * initialised until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ItemPreDrugBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: the root and the 12 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemPreDrugBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells the base class there are no observable fields to watch. Each cast must match the
    // view class in the layout, or construction throws ClassCastException; for example, slot 3
    // (llConsumptionNumber) must be a LinearLayout.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[1]
      , (android.widget.EditText) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.view.View) bindings[12]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag once mapBindings has read it.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so it can later be looked up from that view.
    setRootTag(root);
    // Must run after the fields are set, because it schedules the first executeBindings pass
    // through requestRebind.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so no field change ever asks for a rebind.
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
