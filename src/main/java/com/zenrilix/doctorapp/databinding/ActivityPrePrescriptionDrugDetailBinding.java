/*
 * Holds typed handles to the sixteen views of the pre-prescription drug detail screen, and offers
 * static ways to create or attach a binding for that layout. Each inflate overload narrows to
 * inflateInternal with the activity_pre_prescription_drug_detail resource, filling in the default
 * component when none is given. bind wraps a view already inflated from that layout. A subclass
 * supplies the views through the protected constructor; after that the final fields never change,
 * so a handle always points at the same view for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_pre_prescription_drug_detail layout; each view field is non-null because
 * the layout must contain a view with that id.
 */
public abstract class ActivityPrePrescriptionDrugDetailBinding extends ViewDataBinding {
  /**
   * The only ImageView among the handles.
   */
  @NonNull
  public final ImageView ivRotate;

  /**
   * A container view; hiding or showing it affects everything inside it at once.
   */
  @NonNull
  public final LinearLayout llBottomInfo;

  /**
   * Displays nothing until the caller sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDrugsList;

  /**
   * Title bar type from the common ui package, not an Android toolbar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClinicalDiagnosis;

  @NonNull
  public final TextView tvConsultationFee;

  @NonNull
  public final TextView tvConsultationFeeTitle;

  @NonNull
  public final TextView tvDiagnosisTitle;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPatientAge;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientSex;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  /**
   * Like tvSubmit, a plain TextView; any click handling is attached by the caller.
   */
  @NonNull
  public final TextView tvVoidPrescription;

  /**
   * The sixteen views follow the three base arguments in alphabetical order. Twelve of them are
   * TextViews, so swapping two of those arguments compiles and binds the wrong views without
   * error.
   */
  protected ActivityPrePrescriptionDrugDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRotate, LinearLayout llBottomInfo, RecyclerView rvDrugsList,
      TitleBar titleBar, TextView tvClinicalDiagnosis, TextView tvConsultationFee,
      TextView tvConsultationFeeTitle, TextView tvDiagnosisTitle, TextView tvDoctorName,
      TextView tvNumber, TextView tvPatientAge, TextView tvPatientName, TextView tvPatientSex,
      TextView tvSubmit, TextView tvTime, TextView tvVoidPrescription) {
    // _localFieldCount tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRotate = ivRotate;
    this.llBottomInfo = llBottomInfo;
    this.rvDrugsList = rvDrugsList;
    this.titleBar = titleBar;
    this.tvClinicalDiagnosis = tvClinicalDiagnosis;
    this.tvConsultationFee = tvConsultationFee;
    this.tvConsultationFeeTitle = tvConsultationFeeTitle;
    this.tvDiagnosisTitle = tvDiagnosisTitle;
    this.tvDoctorName = tvDoctorName;
    this.tvNumber = tvNumber;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientName = tvPatientName;
    this.tvPatientSex = tvPatientSex;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvVoidPrescription = tvVoidPrescription;
  }

  /**
   * Pass attachToRoot false when the parent adds the view itself, as a fragment container does.
   */
  @NonNull
  public static ActivityPrePrescriptionDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and is not given the view.
   */
  @NonNull
  @Deprecated
  public static ActivityPrePrescriptionDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<ActivityPrePrescriptionDrugDetailBinding>inflateInternal(inflater, R.layout.activity_pre_prescription_drug_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrePrescriptionDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and attachToRoot false, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrePrescriptionDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<ActivityPrePrescriptionDrugDetailBinding>inflateInternal(inflater, R.layout.activity_pre_prescription_drug_detail, null, false, component);
  }

  public static ActivityPrePrescriptionDrugDetailBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from this layout or binding fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrePrescriptionDrugDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must carry the activity_pre_prescription_drug_detail layout tag, otherwise binding fails.
    return (ActivityPrePrescriptionDrugDetailBinding)bind(component, view, R.layout.activity_pre_prescription_drug_detail);
  }
}
