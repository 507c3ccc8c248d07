/*
 * Inflates the item_related_drug layout, or attaches to a view that already holds it, and exposes
 * one ImageView and four TextViews as typed fields. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads funnel into the base
 * bind lookup, and any overload lacking a component uses DataBindingUtil's default. The protected
 * constructor only stores views that a concrete subclass has already found.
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
 * Binding for the item_related_drug layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemRelatedDrugBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvIndexOrIntegral;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelatedDrug;

  /**
   * Views arrive in name order: ivImg, tvIndexOrIntegral, tvName, tvPrice, tvRelatedDrug.
   * ItemRelatedDrugBindingImpl passes slots 1 to 5 in that same order, so adding a view means
   * renumbering both places.
   */
  protected ItemRelatedDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvIndexOrIntegral, TextView tvName, TextView tvPrice,
      TextView tvRelatedDrug) {
    // The shown subclass passes 0 here, since no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvIndexOrIntegral = tvIndexOrIntegral;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRelatedDrug = tvRelatedDrug;
  }

  @NonNull
  public static ItemRelatedDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the parent; false keeps it detached but sized by the
    // parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRelatedDrugBinding>inflateInternal(inflater, R.layout.item_related_drug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRelatedDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelatedDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false together mean no layout params from a container.
    return ViewDataBinding.<ItemRelatedDrugBinding>inflateInternal(inflater, R.layout.item_related_drug, null, false, component);
  }

  public static ItemRelatedDrugBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRelatedDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_related_drug layout tag, otherwise binding fails.
    return (ItemRelatedDrugBinding)bind(component, view, R.layout.item_related_drug);
  }
}
