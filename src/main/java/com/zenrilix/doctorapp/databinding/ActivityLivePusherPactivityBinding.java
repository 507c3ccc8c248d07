/*
 * Gives typed access to the views of the R.layout.activity_live_pusher_pactivity layout and
 * provides static ways to create it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload ends in ViewDataBinding.bind. The object that comes
 * back is a concrete binding whose constructor fills the public final fields from the view tree.
 * Callers then read those fields in place of calling findViewById.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is abstract, so only a subclass that has located the views can build it; callers keep
 * this type and use its public fields.
 */
public abstract class ActivityLivePusherPactivityBinding extends ViewDataBinding {
  /**
   * Each field below is assigned once in the constructor and marked non-null, so the layout must
   * contain a view with each matching id.
   */
  @NonNull
  public final CircleImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final RelativeLayout rlAnchorInfo;

  @NonNull
  public final RelativeLayout rlBtmLayout;

  @NonNull
  public final RelativeLayout rlMsgList;

  @NonNull
  public final ConstraintLayout rlTopLayout;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * The video surface is a TXCloudVideoView from the RTMP library; it is found and stored in the
   * same way as the plain widgets.
   */
  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  protected ActivityLivePusherPactivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView ivAnchorAvatar, ImageView ivClose, ImageView ivShare,
      ImageView ivSwitchCamera, LinearLayout llRightLayout, RelativeLayout rlAnchorInfo,
      RelativeLayout rlBtmLayout, RelativeLayout rlMsgList, ConstraintLayout rlTopLayout,
      TextView tvAnchorName, TextView tvCountDown, TextView tvInputTips, TextView tvOnlineCount,
      TextView tvStart, TextView tvTime, TXCloudVideoView txCloudVideoView) {
    // The base class keeps the binding component and root view and reserves _localFieldCount slots
    // for observed fields, before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llRightLayout = llRightLayout;
    this.rlAnchorInfo = rlAnchorInfo;
    this.rlBtmLayout = rlBtmLayout;
    this.rlMsgList = rlMsgList;
    this.rlTopLayout = rlTopLayout;
    this.tvAnchorName = tvAnchorName;
    this.tvCountDown = tvCountDown;
    this.tvInputTips = tvInputTips;
    this.tvOnlineCount = tvOnlineCount;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.txCloudVideoView = txCloudVideoView;
  }

  @NonNull
  public static ActivityLivePusherPactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the process-wide default component, which stays null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivePusherPactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated by resource id, and attaching follows LayoutInflater's usual rules
    // for root and attachToRoot.
    return ViewDataBinding.<ActivityLivePusherPactivityBinding>inflateInternal(inflater, R.layout.activity_live_pusher_pactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLivePusherPactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLivePusherPactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the tree is built detached; the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityLivePusherPactivityBinding>inflateInternal(inflater, R.layout.activity_live_pusher_pactivity, null, false, component);
  }

  public static ActivityLivePusherPactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLivePusherPactivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This path binds an existing tree instead of inflating one, so view should be the root of a
    // tree inflated from this same layout; the cast relies on that layout id.
    return (ActivityLivePusherPactivityBinding)bind(component, view, R.layout.activity_live_pusher_pactivity);
  }
}
