/*
 * Gives typed access to the name input and to the cancel and confirm texts of the
 * dialog_remove_patient layout, together with static factories that inflate the layout or bind an
 * existing view. Factories without a component fetch DataBindingUtil's default component and
 * delegate to deprecated overloads, which pass R.layout.dialog_remove_patient to the
 * ViewDataBinding helpers. Those helpers create the concrete subclass, which hands the views found
 * in the tree to the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_remove_patient layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogRemovePatientBinding extends ViewDataBinding {
  /**
   * The binding only holds the EditText; reading or checking its text is left to the code that
   * uses this binding.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvCancel and tvConfirm share a type, so only argument order keeps them apart; the subclass
   * passes them as slots 2 and 3.
   */
  protected DialogRemovePatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogRemovePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemovePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRemovePatientBinding>inflateInternal(inflater, R.layout.dialog_remove_patient, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemovePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemovePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRemovePatientBinding>inflateInternal(inflater, R.layout.dialog_remove_patient, null, false, component);
  }

  public static DialogRemovePatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRemovePatientBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_remove_patient layout tag, otherwise binding fails.
    return (DialogRemovePatientBinding)bind(component, view, R.layout.dialog_remove_patient);
  }
}
