/*
 * Gives typed access to six views of the item_used_western layout. The views come either from
 * inflating the layout or from binding a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding with the layout id. The protected constructor stores the views the subclass
 * found, so each field is set once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_used_western layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemUsedWesternBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final TextView tvClinicalDiagnosis;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPrescriptionName;

  /**
   * Typed as plain View, so callers get only View methods here; the layout's tvRemove can be any
   * view class.
   */
  @NonNull
  public final View tvRemove;

  /**
   * Parameter order here must match the order of the casts in the implementation's super call.
   */
  protected ItemUsedWesternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEditIcon, RecyclerView rvDrugs, TextView tvClinicalDiagnosis, TextView tvEdit,
      TextView tvPrescriptionName, View tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditIcon = ivEditIcon;
    this.rvDrugs = rvDrugs;
    this.tvClinicalDiagnosis = tvClinicalDiagnosis;
    this.tvEdit = tvEdit;
    this.tvPrescriptionName = tvPrescriptionName;
    this.tvRemove = tvRemove;
  }

  @NonNull
  public static ItemUsedWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsedWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemUsedWesternBinding>inflateInternal(inflater, R.layout.item_used_western, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsedWesternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsedWesternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ItemUsedWesternBinding>inflateInternal(inflater, R.layout.item_used_western, null, false, component);
  }

  public static ItemUsedWesternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsedWesternBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_used_western layout tag, otherwise binding fails.
    return (ItemUsedWesternBinding)bind(component, view, R.layout.item_used_western);
  }
}
