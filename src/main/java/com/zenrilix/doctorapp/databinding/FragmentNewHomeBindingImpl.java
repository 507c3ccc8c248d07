/*
 * Maps the nineteen views with ids in fragment_new_home into array slots and keeps a dirty flag
 * for scheduled rebinds. The static table assigns each id a slot. The constructor hands the
 * mapBindings result to the base fields and keeps slot 0 as the root, then calls invalidateAll.
 * executeBindings only resets the flag, so a rebind changes no view.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Each entry maps a view id to its index in the bindings array; for example, R.id.page_title is
   * put at index 5, which the constructor casts to TextView for pageTitle.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.page_title_layout, 1);
    sViewsWithIds.put(R.id.page_title_left_group, 2);
    sViewsWithIds.put(R.id.page_title_left_icon, 3);
    sViewsWithIds.put(R.id.page_title_left_text, 4);
    sViewsWithIds.put(R.id.page_title, 5);
    sViewsWithIds.put(R.id.page_title_right_group, 6);
    sViewsWithIds.put(R.id.page_title_right_icon, 7);
    sViewsWithIds.put(R.id.page_title_right_text, 8);
    sViewsWithIds.put(R.id.fl_root, 9);
    sViewsWithIds.put(R.id.ll_top, 10);
    sViewsWithIds.put(R.id.rl_wz, 11);
    sViewsWithIds.put(R.id.msg_total_unread, 12);
    sViewsWithIds.put(R.id.rl_fz, 13);
    sViewsWithIds.put(R.id.msg_total_unread_fz, 14);
    sViewsWithIds.put(R.id.rvConversation, 15);
    sViewsWithIds.put(R.id.dbExclusiveNurse, 16);
    sViewsWithIds.put(R.id.iv_exclusive_head, 17);
    sViewsWithIds.put(R.id.tv_exclusive_name, 18);
    sViewsWithIds.put(R.id.dbDefaultNurseHead, 19);
  }

  /**
   * The flags start as all ones, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout rootView;

  public FragmentNewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 slots cover index 0 for the root plus indexes 1 to 19 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zenrilix.doctorapp.view.DraggingButton) bindings[19]
        , (com.zenrilix.doctorapp.view.DragLineLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[18]
        );
    // The root at index 0 must be a LinearLayout, which is a different view from flRoot at index
    // 9.
    this.rootView = (android.widget.LinearLayout) bindings[0];
    // The marker tag that mapBindings read on the root is cleared, and setRootTag then attaches
    // this binding to the root.
    this.rootView.setTag(null);
    setRootTag(root);
    // This sets bit 0 and queues the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock on this object guards mDirtyFlags, and the rebind request is made outside it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The result is true while any flag bit is set, meaning a requested rebind has not run
        // yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, no observable can report a change, so the method never
    // asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flags to 0 is all the rebind does, and it marks the pending request as
        // handled.
        mDirtyFlags = 0;
    }
  }
}
