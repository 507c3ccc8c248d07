/*
 * Offers two ImageViews from the dialog_setting_service_time layout through a binding created by
 * inflating the layout or by attaching to a hierarchy already inflated. The four inflate overloads
 * end in ViewDataBinding.inflateInternal and the two bind overloads end in ViewDataBinding.bind,
 * all with R.layout.dialog_setting_service_time. Overloads lacking a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and supplies them to the
 * protected constructor, which only stores them.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_setting_service_time layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class DialogSettingServiceTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNowSetting;

  /**
   * Arguments run ivClose, then ivNowSetting. Both are ImageViews, so exchanging them compiles and
   * runs but binds each field to the other view.
   */
  protected DialogSettingServiceTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivNowSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivNowSetting = ivNowSetting;
  }

  @NonNull
  public static DialogSettingServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null parent provides layout params only. If true, the
    // inflated view is added to it too.
    return ViewDataBinding.<DialogSettingServiceTimeBinding>inflateInternal(inflater, R.layout.dialog_setting_service_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingServiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingServiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root has no container layout params and stays detached until
    // the caller places it.
    return ViewDataBinding.<DialogSettingServiceTimeBinding>inflateInternal(inflater, R.layout.dialog_setting_service_time, null, false, component);
  }

  public static DialogSettingServiceTimeBinding bind(@NonNull View view) {
    // Only this bind form is not deprecated. It resolves the default component on every call
    // instead of caching it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingServiceTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_setting_service_time layout tag, otherwise binding fails.
    return (DialogSettingServiceTimeBinding)bind(component, view, R.layout.dialog_setting_service_time);
  }
}
