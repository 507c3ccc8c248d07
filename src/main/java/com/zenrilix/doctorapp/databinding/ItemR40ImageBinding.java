/*
 * Inflates the item_r40_image layout, or attaches to a view that already holds it. It declares no
 * view fields, so callers reach the views only through the root from getRoot. The
 * parameterless-component overloads add DataBindingUtil's default component. Inflation forwards to
 * ViewDataBinding.inflateInternal with this layout id, and binding goes through the base bind
 * lookup.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_r40_image layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemR40ImageBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, because there are no views to pass down.
   */
  protected ItemR40ImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemR40ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the parent; false uses the parent only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemR40ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemR40ImageBinding>inflateInternal(inflater, R.layout.item_r40_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemR40ImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemR40ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root with no container layout params.
    return ViewDataBinding.<ItemR40ImageBinding>inflateInternal(inflater, R.layout.item_r40_image, null, false, component);
  }

  public static ItemR40ImageBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemR40ImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_r40_image layout tag, otherwise binding fails.
    return (ItemR40ImageBinding)bind(component, view, R.layout.item_r40_image);
  }
}
