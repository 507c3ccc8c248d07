/*
 * Holds typed, non-null references to the nine id-bearing views of the fragment_live_player_jc
 * layout, among them a TXCloudVideoView, three ImageViews, a RelativeLayout and four TextViews. A
 * subclass supplies them through the protected constructor in a fixed order. The static inflate
 * and bind overloads pass the layout id to ViewDataBinding, which returns that subclass. No
 * binding expressions exist, so the object only carries views.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_live_player_jc layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class FragmentLivePlayerJcBinding extends ViewDataBinding {
  /**
   * A field's type must match the view class in the layout, because the subclass casts each view
   * to this type before passing it in.
   */
  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLikeIcon;

  /**
   * Typed as RelativeLayout; a different container class at this id would fail the subclass cast.
   */
  @NonNull
  public final RelativeLayout rlMsgList;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  /**
   * The arguments arrive in the same order as the subclass's bindings indexes. Several share the
   * type TextView, so a swap here would compile but bind the wrong views.
   */
  protected FragmentLivePlayerJcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnchorAvatar, ImageView ivClose, ImageView ivLikeIcon, RelativeLayout rlMsgList,
      TextView tvAnchorName, TextView tvInputTips, TextView tvLikeCount, TextView tvOnlineCount,
      TXCloudVideoView txCloudVideoView) {
    // The subclass passes 0 for _localFieldCount because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivClose = ivClose;
    this.ivLikeIcon = ivLikeIcon;
    this.rlMsgList = rlMsgList;
    this.tvAnchorName = tvAnchorName;
    this.tvInputTips = tvInputTips;
    this.tvLikeCount = tvLikeCount;
    this.tvOnlineCount = tvOnlineCount;
    this.txCloudVideoView = txCloudVideoView;
  }

  /**
   * In a fragment's onCreateView, attachToRoot is normally false so that the fragment manager adds
   * the view.
   */
  @NonNull
  public static FragmentLivePlayerJcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePlayerJcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentLivePlayerJcBinding>inflateInternal(inflater, R.layout.fragment_live_player_jc, root, attachToRoot, component);
  }

  /**
   * With no parent, layout parameters declared on the root element are lost when the layout is
   * inflated.
   */
  @NonNull
  public static FragmentLivePlayerJcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePlayerJcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentLivePlayerJcBinding>inflateInternal(inflater, R.layout.fragment_live_player_jc, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, with the default component.
   */
  public static FragmentLivePlayerJcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivePlayerJcBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_live_player_jc layout tag, otherwise binding fails.
    return (FragmentLivePlayerJcBinding)bind(component, view, R.layout.fragment_live_player_jc);
  }
}
