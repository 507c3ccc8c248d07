/*
 * Holds typed references to the four id-bearing views of the inquiry fee input dialog, with static
 * factories that inflate that layout or bind an already inflated root. The data binding library
 * builds the generated subclass in every path and feeds the views it finds into the protected
 * constructor. The component-free overloads forward the default component to the deprecated ones
 * that take a component.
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
 * Binding for the dialog_input_inquiry_fee layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogInputInquiryFeeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFee;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Called by the generated subclass with views taken from its slot array in field order; three
   * parameters share TextView, so a swapped argument would compile and leave a field pointing at
   * the wrong view.
   */
  protected DialogInputInquiryFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFee, TextView tvOK, TextView tvTitle, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFee = etFee;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static DialogInputInquiryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputInquiryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths and both bind paths resolve the layout through this fixed resource id, so
    // these factories cannot produce a binding for any other layout.
    return ViewDataBinding.<DialogInputInquiryFeeBinding>inflateInternal(inflater, R.layout.dialog_input_inquiry_fee, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputInquiryFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputInquiryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root view is neither attached to a parent nor given
    // parent-derived layout parameters.
    return ViewDataBinding.<DialogInputInquiryFeeBinding>inflateInternal(inflater, R.layout.dialog_input_inquiry_fee, null, false, component);
  }

  public static DialogInputInquiryFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputInquiryFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_input_inquiry_fee layout tag, otherwise binding fails.
    return (DialogInputInquiryFeeBinding)bind(component, view, R.layout.dialog_input_inquiry_fee);
  }
}
