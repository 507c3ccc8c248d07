/*
 * Exposes typed, non-null references to the 17 id-bearing views of the fragment_live_push_camera
 * layout: five ImageViews, one LinearLayout, three RelativeLayouts, seven TextViews and a
 * TXCloudVideoView. The protected constructor receives them from a subclass in a fixed order, and
 * the fields stay the same afterwards. The static inflate and bind overloads hand the layout id to
 * ViewDataBinding, which returns that subclass. No binding variables are declared, so nothing is
 * bound by expression.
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

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_live_push_camera layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class FragmentLivePushCameraBinding extends ViewDataBinding {
  /**
   * Every field's type has to match the view class used in the layout, because the subclass casts
   * to this type before calling the constructor.
   */
  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpenPdf;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivSwitchPortrait;

  /**
   * Typed as LinearLayout, while the three fields that follow are RelativeLayouts. Changing either
   * kind of container in the layout requires changing the matching field.
   */
  @NonNull
  public final LinearLayout llRightLayout;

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
  public final TextView tvHospital;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * The field type comes from com.tencent.rtmp, so that library must be present for this class to
   * load.
   */
  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  /**
   * Parameter order matches the subclass's slots 1 to 17. Same-typed neighbours, such as the seven
   * TextViews, would still compile if they were swapped but would bind the wrong views.
   */
  protected FragmentLivePushCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnchorAvatar, ImageView ivClose, ImageView ivOpenPdf,
      ImageView ivSwitchCamera, ImageView ivSwitchPortrait, LinearLayout llRightLayout,
      RelativeLayout rlAnchorInfo, RelativeLayout rlBtmLayout, RelativeLayout rlMsgList,
      TextView tvAnchorName, TextView tvCountDown, TextView tvHospital, TextView tvInputTips,
      TextView tvOnlineCount, TextView tvStart, TextView tvTime,
      TXCloudVideoView txCloudVideoView) {
    // _localFieldCount is the number of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivClose = ivClose;
    this.ivOpenPdf = ivOpenPdf;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSwitchPortrait = ivSwitchPortrait;
    this.llRightLayout = llRightLayout;
    this.rlAnchorInfo = rlAnchorInfo;
    this.rlBtmLayout = rlBtmLayout;
    this.rlMsgList = rlMsgList;
    this.tvAnchorName = tvAnchorName;
    this.tvCountDown = tvCountDown;
    this.tvHospital = tvHospital;
    this.tvInputTips = tvInputTips;
    this.tvOnlineCount = tvOnlineCount;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.txCloudVideoView = txCloudVideoView;
  }

  /**
   * From a fragment's onCreateView, pass attachToRoot false so that the fragment manager attaches
   * the view.
   */
  @NonNull
  public static FragmentLivePushCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePushCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentLivePushCameraBinding>inflateInternal(inflater, R.layout.fragment_live_push_camera, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout parameters on the root element are dropped during inflation.
   */
  @NonNull
  public static FragmentLivePushCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePushCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentLivePushCameraBinding>inflateInternal(inflater, R.layout.fragment_live_push_camera, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, with the default component.
   */
  public static FragmentLivePushCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivePushCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_live_push_camera layout tag, otherwise binding fails.
    return (FragmentLivePushCameraBinding)bind(component, view, R.layout.fragment_live_push_camera);
  }
}
