/*
 * Gives typed access to the dialog_input_hospital layout: an EditText for input and two TextViews
 * named close and ok. Views are created by the inflate overloads or wrapped by bind, and every
 * path reaches the base class with the same fixed layout id. The shorter overloads fill in
 * DataBindingUtil's default component. The fields are assigned once at construction, so a binding
 * always refers to the views of the one root it was built on.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_input_hospital layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogInputHospitalBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView ok;

  /**
   * Parameters run close, etInput, ok, and a subclass must pass each view in that order whatever
   * slot order it maps them from.
   */
  protected DialogInputHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, EditText etInput, TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.etInput = etInput;
    this.ok = ok;
  }

  @NonNull
  public static DialogInputHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputHospitalBinding>inflateInternal(inflater, R.layout.dialog_input_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is unattached.
    return ViewDataBinding.<DialogInputHospitalBinding>inflateInternal(inflater, R.layout.dialog_input_hospital, null, false, component);
  }

  public static DialogInputHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputHospitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_input_hospital layout tag, otherwise binding fails.
    return (DialogInputHospitalBinding)bind(component, view, R.layout.dialog_input_hospital);
  }
}
