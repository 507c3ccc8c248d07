/*
 * Gives typed access to the single FrameLayout flContent in the activity_live_meeting_push layout.
 * The inflate overloads create the layout and the bind overloads wrap an existing tree. Both go
 * through the data binding library, which builds the concrete subclass and passes in the frame,
 * and overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_live_meeting_push layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityLiveMeetingPushBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * The subclass looks up flContent before calling this, so the field is set once and never
   * reassigned.
   */
  protected ActivityLiveMeetingPushBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityLiveMeetingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMeetingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only uses root for layout params.
    return ViewDataBinding.<ActivityLiveMeetingPushBinding>inflateInternal(inflater, R.layout.activity_live_meeting_push, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveMeetingPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller must attach the returned root view itself, for example
    // through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMeetingPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveMeetingPushBinding>inflateInternal(inflater, R.layout.activity_live_meeting_push, null, false, component);
  }

  public static ActivityLiveMeetingPushBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_live_meeting_push tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMeetingPushBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_live_meeting_push layout tag, otherwise binding fails.
    return (ActivityLiveMeetingPushBinding)bind(component, view, R.layout.activity_live_meeting_push);
  }
}
