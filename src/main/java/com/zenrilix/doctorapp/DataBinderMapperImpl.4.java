package com.zenrilix.doctorapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenrilix.doctorapp.databinding.DialogBasicTitleTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCheckHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCheckSingleHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogChecklistBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogClearHerbsTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogClearSearchRecordBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCommitDurgTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogConsultationFeeRefundBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCreateLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCreatePaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCustiomServiceFeeSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogCustomUsageTimeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDefaultFeeSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDefaultInquiryFeeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDeletePaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDosageTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDrugDosageLimitBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDrugRiskBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogDrugsListBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogHerbsOverNBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogHerbsPamentLimitBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogHerbsSearchBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogHerbsSearchDiseaseBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogInputHerbsWeightBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogInputInquiryFeeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogInsuranceConsultationRefundTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogInsuranceLimitTipsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogIssuanceLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLiveInputTitleBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLiveProtocolBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLiveShareBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLiveTimeSelectBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLongRxLimitBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLookHerbsStatisticsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLookPreDetailsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogLookTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogMajorBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogOver84dayBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogOver84dayPreBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogOver90dayBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogOverAgeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPaperTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPapersGroupBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPapersNewInputBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPescriptionTemplateAdjustGuideonceBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPreDoctorTipsBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPrescriptionComplianceBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogPrescriptionTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReAnthBindingImpl;

/**
 * Maps layout ids and their tags to binding implementations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Returns the dialog binding for internal layout ids 51 to 100, or null for other ids.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each id here belongs to exactly one layout, and the tag is checked in full before any
    // binding is built, so a view inflated from one layout is never bound by another layout's
    // class. Every case ends in a return or a throw. A new case without either would fall through
    // into the next case's tag check and throw with the wrong layout named.
    switch(internalId) {
        // Ids 51 to 100 follow the layout names in alphabetical order, from dialog_basic_title_tip
        // to dialog_re_anth, so a layout's case can be found by its name.
        case 51:
          // The string literal is the receiver of equals, so a null tag compares false instead of
          // throwing NullPointerException. It then reaches the throw below, and the message reads
          // "Received: null".
          if ("layout/dialog_basic_title_tip_0".equals(tag)) {
            return new DialogBasicTitleTipBindingImpl(component, view);
          }
          // An id in range with a mismatched tag is an error, while an unknown id returns null at
          // the end. For example, id 51 with tag "layout/dialog_major_0" throws "The tag for
          // dialog_basic_title_tip is invalid. Received: layout/dialog_major_0". The message names
          // the layout the id expects, not the one the tag names.
          throw new IllegalArgumentException("The tag for dialog_basic_title_tip is invalid. Received: " + tag);
        case 52:
          // The whole tag must match, including the "layout/" prefix and the "_0" suffix. A bare
          // "dialog_check_herbs" or the same name with another suffix is rejected.
          if ("layout/dialog_check_herbs_0".equals(tag)) {
            return new DialogCheckHerbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_herbs is invalid. Received: " + tag);
        case 53:
          if ("layout/dialog_check_single_herbs_0".equals(tag)) {
            return new DialogCheckSingleHerbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_single_herbs is invalid. Received: " + tag);
        case 54:
          if ("layout/dialog_checklist_0".equals(tag)) {
            return new DialogChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_checklist is invalid. Received: " + tag);
        case 55:
          if ("layout/dialog_clear_herbs_tip_0".equals(tag)) {
            return new DialogClearHerbsTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_herbs_tip is invalid. Received: " + tag);
        case 56:
          if ("layout/dialog_clear_search_record_0".equals(tag)) {
            return new DialogClearSearchRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_search_record is invalid. Received: " + tag);
        case 57:
          if ("layout/dialog_commit_durg_tip_0".equals(tag)) {
            // The tag, the binding class and the message spell dialog_commit_durg_tip the same way
            // and are matched letter for letter, so a rename has to touch all three together.
            return new DialogCommitDurgTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commit_durg_tip is invalid. Received: " + tag);
        case 58:
          if ("layout/dialog_consultation_fee_refund_0".equals(tag)) {
            return new DialogConsultationFeeRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consultation_fee_refund is invalid. Received: " + tag);
        case 59:
          if ("layout/dialog_create_live_0".equals(tag)) {
            return new DialogCreateLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_live is invalid. Received: " + tag);
        case 60:
          if ("layout/dialog_create_paper_label_0".equals(tag)) {
            return new DialogCreatePaperLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_paper_label is invalid. Received: " + tag);
        case 61:
          // As with the case above, dialog_custiom_service_fee_setting has to stay identical in
          // the tag, the class name and the message. The same holds for dialog_herbs_pament_limit,
          // dialog_pescription_template_adjust_guideonce and dialog_re_anth.
          if ("layout/dialog_custiom_service_fee_setting_0".equals(tag)) {
            return new DialogCustiomServiceFeeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custiom_service_fee_setting is invalid. Received: " + tag);
        case 62:
          if ("layout/dialog_custom_usage_time_0".equals(tag)) {
            return new DialogCustomUsageTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_usage_time is invalid. Received: " + tag);
        case 63:
          if ("layout/dialog_default_fee_setting_0".equals(tag)) {
            return new DialogDefaultFeeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default_fee_setting is invalid. Received: " + tag);
        case 64:
          if ("layout/dialog_default_inquiry_fee_0".equals(tag)) {
            return new DialogDefaultInquiryFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default_inquiry_fee is invalid. Received: " + tag);
        case 65:
          if ("layout/dialog_delete_paper_label_0".equals(tag)) {
            return new DialogDeletePaperLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_paper_label is invalid. Received: " + tag);
        case 66:
          if ("layout/dialog_dosage_tip_0".equals(tag)) {
            return new DialogDosageTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dosage_tip is invalid. Received: " + tag);
        case 67:
          if ("layout/dialog_drug_dosage_limit_0".equals(tag)) {
            return new DialogDrugDosageLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drug_dosage_limit is invalid. Received: " + tag);
        case 68:
          if ("layout/dialog_drug_risk_0".equals(tag)) {
            return new DialogDrugRiskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drug_risk is invalid. Received: " + tag);
        case 69:
          if ("layout/dialog_drugs_list_0".equals(tag)) {
            return new DialogDrugsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drugs_list is invalid. Received: " + tag);
        case 70:
          // The single letter after the last underscore becomes the capital N in
          // DialogHerbsOverNBindingImpl, so this tag and this class belong together even though
          // their spelling differs.
          if ("layout/dialog_herbs_over_n_0".equals(tag)) {
            return new DialogHerbsOverNBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_herbs_over_n is invalid. Received: " + tag);
        case 71:
          if ("layout/dialog_herbs_pament_limit_0".equals(tag)) {
            return new DialogHerbsPamentLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_herbs_pament_limit is invalid. Received: " + tag);
        case 72:
          if ("layout/dialog_herbs_search_0".equals(tag)) {
            return new DialogHerbsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_herbs_search is invalid. Received: " + tag);
        case 73:
          if ("layout/dialog_herbs_search_disease_0".equals(tag)) {
            return new DialogHerbsSearchDiseaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_herbs_search_disease is invalid. Received: " + tag);
        case 74:
          if ("layout/dialog_input_herbs_weight_0".equals(tag)) {
            return new DialogInputHerbsWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_herbs_weight is invalid. Received: " + tag);
        case 75:
          if ("layout/dialog_input_inquiry_fee_0".equals(tag)) {
            return new DialogInputInquiryFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_inquiry_fee is invalid. Received: " + tag);
        case 76:
          if ("layout/dialog_insurance_consultation_refund_tip_0".equals(tag)) {
            return new DialogInsuranceConsultationRefundTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_insurance_consultation_refund_tip is invalid. Received: " + tag);
        case 77:
          if ("layout/dialog_insurance_limit_tips_0".equals(tag)) {
            return new DialogInsuranceLimitTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_insurance_limit_tips is invalid. Received: " + tag);
        case 78:
          if ("layout/dialog_issuance_live_0".equals(tag)) {
            return new DialogIssuanceLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_issuance_live is invalid. Received: " + tag);
        case 79:
          if ("layout/dialog_live_input_title_0".equals(tag)) {
            return new DialogLiveInputTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_input_title is invalid. Received: " + tag);
        case 80:
          if ("layout/dialog_live_protocol_0".equals(tag)) {
            return new DialogLiveProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_protocol is invalid. Received: " + tag);
        case 81:
          if ("layout/dialog_live_share_0".equals(tag)) {
            return new DialogLiveShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_share is invalid. Received: " + tag);
        case 82:
          if ("layout/dialog_live_time_select_0".equals(tag)) {
            return new DialogLiveTimeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_time_select is invalid. Received: " + tag);
        case 83:
          if ("layout/dialog_long_rx_limit_0".equals(tag)) {
            return new DialogLongRxLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_long_rx_limit is invalid. Received: " + tag);
        case 84:
          if ("layout/dialog_look_herbs_statistics_0".equals(tag)) {
            return new DialogLookHerbsStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_herbs_statistics is invalid. Received: " + tag);
        case 85:
          if ("layout/dialog_look_pre_details_0".equals(tag)) {
            return new DialogLookPreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_pre_details is invalid. Received: " + tag);
        case 86:
          if ("layout/dialog_look_tip_0".equals(tag)) {
            return new DialogLookTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_tip is invalid. Received: " + tag);
        case 87:
          if ("layout/dialog_major_0".equals(tag)) {
            return new DialogMajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_major is invalid. Received: " + tag);
        case 88:
          // Digits stay as they are in the class name, and the "day" after them stays lowercase,
          // giving DialogOver84dayBindingImpl.
          if ("layout/dialog_over_84day_0".equals(tag)) {
            return new DialogOver84dayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_over_84day is invalid. Received: " + tag);
        case 89:
          // Cases 88 and 89 share the prefix dialog_over_84day. equals compares whole strings, so
          // "layout/dialog_over_84day_pre_0" never matches case 88, and case 88's tag never
          // matches here.
          if ("layout/dialog_over_84day_pre_0".equals(tag)) {
            return new DialogOver84dayPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_over_84day_pre is invalid. Received: " + tag);
        case 90:
          // dialog_over_90day is a separate layout from the two 84day ones, and its id sits after
          // them only because of name order.
          if ("layout/dialog_over_90day_0".equals(tag)) {
            return new DialogOver90dayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_over_90day is invalid. Received: " + tag);
        case 91:
          if ("layout/dialog_over_age_0".equals(tag)) {
            return new DialogOverAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_over_age is invalid. Received: " + tag);
        case 92:
          if ("layout/dialog_paper_tip_0".equals(tag)) {
            return new DialogPaperTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_paper_tip is invalid. Received: " + tag);
        case 93:
          if ("layout/dialog_papers_group_0".equals(tag)) {
            return new DialogPapersGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_papers_group is invalid. Received: " + tag);
        case 94:
          if ("layout/dialog_papers_new_input_0".equals(tag)) {
            return new DialogPapersNewInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_papers_new_input is invalid. Received: " + tag);
        case 95:
          if ("layout/dialog_pescription_template_adjust_guideonce_0".equals(tag)) {
            return new DialogPescriptionTemplateAdjustGuideonceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pescription_template_adjust_guideonce is invalid. Received: " + tag);
        case 96:
          if ("layout/dialog_pre_doctor_tips_0".equals(tag)) {
            return new DialogPreDoctorTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pre_doctor_tips is invalid. Received: " + tag);
        case 97:
          if ("layout/dialog_prescription_0".equals(tag)) {
            return new DialogPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription is invalid. Received: " + tag);
        case 98:
          if ("layout/dialog_prescription_compliance_0".equals(tag)) {
            return new DialogPrescriptionComplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription_compliance is invalid. Received: " + tag);
        case 99:
          if ("layout/dialog_prescription_tip_0".equals(tag)) {
            return new DialogPrescriptionTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prescription_tip is invalid. Received: " + tag);
        case 100:
          // Id 100 is the top of this method's range. A layout added after dialog_re_anth in name
          // order would fall outside the cases handled here.
          if ("layout/dialog_re_anth_0".equals(tag)) {
            return new DialogReAnthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_re_anth is invalid. Received: " + tag);
    }
    // This line is reached only for ids outside 51 to 100, because every case above either returns
    // or throws. Null tells the caller this block does not know the id, which is kept apart from
    // the IllegalArgumentException for a known id with a bad tag.
    return null;
  }
}
