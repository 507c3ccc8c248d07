/*
 * Declares the public view handles for the item_search_drug row and the static ways to get one,
 * either by inflating the layout or by binding a view inflated elsewhere. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those hand the layout id to ViewDataBinding, which builds the concrete binding; that
 * binding fills these fields through the protected constructor.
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
 * Binding for the item_search_drug layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemSearchDrugBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddArrow;

  /**
   * Filled from the view with id iv_drugs_reduce; the field name is the camel-cased id.
   */
  @NonNull
  public final ImageView ivDrugsReduce;

  /**
   * Filled from the view with id iv_img, again camel-cased.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivRecommend;

  /**
   * Typed as LinearLayout, so the layout element behind llDrugsNumber must be a LinearLayout or a
   * subclass, or the cast in the implementation fails.
   */
  @NonNull
  public final LinearLayout llDrugsNumber;

  /**
   * Despite its prefix this is a TextView; the implementation casts slot 6 to TextView.
   */
  @NonNull
  public final TextView mvComponyPrice;

  @NonNull
  public final TextView tvChronicNames;

  @NonNull
  public final TextView tvDrugsNumber;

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
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRx;

  @NonNull
  public final TextView tvUsedNumber;

  /**
   * A plain View, because the element with id view is cast only to android.view.View.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow the same order as slots 1 to 19 in the implementation's cast list;
   * reordering one side alone assigns views to the wrong fields or throws ClassCastException.
   */
  protected ItemSearchDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddArrow, ImageView ivDrugsReduce, ImageView ivImg, ImageView ivRecommend,
      LinearLayout llDrugsNumber, TextView mvComponyPrice, TextView tvChronicNames,
      TextView tvDrugsNumber, TextView tvFlag2, TextView tvHas, TextView tvIndex,
      TextView tvInventoryShortage, TextView tvName, TextView tvNameInfo, TextView tvNumber,
      TextView tvRemind, TextView tvRx, TextView tvUsedNumber, View view) {
    // The local field count is the number of observables tracked; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddArrow = ivAddArrow;
    this.ivDrugsReduce = ivDrugsReduce;
    this.ivImg = ivImg;
    this.ivRecommend = ivRecommend;
    this.llDrugsNumber = llDrugsNumber;
    this.mvComponyPrice = mvComponyPrice;
    this.tvChronicNames = tvChronicNames;
    this.tvDrugsNumber = tvDrugsNumber;
    this.tvFlag2 = tvFlag2;
    this.tvHas = tvHas;
    this.tvIndex = tvIndex;
    this.tvInventoryShortage = tvInventoryShortage;
    this.tvName = tvName;
    this.tvNameInfo = tvNameInfo;
    this.tvNumber = tvNumber;
    this.tvRemind = tvRemind;
    this.tvRx = tvRx;
    this.tvUsedNumber = tvUsedNumber;
    this.view = view;
  }

  /**
   * With attachToRoot true the inflated row is added to root at once; the binding still refers to
   * the row's own root view.
   */
  @NonNull
  public static ItemSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ItemSearchDrugBinding>inflateInternal(inflater, R.layout.item_search_drug, root, attachToRoot, component);
  }

  /**
   * Parentless variant: with no parent, the row root's layout attributes are not resolved against
   * any container.
   */
  @NonNull
  public static ItemSearchDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ItemSearchDrugBinding>inflateInternal(inflater, R.layout.item_search_drug, null, false, component);
  }

  public static ItemSearchDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this abstract type, so callers reach the views only through the public
   * fields.
   */
  @Deprecated
  public static ItemSearchDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_search_drug layout tag, otherwise binding fails.
    return (ItemSearchDrugBinding)bind(component, view, R.layout.item_search_drug);
  }
}
