/*
 * Gives typed access to the checkbox, close icon, amount text and submit text of the
 * dialog_consultation_fee_refund layout. The binding is created either by inflating the layout or
 * by wrapping a view inflated from it. Each static overload passes
 * R.layout.dialog_consultation_fee_refund to a ViewDataBinding helper.
 * DialogConsultationFeeRefundBindingImpl maps the four views to slots 1 to 4 and passes them, in
 * field order, to the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_consultation_fee_refund layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class DialogConsultationFeeRefundBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSetFree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameter order matches slots 1 to 4 in the Impl class, so bindings[1] arrives as cbSetFree
   * and bindings[4] as tvSubmit.
   */
  protected DialogConsultationFeeRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSetFree, ImageView ivClose, TextView tvAmount,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSetFree = cbSetFree;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogConsultationFeeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConsultationFeeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConsultationFeeRefundBinding>inflateInternal(inflater, R.layout.dialog_consultation_fee_refund, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConsultationFeeRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the overload below with the default component; the result has no parent until the
    // caller attaches getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConsultationFeeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConsultationFeeRefundBinding>inflateInternal(inflater, R.layout.dialog_consultation_fee_refund, null, false, component);
  }

  public static DialogConsultationFeeRefundBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_consultation_fee_refund; the deprecated overload below
    // does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConsultationFeeRefundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_consultation_fee_refund layout tag, otherwise binding fails.
    return (DialogConsultationFeeRefundBinding)bind(component, view, R.layout.dialog_consultation_fee_refund);
  }
}
