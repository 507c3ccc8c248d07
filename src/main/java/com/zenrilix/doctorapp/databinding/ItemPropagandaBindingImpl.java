/*
 * Fills the fifteen view fields of ItemPropagandaBinding from an inflated item_propaganda tree.
 * mapBindings places each view into a sixteen-slot array by the id table. The private constructor
 * casts each slot into the superclass, and the root LinearLayout in slot 0 is kept in mboundView0.
 * With no variables, invalidateAll, hasPendingBindings and executeBindings only set, read and
 * clear mDirtyFlags under the object's lock.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ItemPropagandaBindingImpl extends ItemPropagandaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 15 follow the same order as the superclass parameters, so bindings[n] goes to the
    // n-th view argument; for example, tvRead1 is slot 13 and the 13th view.
    sViewsWithIds.put(R.id.clBottom, 1);
    sViewsWithIds.put(R.id.clContent, 2);
    sViewsWithIds.put(R.id.clInfo, 3);
    sViewsWithIds.put(R.id.item, 4);
    sViewsWithIds.put(R.id.ivIsTop, 5);
    sViewsWithIds.put(R.id.ivType, 6);
    sViewsWithIds.put(R.id.llSelect, 7);
    sViewsWithIds.put(R.id.tvAppreciate, 8);
    sViewsWithIds.put(R.id.tvContent, 9);
    sViewsWithIds.put(R.id.tvLike, 10);
    sViewsWithIds.put(R.id.tvOK, 11);
    sViewsWithIds.put(R.id.tvRead, 12);
    sViewsWithIds.put(R.id.tvRead1, 13);
    sViewsWithIds.put(R.id.tvSelectNum, 14);
    sViewsWithIds.put(R.id.tvTitle, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Every bit set at start, so the binding is pending until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ItemPropagandaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: the root and the 15 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemPropagandaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view class in the layout. For example, slots 1 to 3 must be
    // ConstraintLayouts, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.view.View) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag once mapBindings has read it.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so it can later be looked up from that view.
    setRootTag(root);
    // Runs after every field is assigned, so the queued executeBindings pass sees a fully built
    // object.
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
      // Any nonzero value counts as pending, whether it is the starting -1L or the 0x1L set by
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the constructor passes 0, so nothing ever
    // triggers a rebind here.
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
