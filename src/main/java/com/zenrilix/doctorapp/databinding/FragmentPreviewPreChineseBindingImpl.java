/*
 * Builds the binding for the fragment_preview_pre_chinese layout. A static table maps 22 view ids
 * to slots 2 to 23 and one included layout to slot 1, and mapBindings fills a 24-entry array from
 * the inflated tree. The constructor casts each entry into the parent's fields. The included
 * layout's binding is observed as local field 0: a change in it sets dirty bit 0x1, while
 * invalidateAll sets 0x2 and cascades to the child. executeBindings clears the flags and then runs
 * the child's pending work, and hasPendingBindings and setLifecycleOwner also forward to the
 * child.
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

public class FragmentPreviewPreChineseBindingImpl extends FragmentPreviewPreChineseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Included layouts are bound as child bindings in slots 1..1; 24 slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    // Index 0 is the slot of the view holding the include, the root here; the include name, slot 1
    // and layout id must line up, since the child binding is built from that layout and stored at
    // bindings[1].
    sIncludes.setIncludes(0,
        new String[] {"include_bottom_stats"},
        new int[] {1},
        new int[] {R.layout.include_bottom_stats});
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cbUsefulPrescription, 2);
    sViewsWithIds.put(R.id.llMakeType, 3);
    sViewsWithIds.put(R.id.llPatientInfo, 4);
    sViewsWithIds.put(R.id.llPatientInfoNotRealName, 5);
    sViewsWithIds.put(R.id.llUsefulPrescription, 6);
    sViewsWithIds.put(R.id.rvHerbs, 7);
    sViewsWithIds.put(R.id.titleBar, 8);
    sViewsWithIds.put(R.id.tvDiagnosis, 9);
    sViewsWithIds.put(R.id.tvDiagnosisFee, 10);
    sViewsWithIds.put(R.id.tvDialectical, 11);
    sViewsWithIds.put(R.id.tvDoctorRemark, 12);
    sViewsWithIds.put(R.id.tvDosage, 13);
    sViewsWithIds.put(R.id.tvDosageName, 14);
    sViewsWithIds.put(R.id.tvHerbsCont, 15);
    sViewsWithIds.put(R.id.tvMakeType, 16);
    sViewsWithIds.put(R.id.tvPatientAge, 17);
    sViewsWithIds.put(R.id.tvPatientName, 18);
    sViewsWithIds.put(R.id.tvPatientNameNotRealName, 19);
    sViewsWithIds.put(R.id.tvPatientSex, 20);
    sViewsWithIds.put(R.id.tvPatientVisible, 21);
    sViewsWithIds.put(R.id.tvServiceFee, 22);
    sViewsWithIds.put(R.id.tvUsage, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Setting every bit makes the binding read as pending before the constructor's invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentPreviewPreChineseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots: the root and the 23 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentPreviewPreChineseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 means the included binding is the only observed field, with id 0,
    // which onFieldChange dispatches on.
    super(bindingComponent, root, 1
      , (android.widget.CheckBox) bindings[2]
      , (com.zenrilix.common.databinding.IncludeBottomStatsBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[8]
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
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      );
    // This makes this binding the child's container, so a rebind the child requests is routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.includeBottomStats);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This must come after setRootTag and the field assignments, because invalidateAll touches
    // includeBottomStats.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the full rebind; lower bits mark changes in included bindings.
      mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well makes a full rebind redo the included layout too.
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
    // The child's pending state counts, so this returns true even when only the included layout
    // has changes.
    if (includeBottomStats.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded so the included binding runs under the same lifecycle as this one.
    includeBottomStats.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Id 0 is the included binding, and the cast depends on that being its only observed slot.
        return onChangeIncludeBottomStats((com.zenrilix.common.databinding.IncludeBottomStatsBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludeBottomStats(com.zenrilix.common.databinding.IncludeBottomStatsBinding IncludeBottomStats, int fieldId) {
    // Only a whole-object change, BR._all, sets dirty bit 0x1 and returns true; any other field id
    // returns false, meaning no rebind is needed.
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
    // This runs after the flags are cleared and outside the lock, so the child's pending bindings
    // are applied in the same pass.
    executeBindingsOn(includeBottomStats);
  }
}
