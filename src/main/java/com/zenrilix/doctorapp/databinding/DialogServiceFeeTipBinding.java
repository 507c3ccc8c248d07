/*
 * Gives typed access to the dialog_service_fee_tip layout's ivClose ImageView and its three
 * TextViews tvBtn13y, tvBtnFree and tvGoSetting. The inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.dialog_service_fee_tip. The bind overloads
 * converge on the base class bind with the same id, and the forms without a component use
 * DataBindingUtil's default one. The constructor just keeps the references handed in; the subclass
 * that calls it is what finds them in the tree.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_service_fee_tip layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogServiceFeeTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn13y;

  @NonNull
  public final TextView tvBtnFree;

  @NonNull
  public final TextView tvGoSetting;

  protected DialogServiceFeeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvBtn13y, TextView tvBtnFree, TextView tvGoSetting) {
    // The base class sizes its observable-field tracking from this count; the subclass in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBtn13y = tvBtn13y;
    this.tvBtnFree = tvBtnFree;
    this.tvGoSetting = tvGoSetting;
  }

  @NonNull
  public static DialogServiceFeeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServiceFeeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_service_fee_tip and returns its binding; the component goes to the runtime
    // unchanged.
    return ViewDataBinding.<DialogServiceFeeTipBinding>inflateInternal(inflater, R.layout.dialog_service_fee_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogServiceFeeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogServiceFeeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the result has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<DialogServiceFeeTipBinding>inflateInternal(inflater, R.layout.dialog_service_fee_tip, null, false, component);
  }

  public static DialogServiceFeeTipBinding bind(@NonNull View view) {
    // Expects the root view of an inflated dialog_service_fee_tip tree, and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogServiceFeeTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_service_fee_tip layout tag, otherwise binding fails.
    return (DialogServiceFeeTipBinding)bind(component, view, R.layout.dialog_service_fee_tip);
  }
}
