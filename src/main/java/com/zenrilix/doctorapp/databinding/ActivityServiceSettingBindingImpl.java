/*
 * Connects an inflated activity_service_setting tree to the typed fields of its abstract parent.
 * The static table gives eighteen view ids the slots 1 to 18, mapBindings fills a 19-element array
 * with the root at slot 0, and the private constructor casts each slot into the parent constructor
 * in slot order. Because the layout has no variables or observed fields, the only mutable state is
 * a dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityServiceSettingBindingImpl extends ActivityServiceSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout pulls in no other layouts through include.
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl1, 1);
    sViewsWithIds.put(R.id.cl2, 2);
    sViewsWithIds.put(R.id.cl3, 3);
    sViewsWithIds.put(R.id.cl4, 4);
    sViewsWithIds.put(R.id.cl5, 5);
    sViewsWithIds.put(R.id.cl6, 6);
    sViewsWithIds.put(R.id.cl7, 7);
    sViewsWithIds.put(R.id.cl8, 8);
    sViewsWithIds.put(R.id.cl9, 9);
    sViewsWithIds.put(R.id.llConsultationFeeServiceSetting, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.tvBuyMedicineFee, 12);
    sViewsWithIds.put(R.id.tvConsultationFeeServiceSettingSwitch, 13);
    sViewsWithIds.put(R.id.tvDefaultPrice, 14);
    sViewsWithIds.put(R.id.tvNewPatientFee, 15);
    sViewsWithIds.put(R.id.tvPrescriptionType, 16);
    sViewsWithIds.put(R.id.tvTelephoneFee, 17);
    sViewsWithIds.put(R.id.tvVideoFee, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits set at first, so the binding reads as pending from construction until executeBindings
   * has run.
   */
  private long mDirtyFlags = -1L;

  public ActivityServiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: the root and the 18 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityServiceSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells ViewDataBinding there are no observed local fields. Slot order here matches the
    // parent parameter order, and a view of another type at any slot throws ClassCastException.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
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
      // Any nonzero value counts as pending, so both the initial -1 and the single bit set by
      // invalidateAll report true.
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
    // After this reset hasPendingBindings reports false until the next invalidateAll.
    synchronized(this) {
      // No expressions to evaluate; only the pending state is reset.
      mDirtyFlags = 0;
    }
  }
}
