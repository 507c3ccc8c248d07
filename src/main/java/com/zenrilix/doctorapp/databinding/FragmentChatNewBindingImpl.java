/*
 * Concrete binding for fragment_chat_new with no variables: it maps nine views with ids plus the
 * root into a ten-slot array, casts them into the parent's fields and marks itself dirty once. Its
 * rebind cycle only sets and clears one flag, so it never changes view content.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class FragmentChatNewBindingImpl extends FragmentChatNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chatLayout, 1);
    sViewsWithIds.put(R.id.chatNoticeLayout, 2);
    sViewsWithIds.put(R.id.dlInquiry, 3);
    sViewsWithIds.put(R.id.dlNoInquiryFree, 4);
    sViewsWithIds.put(R.id.tvCollaborationPrescriptionBanner, 5);
    sViewsWithIds.put(R.id.tvInquiryBtn, 6);
    sViewsWithIds.put(R.id.tvInquiryTitle, 7);
    sViewsWithIds.put(R.id.tvMentionTip, 8);
    // Slot 9 is last in this table but is passed fifth to the parent constructor, right after
    // dlNoInquiryFree.
    sViewsWithIds.put(R.id.ll, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentChatNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root and the 9 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentChatNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: bindings[1] to [4] fill
    // chatLayout through dlNoInquiryFree, bindings[9] fills ll, then bindings[5] to [8] fill the
    // four text views.
    super(bindingComponent, root, 0
      , (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout) bindings[1]
      , (com.tencent.qcloud.tim.uikit.component.NoticeLayout) bindings[2]
      , (com.zenrilix.common.ui.FloatingMagnetView) bindings[3]
      , (com.zenrilix.common.ui.FloatingMagnetView) bindings[4]
      , (android.view.View) bindings[9]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, before setRootTag stores this binding on
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit, so hasPendingBindings reports true until the first
    // executeBindings.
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
    // Nothing is observed, since the parent was given zero local fields.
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
