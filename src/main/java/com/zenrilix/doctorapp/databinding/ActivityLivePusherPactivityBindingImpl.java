/*
 * Finds the sixteen views with ids in the activity_live_pusher_pactivity layout by their slot and
 * tracks whether a rebind is pending. The static table maps each view id to an array slot. The
 * constructor lets mapBindings fill a 17-slot array from the tree, passes slots 1 to 16 to the
 * base fields, keeps slot 0 as the root and schedules a first rebind. Because executeBindings sets
 * no view properties, a rebind only clears the dirty flag.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class ActivityLivePusherPactivityBindingImpl extends ActivityLivePusherPactivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers are indexes into the mapped array; for example, the view with R.id.ivAnchorAvatar
   * lands at index 4, and the constructor casts bindings[4] to CircleImageView for ivAnchorAvatar.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txCloudVideoView, 1);
    sViewsWithIds.put(R.id.rlTopLayout, 2);
    sViewsWithIds.put(R.id.rlAnchorInfo, 3);
    sViewsWithIds.put(R.id.ivAnchorAvatar, 4);
    sViewsWithIds.put(R.id.tvAnchorName, 5);
    sViewsWithIds.put(R.id.tvOnlineCount, 6);
    sViewsWithIds.put(R.id.tvTime, 7);
    sViewsWithIds.put(R.id.ivClose, 8);
    sViewsWithIds.put(R.id.llRightLayout, 9);
    sViewsWithIds.put(R.id.ivSwitchCamera, 10);
    sViewsWithIds.put(R.id.ivShare, 11);
    sViewsWithIds.put(R.id.rlMsgList, 12);
    sViewsWithIds.put(R.id.tvStart, 13);
    sViewsWithIds.put(R.id.rlBtmLayout, 14);
    sViewsWithIds.put(R.id.tvInputTips, 15);
    sViewsWithIds.put(R.id.tvCountDown, 16);
  }

  /**
   * The flags start with every bit set, so the binding counts as pending even before the
   * constructor's invalidateAll narrows them to bit 0.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootView;

  public ActivityLivePusherPactivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the array size: slot 0 for the root plus the sixteen views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityLivePusherPactivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
        );
    // Index 0 holds the layout root, which must be a ConstraintLayout for this cast to succeed.
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // This clears the tag on the root that mapBindings used to recognise it, before setRootTag
    // records this binding on the root view.
    this.rootView.setTag(null);
    setRootTag(root);
    // This marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags takes this object's lock; requestRebind is called only
    // after the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit means a rebind has been requested and executeBindings has not yet
        // cleared it.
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
    // No observable fields are registered, because the local field count passed to the base is 0,
    // so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole rebind; after it, hasPendingBindings reports false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
