/*
 * Typed access to the activity_chat_new layout, whose one exposed view is the FrameLayout with id
 * empty_view. The inflate overloads create the view tree and its binding together, while bind
 * wraps a tree inflated earlier. Each overload without a component parameter supplies
 * DataBindingUtil's default component and forwards to a deprecated overload, which calls into
 * ViewDataBinding with R.layout.activity_chat_new.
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
 * Binding for the activity_chat_new layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ActivityChatNewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped for R.id.empty_view, so callers can reach it
   * without a findViewById lookup.
   */
  @NonNull
  public final FrameLayout emptyView;

  /**
   * ActivityChatNewBindingImpl casts the empty_view view to FrameLayout before passing it here, so
   * that view in the layout must be a FrameLayout or construction fails.
   */
  protected ActivityChatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }

  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatNewBinding>inflateInternal(inflater, R.layout.activity_chat_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is unattached and
    // has no parent layout parameters.
    return ViewDataBinding.<ActivityChatNewBinding>inflateInternal(inflater, R.layout.activity_chat_new, null, false, component);
  }

  public static ActivityChatNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_chat_new layout tag, otherwise binding fails.
    return (ActivityChatNewBinding)bind(component, view, R.layout.activity_chat_new);
  }
}
