/*
 * Exposes the activity_transfer_history_msg layout as a binding that holds a RecyclerView and a
 * TitleBar. Static inflate and bind methods supply the default component when the caller gives
 * none and hand off to the library, which builds the concrete binding for this layout id. The Impl
 * subclass below passes the views it locates to the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_transfer_history_msg layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ActivityTransferHistoryMsgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvImChatRecord;

  @NonNull
  public final TitleBar titleBar;

  /**
   * rvImChatRecord comes from slot 1 and titleBar from slot 2 of the subclass's bindings array.
   * Both are final, so they point to the same views for the binding's whole life.
   */
  protected ActivityTransferHistoryMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvImChatRecord, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImChatRecord = rvImChatRecord;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityTransferHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<ActivityTransferHistoryMsgBinding>inflateInternal(inflater, R.layout.activity_transfer_history_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferHistoryMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferHistoryMsgBinding>inflateInternal(inflater, R.layout.activity_transfer_history_msg, null, false, component);
  }

  public static ActivityTransferHistoryMsgBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere, for example by an activity's
    // setContentView, and only the binding is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferHistoryMsgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_transfer_history_msg layout tag, otherwise binding fails.
    return (ActivityTransferHistoryMsgBinding)bind(component, view, R.layout.activity_transfer_history_msg);
  }
}
