/*
 * Gives screen code typed, non-null references to each view with an id in the
 * fragment_prescription_chinese layout, plus the binding of its included bottom-stats layout, so
 * widgets are reached without lookups by id. The abstract class only stores what its constructor
 * receives, and FragmentPrescriptionChineseBindingImpl walks the inflated tree and passes those
 * views in. Callers get an instance from the static inflate overloads, which inflate the layout,
 * or from bind, which attaches to a root that is already inflated. The shorter overloads supply
 * the default binding component and forward to the longer ones.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.databinding.IncludeBottomStatsBinding;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Every view field is final and set once in the constructor, so a binding holds the views of one
 * inflation for its whole life. Inflating again yields a new binding instead of updating these
 * references.
 */
public abstract class FragmentPrescriptionChineseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAgreementRxJX;

  @NonNull
  public final ConstraintLayout clDiagnosisFee;

  @NonNull
  public final ConstraintLayout clJX;

  @NonNull
  public final ConstraintLayout clNum1;

  @NonNull
  public final ConstraintLayout clPharmacy;

  @NonNull
  public final ConstraintLayout clPreNameModule;

  @NonNull
  public final ConstraintLayout clReimbursementType;

  @NonNull
  public final ConstraintLayout clServiceFee;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etDiagnosis;

  @NonNull
  public final EditText etDialectical;

  /**
   * Typed as TextView, unlike the other et fields, which are EditText. The cast in the Impl
   * constructor must match the widget type in the layout, or construction fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView etDoctorOrder;

  @NonNull
  public final EditText etNum1;

  @NonNull
  public final EditText etNum2;

  @NonNull
  public final EditText etNum3;

  @NonNull
  public final EditText etPreName;

  /**
   * Holds the binding of the included bottom-stats layout rather than a view, and its root view is
   * reached through getRoot. The Impl forwards invalidation, the lifecycle owner and
   * pending-binding checks to it.
   */
  @NonNull
  public final IncludeBottomStatsBinding includeBottomStats;

  @NonNull
  public final ImageView ivBottomTips;

  @NonNull
  public final ImageView ivServiceFeeIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottomTips;

  @NonNull
  public final LinearLayout llDiagnosis;

  @NonNull
  public final LinearLayout llDiagnosisModule;

  @NonNull
  public final LinearLayout llDialectical;

  @NonNull
  public final LinearLayout llHerbsModule;

  /**
   * A ConstraintLayout even though its prefix matches the LinearLayout fields. The same holds for
   * llPatientInfoNotRealName and llPatientTitle, so code that casts these by prefix would fail.
   */
  @NonNull
  public final ConstraintLayout llPatientInfo;

  @NonNull
  public final ConstraintLayout llPatientInfoNotRealName;

  @NonNull
  public final LinearLayout llPatientModule;

  @NonNull
  public final ConstraintLayout llPatientTitle;

  @NonNull
  public final LinearLayout llSchemeSetting;

  @NonNull
  public final LinearLayout llTopTips;

  @NonNull
  public final LinearLayout llUsageModule;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RadioButton rbInvisible;

  @NonNull
  public final RadioButton rbJX1;

  @NonNull
  public final RadioButton rbJX2;

  @NonNull
  public final RadioButton rbJX3;

  @NonNull
  public final RadioButton rbJX4;

  @NonNull
  public final RadioButton rbUsage1;

  @NonNull
  public final RadioButton rbUsage2;

  @NonNull
  public final RadioButton rbVisible;

  @NonNull
  public final RadioGroup rgIsVisible;

  @NonNull
  public final RadioGroup rgUsage;

  @NonNull
  public final RelativeLayout rlDiagnosis;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, and it shows no items until
   * the code that uses it supplies both.
   */
  @NonNull
  public final RecyclerView rvHerbs;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddHerbs;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvChronicSelect;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDaysTips;

  @NonNull
  public final TextView tvDaysTips2;

  @NonNull
  public final TextView tvDiagnosisFee;

  @NonNull
  public final TextView tvDiseaseType;

  @NonNull
  public final TextView tvHerbsTips;

  @NonNull
  public final TextView tvHerbsTitle;

  @NonNull
  public final TextView tvHosNameLength;

  @NonNull
  public final TextView tvInsurance1;

  @NonNull
  public final TextView tvInsurance2;

  /**
   * An ImageView despite the tv prefix, so it has no text methods.
   */
  @NonNull
  public final ImageView tvIsVisibleIcon;

  @NonNull
  public final TextView tvIsVisibleTitle;

  @NonNull
  public final TextView tvMyPrescription;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientNameNotRealName;

  @NonNull
  public final TextView tvPatientSex;

  @NonNull
  public final TextView tvPharmacyTitle;

  @NonNull
  public final TextView tvPreName;

  @NonNull
  public final TextView tvRefreshPoint;

  @NonNull
  public final TextView tvReimbursementTip;

  @NonNull
  public final TextView tvReimbursementType;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceFeeTitle;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvSupplierContent;

  @NonNull
  public final TextView tvSwitchPatient;

  @NonNull
  public final TextView tvSwitchSupplier;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTipContent;

  /**
   * Receives the views in the same order as the fields are declared, and the subclass's super call
   * passes them by position. Adding, removing or reordering a parameter needs the same change
   * there, or views land in the wrong fields or fail their casts. _localFieldCount tells the base
   * class how many observable fields to track, and the Impl passes 1 for the included binding.
   */
  protected FragmentPrescriptionChineseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAgreementRxJX, ConstraintLayout clDiagnosisFee,
      ConstraintLayout clJX, ConstraintLayout clNum1, ConstraintLayout clPharmacy,
      ConstraintLayout clPreNameModule, ConstraintLayout clReimbursementType,
      ConstraintLayout clServiceFee, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, EditText etDiagnosis, EditText etDialectical,
      TextView etDoctorOrder, EditText etNum1, EditText etNum2, EditText etNum3,
      EditText etPreName, IncludeBottomStatsBinding includeBottomStats, ImageView ivBottomTips,
      ImageView ivServiceFeeIcon, View line, LinearLayout llBottomTips, LinearLayout llDiagnosis,
      LinearLayout llDiagnosisModule, LinearLayout llDialectical, LinearLayout llHerbsModule,
      ConstraintLayout llPatientInfo, ConstraintLayout llPatientInfoNotRealName,
      LinearLayout llPatientModule, ConstraintLayout llPatientTitle, LinearLayout llSchemeSetting,
      LinearLayout llTopTips, LinearLayout llUsageModule, NestedScrollView nestedScrollView,
      RadioButton rbInvisible, RadioButton rbJX1, RadioButton rbJX2, RadioButton rbJX3,
      RadioButton rbJX4, RadioButton rbUsage1, RadioButton rbUsage2, RadioButton rbVisible,
      RadioGroup rgIsVisible, RadioGroup rgUsage, RelativeLayout rlDiagnosis, RecyclerView rvHerbs,
      TextView textView3, TextView textView4, TextView textView5, TitleBar titleBar,
      TextView tvAddHerbs, TextView tvBottomTips, TextView tvChronicSelect, TextView tvClear,
      TextView tvContent, TextView tvDays, TextView tvDaysTips, TextView tvDaysTips2,
      TextView tvDiagnosisFee, TextView tvDiseaseType, TextView tvHerbsTips, TextView tvHerbsTitle,
      TextView tvHosNameLength, TextView tvInsurance1, TextView tvInsurance2,
      ImageView tvIsVisibleIcon, TextView tvIsVisibleTitle, TextView tvMyPrescription,
      TextView tvNum1, TextView tvNum3, TextView tvNum4, TextView tvPatientAge,
      TextView tvPatientName, TextView tvPatientNameNotRealName, TextView tvPatientSex,
      TextView tvPharmacyTitle, TextView tvPreName, TextView tvRefreshPoint,
      TextView tvReimbursementTip, TextView tvReimbursementType, TextView tvServiceFee,
      TextView tvServiceFeeTitle, TextView tvStatistics, TextView tvSupplierContent,
      TextView tvSwitchPatient, TextView tvSwitchSupplier, TextView tvText, TextView tvTipContent) {
    // This call must come first because the base class records the binding component and root view
    // and sets up its per-field listener storage from _localFieldCount before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // These lines copy references only and touch no view, so listeners and initial widget state
    // are left to the caller after construction.
    this.clAgreementRxJX = clAgreementRxJX;
    this.clDiagnosisFee = clDiagnosisFee;
    this.clJX = clJX;
    this.clNum1 = clNum1;
    this.clPharmacy = clPharmacy;
    this.clPreNameModule = clPreNameModule;
    this.clReimbursementType = clReimbursementType;
    this.clServiceFee = clServiceFee;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.etDiagnosis = etDiagnosis;
    this.etDialectical = etDialectical;
    this.etDoctorOrder = etDoctorOrder;
    this.etNum1 = etNum1;
    this.etNum2 = etNum2;
    this.etNum3 = etNum3;
    this.etPreName = etPreName;
    this.includeBottomStats = includeBottomStats;
    this.ivBottomTips = ivBottomTips;
    this.ivServiceFeeIcon = ivServiceFeeIcon;
    this.line = line;
    this.llBottomTips = llBottomTips;
    this.llDiagnosis = llDiagnosis;
    this.llDiagnosisModule = llDiagnosisModule;
    this.llDialectical = llDialectical;
    this.llHerbsModule = llHerbsModule;
    this.llPatientInfo = llPatientInfo;
    this.llPatientInfoNotRealName = llPatientInfoNotRealName;
    this.llPatientModule = llPatientModule;
    this.llPatientTitle = llPatientTitle;
    this.llSchemeSetting = llSchemeSetting;
    this.llTopTips = llTopTips;
    this.llUsageModule = llUsageModule;
    this.nestedScrollView = nestedScrollView;
    this.rbInvisible = rbInvisible;
    this.rbJX1 = rbJX1;
    this.rbJX2 = rbJX2;
    this.rbJX3 = rbJX3;
    this.rbJX4 = rbJX4;
    this.rbUsage1 = rbUsage1;
    this.rbUsage2 = rbUsage2;
    this.rbVisible = rbVisible;
    this.rgIsVisible = rgIsVisible;
    this.rgUsage = rgUsage;
    this.rlDiagnosis = rlDiagnosis;
    this.rvHerbs = rvHerbs;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.titleBar = titleBar;
    this.tvAddHerbs = tvAddHerbs;
    this.tvBottomTips = tvBottomTips;
    this.tvChronicSelect = tvChronicSelect;
    this.tvClear = tvClear;
    this.tvContent = tvContent;
    this.tvDays = tvDays;
    this.tvDaysTips = tvDaysTips;
    this.tvDaysTips2 = tvDaysTips2;
    this.tvDiagnosisFee = tvDiagnosisFee;
    this.tvDiseaseType = tvDiseaseType;
    this.tvHerbsTips = tvHerbsTips;
    this.tvHerbsTitle = tvHerbsTitle;
    this.tvHosNameLength = tvHosNameLength;
    this.tvInsurance1 = tvInsurance1;
    this.tvInsurance2 = tvInsurance2;
    this.tvIsVisibleIcon = tvIsVisibleIcon;
    this.tvIsVisibleTitle = tvIsVisibleTitle;
    this.tvMyPrescription = tvMyPrescription;
    this.tvNum1 = tvNum1;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientName = tvPatientName;
    this.tvPatientNameNotRealName = tvPatientNameNotRealName;
    this.tvPatientSex = tvPatientSex;
    this.tvPharmacyTitle = tvPharmacyTitle;
    this.tvPreName = tvPreName;
    this.tvRefreshPoint = tvRefreshPoint;
    this.tvReimbursementTip = tvReimbursementTip;
    this.tvReimbursementType = tvReimbursementType;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceFeeTitle = tvServiceFeeTitle;
    this.tvStatistics = tvStatistics;
    this.tvSupplierContent = tvSupplierContent;
    this.tvSwitchPatient = tvSwitchPatient;
    this.tvSwitchSupplier = tvSwitchSupplier;
    this.tvText = tvText;
    this.tvTipContent = tvTipContent;
  }

  /**
   * When attachToParent is false, parent is used only to build the root's layout parameters. When
   * it is true, the inflated root is also added to parent. The method delegates to the
   * four-argument form with the default component.
   */
  @NonNull
  public static FragmentPrescriptionChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component is passed through to inflateInternal, which uses it when it
   * creates the concrete binding.
   */
  @NonNull
  @Deprecated
  public static FragmentPrescriptionChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_prescription_chinese and returns the binding
    // created for that layout, typed as this class.
    return ViewDataBinding.<FragmentPrescriptionChineseBinding>inflateInternal(inflater, R.layout.fragment_prescription_chinese, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the root view are not
   * turned into LayoutParams at this point.
   */
  @NonNull
  public static FragmentPrescriptionChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrescriptionChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with parent set to null and attachToParent set to false.
    return ViewDataBinding.<FragmentPrescriptionChineseBinding>inflateInternal(inflater, R.layout.fragment_prescription_chinese, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from fragment_prescription_chinese. This form
   * supplies the default component.
   */
  public static FragmentPrescriptionChineseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrescriptionChineseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding lookup returning this layout's binding for
    // R.layout.fragment_prescription_chinese.
    return (FragmentPrescriptionChineseBinding)bind(component, view, R.layout.fragment_prescription_chinese);
  }
}
