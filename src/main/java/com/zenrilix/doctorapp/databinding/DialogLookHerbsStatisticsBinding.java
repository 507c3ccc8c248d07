/*
 * Declares the typed references for the dialog_look_herbs_statistics layout and the static entry
 * points that inflate it or bind an existing view. The concrete subclass pulls each reference out
 * of its slot array and hands it up through the protected constructor. includeBottomStats is the
 * child binding of an included layout rather than a view, so callers reach that layout's views
 * through it. Every inflate and bind overload ends in a data binding library call keyed on the
 * same layout resource, differing only in parent handling and the binding component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.databinding.IncludeBottomStatsBinding;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_look_herbs_statistics layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class DialogLookHerbsStatisticsBinding extends ViewDataBinding {
  /**
   * cl4 and clPreAmount are ConstraintLayout containers, not text views.
   */
  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout clPreAmount;

  /**
   * Child binding for the included include_bottom_stats layout; the subclass registers it as
   * contained, so it is invalidated and rebound together with this binding.
   */
  @NonNull
  public final IncludeBottomStatsBinding includeBottomStats;

  @NonNull
  public final TextView tvDiagnosisFee;

  @NonNull
  public final TextView tvPreAmount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvTipIcon;

  @NonNull
  public final TextView tvTotalCommodityFee;

  /**
   * Fields are final and set once here; the argument order must match the slots the subclass
   * casts, e.g. cl4 comes from slot 2 and includeBottomStats from slot 1.
   */
  protected DialogLookHerbsStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl4, ConstraintLayout clPreAmount,
      IncludeBottomStatsBinding includeBottomStats, TextView tvDiagnosisFee, TextView tvPreAmount,
      TextView tvScore, TextView tvServiceFee, TextView tvTipIcon, TextView tvTotalCommodityFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl4 = cl4;
    this.clPreAmount = clPreAmount;
    this.includeBottomStats = includeBottomStats;
    this.tvDiagnosisFee = tvDiagnosisFee;
    this.tvPreAmount = tvPreAmount;
    this.tvScore = tvScore;
    this.tvServiceFee = tvServiceFee;
    this.tvTipIcon = tvTipIcon;
    this.tvTotalCommodityFee = tvTotalCommodityFee;
  }

  @NonNull
  public static DialogLookHerbsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLookHerbsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<DialogLookHerbsStatisticsBinding>inflateInternal(inflater, R.layout.dialog_look_herbs_statistics, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument overload with no parent and attachToRoot false, so no parent layout
   * params are applied to the root.
   */
  @NonNull
  public static DialogLookHerbsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLookHerbsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<DialogLookHerbsStatisticsBinding>inflateInternal(inflater, R.layout.dialog_look_herbs_statistics, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one.
   */
  public static DialogLookHerbsStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLookHerbsStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the dialog_look_herbs_statistics layout tag, otherwise binding fails.
    return (DialogLookHerbsStatisticsBinding)bind(component, view, R.layout.dialog_look_herbs_statistics);
  }
}
