/*
 * Gives typed access to six views of the item_used_drugs_list layout. That access comes either
 * from inflating the layout fresh or from binding a view that was already inflated from it. The
 * non-deprecated inflate and bind overloads only add the default binding component and forward to
 * their deprecated twins, which hand the layout id to ViewDataBinding. A subclass supplies the
 * views through the protected constructor, so the fields are fixed once the binding is built.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_used_drugs_list layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemUsedDrugsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rvDrugsList;

  @NonNull
  public final TextView tvClinicalDiagnosis;

  @NonNull
  public final TextView tvPrescriptioName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * in this package passes 0 because the layout has no variables.
   */
  protected ItemUsedDrugsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEditIcon, LinearLayout ll, RecyclerView rvDrugsList, TextView tvClinicalDiagnosis,
      TextView tvPrescriptioName, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditIcon = ivEditIcon;
    this.ll = ll;
    this.rvDrugsList = rvDrugsList;
    this.tvClinicalDiagnosis = tvClinicalDiagnosis;
    this.tvPrescriptioName = tvPrescriptioName;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ItemUsedDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsedDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemUsedDrugsListBinding>inflateInternal(inflater, R.layout.item_used_drugs_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsedDrugsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsedDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot give a view with no parent, which the caller must add
    // to a hierarchy itself.
    return ViewDataBinding.<ItemUsedDrugsListBinding>inflateInternal(inflater, R.layout.item_used_drugs_list, null, false, component);
  }

  public static ItemUsedDrugsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsedDrugsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_used_drugs_list layout tag, otherwise binding fails.
    return (ItemUsedDrugsListBinding)bind(component, view, R.layout.item_used_drugs_list);
  }
}
