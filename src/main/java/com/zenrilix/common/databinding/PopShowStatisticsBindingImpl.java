/*
 * Concrete binding for pop_show_statistics that maps five views once and evaluates no expressions.
 * Construction fills an array from the view tree and hands four entries to the parent's public
 * fields. It keeps the root LinearLayout privately and flags a rebind. The rebind cycle only
 * toggles mDirtyFlags, which is also what hasPendingBindings reads.
 */
package com.zenrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

public class PopShowStatisticsBindingImpl extends PopShowStatisticsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers for mapBindings: 1 tvTotalCommodityFee, 2 tvServiceFee, 3 cl3 and 4
    // tvDiagnosisFee. Slot 0 is the root, which is why the array size is 5.
    sViewsWithIds.put(R.id.tvTotalCommodityFee, 1);
    sViewsWithIds.put(R.id.tvServiceFee, 2);
    sViewsWithIds.put(R.id.cl3, 3);
    sViewsWithIds.put(R.id.tvDiagnosisFee, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Begins with every bit set so that the binding counts as pending from the start. invalidateAll
   * and executeBindings then switch it between 0x1 and 0.
   */
  private long mDirtyFlags = -1L;

  public PopShowStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopShowStatisticsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order, so each argument takes its own index: cl3
    // from slot 3, tvDiagnosisFee from 4, tvServiceFee from 2 and tvTotalCommodityFee from 1.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // The root LinearLayout sits in slot 0 and has no public field, so it is kept here. Its tag is
    // cleared before the binding is attached to the root.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit before requestRebind schedules executeBindings, so
      // hasPendingBindings answers true in between.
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
    // Accepts every variable id and stores nothing.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
