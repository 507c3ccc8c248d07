/*
 * Inflates the item_recommend_drug_to_search layout, or attaches to a view that already holds it,
 * and exposes the drug image and drug-name text as typed fields. The inflate overloads differ only
 * in parent handling and component source. Each ends in ViewDataBinding.inflateInternal with this
 * layout id. The bind overloads end in the base bind lookup, and omitted components default to
 * DataBindingUtil's. A concrete subclass finds the two views and supplies them through the
 * protected constructor.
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
 * Binding for the item_recommend_drug_to_search layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ItemRecommendDrugToSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDrugImg;

  @NonNull
  public final TextView tvDrugName;

  /**
   * ivDrugImg must come before tvDrugName. ItemRecommendDrugToSearchBindingImpl passes slot 1 as
   * the ImageView and slot 2 as the TextView, so reordering would fail the casts.
   */
  protected ItemRecommendDrugToSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDrugImg, TextView tvDrugName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrugImg = ivDrugImg;
    this.tvDrugName = tvDrugName;
  }

  @NonNull
  public static ItemRecommendDrugToSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot true receives the new root; with false it only sets layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendDrugToSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated, yet the other inflate overloads with a parent route through it.
    return ViewDataBinding.<ItemRecommendDrugToSearchBinding>inflateInternal(inflater, R.layout.item_recommend_drug_to_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendDrugToSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendDrugToSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent and no container layout params.
    return ViewDataBinding.<ItemRecommendDrugToSearchBinding>inflateInternal(inflater, R.layout.item_recommend_drug_to_search, null, false, component);
  }

  public static ItemRecommendDrugToSearchBinding bind(@NonNull View view) {
    // Use it for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendDrugToSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the item_recommend_drug_to_search layout tag, otherwise binding fails.
    return (ItemRecommendDrugToSearchBinding)bind(component, view, R.layout.item_recommend_drug_to_search);
  }
}
