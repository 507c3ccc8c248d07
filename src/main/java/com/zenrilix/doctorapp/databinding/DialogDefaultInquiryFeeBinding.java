/*
 * Exposes the radio group, OK text and title text of the dialog_default_inquiry_fee layout as
 * final typed fields on a data binding. A concrete subclass finds and casts the three views and
 * passes them to the protected constructor, which just stores them. Inflate overloads lacking a
 * component, and bind(View), add DataBindingUtil's default component. They then forward to the
 * deprecated overloads that inflate or bind by the layout id.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_default_inquiry_fee layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogDefaultInquiryFeeBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rgFee;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views already resolved by the subclass; this class performs no lookup.
   */
  protected DialogDefaultInquiryFeeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup rgFee, TextView tvOK, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgFee = rgFee;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDefaultInquiryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultInquiryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. attachToRoot false uses root only for layout
    // params.
    return ViewDataBinding.<DialogDefaultInquiryFeeBinding>inflateInternal(inflater, R.layout.dialog_default_inquiry_fee, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDefaultInquiryFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultInquiryFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached view with no parent layout params.
    return ViewDataBinding.<DialogDefaultInquiryFeeBinding>inflateInternal(inflater, R.layout.dialog_default_inquiry_fee, null, false, component);
  }

  /**
   * Forwards with DataBindingUtil's default component, if one was registered.
   */
  public static DialogDefaultInquiryFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDefaultInquiryFeeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_default_inquiry_fee layout tag, otherwise binding fails.
    return (DialogDefaultInquiryFeeBinding)bind(component, view, R.layout.dialog_default_inquiry_fee);
  }
}
