/*
 * Holds the image view and two text views of the item_drug_demand layout, so they can be reached
 * by field instead of by id lookup. Instances come only from the static factories: inflate builds
 * a fresh tree from R.layout.item_drug_demand, and bind adopts an existing one. Each overload that
 * lacks a component argument fills in DataBindingUtil's default component before delegating. The
 * protected constructor just stores the views passed in, and ViewDataBinding's helpers decide
 * which concrete object is returned.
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
 * Binding for the item_drug_demand layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemDrugDemandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDrug;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugNumber;

  /**
   * The subclass must pass its casts in this parameter order. tvDrugName and tvDrugNumber are both
   * TextView, so swapping them would compile but bind each field to the wrong view.
   */
  protected ItemDrugDemandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDrug, TextView tvDrugName, TextView tvDrugNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrug = ivDrug;
    this.tvDrugName = tvDrugName;
    this.tvDrugNumber = tvDrugNumber;
  }

  @NonNull
  public static ItemDrugDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_drug_demand and returns the binding for it, typed as
    // this class.
    return ViewDataBinding.<ItemDrugDemandBinding>inflateInternal(inflater, R.layout.item_drug_demand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrugDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrugDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrugDemandBinding>inflateInternal(inflater, R.layout.item_drug_demand, null, false, component);
  }

  public static ItemDrugDemandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrugDemandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_drug_demand layout tag, otherwise binding fails.
    return (ItemDrugDemandBinding)bind(component, view, R.layout.item_drug_demand);
  }
}
