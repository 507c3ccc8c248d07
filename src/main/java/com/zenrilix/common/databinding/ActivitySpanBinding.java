/*
 * Offers typed inflate and bind entry points for the activity_span layout's binding. inflate
 * creates the view tree and binds it in one call, and bind wraps a tree that was inflated
 * elsewhere. Each overload without a component argument hands DataBindingUtil's default component
 * to a deprecated overload, which carries out the work via ViewDataBinding. Because the class
 * holds no view fields, the layout's views are reached only through getRoot().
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
 * Binding for the activity_span layout; each view field is non-null because the layout must contain
 * a view with that id.
 */
public abstract class ActivitySpanBinding extends ViewDataBinding {
  protected ActivitySpanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpanBinding>inflateInternal(inflater, R.layout.activity_span, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the XML layout params of the root take effect
    // only once the caller places the tree in a container.
    return ViewDataBinding.<ActivitySpanBinding>inflateInternal(inflater, R.layout.activity_span, null, false, component);
  }

  public static ActivitySpanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_span layout tag, otherwise binding fails.
    return (ActivitySpanBinding)bind(component, view, R.layout.activity_span);
  }
}
