/*
 * Keeps typed references to the six id-carrying views of the item_in_edit_prescription layout, one
 * ImageView and five TextViews. Static factories return a binding by inflating the layout or by
 * wrapping a view already inflated from it. Inflation funnels into ViewDataBinding.inflateInternal
 * and wrapping into ViewDataBinding.bind, both with the fixed layout resource, and the generated
 * subclass locates the views and passes them to the protected constructor. Overloads with no
 * component argument supply DataBindingUtil.getDefaultComponent().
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
 * Binding for the item_in_edit_prescription layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemInEditPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReTip;

  @NonNull
  public final TextView tvDeType;

  @NonNull
  public final TextView tvHerbName;

  @NonNull
  public final TextView tvReimbursement;

  @NonNull
  public final TextView tvStockMark;

  @NonNull
  public final TextView tvWeight;

  /**
   * Called by the generated subclass with views already cast; the fields are final, so the bound
   * views cannot change for the life of the binding.
   */
  protected ItemInEditPrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivReTip, TextView tvDeType, TextView tvHerbName,
      TextView tvReimbursement, TextView tvStockMark, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReTip = ivReTip;
    this.tvDeType = tvDeType;
    this.tvHerbName = tvHerbName;
    this.tvReimbursement = tvReimbursement;
    this.tvStockMark = tvStockMark;
    this.tvWeight = tvWeight;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params for the root element of the inflated view.
   */
  @NonNull
  public static ItemInEditPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInEditPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInEditPrescriptionBinding>inflateInternal(inflater, R.layout.item_in_edit_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInEditPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInEditPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInEditPrescriptionBinding>inflateInternal(inflater, R.layout.item_in_edit_prescription, null, false, component);
  }

  public static ItemInEditPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInEditPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_in_edit_prescription layout tag, otherwise binding fails.
    return (ItemInEditPrescriptionBinding)bind(component, view, R.layout.item_in_edit_prescription);
  }
}
