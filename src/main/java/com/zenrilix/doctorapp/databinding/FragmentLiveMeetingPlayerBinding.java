/*
 * Exposes two image views and a TXCloudVideoView from fragment_live_meeting_player as public final
 * fields, and offers inflate and bind factories that return the binding. Each factory without a
 * component argument supplies DataBindingUtil's default component and forwards to a deprecated
 * overload, which calls ViewDataBinding. FragmentLiveMeetingPlayerBindingImpl locates the three
 * views by slot and hands them to the protected constructor in field order.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_live_meeting_player layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class FragmentLiveMeetingPlayerBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view with id ivClose, which is slot 1 in the
   * subclass.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Assigned once in the constructor from slot 2, the view with id ivQuit.
   */
  @NonNull
  public final ImageView ivQuit;

  /**
   * Assigned once in the constructor from slot 3; holds the layout's video surface view.
   */
  @NonNull
  public final TXCloudVideoView txCloudVideoView;

  /**
   * Takes the views in the order ivClose, ivQuit, txCloudVideoView and stores them without checks.
   */
  protected FragmentLiveMeetingPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivQuit,
      TXCloudVideoView txCloudVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivQuit = ivQuit;
    this.txCloudVideoView = txCloudVideoView;
  }

  @NonNull
  public static FragmentLiveMeetingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root; with false, root only shapes the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveMeetingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveMeetingPlayerBinding>inflateInternal(inflater, R.layout.fragment_live_meeting_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveMeetingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveMeetingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params are not applied until a caller adds the view
    // somewhere.
    return ViewDataBinding.<FragmentLiveMeetingPlayerBinding>inflateInternal(inflater, R.layout.fragment_live_meeting_player, null, false, component);
  }

  public static FragmentLiveMeetingPlayerBinding bind(@NonNull View view) {
    // Fetches or creates the binding for a view that already holds this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveMeetingPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_live_meeting_player layout tag, otherwise binding fails.
    return (FragmentLiveMeetingPlayerBinding)bind(component, view, R.layout.fragment_live_meeting_player);
  }
}
