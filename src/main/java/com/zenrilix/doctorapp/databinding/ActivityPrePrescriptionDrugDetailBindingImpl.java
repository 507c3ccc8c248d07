/*
 * Turns an inflated layout tree into a typed binding object. The static table gives sixteen view
 * ids the slots 1 to 16. The public constructor has mapBindings walk the tree into a 17-element
 * array with the root at slot 0, and the private constructor casts each slot into the matching
 * superclass field. With no layout variables or observed fields, the only state is a dirty flag
 * that invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityPrePrescriptionDrugDetailBindingImpl extends ActivityPrePrescriptionDrugDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout has no included layouts for mapBindings to bind.
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivRotate, 1);
    sViewsWithIds.put(R.id.llBottomInfo, 2);
    sViewsWithIds.put(R.id.rvDrugsList, 3);
    sViewsWithIds.put(R.id.titleBar, 4);
    sViewsWithIds.put(R.id.tvClinicalDiagnosis, 5);
    sViewsWithIds.put(R.id.tvConsultationFee, 6);
    sViewsWithIds.put(R.id.tvConsultationFeeTitle, 7);
    sViewsWithIds.put(R.id.tvDiagnosisTitle, 8);
    sViewsWithIds.put(R.id.tvDoctorName, 9);
    sViewsWithIds.put(R.id.tvNumber, 10);
    sViewsWithIds.put(R.id.tvPatientAge, 11);
    sViewsWithIds.put(R.id.tvPatientName, 12);
    sViewsWithIds.put(R.id.tvPatientSex, 13);
    sViewsWithIds.put(R.id.tvSubmit, 14);
    sViewsWithIds.put(R.id.tvTime, 15);
    sViewsWithIds.put(R.id.tvVoidPrescription, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set, so the binding already counts as pending before the constructor's
   * invalidateAll narrows the flag to one bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityPrePrescriptionDrugDetailBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root and the 16 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityPrePrescriptionDrugDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which leaves onFieldChange nothing to handle.
    // The casts must follow the superclass parameter order, and each throws ClassCastException if
    // the view at that slot has another type.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[4]
      , (android.widget.TextView) bindings[5]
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
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root view was inflated with; setRootTag then stores this binding on the
    // root so it can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and asks for a rebind, so executeBindings runs once and clears it.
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
