/*
 * Declares the typed view handles for the fragment_pharmacy_used_add_drug layout: a RecyclerView
 * inside a SmartRefreshLayout, two empty-state containers, edit text and tip labels, and three
 * further labels. A generated subclass finds the views and passes them to the constructor, which
 * stores each in a final field. The inflate overloads funnel into ViewDataBinding.inflateInternal
 * and the bind overloads into ViewDataBinding.bind, each with this layout id.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_pharmacy_used_add_drug layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class FragmentPharmacyUsedAddDrugBinding extends ViewDataBinding {
  /**
   * Field names are the layout ids in camelCase, so the id ll_no_data becomes llNoData and
   * ll_no_data_info becomes llNoDataInfo.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llNoDataInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed LinearLayout, so only LinearLayout methods are available here without a cast.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvInsuranceDrug;

  @NonNull
  public final TextView tvMatchChronic;

  /**
   * Parameters follow alphabetical field order, which differs from slot order: llNoData comes
   * first here but holds slot 6, so the implementation passes bindings[6] first.
   */
  protected FragmentPharmacyUsedAddDrugBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoData, LinearLayout llNoDataInfo,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout scrollView,
      TextView tvEdit, TextView tvEditTip, TextView tvInStock, TextView tvInsuranceDrug,
      TextView tvMatchChronic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.llNoDataInfo = llNoDataInfo;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvEdit = tvEdit;
    this.tvEditTip = tvEditTip;
    this.tvInStock = tvInStock;
    this.tvInsuranceDrug = tvInsuranceDrug;
    this.tvMatchChronic = tvMatchChronic;
  }

  /**
   * With a parent and attachToRoot false, the parent supplies layout params for the root without
   * the view being added.
   */
  @NonNull
  public static FragmentPharmacyUsedAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacyUsedAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentPharmacyUsedAddDrugBinding>inflateInternal(inflater, R.layout.fragment_pharmacy_used_add_drug, root, attachToRoot, component);
  }

  /**
   * Without a parent, LayoutInflater ignores the layout_ attributes on the root element.
   */
  @NonNull
  public static FragmentPharmacyUsedAddDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPharmacyUsedAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentPharmacyUsedAddDrugBinding>inflateInternal(inflater, R.layout.fragment_pharmacy_used_add_drug, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of inflating a new one.
   */
  public static FragmentPharmacyUsedAddDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPharmacyUsedAddDrugBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_pharmacy_used_add_drug layout tag, otherwise binding fails.
    return (FragmentPharmacyUsedAddDrugBinding)bind(component, view, R.layout.fragment_pharmacy_used_add_drug);
  }
}
