/*
 * Exposes the two Buttons, FlowLayout, ImageView and RecyclerView of the dialog_prescription
 * layout as public final fields, with static inflate and bind factories. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones, which hand the
 * layout id to inflateInternal or bind. The layout's concrete subclass supplies the five views
 * through the protected constructor, so each field holds the view found at its id.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_prescription layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final Button btSave;

  @NonNull
  public final FlowLayout flowDiagnosis;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDrugs;

  /**
   * btNext and btSave are both Buttons, so swapping them compiles but wires each field to the
   * other button; the remaining arguments differ in type.
   */
  protected DialogPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btNext, Button btSave, FlowLayout flowDiagnosis, ImageView ivClose,
      RecyclerView rvDrugs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.btSave = btSave;
    this.flowDiagnosis = flowDiagnosis;
    this.ivClose = ivClose;
    this.rvDrugs = rvDrugs;
  }

  /**
   * root lends layout params to the inflated root; when attachToRoot is true the tree is also
   * added to root.
   */
  @NonNull
  public static DialogPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrescriptionBinding>inflateInternal(inflater, R.layout.dialog_prescription, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the root's layout params from the layout are not
   * applied.
   */
  @NonNull
  public static DialogPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrescriptionBinding>inflateInternal(inflater, R.layout.dialog_prescription, null, false, component);
  }

  public static DialogPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_prescription layout tag, otherwise binding fails.
    return (DialogPrescriptionBinding)bind(component, view, R.layout.dialog_prescription);
  }
}
