/*
 * Gives typed access to the four views of the item_agreement_rx_leve4 layout, two images and two
 * texts, and builds the binding by inflating the layout or by binding to a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil's default component and
 * forward to their deprecated twins, which pass the layout id to ViewDataBinding. The constructor
 * only stores the views; ItemAgreementRxLeve4BindingImpl looks them up by id and supplies them.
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
 * Binding for the item_agreement_rx_leve4 layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class ItemAgreementRxLeve4Binding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's bindings array; ivRx2, tvDrugName and tvDrugNum follow in
   * slots 2 to 4.
   */
  @NonNull
  public final ImageView ivDrugImg;

  @NonNull
  public final ImageView ivRx2;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugNum;

  /**
   * _localFieldCount counts the observable fields the binding watches;
   * ItemAgreementRxLeve4BindingImpl passes 0.
   */
  protected ItemAgreementRxLeve4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDrugImg, ImageView ivRx2, TextView tvDrugName, TextView tvDrugNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrugImg = ivDrugImg;
    this.ivRx2 = ivRx2;
    this.tvDrugName = tvDrugName;
    this.tvDrugNum = tvDrugNum;
  }

  @NonNull
  public static ItemAgreementRxLeve4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgreementRxLeve4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, when not null,
    // only supplies layout parameters.
    return ViewDataBinding.<ItemAgreementRxLeve4Binding>inflateInternal(inflater, R.layout.item_agreement_rx_leve4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgreementRxLeve4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgreementRxLeve4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgreementRxLeve4Binding>inflateInternal(inflater, R.layout.item_agreement_rx_leve4, null, false, component);
  }

  public static ItemAgreementRxLeve4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgreementRxLeve4Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_agreement_rx_leve4 layout tag, otherwise binding fails.
    return (ItemAgreementRxLeve4Binding)bind(component, view, R.layout.item_agreement_rx_leve4);
  }
}
