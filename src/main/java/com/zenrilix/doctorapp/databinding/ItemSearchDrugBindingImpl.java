/*
 * Concrete binding for the item_search_drug row. At construction mapBindings walks the root's view
 * tree once, putting the root in slot 0 and each id'ed view in the slot sViewsWithIds gives it;
 * the private constructor then casts each slot into the public fields of ItemSearchDrugBinding.
 * There are no variables or observables, so the only state is mDirtyFlags: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, all under
 * the same lock.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ItemSearchDrugBindingImpl extends ItemSearchDrugBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAddArrow, 1);
    // Ids written with underscores still map here; their fields are ivDrugsReduce and ivImg.
    sViewsWithIds.put(R.id.iv_drugs_reduce, 2);
    sViewsWithIds.put(R.id.iv_img, 3);
    sViewsWithIds.put(R.id.ivRecommend, 4);
    sViewsWithIds.put(R.id.llDrugsNumber, 5);
    sViewsWithIds.put(R.id.mvComponyPrice, 6);
    sViewsWithIds.put(R.id.tvChronicNames, 7);
    sViewsWithIds.put(R.id.tvDrugsNumber, 8);
    sViewsWithIds.put(R.id.tvFlag2, 9);
    sViewsWithIds.put(R.id.tvHas, 10);
    sViewsWithIds.put(R.id.tvIndex, 11);
    sViewsWithIds.put(R.id.tvInventoryShortage, 12);
    sViewsWithIds.put(R.id.tvName, 13);
    sViewsWithIds.put(R.id.tvNameInfo, 14);
    sViewsWithIds.put(R.id.tvNumber, 15);
    sViewsWithIds.put(R.id.tvRemind, 16);
    sViewsWithIds.put(R.id.tvRx, 17);
    sViewsWithIds.put(R.id.tvUsedNumber, 18);
    // Slot 19 is the last. A new view needs a new slot here, a larger count passed to mapBindings,
    // and another cast and constructor parameter, all in matching order.
    sViewsWithIds.put(R.id.view, 19);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit starts set, so the binding counts as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ItemSearchDrugBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 slots: the root and the 19 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ItemSearchDrugBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match its slot's view type, for example bindings[5] as LinearLayout and
    // bindings[19] as plain View; a mismatched layout element throws ClassCastException here.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.view.View) bindings[19]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout marker tag that mapping read from the root.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the library can find it again from that view.
    setRootTag(root);
    // Runs last, after every field is set, so the first requested rebind sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No variables exist; one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; it schedules executeBindings for later rather than running it here.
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
    // Nothing is observed, because the super call passed 0 local fields.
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
