/*
 * Exposes the dialog_agreement_rx_audit layout as a binding with six direct view references: a
 * CheckBox, an EditText, an ImageView and three TextViews. Static inflate and bind methods use the
 * default component unless one is given and forward to the library with this layout's resource id.
 * The concrete binding created for that id supplies the six views to the protected constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_agreement_rx_audit layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogAgreementRxAuditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbNeedMedicalRecord;

  /**
   * Text typed here is not bound to any variable, so callers read it from this field directly.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * This binding never sets its text; caller code owns what it shows.
   */
  @NonNull
  public final TextView tvCount;

  /**
   * Parameter order follows the field declarations. The three TextView arguments share a type, so
   * a mix-up among tvCancel, tvConfirm and tvCount would compile unnoticed.
   */
  protected DialogAgreementRxAuditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbNeedMedicalRecord, EditText etContent, ImageView ivClose,
      TextView tvCancel, TextView tvConfirm, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNeedMedicalRecord = cbNeedMedicalRecord;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @NonNull
  public static DialogAgreementRxAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementRxAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementRxAuditBinding>inflateInternal(inflater, R.layout.dialog_agreement_rx_audit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementRxAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementRxAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the caller to place the root, for example in a dialog
    // window.
    return ViewDataBinding.<DialogAgreementRxAuditBinding>inflateInternal(inflater, R.layout.dialog_agreement_rx_audit, null, false, component);
  }

  public static DialogAgreementRxAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementRxAuditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_agreement_rx_audit layout tag, otherwise binding fails.
    return (DialogAgreementRxAuditBinding)bind(component, view, R.layout.dialog_agreement_rx_audit);
  }
}
