/*
 * Gives typed access to an ImageView and a RecyclerView in the dialog_patient_list layout, either
 * by inflating the layout or by wrapping a view tree that is already inflated. Every inflate and
 * bind overload ends in a ViewDataBinding helper keyed by R.layout.dialog_patient_list. The
 * shorter overloads differ only in filling in DataBindingUtil's default component, or a null
 * parent with no attaching. A concrete subclass finds the views and hands them to the protected
 * constructor, which only stores them.
 */
package com.zenrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.R;

/**
 * Binding for the dialog_patient_list layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogPatientListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvPatient;

  /**
   * The views are stored exactly as given, so the subclass that calls this decides which found
   * view lands in ivDelete and which in rvPatient.
   */
  protected DialogPatientListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, RecyclerView rvPatient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.rvPatient = rvPatient;
  }

  @NonNull
  public static DialogPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout params but the new view is
    // not added to it. With attachToRoot true, it is added.
    return ViewDataBinding.<DialogPatientListBinding>inflateInternal(inflater, R.layout.dialog_patient_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is passed, the inflated root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return ViewDataBinding.<DialogPatientListBinding>inflateInternal(inflater, R.layout.dialog_patient_list, null, false, component);
  }

  public static DialogPatientListBinding bind(@NonNull View view) {
    // Of the two bind forms, only this one is not deprecated. It looks up the default component on
    // each call and does not keep it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPatientListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_patient_list layout tag, otherwise binding fails.
    return (DialogPatientListBinding)bind(component, view, R.layout.dialog_patient_list);
  }
}
