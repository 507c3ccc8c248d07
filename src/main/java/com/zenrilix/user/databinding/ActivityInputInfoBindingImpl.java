/*
 * Fills the view fields of ActivityInputInfoBinding from an inflated tree for a layout that has no
 * variables or expressions. The public constructor has mapBindings walk the tree once, putting the
 * root in slot 0 and each id in sViewsWithIds in its own slot. The private constructor casts each
 * slot and passes them up in the parent constructor's order. Binding state is one dirty flag
 * guarded by the object's monitor: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.zenrilix.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.user.R;

public class ActivityInputInfoBindingImpl extends ActivityInputInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout has no included layouts to map.
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btNext, 1);
    sViewsWithIds.put(R.id.callNurse, 2);
    sViewsWithIds.put(R.id.etDoctorName, 3);
    sViewsWithIds.put(R.id.etHospital, 4);
    sViewsWithIds.put(R.id.etKs, 5);
    sViewsWithIds.put(R.id.etZc, 6);
    sViewsWithIds.put(R.id.ivLeft, 7);
    sViewsWithIds.put(R.id.llHospitalAddress, 8);
    sViewsWithIds.put(R.id.tvHospitalAddress, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set, so a binding is pending from construction until executeBindings
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityInputInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root and the 9 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityInputInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange returns
    // false; a view of another type at a mapped id makes its cast throw.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.EditText) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.TextView) bindings[9]
      );
    // Slot 0 is the root, so the layout's root element must be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No variables exist; one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so the monitor is not held while the rebind is scheduled.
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
