/*
 * Typed binding for the fragment_serve_chat layout that exposes its one ChatLayout view. The
 * inflate overloads build the view tree and the binding together through
 * ViewDataBinding.inflateInternal. bind wraps a view that was already inflated from this layout.
 * The overloads without a component argument pass DataBindingUtil's default component on.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_serve_chat layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class FragmentServeChatBinding extends ViewDataBinding {
  /**
   * The constructor sets this once from the view found by id, and it never changes for the life of
   * the binding.
   */
  @NonNull
  public final ChatLayout chatLayout;

  /**
   * Only subclasses call this, passing the located ChatLayout and the number of observable local
   * fields the superclass should track.
   */
  protected FragmentServeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
  }

  @NonNull
  public static FragmentServeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServeChatBinding>inflateInternal(inflater, R.layout.fragment_serve_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentServeChatBinding>inflateInternal(inflater, R.layout.fragment_serve_chat, null, false, component);
  }

  public static FragmentServeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServeChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the fragment_serve_chat layout tag, otherwise binding fails.
    return (FragmentServeChatBinding)bind(component, view, R.layout.fragment_serve_chat);
  }
}
