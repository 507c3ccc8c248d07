/*
 * Typed binding for the item_long_rx_drug layout that holds its two TextViews, tvContent and
 * tvText. Callers either inflate a new row or bind one that is already inflated, and every path
 * goes through ViewDataBinding. The overloads without a component use DataBindingUtil's default
 * one.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the item_long_rx_drug layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemLongRxDrugBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvText;

  /**
   * The Impl fills tvContent from slot 1 and tvText from slot 2 of its mapped views, and passes 0
   * observed fields.
   */
  protected ItemLongRxDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemLongRxDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLongRxDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null. A null root also leaves the inflated
    // view without parent-derived layout parameters.
    return ViewDataBinding.<ItemLongRxDrugBinding>inflateInternal(inflater, R.layout.item_long_rx_drug, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLongRxDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLongRxDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemLongRxDrugBinding>inflateInternal(inflater, R.layout.item_long_rx_drug, null, false, component);
  }

  public static ItemLongRxDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLongRxDrugBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_long_rx_drug layout tag, otherwise binding fails.
    return (ItemLongRxDrugBinding)bind(component, view, R.layout.item_long_rx_drug);
  }
}
