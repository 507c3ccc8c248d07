/*
 * Gives typed access to the nine views of the item_pre_prescription layout. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_pre_prescription. The object returned is the subclass registered for that layout,
 * such as ItemPrePrescriptionBindingImpl, whose constructor sets the final fields below exactly
 * once. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_pre_prescription layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemPrePrescriptionBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  @NonNull
  public final TextView tvRight4;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount sizes the base class's table of watched observable fields;
   * ItemPrePrescriptionBindingImpl passes 0. The view arguments come in alphabetical order of
   * their ids, not in slot order, so a subclass must match this order.
   */
  protected ItemPrePrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDrug, TextView tvDiagnosis, TextView tvPatientName, TextView tvRight1,
      TextView tvRight2, TextView tvRight3, TextView tvRight4, TextView tvStatus, TextView tvTime) {
    // Java requires the base constructor to run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDrug = rvDrug;
    this.tvDiagnosis = tvDiagnosis;
    this.tvPatientName = tvPatientName;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvRight4 = tvRight4;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Passing the future parent with attachToRoot false lets the root element's layout attributes be
   * resolved against it without adding the view to it.
   */
  @NonNull
  public static ItemPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemPrePrescriptionBinding>inflateInternal(inflater, R.layout.item_pre_prescription, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_width and layout_height are not turned into layout
   * params.
   */
  @NonNull
  public static ItemPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemPrePrescriptionBinding>inflateInternal(inflater, R.layout.item_pre_prescription, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one, using the default component.
   */
  public static ItemPrePrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrePrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_pre_prescription layout tag, otherwise binding fails.
    return (ItemPrePrescriptionBinding)bind(component, view, R.layout.item_pre_prescription);
  }
}
