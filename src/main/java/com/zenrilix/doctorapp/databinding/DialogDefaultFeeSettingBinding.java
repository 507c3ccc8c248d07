/*
 * Gives typed access to the recycler list, OK text and title text of the
 * dialog_default_fee_setting layout through a data binding. The protected constructor stores the
 * three views handed over by a concrete subclass, and the final fields keep them for the binding's
 * life. Inflation without an explicit component, and bind(View), fill in DataBindingUtil's default
 * component. They then forward to the deprecated overloads, which inflate or bind by the layout
 * id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_default_fee_setting layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogDefaultFeeSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDefault;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views that the subclass has already located and cast; nothing is looked up here.
   */
  protected DialogDefaultFeeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDefault, TextView tvOK, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDefault = rvDefault;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDefaultFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view joins root. If it is false, root only lends layout params
    // and the view stays detached.
    return ViewDataBinding.<DialogDefaultFeeSettingBinding>inflateInternal(inflater, R.layout.dialog_default_fee_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDefaultFeeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned detached and without parent layout
    // params.
    return ViewDataBinding.<DialogDefaultFeeSettingBinding>inflateInternal(inflater, R.layout.dialog_default_fee_setting, null, false, component);
  }

  /**
   * Delegates with the default component registered with DataBindingUtil, if any.
   */
  public static DialogDefaultFeeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDefaultFeeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_default_fee_setting layout tag, otherwise binding fails.
    return (DialogDefaultFeeSettingBinding)bind(component, view, R.layout.dialog_default_fee_setting);
  }
}
