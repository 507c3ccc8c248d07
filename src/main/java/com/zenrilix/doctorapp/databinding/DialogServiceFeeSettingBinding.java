/*
 * Gives typed access to the five TextViews of the dialog_service_fee_setting layout, among them
 * tvBtn13y, tvBtnCustom and tvConfirm. Both three- and four-argument inflate forms reach
 * ViewDataBinding.inflateInternal with R.layout.dialog_service_fee_setting. Both bind forms reach
 * the base class bind with the same id, the shorter ones supplying DataBindingUtil's default
 * component. The constructor only keeps the view references it receives; locating them is the job
 * of the subclass that calls it.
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
 * Binding for the dialog_service_fee_setting layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogServiceFeeSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn13y;

  @NonNull
  public final TextView tvBtnCustom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTipText;

  protected DialogServiceFeeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBtn13y, TextView tvBtnCustom, TextView tvConfirm,
      TextView tvText, TextView tvTipText) {
    // The count sizes the base class's tracking of observable fields; the subclass in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn13y = tvBtn13y;
    this.tvBtnCustom = tvBtnCustom;
    this.tvConfirm = tvConfirm;
    this.tvText = tvText;
    this.tvTipText = tvTipText;
  }

  @NonNull
  public static DialogServiceFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServiceFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_service_fee_setting and returns its binding, passing the component through
    // to the runtime.
    return ViewDataBinding.<DialogServiceFeeSettingBinding>inflateInternal(inflater, R.layout.dialog_service_fee_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogServiceFeeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServiceFeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a tree with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<DialogServiceFeeSettingBinding>inflateInternal(inflater, R.layout.dialog_service_fee_setting, null, false, component);
  }

  public static DialogServiceFeeSettingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_service_fee_setting tree, with the default
    // component used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServiceFeeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_service_fee_setting layout tag, otherwise binding fails.
    return (DialogServiceFeeSettingBinding)bind(component, view, R.layout.dialog_service_fee_setting);
  }
}
