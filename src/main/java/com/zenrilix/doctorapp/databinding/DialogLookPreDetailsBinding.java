/*
 * Gives typed access to the fifteen views of the dialog_look_pre_details layout through an
 * abstract data-binding class. Callers either inflate the layout or bind a view that is already
 * inflated, and get back an instance of a concrete subclass such as
 * DialogLookPreDetailsBindingImpl. All public factories end in one of two calls:
 * ViewDataBinding.inflateInternal with this layout id, or ViewDataBinding.bind with it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores views that the subclass has already resolved; this class never searches the view tree
 * itself.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_look_pre_details layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogLookPreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout clPreAmount;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDiagnosisFee;

  @NonNull
  public final TextView tvDiagnosisFeeTitle;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPreAmount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTipIcon;

  @NonNull
  public final TextView tvTotalCommodityFee;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceTitle;

  @NonNull
  public final TextView tvUnitNumber;

  /**
   * Subclasses must pass every view already looked up and cast. _localFieldCount is the number of
   * observable fields the subclass tracks, and DialogLookPreDetailsBindingImpl passes 0.
   */
  protected DialogLookPreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl3, ConstraintLayout cl4, ConstraintLayout clPreAmount,
      LinearLayout llBottom, TextView tvDiagnosisFee, TextView tvDiagnosisFeeTitle,
      TextView tvDiscountPrice, TextView tvPreAmount, TextView tvScore, TextView tvSubmit,
      TextView tvTipIcon, TextView tvTotalCommodityFee, TextView tvTotalPrice,
      TextView tvTotalPriceTitle, TextView tvUnitNumber) {
    // The superclass records the component and the root before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.clPreAmount = clPreAmount;
    this.llBottom = llBottom;
    this.tvDiagnosisFee = tvDiagnosisFee;
    this.tvDiagnosisFeeTitle = tvDiagnosisFeeTitle;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPreAmount = tvPreAmount;
    this.tvScore = tvScore;
    this.tvSubmit = tvSubmit;
    this.tvTipIcon = tvTipIcon;
    this.tvTotalCommodityFee = tvTotalCommodityFee;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.tvUnitNumber = tvUnitNumber;
  }

  @NonNull
  public static DialogLookPreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLookPreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<DialogLookPreDetailsBinding>inflateInternal(inflater, R.layout.dialog_look_pre_details, root, attachToRoot, component);
  }

  /**
   * With no parent and no attach flag, the returned root has no parent; the caller must add it to
   * a container or a dialog.
   */
  @NonNull
  public static DialogLookPreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLookPreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<DialogLookPreDetailsBinding>inflateInternal(inflater, R.layout.dialog_look_pre_details, null, false, component);
  }

  /**
   * Use this for a view that already holds the inflated dialog_look_pre_details layout, for
   * example one inflated without the binding factories; it applies the default component.
   */
  public static DialogLookPreDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLookPreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_look_pre_details layout tag, otherwise binding fails.
    return (DialogLookPreDetailsBinding)bind(component, view, R.layout.dialog_look_pre_details);
  }
}
