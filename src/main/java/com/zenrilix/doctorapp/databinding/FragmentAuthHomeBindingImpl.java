/*
 * Binds the fragment_auth_home layout, which declares no variables or expressions, so the class
 * only finds 46 views with ids plus the root once and hands them to its parent. The static table
 * maps each view id to a slot, mapBindings fills a 47-slot array by walking the inflated tree, and
 * the private constructor casts each slot to its view class. After construction the dirty bit is
 * set and a rebind is requested; executeBindings then only clears that bit, so hasPendingBindings
 * turns false after the first pass.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class FragmentAuthHomeBindingImpl extends FragmentAuthHomeBinding {

  /**
   * Null because the layout includes no other binding layouts, so mapBindings has no nested
   * bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Built once per class and shared by every instance; it is read only by mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Slot 1 here means bindings[1], which the constructor casts to Button and passes as the first
    // view argument.
    sViewsWithIds.put(R.id.btReCert, 1);
    sViewsWithIds.put(R.id.etInputBankAddress, 2);
    sViewsWithIds.put(R.id.etInputNum, 3);
    sViewsWithIds.put(R.id.ivFaceIDCard, 4);
    sViewsWithIds.put(R.id.ivFlow1, 5);
    sViewsWithIds.put(R.id.ivFlow2, 6);
    sViewsWithIds.put(R.id.ivFlow3, 7);
    sViewsWithIds.put(R.id.ivFlow4, 8);
    sViewsWithIds.put(R.id.ivGHIDCard, 9);
    sViewsWithIds.put(R.id.ivShowGhCard, 10);
    sViewsWithIds.put(R.id.ivShowIdCard, 11);
    sViewsWithIds.put(R.id.llBindBankCard, 12);
    sViewsWithIds.put(R.id.llBindBankFinish, 13);
    sViewsWithIds.put(R.id.llCertState, 14);
    sViewsWithIds.put(R.id.llFaceAuth, 15);
    sViewsWithIds.put(R.id.llFaceAuthFinish, 16);
    sViewsWithIds.put(R.id.llFlowChart, 17);
    sViewsWithIds.put(R.id.llIDCardFinish, 18);
    sViewsWithIds.put(R.id.llSelectBank, 19);
    // Slots 20 and 21 are cast to FrameLayout in the constructor, so the views under these ids
    // must be FrameLayouts or a subclass, or construction throws ClassCastException.
    sViewsWithIds.put(R.id.llUploadFaceCard, 20);
    sViewsWithIds.put(R.id.llUploadGCard, 21);
    sViewsWithIds.put(R.id.llUploadIDCard, 22);
    sViewsWithIds.put(R.id.llUploadZY, 23);
    sViewsWithIds.put(R.id.llZYFinish, 24);
    sViewsWithIds.put(R.id.ndScrollView, 25);
    sViewsWithIds.put(R.id.rvCertList, 26);
    sViewsWithIds.put(R.id.rvUploadZy, 27);
    sViewsWithIds.put(R.id.titleBar, 28);
    sViewsWithIds.put(R.id.tvBankConfirm, 29);
    sViewsWithIds.put(R.id.tvBankName, 30);
    sViewsWithIds.put(R.id.tvBankTips, 31);
    sViewsWithIds.put(R.id.tvCardNo, 32);
    sViewsWithIds.put(R.id.tvCardType, 33);
    sViewsWithIds.put(R.id.tvCertState, 34);
    sViewsWithIds.put(R.id.tvCertStateTips, 35);
    sViewsWithIds.put(R.id.tvConfirm, 36);
    sViewsWithIds.put(R.id.tvReCert2, 37);
    sViewsWithIds.put(R.id.tvSelectBankName, 38);
    sViewsWithIds.put(R.id.tvStartFace, 39);
    sViewsWithIds.put(R.id.tvText1, 40);
    sViewsWithIds.put(R.id.tvUpdateFace, 41);
    sViewsWithIds.put(R.id.tvUpdateGh, 42);
    sViewsWithIds.put(R.id.tvUploadXing, 43);
    sViewsWithIds.put(R.id.tvZYConfirm, 44);
    sViewsWithIds.put(R.id.tvZYFinish, 45);
    sViewsWithIds.put(R.id.view1, 46);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * it to one bit in the constructor.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings returns an array of exactly the given size, with the root in slot 0 and each
   * mapped view at its table index.
   */
  public FragmentAuthHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 47 slots: the root and the 46 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }
  private FragmentAuthHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observable local fields; with none, no property-change listeners are
    // registered and onFieldChange has nothing to report.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.EditText) bindings[2]
      , (android.widget.EditText) bindings[3]
      , (com.zenrilix.common.ui.Rounded10ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (com.zenrilix.common.ui.Rounded10ImageView) bindings[9]
      , (com.zenrilix.common.ui.Rounded10ImageView) bindings[10]
      , (com.zenrilix.common.ui.Rounded10ImageView) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.FrameLayout) bindings[20]
      , (android.widget.FrameLayout) bindings[21]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.LinearLayout) bindings[23]
      , (android.widget.LinearLayout) bindings[24]
      , (androidx.core.widget.NestedScrollView) bindings[25]
      , (androidx.recyclerview.widget.RecyclerView) bindings[26]
      , (androidx.recyclerview.widget.RecyclerView) bindings[27]
      , (com.zenrilix.common.ui.titlebar.TitleBar) bindings[28]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[31]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[33]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[35]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[38]
      , (android.widget.TextView) bindings[39]
      , (android.widget.TextView) bindings[40]
      , (android.widget.TextView) bindings[41]
      , (android.widget.TextView) bindings[42]
      , (android.widget.TextView) bindings[43]
      , (android.widget.TextView) bindings[44]
      , (android.widget.TextView) bindings[45]
      , (android.view.View) bindings[46]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to recognise the root, so the next line can
    // store the binding there.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, which is how DataBindingUtil.getBinding later finds it
    // from that view.
    setRootTag(root);
    // Runs last so every final field is assigned before a rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps writes and reads of mDirtyFlags consistent when invalidateAll,
    // hasPendingBindings and executeBindings run on different threads.
    synchronized(this) {
      // No variables exist; one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released; it schedules executeBindings for later rather than
    // running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value, including the initial -1, counts as pending; only executeBindings sets
      // it back to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with no observed fields there is no change that could invalidate the binding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is accepted and ignored.
    return true;
  }

  /**
   * Called by the library after a rebind request; since no view receives a value, a rebind costs
   * only this lock and reset.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate; only the pending state is reset.
      mDirtyFlags = 0;
    }
  }
}
