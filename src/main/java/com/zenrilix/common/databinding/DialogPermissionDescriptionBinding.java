/*
 * Gives typed access to two TextViews in the dialog_permission_description layout, either by
 * inflating that layout or by binding to a view tree that is already inflated. All four inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.dialog_permission_description,
 * and both bind overloads end in ViewDataBinding.bind with the same id. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent(). The protected constructor
 * only records the views that a subclass found.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_permission_description layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class DialogPermissionDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come as tvContent, then tvTitle. Both have the same type, so a caller that swaps
   * them gets each field pointing at the other TextView, and nothing fails at runtime.
   */
  protected DialogPermissionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null parent only supplies layout params. With true, the
    // inflated view is also added to it.
    return ViewDataBinding.<DialogPermissionDescriptionBinding>inflateInternal(inflater, R.layout.dialog_permission_description, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the returned root without container layout params, for
    // the caller to place.
    return ViewDataBinding.<DialogPermissionDescriptionBinding>inflateInternal(inflater, R.layout.dialog_permission_description, null, false, component);
  }

  public static DialogPermissionDescriptionBinding bind(@NonNull View view) {
    // The component is looked up at call time rather than cached, so each bind sees whatever
    // default is set then.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_permission_description layout tag, otherwise binding fails.
    return (DialogPermissionDescriptionBinding)bind(component, view, R.layout.dialog_permission_description);
  }
}
