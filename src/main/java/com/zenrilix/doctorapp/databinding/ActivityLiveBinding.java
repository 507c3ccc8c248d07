/*
 * Gives typed access to the 16 identified views of the activity_live layout: a TXCloudVideoView, a
 * CircleImageView, image views, relative layouts, a LinearLayout and text views. Static inflate
 * and bind methods all pass R.layout.activity_live to ViewDataBinding. The non-deprecated forms
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that call
 * inflateInternal or bind. The constructor only stores the views it receives, and every field is
 * final.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivClose;

  /**
   * Despite its iv prefix this field is a LinearLayout, not an ImageView; ivLikeIcon is the
   * ImageView.
   */
  @NonNull
  public final LinearLayout ivLike;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final RelativeLayout rlAnchorInfo;

  @NonNull
  public final RelativeLayout rlBtmLayout;

  @NonNull
  public final RelativeLayout rlMsgList;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Only the TXCloudVideoView reference is kept here; attaching video to it is left to other code.
   */
  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  /**
   * Views arrive in alphabetical field order. The subclass must keep this order exactly: seven are
   * TextViews and three are RelativeLayouts, so a swap would compile yet bind fields to the wrong
   * views.
   */
  protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAnchorAvatar, ImageView ivClose, LinearLayout ivLike, ImageView ivLikeIcon,
      ImageView ivSwitchCamera, RelativeLayout rlAnchorInfo, RelativeLayout rlBtmLayout,
      RelativeLayout rlMsgList, TextView tvAnchorName, TextView tvCountDown, TextView tvInputTips,
      TextView tvLikeCount, TextView tvOnlineCount, TextView tvStart, TextView tvTime,
      TXCloudVideoView txCloudVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.ivLikeIcon = ivLikeIcon;
    this.ivSwitchCamera = ivSwitchCamera;
    this.rlAnchorInfo = rlAnchorInfo;
    this.rlBtmLayout = rlBtmLayout;
    this.rlMsgList = rlMsgList;
    this.tvAnchorName = tvAnchorName;
    this.tvCountDown = tvCountDown;
    this.tvInputTips = tvInputTips;
    this.tvLikeCount = tvLikeCount;
    this.tvOnlineCount = tvOnlineCount;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.txCloudVideoView = txCloudVideoView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller must add getRoot() to the screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends layout params; attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
  }

  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is narrowed from the base type; the view should come from activity_live, since
    // that layout id decides the binding built.
    return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
  }
}
