/*
 * Exposes the views of the item_pharmacy_used_add_drug layout as typed public fields, so callers
 * reach them without findViewById. Callers get an instance either from an inflate overload, which
 * builds a new hierarchy from the layout resource, or from bind, which wraps a view already
 * inflated from it. Both paths go through ViewDataBinding, which creates the concrete subclass
 * that supplies each view to the constructor. The fields are final, so each one keeps pointing at
 * the same view for the binding's lifetime.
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

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_pharmacy_used_add_drug layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ItemPharmacyUsedAddDrugBinding extends ViewDataBinding {
  /**
   * ivDelete, ivDrugsAdd and ivDrugsReduce are declared as ImageView, and the subclass's casts
   * only succeed while the layout uses that view class for these ids.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDrugsAdd;

  @NonNull
  public final ImageView ivDrugsReduce;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivRecommend;

  /**
   * llDrugsNumber is the only field typed as LinearLayout, so it is the only one that offers
   * layout-specific calls to callers.
   */
  @NonNull
  public final LinearLayout llDrugsNumber;

  @NonNull
  public final TextView mvComponyPrice;

  @NonNull
  public final TextView tvChronicNames;

  @NonNull
  public final TextView tvDrugsNumber;

  @NonNull
  public final TextView tvFindReplace;

  @NonNull
  public final TextView tvFlag2;

  @NonNull
  public final TextView tvHas;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvInventoryShortage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameInfo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRx;

  /**
   * The field named view is typed only as View, so callers get generic operations such as
   * visibility and background but no widget-specific API.
   */
  @NonNull
  public final View view;

  /**
   * The parameter order is the contract with the subclass, which passes bindings[1] through
   * bindings[20] positionally. Most neighbouring parameters share the TextView type, so swapping
   * two would still compile and silently wire the wrong view to a field.
   */
  protected ItemPharmacyUsedAddDrugBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivDrugsAdd, ImageView ivDrugsReduce,
      ImageView ivEditIcon, ImageView ivImg, ImageView ivRecommend, LinearLayout llDrugsNumber,
      TextView mvComponyPrice, TextView tvChronicNames, TextView tvDrugsNumber,
      TextView tvFindReplace, TextView tvFlag2, TextView tvHas, TextView tvIndex,
      TextView tvInventoryShortage, TextView tvName, TextView tvNameInfo, TextView tvNumber,
      TextView tvRx, View view) {
    // _localFieldCount sizes the base class's table of observed data fields; the subclass passes 0
    // because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivDrugsAdd = ivDrugsAdd;
    this.ivDrugsReduce = ivDrugsReduce;
    this.ivEditIcon = ivEditIcon;
    this.ivImg = ivImg;
    this.ivRecommend = ivRecommend;
    this.llDrugsNumber = llDrugsNumber;
    this.mvComponyPrice = mvComponyPrice;
    this.tvChronicNames = tvChronicNames;
    this.tvDrugsNumber = tvDrugsNumber;
    this.tvFindReplace = tvFindReplace;
    this.tvFlag2 = tvFlag2;
    this.tvHas = tvHas;
    this.tvIndex = tvIndex;
    this.tvInventoryShortage = tvInventoryShortage;
    this.tvName = tvName;
    this.tvNameInfo = tvNameInfo;
    this.tvNumber = tvNumber;
    this.tvRx = tvRx;
    this.view = view;
  }

  @NonNull
  public static ItemPharmacyUsedAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPharmacyUsedAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemPharmacyUsedAddDrugBinding>inflateInternal(inflater, R.layout.item_pharmacy_used_add_drug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPharmacyUsedAddDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with a null parent and attachToRoot false, so
    // the root's XML layout params are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPharmacyUsedAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemPharmacyUsedAddDrugBinding>inflateInternal(inflater, R.layout.item_pharmacy_used_add_drug, null, false, component);
  }

  /**
   * Use this when the view was inflated without data binding; the returned fields then point into
   * that existing hierarchy instead of a new one.
   */
  public static ItemPharmacyUsedAddDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the base bind returns a plain ViewDataBinding. It holds because the
   * layout id passed selects this binding type.
   */
  @Deprecated
  public static ItemPharmacyUsedAddDrugBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the item_pharmacy_used_add_drug layout tag, otherwise binding fails.
    return (ItemPharmacyUsedAddDrugBinding)bind(component, view, R.layout.item_pharmacy_used_add_drug);
  }
}
