/*
 * Gives typed access to the adjustment, content and title texts of the dialog_drug_dosage_limit
 * layout through a data binding. A concrete subclass resolves the three views and hands them to
 * the protected constructor, which stores them in final fields. The inflate overloads without a
 * component, and bind(View), fill in DataBindingUtil's default component. They then forward to the
 * deprecated overloads, which inflate or bind by the layout id.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_drug_dosage_limit layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogDrugDosageLimitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views that the subclass has already located and cast; no lookup is done here.
   */
  protected DialogDrugDosageLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdjustment, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdjustment = tvAdjustment;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogDrugDosageLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDrugDosageLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. False leaves it detached, with root giving only
    // layout params.
    return ViewDataBinding.<DialogDrugDosageLimitBinding>inflateInternal(inflater, R.layout.dialog_drug_dosage_limit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDrugDosageLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDrugDosageLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached view that has no parent layout params.
    return ViewDataBinding.<DialogDrugDosageLimitBinding>inflateInternal(inflater, R.layout.dialog_drug_dosage_limit, null, false, component);
  }

  /**
   * Delegates with the default component registered with DataBindingUtil, if any.
   */
  public static DialogDrugDosageLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDrugDosageLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_drug_dosage_limit layout tag, otherwise binding fails.
    return (DialogDrugDosageLimitBinding)bind(component, view, R.layout.dialog_drug_dosage_limit);
  }
}
