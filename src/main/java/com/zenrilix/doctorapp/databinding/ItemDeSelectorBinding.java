/*
 * Wraps the item_de_selector layout, whose one exposed view is the text view with id tvName, and
 * supplies static ways to create the binding. Two inflate overloads and one bind overload fill in
 * DataBindingUtil's default component. They forward to the overloads that take a component
 * explicitly, which call into ViewDataBinding with the layout id.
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
 * Binding for the item_de_selector layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemDeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The base constructor receives the root and the observer count. tvName is stored only after
   * that call, so it is still unset while the base constructor runs.
   */
  protected ItemDeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters for
    // the inflated root and does not receive it as a child.
    return ViewDataBinding.<ItemDeSelectorBinding>inflateInternal(inflater, R.layout.item_de_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeSelectorBinding>inflateInternal(inflater, R.layout.item_de_selector, null, false, component);
  }

  public static ItemDeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_de_selector layout tag, otherwise binding fails.
    return (ItemDeSelectorBinding)bind(component, view, R.layout.item_de_selector);
  }
}
