/*
 * Declares typed references to the views of the fragment_preview_pre_chinese layout and the static
 * factories that inflate or bind it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, so the concrete class registered for that id builds the instance. That
 * class resolves each view from the inflated tree and passes it to the protected constructor,
 * which only stores it. Overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.databinding.IncludeBottomStatsBinding;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the fragment_preview_pre_chinese layout; each view field is non-null because the
 * layout must contain a view with that id.
 */
public abstract class FragmentPreviewPreChineseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbUsefulPrescription;

  /**
   * This is a child binding for an included layout, not a View; its own views are reached through
   * it, and the concrete class registers it as a contained, observed field.
   */
  @NonNull
  public final IncludeBottomStatsBinding includeBottomStats;

  @NonNull
  public final LinearLayout llMakeType;

  @NonNull
  public final LinearLayout llPatientInfo;

  @NonNull
  public final LinearLayout llPatientInfoNotRealName;

  @NonNull
  public final LinearLayout llUsefulPrescription;

  @NonNull
  public final RecyclerView rvHerbs;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisFee;

  @NonNull
  public final TextView tvDialectical;

  @NonNull
  public final TextView tvDoctorRemark;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvDosageName;

  @NonNull
  public final TextView tvHerbsCont;

  @NonNull
  public final TextView tvMakeType;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientNameNotRealName;

  @NonNull
  public final TextView tvPatientSex;

  @NonNull
  public final TextView tvPatientVisible;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvUsage;

  /**
   * The views must arrive in this exact parameter order, because many share a type such as
   * TextView, so a swap would still compile but attach the wrong view to a field.
   */
  protected FragmentPreviewPreChineseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbUsefulPrescription,
      IncludeBottomStatsBinding includeBottomStats, LinearLayout llMakeType,
      LinearLayout llPatientInfo, LinearLayout llPatientInfoNotRealName,
      LinearLayout llUsefulPrescription, RecyclerView rvHerbs, TitleBar titleBar,
      TextView tvDiagnosis, TextView tvDiagnosisFee, TextView tvDialectical,
      TextView tvDoctorRemark, TextView tvDosage, TextView tvDosageName, TextView tvHerbsCont,
      TextView tvMakeType, TextView tvPatientAge, TextView tvPatientName,
      TextView tvPatientNameNotRealName, TextView tvPatientSex, TextView tvPatientVisible,
      TextView tvServiceFee, TextView tvUsage) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete class passes
    // 1 here, for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUsefulPrescription = cbUsefulPrescription;
    this.includeBottomStats = includeBottomStats;
    this.llMakeType = llMakeType;
    this.llPatientInfo = llPatientInfo;
    this.llPatientInfoNotRealName = llPatientInfoNotRealName;
    this.llUsefulPrescription = llUsefulPrescription;
    this.rvHerbs = rvHerbs;
    this.titleBar = titleBar;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisFee = tvDiagnosisFee;
    this.tvDialectical = tvDialectical;
    this.tvDoctorRemark = tvDoctorRemark;
    this.tvDosage = tvDosage;
    this.tvDosageName = tvDosageName;
    this.tvHerbsCont = tvHerbsCont;
    this.tvMakeType = tvMakeType;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientName = tvPatientName;
    this.tvPatientNameNotRealName = tvPatientNameNotRealName;
    this.tvPatientSex = tvPatientSex;
    this.tvPatientVisible = tvPatientVisible;
    this.tvServiceFee = tvServiceFee;
    this.tvUsage = tvUsage;
  }

  @NonNull
  public static FragmentPreviewPreChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit type argument types the result as this class, while the layout id decides which
   * concrete binding is actually created.
   */
  @NonNull
  @Deprecated
  public static FragmentPreviewPreChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<FragmentPreviewPreChineseBinding>inflateInternal(inflater, R.layout.fragment_preview_pre_chinese, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewPreChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // This routes to the component overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewPreChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<FragmentPreviewPreChineseBinding>inflateInternal(inflater, R.layout.fragment_preview_pre_chinese, null, false, component);
  }

  /**
   * The binding is resolved through the overload below with the default component.
   */
  public static FragmentPreviewPreChineseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewPreChineseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the fragment_preview_pre_chinese layout tag, otherwise binding fails.
    return (FragmentPreviewPreChineseBinding)bind(component, view, R.layout.fragment_preview_pre_chinese);
  }
}
