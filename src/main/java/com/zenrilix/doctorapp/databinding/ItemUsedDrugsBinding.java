/*
 * Holds typed references to the views of the item_used_drugs layout so callers reach them without
 * lookups. Every static inflate and bind factory ends in a ViewDataBinding call keyed by
 * R.layout.item_used_drugs, which returns the concrete binding for that layout. The overloads
 * without a component argument pass DataBindingUtil's default component. The constructor only
 * stores the views its subclass hands over, so each final field is set once and never reassigned.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MoneyView;

/**
 * Binding for the item_used_drugs layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemUsedDrugsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEditIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llChangePrice;

  @NonNull
  public final LinearLayout llComponyPrice;

  @NonNull
  public final LinearLayout llEtPrice;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView mvComponyPrice;

  @NonNull
  public final TextView mvLeftPrice;

  /**
   * Only field typed as the app's MoneyView; mvComponyPrice, mvLeftPrice and mvRightPrice are
   * plain TextViews, so MoneyView-specific calls work only on this one.
   */
  @NonNull
  public final MoneyView mvPrice;

  @NonNull
  public final TextView mvRightPrice;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvChangePrice;

  @NonNull
  public final TextView tvCyyButton;

  @NonNull
  public final TextView tvFlag2;

  @NonNull
  public final TextView tvHas;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvInfoTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameInfo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRx;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters run in alphabetical order of field name, not layout order, and the subclass must
   * pass views in exactly this order; many neighbours share a type, so swapping two TextViews
   * would still compile but wire the wrong views.
   */
  protected ItemUsedDrugsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, ImageView ivDelete, ImageView ivEditIcon, ImageView ivImg,
      LinearLayout llChangePrice, LinearLayout llComponyPrice, LinearLayout llEtPrice,
      LinearLayout llItem, TextView mvComponyPrice, TextView mvLeftPrice, MoneyView mvPrice,
      TextView mvRightPrice, TextView tvCenter, TextView tvChangePrice, TextView tvCyyButton,
      TextView tvFlag2, TextView tvHas, TextView tvIndex, TextView tvInfoTips, TextView tvName,
      TextView tvNameInfo, TextView tvNumber, TextView tvRx, TextView tvTips) {
    // The subclass passes 0 for the local field count, so the base class tracks no observable
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivDelete = ivDelete;
    this.ivEditIcon = ivEditIcon;
    this.ivImg = ivImg;
    this.llChangePrice = llChangePrice;
    this.llComponyPrice = llComponyPrice;
    this.llEtPrice = llEtPrice;
    this.llItem = llItem;
    this.mvComponyPrice = mvComponyPrice;
    this.mvLeftPrice = mvLeftPrice;
    this.mvPrice = mvPrice;
    this.mvRightPrice = mvRightPrice;
    this.tvCenter = tvCenter;
    this.tvChangePrice = tvChangePrice;
    this.tvCyyButton = tvCyyButton;
    this.tvFlag2 = tvFlag2;
    this.tvHas = tvHas;
    this.tvIndex = tvIndex;
    this.tvInfoTips = tvInfoTips;
    this.tvName = tvName;
    this.tvNameInfo = tvNameInfo;
    this.tvNumber = tvNumber;
    this.tvRx = tvRx;
    this.tvTips = tvTips;
  }

  /**
   * Passing the parent with attachToRoot false lets LayoutInflater build the root's layout params
   * for that parent while leaving attachment to the caller.
   */
  @NonNull
  public static ItemUsedDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in one of these two inflateInternal calls, which differ only in the
   * parent and attach flag they pass.
   */
  @NonNull
  @Deprecated
  public static ItemUsedDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemUsedDrugsBinding>inflateInternal(inflater, R.layout.item_used_drugs, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater drops the root's layout_ width and height attributes, so the
   * size comes from whichever container adds the view later.
   */
  @NonNull
  public static ItemUsedDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsedDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemUsedDrugsBinding>inflateInternal(inflater, R.layout.item_used_drugs, null, false, component);
  }

  /**
   * Creates no views; it wraps a tree already inflated from item_used_drugs, for example by a
   * plain LayoutInflater call.
   */
  public static ItemUsedDrugsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsedDrugsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_used_drugs layout tag, otherwise binding fails.
    return (ItemUsedDrugsBinding)bind(component, view, R.layout.item_used_drugs);
  }
}
