/*
 * Concrete binding for activity_share_qr with no variables: it resolves the root and the layout's
 * sixteen id-bearing views into fields once, at construction. The static table maps each view id
 * to a slot, mapBindings fills a 17-entry array from the root, and the private constructor casts
 * each slot to its view type and hands the views to the superclass in that class's parameter
 * order. Nothing is bound by expression, so invalidateAll and executeBindings only set and clear
 * the dirty flag that hasPendingBindings reports.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityShareQrBindingImpl extends ActivityShareQrBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds a FrameLayout, and the private constructor casts it to that type.
    sViewsWithIds.put(R.id.ll_view, 1);
    sViewsWithIds.put(R.id.ll_left, 2);
    sViewsWithIds.put(R.id.ll, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_level, 5);
    sViewsWithIds.put(R.id.tv_level_fh, 6);
    sViewsWithIds.put(R.id.tv_level_ks, 7);
    sViewsWithIds.put(R.id.tv_hosptial, 8);
    sViewsWithIds.put(R.id.iv_head, 9);
    sViewsWithIds.put(R.id.ivQrCode, 10);
    sViewsWithIds.put(R.id.tv_wx_share, 11);
    sViewsWithIds.put(R.id.tv_save_img, 12);
    sViewsWithIds.put(R.id.tvQrCodeTime, 13);
    sViewsWithIds.put(R.id.tvSwicth, 14);
    sViewsWithIds.put(R.id.ivBrandTag, 15);
    // The highest slot here is 16, so the array size passed to mapBindings must be at least 17; a
    // new id needs both a slot and a larger count.
    sViewsWithIds.put(R.id.llInfo, 16);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityShareQrBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root and the 16 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityShareQrBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 15 (ivBrandTag) comes
    // first and slot 1 (llView) comes seventh.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[11]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root; setRootTag then records this binding
    // on it.
    this.mboundView0.setTag(null);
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so a change never requires a rebind.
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
