/*
 * Gives typed, non-null references to the 27 id-bearing views of the fragment_live_meeting_push
 * layout, such as the TXCloudVideoView, the ViewPager2, the SubsamplingScaleImageView and many
 * TextViews and ImageViews, so callers need no findViewById. A subclass passes every view in once
 * through the protected constructor, and the fields never change after that. The static inflate
 * and bind overloads send the layout id to ViewDataBinding, which returns the concrete subclass
 * for that layout. The layout declares no binding variables, so the object only carries views.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_live_meeting_push layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class FragmentLiveMeetingPushBinding extends ViewDataBinding {
  /**
   * Each field's type must match the view class used in the layout, because the subclass casts the
   * mapped view to exactly this type before it reaches the constructor.
   */
  @NonNull
  public final ConstraintLayout clPageTip;

  @NonNull
  public final FrameLayout flLiveMeetingPush;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared with the SubsamplingScaleImageView type, so the layout must use that class at this id
   * and callers get that library's API, not ImageView's.
   */
  @NonNull
  public final SubsamplingScaleImageView ivCourseware;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivOpenPdf;

  @NonNull
  public final ImageView ivQuit;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivUpPage;

  @NonNull
  public final LinearLayout llLivePause;

  @NonNull
  public final LinearLayout llLiveTimeShow;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAnchorNameShow;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvHospitalShow;

  @NonNull
  public final TextView tvNotTip;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvOnlineCountShow;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankShow;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeShow;

  /**
   * The field type comes from com.tencent.rtmp, so loading this binding class needs that library
   * on the classpath.
   */
  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  /**
   * A ViewPager2 from AndroidX; an older ViewPager at this id in the layout would fail the
   * subclass cast.
   */
  @NonNull
  public final ViewPager2 vpCourseware;

  /**
   * Parameter order must mirror the order in which the subclass passes its cast views. Swapping
   * two arguments of the same type, such as two TextViews, would still compile but would bind the
   * wrong views.
   */
  protected FragmentLiveMeetingPushBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPageTip, FrameLayout flLiveMeetingPush,
      ImageView ivClose, SubsamplingScaleImageView ivCourseware, ImageView ivNextPage,
      ImageView ivOpenPdf, ImageView ivQuit, ImageView ivSwitchCamera, ImageView ivUpPage,
      LinearLayout llLivePause, LinearLayout llLiveTimeShow, TextView tvAnchorName,
      TextView tvAnchorNameShow, TextView tvCountDown, TextView tvHospital, TextView tvHospitalShow,
      TextView tvNotTip, TextView tvOnlineCount, TextView tvOnlineCountShow, TextView tvPage,
      TextView tvRank, TextView tvRankShow, TextView tvStart, TextView tvTime, TextView tvTimeShow,
      TXCloudVideoView txCloudVideoView, ViewPager2 vpCourseware) {
    // _localFieldCount is the number of observed fields the base class tracks; the subclass passes
    // 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPageTip = clPageTip;
    this.flLiveMeetingPush = flLiveMeetingPush;
    this.ivClose = ivClose;
    this.ivCourseware = ivCourseware;
    this.ivNextPage = ivNextPage;
    this.ivOpenPdf = ivOpenPdf;
    this.ivQuit = ivQuit;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivUpPage = ivUpPage;
    this.llLivePause = llLivePause;
    this.llLiveTimeShow = llLiveTimeShow;
    this.tvAnchorName = tvAnchorName;
    this.tvAnchorNameShow = tvAnchorNameShow;
    this.tvCountDown = tvCountDown;
    this.tvHospital = tvHospital;
    this.tvHospitalShow = tvHospitalShow;
    this.tvNotTip = tvNotTip;
    this.tvOnlineCount = tvOnlineCount;
    this.tvOnlineCountShow = tvOnlineCountShow;
    this.tvPage = tvPage;
    this.tvRank = tvRank;
    this.tvRankShow = tvRankShow;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTimeShow = tvTimeShow;
    this.txCloudVideoView = txCloudVideoView;
    this.vpCourseware = vpCourseware;
  }

  /**
   * Inside a fragment's onCreateView, attachToRoot is normally false so that the fragment manager
   * adds the root view itself.
   */
  @NonNull
  public static FragmentLiveMeetingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the parentless variant below, so the layout id is written
   * only in these calls and in bind.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveMeetingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentLiveMeetingPushBinding>inflateInternal(inflater, R.layout.fragment_live_meeting_push, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters declared on the root element are dropped, because the
   * inflater has no parent to build them for.
   */
  @NonNull
  public static FragmentLiveMeetingPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveMeetingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentLiveMeetingPushBinding>inflateInternal(inflater, R.layout.fragment_live_meeting_push, null, false, component);
  }

  /**
   * Wraps a view that already exists, for example one inflated elsewhere. The view must have come
   * from this same layout.
   */
  public static FragmentLiveMeetingPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveMeetingPushBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_live_meeting_push layout tag, otherwise binding fails.
    return (FragmentLiveMeetingPushBinding)bind(component, view, R.layout.fragment_live_meeting_push);
  }
}
