/*
 * Declares the binding type for a layout holding one ImageView and six TextViews, handed to
 * callers as final fields. Inflate overloads without a component argument look up
 * DataBindingUtil's default component. They pass it to the deprecated overloads that run
 * inflateInternal with the dialog_long_rx_limit layout. bind wraps a view already inflated from
 * that layout, and the concrete subclass fills the fields by passing the found views to the
 * protected constructor.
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
 * Binding for the dialog_long_rx_limit layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogLongRxLimitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvApplyOpen;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDrugList;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Seven view parameters in field-name order; the subclass must pass them in exactly this
   * sequence, since each is assigned to the field of the same position.
   */
  protected DialogLongRxLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvAdjustment, TextView tvApplyOpen, TextView tvBottomTip,
      TextView tvContinue, TextView tvDrugList, TextView tvTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAdjustment = tvAdjustment;
    this.tvApplyOpen = tvApplyOpen;
    this.tvBottomTip = tvBottomTip;
    this.tvContinue = tvContinue;
    this.tvDrugList = tvDrugList;
    this.tvTopTip = tvTopTip;
  }

  @NonNull
  public static DialogLongRxLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLongRxLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_long_rx_limit and returns it as this type; root controls attachment and
    // layout params per attachToRoot.
    return ViewDataBinding.<DialogLongRxLimitBinding>inflateInternal(inflater, R.layout.dialog_long_rx_limit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLongRxLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLongRxLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree without container layout params.
    return ViewDataBinding.<DialogLongRxLimitBinding>inflateInternal(inflater, R.layout.dialog_long_rx_limit, null, false, component);
  }

  public static DialogLongRxLimitBinding bind(@NonNull View view) {
    // Adds the default component, keeping bind consistent with inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLongRxLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_long_rx_limit layout tag, otherwise binding fails.
    return (DialogLongRxLimitBinding)bind(component, view, R.layout.dialog_long_rx_limit);
  }
}
