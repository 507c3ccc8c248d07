/*
 * Binds the dialog_checklist layout, whose root LinearLayout holds an included inc_checklist_btn
 * layout and three views with ids. The constructor maps the views into a 5-slot array, passes them
 * to the base class, registers the included binding as a child and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * child so the two stay in step, and a change the child reports through onFieldChange sets bit 0
 * of mDirtyFlags.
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

public class DialogChecklistBindingImpl extends DialogChecklistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Included layouts are bound as child bindings in slots 1..1; 5 slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"inc_checklist_btn"},
        new int[] {1},
        new int[] {R.layout.inc_checklist_btn});
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.rvCheckPro, 3);
    sViewsWithIds.put(R.id.tvClear, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starting at -1L sets every bit, so the binding counts as pending until invalidateAll in the
   * constructor replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogChecklistBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root and the 4 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogChecklistBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observed field, the included binding, at local id 0,
    // which onFieldChange switches on.
    super(bindingComponent, root, 1
      , (com.zenrilix.doctorapp.databinding.IncChecklistBtnBinding) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    // Registers incChecklist as a child so its changes reach onFieldChange as local id 0; this
    // must come after super has assigned the field.
    setContainedBinding(this.incChecklist);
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
    // The child is invalidated too, so a full rebind refreshes both layouts.
    incChecklist.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for this binding as well.
    if (incChecklist.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so both observe under one lifecycle.
    incChecklist.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeIncChecklist((com.zenrilix.doctorapp.databinding.IncChecklistBtnBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncChecklist(com.zenrilix.doctorapp.databinding.IncChecklistBtnBinding IncChecklist, int fieldId) {
    // Only a whole-binding change is tracked; any other field id returns false and leaves the
    // flags alone. Example: flags 0x0 become 0x1.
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
    // The child's bindings run after this binding's flags are cleared and outside the lock.
    executeBindingsOn(incChecklist);
  }
}
