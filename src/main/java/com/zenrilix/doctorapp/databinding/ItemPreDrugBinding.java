/*
 * Exposes the views of the item_pre_drug layout as typed public fields, including two editable
 * inputs, etConsumptionNumber and etRemarks, next to text views and viewLine. The inflate
 * overloads build a new hierarchy from the layout resource, while bind wraps a view already
 * inflated from it. Both paths route through ViewDataBinding, which produces the concrete subclass
 * that passes the views in constructor order. Every field is final and set once, in the
 * constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_pre_drug layout; each view field is non-null because the layout must contain
 * a view with that id.
 */
public abstract class ItemPreDrugBinding extends ViewDataBinding {
  /**
   * etConsumptionNumber and etRemarks are the only fields typed as EditText, so only they expose
   * editable text to callers.
   */
  @NonNull
  public final EditText etConsumptionNumber;

  @NonNull
  public final EditText etRemarks;

  /**
   * llConsumptionNumber is the only field typed as LinearLayout, so it is the only one that offers
   * layout-specific calls.
   */
  @NonNull
  public final LinearLayout llConsumptionNumber;

  @NonNull
  public final TextView tvAppropriate;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvDrugsDays;

  @NonNull
  public final TextView tvDrugsName;

  @NonNull
  public final TextView tvDrugsNumber;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvUsage;

  /**
   * viewLine is typed as plain View, so only generic view operations such as visibility apply to
   * it.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order is the contract with the concrete subclass, which passes views
   * positionally. Seven of the parameters are TextView, so swapping two of them would compile and
   * wire text to the wrong field.
   */
  protected ItemPreDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConsumptionNumber, EditText etRemarks, LinearLayout llConsumptionNumber,
      TextView tvAppropriate, TextView tvConsumption, TextView tvDrugsDays, TextView tvDrugsName,
      TextView tvDrugsNumber, TextView tvLabel, TextView tvSku, TextView tvUsage, View viewLine) {
    // _localFieldCount sizes the base class's table of observed data fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etConsumptionNumber = etConsumptionNumber;
    this.etRemarks = etRemarks;
    this.llConsumptionNumber = llConsumptionNumber;
    this.tvAppropriate = tvAppropriate;
    this.tvConsumption = tvConsumption;
    this.tvDrugsDays = tvDrugsDays;
    this.tvDrugsName = tvDrugsName;
    this.tvDrugsNumber = tvDrugsNumber;
    this.tvLabel = tvLabel;
    this.tvSku = tvSku;
    this.tvUsage = tvUsage;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemPreDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemPreDrugBinding>inflateInternal(inflater, R.layout.item_pre_drug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemPreDrugBinding>inflateInternal(inflater, R.layout.item_pre_drug, null, false, component);
  }

  /**
   * Wraps an already inflated view, so the fields point into that existing hierarchy instead of a
   * new one.
   */
  public static ItemPreDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the lookup by this layout id returns this binding type.
   */
  @Deprecated
  public static ItemPreDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_pre_drug layout tag, otherwise binding fails.
    return (ItemPreDrugBinding)bind(component, view, R.layout.item_pre_drug);
  }
}
