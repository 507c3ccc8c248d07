/*
 * Binds the hospital-info input layout, which has no variables or expressions. A static table
 * gives 18 view ids the slots 1 to 18. The public constructor collects the root and those views
 * into a 19-entry array. The private constructor passes them to the base class in slot order.
 * Dirty state is a single flag that invalidateAll sets and executeBindings clears.
 */
package com.zenrilix.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.user.R;

public class ActivityInputHospitalInfoBindingImpl extends ActivityInputHospitalInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other layouts.
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // The cast order in the private constructor must follow these slots. Renumbering one puts a
    // view in the wrong field or fails the cast.
    sViewsWithIds.put(R.id.btComplete, 1);
    sViewsWithIds.put(R.id.clFee, 2);
    sViewsWithIds.put(R.id.clHead, 3);
    sViewsWithIds.put(R.id.clHosName, 4);
    sViewsWithIds.put(R.id.etFee, 5);
    sViewsWithIds.put(R.id.etHosName, 6);
    sViewsWithIds.put(R.id.ivHead, 7);
    sViewsWithIds.put(R.id.ivUpload, 8);
    sViewsWithIds.put(R.id.ivVideo, 9);
    sViewsWithIds.put(R.id.leIntroduce, 10);
    sViewsWithIds.put(R.id.leWelcome, 11);
    sViewsWithIds.put(R.id.titleBar, 12);
    sViewsWithIds.put(R.id.tvHeadText1, 13);
    sViewsWithIds.put(R.id.tvHosName, 14);
    sViewsWithIds.put(R.id.tvHosNameLength, 15);
    sViewsWithIds.put(R.id.tvShow, 16);
    sViewsWithIds.put(R.id.tvText2, 17);
    sViewsWithIds.put(R.id.tvText3, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * -1 sets every bit, so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityInputHospitalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: the root and the 18 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityInputHospitalInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 is the number of observed fields; with none, onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[6]
      , (com.zenrilix.common.ui.Rounded50ImageView) bindings[7]
      , (com.zenrilix.common.ui.Rounded20ImageView) bindings[8]
      , (com.zenrilix.common.ui.Rounded20ImageView) bindings[9]
      , (com.zenrilix.common.ui.LinesEditView) bindings[10]
      , (com.zenrilix.common.ui.LinesEditView) bindings[11]
      , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view to this binding, so DataBindingUtil.getBinding on the root returns it.
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No variables exist; one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that guards every write of the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False means no change needs a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected void executeBindings() {
    // The lock matches invalidateAll, so a concurrent invalidate is not lost halfway.
    synchronized(this) {
      // No expressions to evaluate; only the pending state is reset.
      mDirtyFlags = 0;
    }
  }
}
