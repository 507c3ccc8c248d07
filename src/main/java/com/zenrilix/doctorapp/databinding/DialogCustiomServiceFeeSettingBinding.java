/*
 * Wraps the dialog_custiom_service_fee_setting layout in a data binding that exposes no child
 * views, only the root held by ViewDataBinding. The inflate overloads that take no component, and
 * bind(View), fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads hand the layout id to inflateInternal or bind. The object returned is the
 * concrete binding that the data binding mapper creates for that layout id.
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
 * Binding for the dialog_custiom_service_fee_setting layout; each view field is non-null because
 * the layout must contain a view with that id.
 */
public abstract class DialogCustiomServiceFeeSettingBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the class exposes no child views. The local field count passes
   * straight through to ViewDataBinding.
   */
  protected DialogCustiomServiceFeeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogCustiomServiceFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustiomServiceFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params and the view stays detached.
    return ViewDataBinding.<DialogCustiomServiceFeeSettingBinding>inflateInternal(inflater, R.layout.dialog_custiom_service_fee_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustiomServiceFeeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustiomServiceFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is built detached and without parent layout
    // params.
    return ViewDataBinding.<DialogCustiomServiceFeeSettingBinding>inflateInternal(inflater, R.layout.dialog_custiom_service_fee_setting, null, false, component);
  }

  public static DialogCustiomServiceFeeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustiomServiceFeeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_custiom_service_fee_setting layout tag, otherwise binding fails.
    return (DialogCustiomServiceFeeSettingBinding)bind(component, view, R.layout.dialog_custiom_service_fee_setting);
  }
}
