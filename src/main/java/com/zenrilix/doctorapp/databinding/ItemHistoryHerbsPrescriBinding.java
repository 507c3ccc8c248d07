/*
 * Holds typed references to the nine text views of the item_history_herbs_prescri layout and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with this layout's resource id.
 * The overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated twins. A concrete subclass supplies the looked-up views through the protected
 * constructor.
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
 * Binding for the item_history_herbs_prescri layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemHistoryHerbsPrescriBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDialectical;

  @NonNull
  public final TextView tvDosageType;

  @NonNull
  public final TextView tvHerbs;

  @NonNull
  public final TextView tvInquiryPatient;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass passes the views it found in the inflated layout, in this parameter order; they
   * are stored once and, being final, never change for the life of the binding.
   */
  protected ItemHistoryHerbsPrescriBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDiagnosis, TextView tvDialectical, TextView tvDosageType,
      TextView tvHerbs, TextView tvInquiryPatient, TextView tvPatientName, TextView tvRelation,
      TextView tvStatus, TextView tvTime) {
    // Java requires the superclass constructor to run before any field is assigned, so the base
    // binding receives the root and component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiagnosis = tvDiagnosis;
    this.tvDialectical = tvDialectical;
    this.tvDosageType = tvDosageType;
    this.tvHerbs = tvHerbs;
    this.tvInquiryPatient = tvInquiryPatient;
    this.tvPatientName = tvPatientName;
    this.tvRelation = tvRelation;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemHistoryHerbsPrescriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryHerbsPrescriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemHistoryHerbsPrescriBinding>inflateInternal(inflater, R.layout.item_history_herbs_prescri, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryHerbsPrescriBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload, so the layout is inflated with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryHerbsPrescriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemHistoryHerbsPrescriBinding>inflateInternal(inflater, R.layout.item_history_herbs_prescri, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one, again with the default component.
   */
  public static ItemHistoryHerbsPrescriBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to this type with no null check here.
   */
  @Deprecated
  public static ItemHistoryHerbsPrescriBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the item_history_herbs_prescri layout tag, otherwise binding fails.
    return (ItemHistoryHerbsPrescriBinding)bind(component, view, R.layout.item_history_herbs_prescri);
  }
}
