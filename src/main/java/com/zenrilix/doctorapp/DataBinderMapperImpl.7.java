package com.zenrilix.doctorapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenrilix.doctorapp.databinding.ItemDiagnosisStateBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDialogCheckProBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDiseasesBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDrugDemandBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDrugDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDrugNotifyBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemEditPaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemFeeBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsDosageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsPrescritionTypeBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHerbsSupplierBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHistoryDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemHistoryHerbsPrescriBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemImChatRecordBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemInEditPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemInquiryPatientBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveDocBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveListBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveListMeetingBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLivePageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLivePreviewBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLivePreviewMeetingBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveSharePatientBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLiveSharePatientGroupBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLongRxDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemLongRxDrugNameBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemManagerHistoryHebsPresBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemManagerHistoryWesternPresBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemMyHerbsStandardPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemOver84dayDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemOverAgeDrugContentBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPapersGroupListBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPayLimitHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPharmacyUsedAddDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPracticeCertBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPreDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPrePrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPrePrescriptionDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPrescriptionHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemPropagandaBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemR40ImageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemRecommendDrugToSearchBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemRelatedDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemSearchDiseaseBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemSearchDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemSearchNewHerbsBindingImpl;

/**
 * Turns a numeric layout id and the tag on an inflated root view into the matching generated
 * binding. In the dispatch below, each id accepts exactly one tag string and maps to exactly one
 * Impl class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout IDs in the 201-250 range to their generated binding implementations,
  // checking the layout tag for each and returning null for unknown IDs.
  final private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels run from 201 to 250 with no gaps. Within that span they follow the
    // alphabetical order of the layout names, from item_diagnosis_state at 201 to
    // item_search_new_herbs at 250. A layout whose name sorts between two of these would not fit
    // the current numbering without shifting every later id. Any value outside the span matches no
    // case.
    switch(internalId) {
      case 201: {
        // equals is called on the string literal, not on tag, so a view with no tag at all (null)
        // reaches the throw below instead of raising a NullPointerException. String concatenation
        // then makes the message end in "Received: null". Only the tag with the "layout/" prefix
        // and the "_0" suffix is accepted; a tag for the same layout with any other suffix also
        // throws.
        if ("layout/item_diagnosis_state_0".equals(tag)) {
          // A new binding object is built on every matching call, and nothing here caches or
          // reuses one. Two calls for the same view and tag return two separate bindings.
          return new ItemDiagnosisStateBindingImpl(component, view);
        }
        // A known id whose view carries a different tag throws here instead of returning null. A
        // caller can therefore tell an id this method does not handle (null) from a handled id
        // attached to the wrong view (exception). Every case below keeps that same split, so a new
        // case should throw on a mismatch too.
        throw new IllegalArgumentException("The tag for item_diagnosis_state is invalid. Received: " + tag);
      }
      // Every case repeats one shape: compare the single accepted tag, construct the binding from
      // component and view, otherwise throw with the bare layout name in the message. Keeping the
      // shape identical keeps the null-versus-exception contract the same for every id.
      case 202: {
        if ("layout/item_dialog_check_pro_0".equals(tag)) {
          return new ItemDialogCheckProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_check_pro is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_diseases_0".equals(tag)) {
          return new ItemDiseasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diseases is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_drug_demand_0".equals(tag)) {
          return new ItemDrugDemandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_demand is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_drug_diagnosis_0".equals(tag)) {
          return new ItemDrugDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_diagnosis is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_drug_notify_0".equals(tag)) {
          return new ItemDrugNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drug_notify is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_edit_paper_label_0".equals(tag)) {
          return new ItemEditPaperLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_paper_label is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_fee_0".equals(tag)) {
          return new ItemFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fee is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_herbs_detail_0".equals(tag)) {
          return new ItemHerbsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_detail is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_herbs_diagnosis_0".equals(tag)) {
          return new ItemHerbsDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_diagnosis is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_herbs_dosage_0".equals(tag)) {
          return new ItemHerbsDosageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_dosage is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_herbs_info_0".equals(tag)) {
          return new ItemHerbsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_info is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_herbs_prescription_0".equals(tag)) {
          return new ItemHerbsPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_prescription is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_herbs_prescrition_type_0".equals(tag)) {
          // The tag literal, the binding class and the exception text all use
          // item_herbs_prescrition_type exactly as written. The comparison is character for
          // character, so renaming the layout without changing this string makes every inflation
          // of it throw.
          return new ItemHerbsPrescritionTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_prescrition_type is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_herbs_supplier_0".equals(tag)) {
          return new ItemHerbsSupplierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_herbs_supplier is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_history_diagnosis_0".equals(tag)) {
          return new ItemHistoryDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_diagnosis is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_history_herbs_prescri_0".equals(tag)) {
          return new ItemHistoryHerbsPrescriBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_herbs_prescri is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_im_chat_record_0".equals(tag)) {
          return new ItemImChatRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_chat_record is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_in_edit_prescription_0".equals(tag)) {
          return new ItemInEditPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_in_edit_prescription is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_inquiry_patient_0".equals(tag)) {
          return new ItemInquiryPatientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inquiry_patient is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_live_doc_0".equals(tag)) {
          return new ItemLiveDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_doc is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/item_live_list_0".equals(tag)) {
          return new ItemLiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_list is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/item_live_list_meeting_0".equals(tag)) {
          return new ItemLiveListMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_list_meeting is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/item_live_page_0".equals(tag)) {
          return new ItemLivePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_page is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/item_live_preview_0".equals(tag)) {
          return new ItemLivePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_preview is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/item_live_preview_meeting_0".equals(tag)) {
          return new ItemLivePreviewMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_preview_meeting is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/item_live_share_patient_0".equals(tag)) {
          return new ItemLiveSharePatientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_share_patient is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/item_live_share_patient_group_0".equals(tag)) {
          return new ItemLiveSharePatientGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_share_patient_group is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/item_long_rx_drug_0".equals(tag)) {
          return new ItemLongRxDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_long_rx_drug is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/item_long_rx_drug_name_0".equals(tag)) {
          return new ItemLongRxDrugNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_long_rx_drug_name is invalid. Received: " + tag);
      }
      case 231: {
        // Same exact-match rule as the other cases: the tag must read
        // item_manager_history_hebs_pres as spelled here. Changing the name in one place but not
        // the other turns every use into an IllegalArgumentException.
        if ("layout/item_manager_history_hebs_pres_0".equals(tag)) {
          return new ItemManagerHistoryHebsPresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manager_history_hebs_pres is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/item_manager_history_western_pres_0".equals(tag)) {
          return new ItemManagerHistoryWesternPresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manager_history_western_pres is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/item_my_herbs_standard_prescription_0".equals(tag)) {
          return new ItemMyHerbsStandardPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_herbs_standard_prescription is invalid. Received: " + tag);
      }
      case 234: {
        // The digits are part of the layout name and are compared like any other character. They
        // are not parsed or checked as a value.
        if ("layout/item_over_84day_drug_0".equals(tag)) {
          return new ItemOver84dayDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_over_84day_drug is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/item_over_age_drug_content_0".equals(tag)) {
          return new ItemOverAgeDrugContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_over_age_drug_content is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/item_papers_group_list_0".equals(tag)) {
          return new ItemPapersGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_papers_group_list is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/item_pay_limit_herbs_0".equals(tag)) {
          return new ItemPayLimitHerbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_limit_herbs is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/item_pharmacy_used_add_drug_0".equals(tag)) {
          return new ItemPharmacyUsedAddDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pharmacy_used_add_drug is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/item_practice_cert_0".equals(tag)) {
          return new ItemPracticeCertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_cert is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/item_pre_drug_0".equals(tag)) {
          return new ItemPreDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_drug is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/item_pre_prescription_0".equals(tag)) {
          return new ItemPrePrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_prescription is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/item_pre_prescription_drug_0".equals(tag)) {
          return new ItemPrePrescriptionDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_prescription_drug is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/item_prescription_herbs_0".equals(tag)) {
          return new ItemPrescriptionHerbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_prescription_herbs is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/item_propaganda_0".equals(tag)) {
          return new ItemPropagandaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_propaganda is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/item_r40_image_0".equals(tag)) {
          return new ItemR40ImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_r40_image is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/item_recommend_drug_to_search_0".equals(tag)) {
          return new ItemRecommendDrugToSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_drug_to_search is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/item_related_drug_0".equals(tag)) {
          return new ItemRelatedDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_drug is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/item_search_disease_0".equals(tag)) {
          return new ItemSearchDiseaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_disease is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/item_search_drug_0".equals(tag)) {
          return new ItemSearchDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_drug is invalid. Received: " + tag);
      }
      // Last id handled by this switch. An id of 251 or higher, or below 201, matches nothing and
      // falls through to the null return.
      case 250: {
        if ("layout/item_search_new_herbs_0".equals(tag)) {
          return new ItemSearchNewHerbsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_new_herbs is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 201..250. A tag mismatch inside the range never gets
    // here, because every case either returns a binding or throws.
    return null;
  }

}
