/*
 * Declares typed handles to the views of the modify pre-prescription screen, plus static entry
 * points that create a binding for that layout. Each inflate overload ends in inflateInternal with
 * the activity_modify_pre_prescription resource, and the overloads without a component pass the
 * default one. bind instead wraps a view that was already inflated from the same layout. A
 * concrete subclass passes the views to the protected constructor, which stores them in final
 * fields so callers reach them without findViewById.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_modify_pre_prescription layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class ActivityModifyPrePrescriptionBinding extends ViewDataBinding {
  /**
   * The one editable field here; the other text handles are plain TextViews.
   */
  @NonNull
  public final EditText etConsumptionNumber;

  @NonNull
  public final NestedScrollView ndScrollView;

  /**
   * Shows no rows until the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvDrugsDays;

  @NonNull
  public final TextView tvDrugsNumber;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUsage;

  /**
   * Views arrive in alphabetical field order, not layout order. Seven share the TextView type, so
   * swapping two of those arguments still compiles and silently binds the wrong view.
   */
  protected ActivityModifyPrePrescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etConsumptionNumber, NestedScrollView ndScrollView,
      RecyclerView rvDrug, TitleBar titleBar, TextView tvConsumption, TextView tvDrugsDays,
      TextView tvDrugsNumber, TextView tvLabel, TextView tvSubmit, TextView tvUsage) {
    // Zero local fields here means nothing observable is tracked by the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.etConsumptionNumber = etConsumptionNumber;
    this.ndScrollView = ndScrollView;
    this.rvDrug = rvDrug;
    this.titleBar = titleBar;
    this.tvConsumption = tvConsumption;
    this.tvDrugsDays = tvDrugsDays;
    this.tvDrugsNumber = tvDrugsNumber;
    this.tvLabel = tvLabel;
    this.tvSubmit = tvSubmit;
    this.tvUsage = tvUsage;
  }

  /**
   * Pass attachToRoot false when the parent adds the view itself, as a fragment container or list
   * does.
   */
  @NonNull
  public static ActivityModifyPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityModifyPrePrescriptionBinding>inflateInternal(inflater, R.layout.activity_modify_pre_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, so the caller must place the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPrePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityModifyPrePrescriptionBinding>inflateInternal(inflater, R.layout.activity_modify_pre_prescription, null, false, component);
  }

  public static ActivityModifyPrePrescriptionBinding bind(@NonNull View view) {
    // Uses the default component and expects a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPrePrescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_modify_pre_prescription layout tag, otherwise binding fails.
    return (ActivityModifyPrePrescriptionBinding)bind(component, view, R.layout.activity_modify_pre_prescription);
  }
}
