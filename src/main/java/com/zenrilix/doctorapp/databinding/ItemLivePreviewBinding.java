/*
 * Gives typed access to seven views of the item_live_preview layout. Five are text views: anchor,
 * cancel, start-live, time and title. tvShare and tvShareMeeting are held only as View. Callers
 * inflate the layout or bind an existing tree, and every path reaches ViewDataBinding with
 * R.layout.item_live_preview. The concrete subclass fills all fields once through the protected
 * constructor. It passes mapped slots in an order that differs from slot numbering.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_live_preview layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemLivePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as View, so the layout may use any view type for this id. Callers need a cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View tvShare;

  /**
   * Also typed as View, for the same reason as tvShare.
   */
  @NonNull
  public final View tvShareMeeting;

  @NonNull
  public final TextView tvStartLive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order does not follow the subclass's slot numbers. The subclass reorders its slots to
   * fit this order, so both places must change together.
   */
  protected ItemLivePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAnchor, TextView tvCancel, View tvShare, View tvShareMeeting, TextView tvStartLive,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnchor = tvAnchor;
    this.tvCancel = tvCancel;
    this.tvShare = tvShare;
    this.tvShareMeeting = tvShareMeeting;
    this.tvStartLive = tvStartLive;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when attachToRoot is true. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemLivePreviewBinding>inflateInternal(inflater, R.layout.item_live_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The caller attaches the returned root.
    return ViewDataBinding.<ItemLivePreviewBinding>inflateInternal(inflater, R.layout.item_live_preview, null, false, component);
  }

  public static ItemLivePreviewBinding bind(@NonNull View view) {
    // The default component is null unless the app set one through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLivePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_live_preview layout tag, otherwise binding fails.
    return (ItemLivePreviewBinding)bind(component, view, R.layout.item_live_preview);
  }
}
