/*
 * Finds the views of a prescription detail screen by resource id and stores each one in a field of
 * the activity, then clears those fields again on unbind. The class keeps one piece of state, the
 * activity it bound, which links binding and unbinding. One constructor starts the lookups at the
 * window's decor view and the other at a root view the caller supplies. Every lookup but one is
 * required. The bound activity must have its layout inflated before construction, and unbind may
 * run only once per binding.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Pairs with a single WesternPrescriptionDetailActivity and writes directly into its view fields,
 * so those fields must stay reachable from this package and keep the names used here.
 */
public class WesternPrescriptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null. That null is what marks the
   * binding as already cleared.
   */
  private WesternPrescriptionDetailActivity target;

  /**
   * Searches the whole window, so it only works once the activity's content view has been set.
   * Called earlier, the decor view holds none of these ids and the first required lookup throws.
   */
  public WesternPrescriptionDetailActivity_ViewBinding(WesternPrescriptionDetailActivity target) {
    // Hands off to the two-argument constructor, so both entry points perform the same lookups in
    // the same order.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source argument is the root of every lookup. Any view with one of these ids must sit under
   * it, and in the layout each must be of the class passed beside its id, or a subclass of it.
   */
  public WesternPrescriptionDetailActivity_ViewBinding(WesternPrescriptionDetailActivity target,
      View source) {
    // Saved before any lookup runs, so a later unbind can reach the activity's fields through it.
    this.target = target;

    // Each required lookup calls findViewById on source and casts the result. A missing id or a
    // view of another class throws IllegalStateException, and the quoted field text is the name
    // given in that message.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'ivRotate'", ImageView.class);
    target.prescriptionAbandon = Utils.findRequiredViewAsType(source, R.id.prescription_abandon, "field 'prescriptionAbandon'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
    target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinicalDiagnosis, "field 'tvClinicalDiagnosis'", TextView.class);
    // The list needs a RecyclerView in the layout. A plain ViewGroup under this id fails the cast
    // here rather than later when an adapter is set.
    target.rvDrugsList = Utils.findRequiredViewAsType(source, R.id.rvDrugsList, "field 'rvDrugsList'", RecyclerView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tvDoctorName, "field 'tvDoctorName'", TextView.class);
    target.tvExamineName = Utils.findRequiredViewAsType(source, R.id.tv_examine_name, "field 'tvExamineName'", TextView.class);
    target.tvDeployName = Utils.findRequiredViewAsType(source, R.id.tv_deploy_name, "field 'tvDeployName'", TextView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    target.tvSurveyResult = Utils.findRequiredViewAsType(source, R.id.tvSurveyResult, "field 'tvSurveyResult'", TextView.class);
    target.tvSuggestionSurveyResult = Utils.findRequiredViewAsType(source, R.id.tvSuggestionSurveyResult, "field 'tvSuggestionSurveyResult'", TextView.class);
    // Layout ids follow two naming styles, snake_case such as ll_bottom_info and camelCase such as
    // llPrescriptionDetail. The id must match the layout exactly, whatever the field is named.
    target.llBottomInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_info, "field 'llBottomInfo'", LinearLayout.class);
    target.tv_change_tip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tv_change_tip'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llPrescriptionDetail = Utils.findRequiredViewAsType(source, R.id.llPrescriptionDetail, "field 'llPrescriptionDetail'", LinearLayout.class);
    // Bound as the custom TitleBar type from the common module, so the layout must declare that
    // class for this id, not a plain toolbar or layout.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.tvConsultationFee = Utils.findRequiredViewAsType(source, R.id.tvConsultationFee, "field 'tvConsultationFee'", TextView.class);
    target.tvConsultationFeeTitle = Utils.findRequiredViewAsType(source, R.id.tvConsultationFeeTitle, "field 'tvConsultationFeeTitle'", TextView.class);
    target.llPatientInfo = Utils.findRequiredViewAsType(source, R.id.llPatientInfo, "field 'llPatientInfo'", LinearLayout.class);
    // The not-real-name patient block is a ConstraintLayout, unlike the LinearLayout of
    // llPatientInfo. Changing either container type in the layout means changing the class passed
    // here.
    target.llPatientInfoNotRealName = Utils.findRequiredViewAsType(source, R.id.llPatientInfoNotRealName, "field 'llPatientInfoNotRealName'", ConstraintLayout.class);
    target.tvPatientNameNotRealName = Utils.findRequiredViewAsType(source, R.id.tvPatientNameNotRealName, "field 'tvPatientNameNotRealName'", TextView.class);
    target.ivDoctorSign = Utils.findRequiredViewAsType(source, R.id.ivDoctorSign, "field 'ivDoctorSign'", ImageView.class);
    target.ivExamineSign = Utils.findRequiredViewAsType(source, R.id.iv_examine_sign, "field 'ivExamineSign'", ImageView.class);
    target.ivDeploySign = Utils.findRequiredViewAsType(source, R.id.iv_deploy_sign, "field 'ivDeploySign'", ImageView.class);
    target.ivCheckSign = Utils.findRequiredViewAsType(source, R.id.iv_check_sign, "field 'ivCheckSign'", ImageView.class);
    target.llExamineStamp = Utils.findRequiredViewAsType(source, R.id.ll_examine_stamp, "field 'llExamineStamp'", LinearLayout.class);
    target.tvExamineStampName = Utils.findRequiredViewAsType(source, R.id.tv_examine_stamp_name, "field 'tvExamineStampName'", TextView.class);
    target.tvExamineStampStatus = Utils.findRequiredViewAsType(source, R.id.tv_examine_stamp_status, "field 'tvExamineStampStatus'", TextView.class);
    target.llDeployStamp = Utils.findRequiredViewAsType(source, R.id.ll_deploy_stamp, "field 'llDeployStamp'", LinearLayout.class);
    target.tvDeployStampName = Utils.findRequiredViewAsType(source, R.id.tv_deploy_stamp_name, "field 'tvDeployStampName'", TextView.class);
    target.tvDeployStampStatus = Utils.findRequiredViewAsType(source, R.id.tv_deploy_stamp_status, "field 'tvDeployStampStatus'", TextView.class);
    target.llCheckStamp = Utils.findRequiredViewAsType(source, R.id.ll_check_stamp, "field 'llCheckStamp'", LinearLayout.class);
    target.tvCheckStampName = Utils.findRequiredViewAsType(source, R.id.tv_check_stamp_name, "field 'tvCheckStampName'", TextView.class);
    target.tvCheckStampStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_stamp_status, "field 'tvCheckStampStatus'", TextView.class);
    target.llRxDoctor = Utils.findRequiredViewAsType(source, R.id.llRxDoctor, "field 'llRxDoctor'", LinearLayout.class);
    target.tvRxDoctorName = Utils.findRequiredViewAsType(source, R.id.tvRxDoctorName, "field 'tvRxDoctorName'", TextView.class);
    target.ivRxDoctorSign = Utils.findRequiredViewAsType(source, R.id.ivRxDoctorSign, "field 'ivRxDoctorSign'", ImageView.class);
    target.llPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.llPrescriptionStatus, "field 'llPrescriptionStatus'", LinearLayout.class);
    target.tvPreStatus = Utils.findRequiredViewAsType(source, R.id.tvPreStatus, "field 'tvPreStatus'", TextView.class);
    target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.rvSuggest, "field 'rvSuggest'", RecyclerView.class);
    target.ivSuggestionState = Utils.findRequiredViewAsType(source, R.id.ivSuggestionState, "field 'ivSuggestionState'", ImageView.class);
    target.tvJZPatientInfo = Utils.findRequiredViewAsType(source, R.id.tvJZPatientInfo, "field 'tvJZPatientInfo'", TextView.class);
    target.tvJZTime = Utils.findRequiredViewAsType(source, R.id.tvJZTime, "field 'tvJZTime'", TextView.class);
    target.tvSuggestionCardTitle = Utils.findRequiredViewAsType(source, R.id.tvSuggestionCardTitle, "field 'tvSuggestionCardTitle'", TextView.class);
    target.tvSuggestionDisease = Utils.findRequiredViewAsType(source, R.id.tvSuggestionDisease, "field 'tvSuggestionDisease'", TextView.class);
    target.tvSuggestionReimbursementMethodTitle = Utils.findRequiredViewAsType(source, R.id.tvSuggestionReimbursementMethodTitle, "field 'tvSuggestionReimbursementMethodTitle'", TextView.class);
    target.tvSuggestionReimbursementMethod = Utils.findRequiredViewAsType(source, R.id.tvSuggestionReimbursementMethod, "field 'tvSuggestionReimbursementMethod'", TextView.class);
    target.tvSuggestionDrugTitle = Utils.findRequiredViewAsType(source, R.id.tvSuggestionDrugTitle, "field 'tvSuggestionDrugTitle'", TextView.class);
    target.tvSuggestionDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tvSuggestionDoctorTitle, "field 'tvSuggestionDoctorTitle'", TextView.class);
    target.tvSuggestionDoctorName = Utils.findRequiredViewAsType(source, R.id.tvSuggestionDoctorName, "field 'tvSuggestionDoctorName'", TextView.class);
    // The only optional lookup in the class. If no view with this id exists under source, tvTip is
    // left null instead of throwing, so code that reads it must check for null first. A view of
    // the wrong class still fails the cast.
    target.tvTip = Utils.findOptionalViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // From here the lookups are required again. One missing view stops construction, and fields
    // later in this list stay unassigned.
    target.tvSuggestionRefuseReason = Utils.findRequiredViewAsType(source, R.id.tvSuggestionRefuseReason, "field 'tvSuggestionRefuseReason'", TextView.class);
    target.llJZPatientInfoNotRealName = Utils.findRequiredViewAsType(source, R.id.llJZPatientInfoNotRealName, "field 'llJZPatientInfoNotRealName'", ConstraintLayout.class);
    target.tvJZPatientNameNotRealName = Utils.findRequiredViewAsType(source, R.id.tvJZPatientNameNotRealName, "field 'tvJZPatientNameNotRealName'", TextView.class);
    target.llJZPatientInfoAndSuggest = Utils.findRequiredViewAsType(source, R.id.llJZPatientInfoAndSuggest, "field 'llJZPatientInfoAndSuggest'", LinearLayout.class);
    target.llRP = Utils.findRequiredViewAsType(source, R.id.llRP, "field 'llRP'", LinearLayout.class);
    target.tvPrescriptionState = Utils.findRequiredViewAsType(source, R.id.tvPrescriptionState, "field 'tvPrescriptionState'", TextView.class);
    target.tvSuggestionAbandon = Utils.findRequiredViewAsType(source, R.id.tvSuggestionAbandon, "field 'tvSuggestionAbandon'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvMedicationSuggestionRefuseReasons = Utils.findRequiredViewAsType(source, R.id.tvMedicationSuggestionRefuseReasons, "field 'tvMedicationSuggestionRefuseReasons'", TextView.class);
    target.llPrescriptionInfo = Utils.findRequiredViewAsType(source, R.id.llPrescriptionInfo, "field 'llPrescriptionInfo'", LinearLayout.class);
    target.llPlanSettings = Utils.findRequiredViewAsType(source, R.id.ll_plan_settings, "field 'llPlanSettings'", LinearLayout.class);
    target.llPrescriptionSignatures = Utils.findRequiredViewAsType(source, R.id.ll_prescription_signatures, "field 'llPrescriptionSignatures'", LinearLayout.class);
    target.tvHName = Utils.findRequiredViewAsType(source, R.id.tvHName, "field 'tvHName'", TextView.class);
    target.llSuggestionConsultationFee = Utils.findRequiredViewAsType(source, R.id.llSuggestionConsultationFee, "field 'llSuggestionConsultationFee'", LinearLayout.class);
    target.llSupplementMedicalRecords = Utils.findRequiredViewAsType(source, R.id.llSupplementMedicalRecords, "field 'llSupplementMedicalRecords'", LinearLayout.class);
    // The last assignment. A new field needs a line here and a matching clear in unbind, or the
    // activity keeps a view after unbinding.
    target.tvSuggestionConsultationFee = Utils.findRequiredViewAsType(source, R.id.tvSuggestionConsultationFee, "field 'tvSuggestionConsultationFee'", TextView.class);
  }

  /**
   * Detaches the activity from its views so later code cannot reach them through these fields.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the stored reference is set to
    // null below.
    WesternPrescriptionDetailActivity target = this.target;
    // A second unbind on the same binding reaches here with a null target and throws, so callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, which makes the binding unusable from this point even
    // though the activity object itself lives on.
    this.target = null;

    // Every field set in the constructor is set back to null, in the same order. After this, the
    // activity no longer holds references to the views, and any code that reads them gets null.
    target.tvNumber = null;
    target.tvTime = null;
    target.ivRotate = null;
    target.prescriptionAbandon = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientSex = null;
    target.tvClinicalDiagnosis = null;
    target.rvDrugsList = null;
    target.tvDoctorName = null;
    target.tvExamineName = null;
    target.tvDeployName = null;
    target.tvCheckName = null;
    target.tvSubmit = null;
    target.tvShowDetail = null;
    target.tvSurveyResult = null;
    target.tvSuggestionSurveyResult = null;
    target.llBottomInfo = null;
    target.tv_change_tip = null;
    target.scrollView = null;
    target.llPrescriptionDetail = null;
    target.title_bar = null;
    target.tvConsultationFee = null;
    target.tvConsultationFeeTitle = null;
    target.llPatientInfo = null;
    target.llPatientInfoNotRealName = null;
    target.tvPatientNameNotRealName = null;
    target.ivDoctorSign = null;
    target.ivExamineSign = null;
    target.ivDeploySign = null;
    target.ivCheckSign = null;
    target.llExamineStamp = null;
    target.tvExamineStampName = null;
    target.tvExamineStampStatus = null;
    target.llDeployStamp = null;
    target.tvDeployStampName = null;
    target.tvDeployStampStatus = null;
    target.llCheckStamp = null;
    target.tvCheckStampName = null;
    target.tvCheckStampStatus = null;
    target.llRxDoctor = null;
    target.tvRxDoctorName = null;
    target.ivRxDoctorSign = null;
    target.llPrescriptionStatus = null;
    target.tvPreStatus = null;
    target.rvSuggest = null;
    target.ivSuggestionState = null;
    target.tvJZPatientInfo = null;
    target.tvJZTime = null;
    target.tvSuggestionCardTitle = null;
    target.tvSuggestionDisease = null;
    target.tvSuggestionReimbursementMethodTitle = null;
    target.tvSuggestionReimbursementMethod = null;
    target.tvSuggestionDrugTitle = null;
    target.tvSuggestionDoctorTitle = null;
    target.tvSuggestionDoctorName = null;
    // Set to null like the rest, even though the lookup may already have left it null when the
    // layout has no such view.
    target.tvTip = null;
    target.tvSuggestionRefuseReason = null;
    target.llJZPatientInfoNotRealName = null;
    target.tvJZPatientNameNotRealName = null;
    target.llJZPatientInfoAndSuggest = null;
    target.llRP = null;
    target.tvPrescriptionState = null;
    target.tvSuggestionAbandon = null;
    target.tvReason = null;
    target.tvMedicationSuggestionRefuseReasons = null;
    target.llPrescriptionInfo = null;
    target.llPlanSettings = null;
    target.llPrescriptionSignatures = null;
    target.tvHName = null;
    target.llSuggestionConsultationFee = null;
    target.llSupplementMedicalRecords = null;
    // Ends the reset. The binding now holds nothing, and reusing it needs a new instance built by
    // one of the constructors.
    target.tvSuggestionConsultationFee = null;
  }
}
