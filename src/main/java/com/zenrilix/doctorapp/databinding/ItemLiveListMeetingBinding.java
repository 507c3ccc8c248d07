/*
 * Gives typed access to seven views of the item_live_list_meeting layout. They are the same six as
 * item_live_list plus the ivCover image. An instance comes from inflating the layout or from
 * binding an existing tree. Either path leads to ViewDataBinding with
 * R.layout.item_live_list_meeting, after the overloads without a component argument add
 * DataBindingUtil's default component. The concrete subclass maps the tree and supplies every view
 * through the protected constructor, which assigns each field exactly once.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_live_list_meeting layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemLiveListMeetingBinding extends ViewDataBinding {
  /**
   * Declared as ImageView, so the view with id ivCover in the layout must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the order the subclass passes its slots. Swapping two same-typed
   * views, such as tvTime and tvTitle, would compile but point each field at the wrong view.
   */
  protected ItemLiveListMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivState, TextView tvAnchorName, TextView tvDelete,
      TextView tvLook, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.tvAnchorName = tvAnchorName;
    this.tvDelete = tvDelete;
    this.tvLook = tvLook;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLiveListMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveListMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when attachToRoot is true. Otherwise root supplies only
    // layout parameters.
    return ViewDataBinding.<ItemLiveListMeetingBinding>inflateInternal(inflater, R.layout.item_live_list_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveListMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveListMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The caller attaches the returned root.
    return ViewDataBinding.<ItemLiveListMeetingBinding>inflateInternal(inflater, R.layout.item_live_list_meeting, null, false, component);
  }

  public static ItemLiveListMeetingBinding bind(@NonNull View view) {
    // The default component is null unless the app set one through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveListMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_live_list_meeting layout tag, otherwise binding fails.
    return (ItemLiveListMeetingBinding)bind(component, view, R.layout.item_live_list_meeting);
  }
}
