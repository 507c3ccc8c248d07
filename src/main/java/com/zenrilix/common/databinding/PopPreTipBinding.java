/*
 * Inflates or binds the pop_pre_tip layout. The class declares no view fields, so callers reach
 * its contents through the root view alone. As with the other layouts, the inflate and bind
 * overloads that lack a component argument supply DataBindingUtil.getDefaultComponent(). They
 * forward to the deprecated variants, which pass R.layout.pop_pre_tip to ViewDataBinding.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the pop_pre_tip layout; each view field is non-null because the layout must contain a
 * view with that id.
 */
public abstract class PopPreTipBinding extends ViewDataBinding {
  /**
   * Takes no view references beyond the root, because no view in the layout is handed to this
   * class.
   */
  protected PopPreTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopPreTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPreTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPreTipBinding>inflateInternal(inflater, R.layout.pop_pre_tip, root, attachToRoot, component);
  }

  @NonNull
  public static PopPreTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPreTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopPreTipBinding>inflateInternal(inflater, R.layout.pop_pre_tip, null, false, component);
  }

  public static PopPreTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Because no view fields exist, a successful bind yields nothing beyond the root and the binding
   * state.
   */
  @Deprecated
  public static PopPreTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the pop_pre_tip layout tag, otherwise binding fails.
    return (PopPreTipBinding)bind(component, view, R.layout.pop_pre_tip);
  }
}
