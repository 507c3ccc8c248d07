/*
 * Gives typed access to the dialog_set_patient_fee_consultation layout's etInputAmount EditText,
 * ivClose ImageView and tvSubmit TextView. All inflate overloads arrive at
 * ViewDataBinding.inflateInternal with R.layout.dialog_set_patient_fee_consultation. All bind
 * overloads arrive at the base class bind with that id, and the forms without a component use
 * DataBindingUtil's default. The constructor stores the supplied references only; locating them in
 * the tree is done by the subclass that invokes it.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_set_patient_fee_consultation layout; each view field is non-null because
 * the layout must contain a view with that id.
 */
public abstract class DialogSetPatientFeeConsultationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputAmount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubmit;

  protected DialogSetPatientFeeConsultationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputAmount, ImageView ivClose, TextView tvSubmit) {
    // The base class tracks this many observable fields; the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputAmount = etInputAmount;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogSetPatientFeeConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree joins root or just takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetPatientFeeConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_set_patient_fee_consultation and returns its binding; the component is
    // handed on to the runtime.
    return ViewDataBinding.<DialogSetPatientFeeConsultationBinding>inflateInternal(inflater, R.layout.dialog_set_patient_fee_consultation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetPatientFeeConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetPatientFeeConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogSetPatientFeeConsultationBinding>inflateInternal(inflater, R.layout.dialog_set_patient_fee_consultation, null, false, component);
  }

  public static DialogSetPatientFeeConsultationBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_set_patient_fee_consultation tree; the
    // default component is applied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetPatientFeeConsultationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_set_patient_fee_consultation layout tag, otherwise binding fails.
    return (DialogSetPatientFeeConsultationBinding)bind(component, view, R.layout.dialog_set_patient_fee_consultation);
  }
}
