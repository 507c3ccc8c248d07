/*
 * Binds the dialog_select_age layout without exposing any child view. Callers reach the layout
 * only through the root that ViewDataBinding keeps. Inflation goes through
 * ViewDataBinding.inflateInternal, and attaching to an existing tree goes through
 * ViewDataBinding.bind, both keyed by R.layout.dialog_select_age. Overloads without a component
 * use DataBindingUtil's default.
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
 * Binding for the dialog_select_age layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogSelectAgeBinding extends ViewDataBinding {
  /**
   * There are no view parameters. A subclass only forwards the component, root and local field
   * count.
   */
  protected DialogSelectAgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null parent only supplies layout params. With true, the new
    // view is also added to it.
    return ViewDataBinding.<DialogSelectAgeBinding>inflateInternal(inflater, R.layout.dialog_select_age, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached and without container layout params.
    return ViewDataBinding.<DialogSelectAgeBinding>inflateInternal(inflater, R.layout.dialog_select_age, null, false, component);
  }

  public static DialogSelectAgeBinding bind(@NonNull View view) {
    // The default component is fetched at each call rather than held.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_select_age layout tag, otherwise binding fails.
    return (DialogSelectAgeBinding)bind(component, view, R.layout.dialog_select_age);
  }
}
