/*
 * Exposes the three views of the dialog_bank_select layout as fields and offers static ways to get
 * a binding for it. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component to its deprecated twin, which hands R.layout.dialog_bank_select to
 * ViewDataBinding.inflateInternal or bind. The library then builds the concrete subclass for that
 * layout id, and DialogBankSelectBindingImpl fills the fields through the protected constructor.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_bank_select layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogBankSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * DialogBankSelectBindingImpl passes 0.
   */
  protected DialogBankSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optionspicker, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates using root's layout params; with attachToRoot false the view is returned
    // unattached, and with true it is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBankSelectBinding>inflateInternal(inflater, R.layout.dialog_bank_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root view is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<DialogBankSelectBinding>inflateInternal(inflater, R.layout.dialog_bank_select, null, false, component);
  }

  public static DialogBankSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBankSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_bank_select layout tag, otherwise binding fails.
    return (DialogBankSelectBinding)bind(component, view, R.layout.dialog_bank_select);
  }
}
