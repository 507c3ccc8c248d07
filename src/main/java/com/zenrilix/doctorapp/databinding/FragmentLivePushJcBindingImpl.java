/*
 * Supplies the concrete views for the live push layout. A static table assigns each view id a
 * slot, and the constructor has mapBindings walk the inflated tree once, filling a 16-entry array
 * that it casts into the parent's typed fields. The layout has no variables or expressions, so the
 * dirty-flag code only records whether a first binding pass is pending. The constructor
 * invalidates, requestRebind schedules executeBindings, and that pass clears the flag.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class FragmentLivePushJcBindingImpl extends FragmentLivePushJcBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAnchorAvatar, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.ivShare, 3);
    sViewsWithIds.put(R.id.ivSwitchCamera, 4);
    sViewsWithIds.put(R.id.llRightLayout, 5);
    sViewsWithIds.put(R.id.rlAnchorInfo, 6);
    sViewsWithIds.put(R.id.rlBtmLayout, 7);
    sViewsWithIds.put(R.id.rlMsgList, 8);
    sViewsWithIds.put(R.id.tvAnchorName, 9);
    sViewsWithIds.put(R.id.tvCountDown, 10);
    sViewsWithIds.put(R.id.tvInputTips, 11);
    sViewsWithIds.put(R.id.tvOnlineCount, 12);
    sViewsWithIds.put(R.id.tvStart, 13);
    sViewsWithIds.put(R.id.tvTime, 14);
    // 15 is the highest slot; with root slot 0 that makes the 16 passed to mapBindings.
    sViewsWithIds.put(R.id.txCloudVideoView, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts as -1, with all bits set, so the binding reads as pending from the start; reads and
   * writes happen under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public FragmentLivePushJcBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: the root and the 15 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  /**
   * bindings[i] holds the view mapped to slot i, so these indexes and casts must match the table
   * above.
   */
  private FragmentLivePushJcBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.RelativeLayout) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[15]
      );
    // The layout root is cast to LinearLayout; the cast fails if the root element's type changes.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No observables are registered, so no field change can trigger a rebind.
   */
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
