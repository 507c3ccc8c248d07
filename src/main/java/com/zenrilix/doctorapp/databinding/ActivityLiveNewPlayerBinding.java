/*
 * Gives typed access to the one FrameLayout flContent in the activity_live_new_player layout. The
 * inflate overloads create the layout and the bind overloads wrap a tree that was already
 * inflated. Both go through the data binding library, which builds the concrete subclass and
 * passes it the frame, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the activity_live_new_player layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ActivityLiveNewPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * Receives flContent already found by the subclass; the field is final, so it stays the same
   * view for the life of the binding.
   */
  protected ActivityLiveNewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static ActivityLiveNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout params.
    return ViewDataBinding.<ActivityLiveNewPlayerBinding>inflateInternal(inflater, R.layout.activity_live_new_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root view on screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveNewPlayerBinding>inflateInternal(inflater, R.layout.activity_live_new_player, null, false, component);
  }

  public static ActivityLiveNewPlayerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_live_new_player tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveNewPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_live_new_player layout tag, otherwise binding fails.
    return (ActivityLiveNewPlayerBinding)bind(component, view, R.layout.activity_live_new_player);
  }
}
