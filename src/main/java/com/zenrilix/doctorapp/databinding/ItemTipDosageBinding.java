/*
 * Declares the six view handles of the item_tip_dosage layout and the static factories that
 * inflate or bind it. Two handles, item and line4, are typed as plain View, so only View methods
 * are reachable on them without a cast; the other four are TextView. The factories without a
 * component argument look up DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. Those pass R.layout.item_tip_dosage to ViewDataBinding.inflateInternal or to the base
 * class bind.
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
 * Binding for the item_tip_dosage layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ItemTipDosageBinding extends ViewDataBinding {
  @NonNull
  public final View item;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvNumber;

  /**
   * A subclass must pass the six views in this order. tvDate, tvDayNumber, tvDosage and tvNumber
   * share a type, so a mix-up among them still compiles.
   */
  protected ItemTipDosageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View item, View line4, TextView tvDate, TextView tvDayNumber, TextView tvDosage,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.line4 = line4;
    this.tvDate = tvDate;
    this.tvDayNumber = tvDayNumber;
    this.tvDosage = tvDosage;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemTipDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTipDosageBinding>inflateInternal(inflater, R.layout.item_tip_dosage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipDosageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTipDosageBinding>inflateInternal(inflater, R.layout.item_tip_dosage, null, false, component);
  }

  public static ItemTipDosageBinding bind(@NonNull View view) {
    // Takes no parent or inflater; view must already be the root of an item_tip_dosage tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipDosageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the item_tip_dosage layout tag, otherwise binding fails.
    return (ItemTipDosageBinding)bind(component, view, R.layout.item_tip_dosage);
  }
}
