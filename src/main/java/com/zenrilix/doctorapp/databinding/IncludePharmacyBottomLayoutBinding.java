/*
 * Gives typed access to six views of the include_pharmacy_bottom_layout resource through final
 * fields that the constructor sets once. The values come from a subclass, which casts the views it
 * mapped out of the inflated tree. The static factories either inflate the layout or bind a view
 * that is already inflated. Each overload without a component passes DataBindingUtil's default
 * component to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or bind with
 * this layout's id.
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
 * Binding for the include_pharmacy_bottom_layout layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class IncludePharmacyBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMyDrugsList;

  @NonNull
  public final LinearLayout llInventoryShortageTips;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView mvTotalPrice;

  @NonNull
  public final TextView tvMyDrugsNumber;

  @NonNull
  public final TextView tvStockEnoughTips;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0. Each view arrives already cast from its mapped slot, for example slot 1 for
   * ivMyDrugsList and slot 6 for tvStockEnoughTips.
   */
  protected IncludePharmacyBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMyDrugsList, LinearLayout llInventoryShortageTips,
      LinearLayout llSubmit, TextView mvTotalPrice, TextView tvMyDrugsNumber,
      TextView tvStockEnoughTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyDrugsList = ivMyDrugsList;
    this.llInventoryShortageTips = llInventoryShortageTips;
    this.llSubmit = llSubmit;
    this.mvTotalPrice = mvTotalPrice;
    this.tvMyDrugsNumber = tvMyDrugsNumber;
    this.tvStockEnoughTips = tvStockEnoughTips;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. The binding still refers to the
   * layout's own root view, not to the parent.
   */
  @NonNull
  public static IncludePharmacyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePharmacyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<IncludePharmacyBottomLayoutBinding>inflateInternal(inflater, R.layout.include_pharmacy_bottom_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore get no LayoutParams until the
   * caller adds the view to a container.
   */
  @NonNull
  public static IncludePharmacyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePharmacyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<IncludePharmacyBottomLayoutBinding>inflateInternal(inflater, R.layout.include_pharmacy_bottom_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, passing on the default component,
   * instead of inflating a new tree.
   */
  public static IncludePharmacyBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePharmacyBottomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the include_pharmacy_bottom_layout layout tag, otherwise binding fails.
    return (IncludePharmacyBottomLayoutBinding)bind(component, view, R.layout.include_pharmacy_bottom_layout);
  }
}
