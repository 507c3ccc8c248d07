/*
 * Concrete binding for dialog_look_herbs_statistics that wires one included layout as a child
 * binding and keeps both dirty states in step. The static tables put the include in slot 1 and the
 * id'd views in slots 2 to 9; the constructor casts each slot into the parent's fields, registers
 * the child and invalidates both. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the child. A change reported by the child through onFieldChange
 * sets bit 0x1, so this binding reruns and in turn runs the child's bindings.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenrilix.doctorapp.BR;
import com.zenrilix.doctorapp.R;

public class DialogLookHerbsStatisticsBindingImpl extends DialogLookHerbsStatisticsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Included layouts are bound as child bindings in slots 1..1; 10 slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Index 0 is the parent position: the include under the root goes into slot 1 and is inflated
    // from include_bottom_stats.
    sIncludes.setIncludes(0,
        new String[] {"include_bottom_stats"},
        new int[] {1},
        new int[] {R.layout.include_bottom_stats});
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl4, 2);
    sViewsWithIds.put(R.id.clPreAmount, 3);
    sViewsWithIds.put(R.id.tvDiagnosisFee, 4);
    sViewsWithIds.put(R.id.tvPreAmount, 5);
    sViewsWithIds.put(R.id.tvScore, 6);
    sViewsWithIds.put(R.id.tvServiceFee, 7);
    sViewsWithIds.put(R.id.tvTipIcon, 8);
    sViewsWithIds.put(R.id.tvTotalCommodityFee, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogLookHerbsStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root and the 9 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogLookHerbsStatisticsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (com.zenrilix.common.databinding.IncludeBottomStatsBinding) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      );
    // Makes this binding the container of the include, so rebind requests from the child go
    // through this binding.
    setContainedBinding(this.includeBottomStats);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the full rebind; lower bits mark changes in included bindings.
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind also refreshes the included views.
    includeBottomStats.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts even when this binding's own bits are all clear.
    if (includeBottomStats.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the include observes under the same lifecycle.
    includeBottomStats.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Field 0 is the include; any other id is not observed and returns false.
        return onChangeIncludeBottomStats((com.zenrilix.common.databinding.IncludeBottomStatsBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludeBottomStats(com.zenrilix.common.databinding.IncludeBottomStatsBinding IncludeBottomStats, int fieldId) {
    // Only an all-fields change marks the include dirty: fieldId BR._all ORs in 0x1 and returns
    // true so a rebind is requested, while a specific field id leaves the flags alone and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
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
    // Runs the child's pending bindings after this binding's flags are reset, so the include stays
    // in step with each pass.
    executeBindingsOn(includeBottomStats);
  }
}
