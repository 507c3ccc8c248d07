/*
 * Gives typed access to the views of the activity_herbs_prescription_detail layout and the static
 * entry points that build a bound instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Every bind overload ends in
 * ViewDataBinding.bind with the same id, so what comes back is the concrete binding the data
 * binding library resolves for that layout. The abstract constructor only stores the view
 * references it is handed, and no field is reassigned afterwards. Callers either inflate a new
 * view tree or bind one that already exists, then read the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Holds 42 final view fields: three ImageViews, one plain View, four LinearLayouts, one
 * ConstraintLayout, one RecyclerView, one NestedScrollView, one TitleBar and thirty TextViews.
 * Being abstract, it is only built by a subclass that has already found each view.
 */
public abstract class ActivityHerbsPrescriptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDoctorSign;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivRxDoctorSign;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout llPatientInfo;

  /**
   * Despite its ll prefix this field is a ConstraintLayout, not a LinearLayout, so code that
   * treats it like its LinearLayout neighbours must not cast it that way.
   */
  @NonNull
  public final ConstraintLayout llPatientInfoNotRealName;

  @NonNull
  public final LinearLayout llPrescriptionStatus;

  @NonNull
  public final LinearLayout llRxDoctor;

  @NonNull
  public final TextView prescriptionAbandon;

  /**
   * Only the reference is held here; the caller still has to give this RecyclerView an adapter and
   * a layout manager before it shows rows.
   */
  @NonNull
  public final RecyclerView rvHerbs;

  @NonNull
  public final TextView rxDoctorName;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvChangeTip;

  @NonNull
  public final TextView tvCheckName;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisFee;

  @NonNull
  public final TextView tvDialectical;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorRemark;

  @NonNull
  public final TextView tvDosage;

  @NonNull
  public final TextView tvDosageName;

  @NonNull
  public final TextView tvExamineName;

  @NonNull
  public final TextView tvHName;

  @NonNull
  public final TextView tvHerbsCont;

  @NonNull
  public final TextView tvMakeType;

  @NonNull
  public final TextView tvNumber;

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
  public final TextView tvPreStatus;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTiem;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUsage;

  /**
   * Parameters come in alphabetical field order, not layout order. A subclass must pass views in
   * exactly this sequence: thirty of them are TextViews, so swapping two would still compile but
   * would point fields at the wrong views. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityHerbsPrescriptionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDoctorSign, ImageView ivRotate, ImageView ivRxDoctorSign,
      View line, LinearLayout llBottomInfo, LinearLayout llPatientInfo,
      ConstraintLayout llPatientInfoNotRealName, LinearLayout llPrescriptionStatus,
      LinearLayout llRxDoctor, TextView prescriptionAbandon, RecyclerView rvHerbs,
      TextView rxDoctorName, NestedScrollView scrollView, TitleBar titleBar, TextView tv3,
      TextView tvChangeTip, TextView tvCheckName, TextView tvDiagnosis, TextView tvDiagnosisFee,
      TextView tvDialectical, TextView tvDoctorName, TextView tvDoctorRemark, TextView tvDosage,
      TextView tvDosageName, TextView tvExamineName, TextView tvHName, TextView tvHerbsCont,
      TextView tvMakeType, TextView tvNumber, TextView tvPatientAge, TextView tvPatientName,
      TextView tvPatientNameNotRealName, TextView tvPatientSex, TextView tvPatientVisible,
      TextView tvPreStatus, TextView tvServiceFee, TextView tvShowDetail, TextView tvSubmit,
      TextView tvTiem, TextView tvTitle1, TextView tvTitle2, TextView tvUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDoctorSign = ivDoctorSign;
    this.ivRotate = ivRotate;
    this.ivRxDoctorSign = ivRxDoctorSign;
    this.line = line;
    this.llBottomInfo = llBottomInfo;
    this.llPatientInfo = llPatientInfo;
    this.llPatientInfoNotRealName = llPatientInfoNotRealName;
    this.llPrescriptionStatus = llPrescriptionStatus;
    this.llRxDoctor = llRxDoctor;
    this.prescriptionAbandon = prescriptionAbandon;
    this.rvHerbs = rvHerbs;
    this.rxDoctorName = rxDoctorName;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tv3 = tv3;
    this.tvChangeTip = tvChangeTip;
    this.tvCheckName = tvCheckName;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisFee = tvDiagnosisFee;
    this.tvDialectical = tvDialectical;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorRemark = tvDoctorRemark;
    this.tvDosage = tvDosage;
    this.tvDosageName = tvDosageName;
    this.tvExamineName = tvExamineName;
    this.tvHName = tvHName;
    this.tvHerbsCont = tvHerbsCont;
    this.tvMakeType = tvMakeType;
    this.tvNumber = tvNumber;
    this.tvPatientAge = tvPatientAge;
    this.tvPatientName = tvPatientName;
    this.tvPatientNameNotRealName = tvPatientNameNotRealName;
    this.tvPatientSex = tvPatientSex;
    this.tvPatientVisible = tvPatientVisible;
    this.tvPreStatus = tvPreStatus;
    this.tvServiceFee = tvServiceFee;
    this.tvShowDetail = tvShowDetail;
    this.tvSubmit = tvSubmit;
    this.tvTiem = tvTiem;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvUsage = tvUsage;
  }

  /**
   * Uses the default component and no parent, so the tree is inflated unattached (null root,
   * attachToRoot false). The caller places it, for example by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityHerbsPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params for the inflated root; attachToRoot true also adds the
   * tree to root, false only borrows its params.
   */
  @NonNull
  public static ActivityHerbsPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload the other inflate forms reduce to; a null component is accepted and passed
   * through unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityHerbsPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHerbsPrescriptionDetailBinding>inflateInternal(inflater, R.layout.activity_herbs_prescription_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHerbsPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHerbsPrescriptionDetailBinding>inflateInternal(inflater, R.layout.activity_herbs_prescription_detail, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from activity_herbs_prescription_detail,
   * because that layout id, not the view, decides which binding is built.
   */
  public static ActivityHerbsPrescriptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHerbsPrescriptionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the result is narrowed here to this
    // class.
    return (ActivityHerbsPrescriptionDetailBinding)bind(component, view, R.layout.activity_herbs_prescription_detail);
  }
}
