/*
 * Declares the typed view handles for the dialog_drugs_list layout and the static factories that
 * create or attach them. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated twin, which passes the layout
 * id to ViewDataBinding. The eight views reach the fields through the protected constructor, which
 * DialogDrugsListBindingImpl calls after it maps the inflated tree.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.view.MoneyView;

/**
 * Binding for the dialog_drugs_list layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogDrugsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClosePop;

  @NonNull
  public final LinearLayout llSubmitPop;

  @NonNull
  public final LinearLayout llTopTips;

  @NonNull
  public final MoneyView mvTotalPricePop;

  @NonNull
  public final RecyclerView rvDoctorDrugsList;

  @NonNull
  public final TextView tvClearPop;

  @NonNull
  public final TextView tvMyDrugsNumberPop;

  @NonNull
  public final TextView tvTopTips;

  /**
   * DialogDrugsListBindingImpl passes 0 for _localFieldCount because the layout observes no
   * fields, and it passes the views already cast and in this parameter order.
   */
  protected DialogDrugsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llClosePop, LinearLayout llSubmitPop, LinearLayout llTopTips,
      MoneyView mvTotalPricePop, RecyclerView rvDoctorDrugsList, TextView tvClearPop,
      TextView tvMyDrugsNumberPop, TextView tvTopTips) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments store each view exactly as given, with no checks, so callers must supply
    // non-null views to keep the @NonNull promise.
    this.llClosePop = llClosePop;
    this.llSubmitPop = llSubmitPop;
    this.llTopTips = llTopTips;
    this.mvTotalPricePop = mvTotalPricePop;
    this.rvDoctorDrugsList = rvDoctorDrugsList;
    this.tvClearPop = tvClearPop;
    this.tvMyDrugsNumberPop = tvMyDrugsNumberPop;
    this.tvTopTips = tvTopTips;
  }

  @NonNull
  public static DialogDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<DialogDrugsListBinding>inflateInternal(inflater, R.layout.dialog_drugs_list, root, attachToRoot, component);
  }

  /**
   * This is the parentless variant for code that has no container at hand; it still uses the
   * default component.
   */
  @NonNull
  public static DialogDrugsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated two-argument overload below, so every parentless inflate shares one
    // path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDrugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<DialogDrugsListBinding>inflateInternal(inflater, R.layout.dialog_drugs_list, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from dialog_drugs_list instead of inflating a new
   * one.
   */
  public static DialogDrugsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDrugsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_drugs_list layout tag, otherwise binding fails.
    return (DialogDrugsListBinding)bind(component, view, R.layout.dialog_drugs_list);
  }
}
