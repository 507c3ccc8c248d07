/*
 * Builds the concrete binding for fragment_live_meeting_push. One walk of the inflated tree fills
 * a 28-slot array, and each entry is cast and passed to the parent constructor. The root
 * LinearLayout is kept in its own field. The layout has no variables or expressions, so the dirty
 * flag only records whether a rebind is pending. executeBindings just clears that flag, and
 * construction ends with invalidateAll, which schedules one rebind that does nothing else.
 */
package com.zenrilix.doctorapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

public class FragmentLiveMeetingPushBindingImpl extends FragmentLiveMeetingPushBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers decide which bindings index each view lands in; 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // A view's slot number here must equal the index it is read from in the private constructor.
    // For example, clPageTip takes slot 1 and becomes bindings[1], cast to ConstraintLayout.
    sViewsWithIds.put(R.id.clPageTip, 1);
    sViewsWithIds.put(R.id.flLiveMeetingPush, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.ivCourseware, 4);
    sViewsWithIds.put(R.id.ivNextPage, 5);
    sViewsWithIds.put(R.id.ivOpenPdf, 6);
    sViewsWithIds.put(R.id.ivQuit, 7);
    sViewsWithIds.put(R.id.ivSwitchCamera, 8);
    sViewsWithIds.put(R.id.ivUpPage, 9);
    sViewsWithIds.put(R.id.llLivePause, 10);
    sViewsWithIds.put(R.id.llLiveTimeShow, 11);
    sViewsWithIds.put(R.id.tvAnchorName, 12);
    sViewsWithIds.put(R.id.tvAnchorNameShow, 13);
    sViewsWithIds.put(R.id.tvCountDown, 14);
    sViewsWithIds.put(R.id.tvHospital, 15);
    sViewsWithIds.put(R.id.tvHospitalShow, 16);
    sViewsWithIds.put(R.id.tvNotTip, 17);
    sViewsWithIds.put(R.id.tvOnlineCount, 18);
    sViewsWithIds.put(R.id.tvOnlineCountShow, 19);
    sViewsWithIds.put(R.id.tvPage, 20);
    sViewsWithIds.put(R.id.tvRank, 21);
    sViewsWithIds.put(R.id.tvRankShow, 22);
    sViewsWithIds.put(R.id.tvStart, 23);
    sViewsWithIds.put(R.id.tvTime, 24);
    sViewsWithIds.put(R.id.tvTimeShow, 25);
    sViewsWithIds.put(R.id.txCloudVideoView, 26);
    // Slot 27 is the highest one, which is why the array passed to mapBindings has 28 entries.
    sViewsWithIds.put(R.id.vpCourseware, 27);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1L, with all bits set. The constructor's invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings has to run as an argument to this(...), because Java requires the delegating call
   * to come first in a constructor.
   */
  public FragmentLiveMeetingPushBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 28 slots: the root and the 27 mapped below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentLiveMeetingPushBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view whose class in the layout differs from its cast throws ClassCastException here, while
    // the binding is being built.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[26]
      , (androidx.viewpager2.widget.ViewPager2) bindings[27]
      );
    // Slot 0 is always the root, so the layout's root element must be a LinearLayout for this cast
    // to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag used to find the root during mapping, so the view's ordinary tag does
    // not keep that marker.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on the
    // same view can find it.
    setRootTag(root);
    // Sets the single dirty bit and requests a rebind, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // No variables exist; one bit stands for the whole binding.
      mDirtyFlags = 0x1L;
    }
    // Runs after the lock is released. It schedules executeBindings for later instead of running
    // it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the initial -1L.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the parent received 0 local fields, so no change
    // ever asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected void executeBindings() {
    // The lock keeps this reset from interleaving with invalidateAll called on another thread.
    synchronized(this) {
      // No expressions to evaluate; only the pending state is reset.
      mDirtyFlags = 0;
    }
  }
}
