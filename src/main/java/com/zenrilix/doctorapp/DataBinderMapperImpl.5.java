package com.zenrilix.doctorapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenrilix.doctorapp.databinding.DialogRealnameTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogRecommendPharmacyBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReferralBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReimburseTypeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReimburseTypeOnlySlowBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogRemovePatientBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogReplaceHerbsTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelectAddPreBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelectDecoctionMethodBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelectFeeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelectPreTypeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSelfPayOver84DayBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSendNcardBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogServiceFeeSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogServiceFeeTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSetInquiryFreeBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSetPatientFeeConsultationBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSetPreNameBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogShareMeetingLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogShowDocBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogStartLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSwitchPatientBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSwitchStateBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogSystemMaintenanceTipBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogUpdateWeightBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogUsedDrugAddDrugAdjustGuideonceBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogUsedDrugAdjustGuideonceBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAddChecklistBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAgreementRxBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAgreementRxDrugInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAllPrePrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAuthAuditBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentAuthHomeBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentButtomStatisticsBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentCertExampleBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentChatNewBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentChecklistFirstBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentClassicHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentCreateLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentDoctorOrderBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentDrugAddBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentDrugInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentEditHerbsBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentEditPaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentHerbsDetalsBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentHistoryHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentInputChatBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLiveListBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLiveMeetingPlayerBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLiveMeetingPushBindingImpl;

/**
 * Maps the numeric layout ids used by data binding in this app to their generated binding classes,
 * one concrete class per layout. Each case pairs a number, a tag string and a constructor. All
 * three must stay in step, or inflating that layout fails at runtime with an exception or a null
 * binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


     /**
      * Builds the binding for one layout id in the range 101 to 150. The tag must be exactly
      * "layout/" followed by that id's layout name and "_0". Any other value gives an
      * IllegalArgumentException, and any other id gives null.
      */
     private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
          // The ids run from 101 to 150 with no gaps, in alphabetical order of layout name, from
          // dialog_realname_tip to fragment_live_meeting_push. A case number and its tag string
          // are a fixed pair. If a number pointed at another layout's block, every valid tag for
          // that layout would throw.
          switch(localizedLayoutId) {
               case  101: {
                    // Calling equals on the literal rather than on tag means a null tag compares
                    // false and reaches the throw below instead of raising a NullPointerException.
                    // A tag that is not a String also compares false. Each case accepts only the
                    // tag ending in _0, so a tag with any other suffix is rejected the same way.
                    if ("layout/dialog_realname_tip_0".equals(tag)) {
                         // The bindingComponent and view go to the constructor exactly as this
                         // method received them. Neither is checked here, so a null
                         // bindingComponent passes straight through.
                         return new DialogRealnameTipBindingImpl(bindingComponent, view);
                    }
                    // The message includes whatever was received, so a null tag reads as
                    // "Received: null". Throwing here, instead of falling through to the null
                    // return, keeps a known layout with a bad tag distinct from an unknown id. The
                    // caller gets an exception rather than a binding of the wrong type.
                    throw new IllegalArgumentException("The tag for dialog_realname_tip is invalid. Received: " + tag);
               }
               case  102: {
                    if ("layout/dialog_recommend_pharmacy_0".equals(tag)) {
                         return new DialogRecommendPharmacyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_recommend_pharmacy is invalid. Received: " + tag);
               }
               case  103: {
                    if ("layout/dialog_referral_0".equals(tag)) {
                         return new DialogReferralBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_referral is invalid. Received: " + tag);
               }
               case  104: {
                    if ("layout/dialog_reimburse_type_0".equals(tag)) {
                         return new DialogReimburseTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reimburse_type is invalid. Received: " + tag);
               }
               case  105: {
                    if ("layout/dialog_reimburse_type_only_slow_0".equals(tag)) {
                         return new DialogReimburseTypeOnlySlowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reimburse_type_only_slow is invalid. Received: " + tag);
               }
               case  106: {
                    if ("layout/dialog_remove_patient_0".equals(tag)) {
                         return new DialogRemovePatientBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_remove_patient is invalid. Received: " + tag);
               }
               case  107: {
                    if ("layout/dialog_replace_herbs_tip_0".equals(tag)) {
                         return new DialogReplaceHerbsTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_replace_herbs_tip is invalid. Received: " + tag);
               }
               case  108: {
                    if ("layout/dialog_select_add_pre_0".equals(tag)) {
                         return new DialogSelectAddPreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_add_pre is invalid. Received: " + tag);
               }
               // The digits in this layout name are part of the tag and must match exactly. If the
               // layout is renamed, the literal, the message and the class name change together.
               case  109: {
                    if ("layout/dialog_select_decoction_method_0".equals(tag)) {
                         return new DialogSelectDecoctionMethodBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_decoction_method is invalid. Received: " + tag);
               }
               case  110: {
                    if ("layout/dialog_select_fee_0".equals(tag)) {
                         return new DialogSelectFeeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_fee is invalid. Received: " + tag);
               }
               case  111: {
                    if ("layout/dialog_select_pre_type_0".equals(tag)) {
                         // This tag and the next differ only by the add_drug segment. A view
                         // tagged for one layout is never accepted under the other's id. Swapping
                         // the two numbers would make both layouts throw.
                         return new DialogSelectPreTypeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_pre_type is invalid. Received: " + tag);
               }
               case  112: {
                    if ("layout/dialog_self_pay_over_84_day_0".equals(tag)) {
                         return new DialogSelfPayOver84DayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_self_pay_over_84_day is invalid. Received: " + tag);
               }
               case  113: {
                    if ("layout/dialog_send_ncard_0".equals(tag)) {
                         return new DialogSendNcardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_send_ncard is invalid. Received: " + tag);
               }
               case  114: {
                    if ("layout/dialog_service_fee_setting_0".equals(tag)) {
                         return new DialogServiceFeeSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_service_fee_setting is invalid. Received: " + tag);
               }
               case  115: {
                    // The player and push layouts share everything but the last word of their
                    // names. Each id accepts only its own full tag.
                    if ("layout/dialog_service_fee_tip_0".equals(tag)) {
                         return new DialogServiceFeeTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_service_fee_tip is invalid. Received: " + tag);
               }
               case  116: {
                    if ("layout/dialog_set_inquiry_free_0".equals(tag)) {
                         return new DialogSetInquiryFreeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_set_inquiry_free is invalid. Received: " + tag);
               }
               case  117: {
                    if ("layout/dialog_set_patient_fee_consultation_0".equals(tag)) {
                         return new DialogSetPatientFeeConsultationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_set_patient_fee_consultation is invalid. Received: " + tag);
               }
               case  118: {
                    if ("layout/dialog_set_pre_name_0".equals(tag)) {
                         return new DialogSetPreNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_set_pre_name is invalid. Received: " + tag);
               }
               case  119: {
                    if ("layout/dialog_share_meeting_live_0".equals(tag)) {
                         return new DialogShareMeetingLiveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share_meeting_live is invalid. Received: " + tag);
               }
               case  120: {
                    if ("layout/dialog_show_doc_0".equals(tag)) {
                         return new DialogShowDocBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_show_doc is invalid. Received: " + tag);
               }
               case  121: {
                    if ("layout/dialog_start_live_0".equals(tag)) {
                         return new DialogStartLiveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_start_live is invalid. Received: " + tag);
               }
               case  122: {
                    if ("layout/dialog_switch_patient_0".equals(tag)) {
                         return new DialogSwitchPatientBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_switch_patient is invalid. Received: " + tag);
               }
               case  123: {
                    if ("layout/dialog_switch_state_0".equals(tag)) {
                         return new DialogSwitchStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_switch_state is invalid. Received: " + tag);
               }
               case  124: {
                    if ("layout/dialog_system_maintenance_tip_0".equals(tag)) {
                         return new DialogSystemMaintenanceTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_system_maintenance_tip is invalid. Received: " + tag);
               }
               case  125: {
                    if ("layout/dialog_update_weight_0".equals(tag)) {
                         return new DialogUpdateWeightBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update_weight is invalid. Received: " + tag);
               }
               case  126: {
                    if ("layout/dialog_used_drug_add_drug_adjust_guideonce_0".equals(tag)) {
                         return new DialogUsedDrugAddDrugAdjustGuideonceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_used_drug_add_drug_adjust_guideonce is invalid. Received: " + tag);
               }
               case  127: {
                    if ("layout/dialog_used_drug_adjust_guideonce_0".equals(tag)) {
                         return new DialogUsedDrugAdjustGuideonceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_used_drug_adjust_guideonce is invalid. Received: " + tag);
               }
               case  128: {
                    if ("layout/fragment_add_checklist_0".equals(tag)) {
                         return new FragmentAddChecklistBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_checklist is invalid. Received: " + tag);
               }
               case  129: {
                    if ("layout/fragment_agreement_rx_0".equals(tag)) {
                         return new FragmentAgreementRxBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_agreement_rx is invalid. Received: " + tag);
               }
               case  130: {
                    if ("layout/fragment_agreement_rx_drug_info_0".equals(tag)) {
                         return new FragmentAgreementRxDrugInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_agreement_rx_drug_info is invalid. Received: " + tag);
               }
               case  131: {
                    if ("layout/fragment_all_pre_prescription_0".equals(tag)) {
                         return new FragmentAllPrePrescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_all_pre_prescription is invalid. Received: " + tag);
               }
               case  132: {
                    if ("layout/fragment_auth_audit_0".equals(tag)) {
                         return new FragmentAuthAuditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth_audit is invalid. Received: " + tag);
               }
               case  133: {
                    if ("layout/fragment_auth_home_0".equals(tag)) {
                         return new FragmentAuthHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_auth_home is invalid. Received: " + tag);
               }
               case  134: {
                    if ("layout/fragment_buttom_statistics_0".equals(tag)) {
                         return new FragmentButtomStatisticsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_buttom_statistics is invalid. Received: " + tag);
               }
               case  135: {
                    if ("layout/fragment_cert_example_0".equals(tag)) {
                         return new FragmentCertExampleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cert_example is invalid. Received: " + tag);
               }
               case  136: {
                    if ("layout/fragment_chat_new_0".equals(tag)) {
                         return new FragmentChatNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_new is invalid. Received: " + tag);
               }
               case  137: {
                    if ("layout/fragment_checklist_first_0".equals(tag)) {
                         return new FragmentChecklistFirstBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checklist_first is invalid. Received: " + tag);
               }
               case  138: {
                    if ("layout/fragment_classic_herbs_prescription_0".equals(tag)) {
                         return new FragmentClassicHerbsPrescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_classic_herbs_prescription is invalid. Received: " + tag);
               }
               case  139: {
                    if ("layout/fragment_create_live_0".equals(tag)) {
                         return new FragmentCreateLiveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_live is invalid. Received: " + tag);
               }
               case  140: {
                    if ("layout/fragment_doctor_order_0".equals(tag)) {
                         return new FragmentDoctorOrderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_doctor_order is invalid. Received: " + tag);
               }
               case  141: {
                    if ("layout/fragment_drug_add_0".equals(tag)) {
                         return new FragmentDrugAddBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drug_add is invalid. Received: " + tag);
               }
               case  142: {
                    if ("layout/fragment_drug_info_0".equals(tag)) {
                         return new FragmentDrugInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drug_info is invalid. Received: " + tag);
               }
               case  143: {
                    if ("layout/fragment_edit_herbs_0".equals(tag)) {
                         return new FragmentEditHerbsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_herbs is invalid. Received: " + tag);
               }
               case  144: {
                    if ("layout/fragment_edit_paper_label_0".equals(tag)) {
                         return new FragmentEditPaperLabelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_paper_label is invalid. Received: " + tag);
               }
               case  145: {
                    if ("layout/fragment_herbs_detals_0".equals(tag)) {
                         return new FragmentHerbsDetalsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_herbs_detals is invalid. Received: " + tag);
               }
               case  146: {
                    if ("layout/fragment_history_herbs_prescription_0".equals(tag)) {
                         return new FragmentHistoryHerbsPrescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history_herbs_prescription is invalid. Received: " + tag);
               }
               case  147: {
                    if ("layout/fragment_input_chat_0".equals(tag)) {
                         return new FragmentInputChatBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_input_chat is invalid. Received: " + tag);
               }
               case  148: {
                    if ("layout/fragment_live_list_0".equals(tag)) {
                         return new FragmentLiveListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
               }
               case  149: {
                    if ("layout/fragment_live_meeting_player_0".equals(tag)) {
                         return new FragmentLiveMeetingPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_meeting_player is invalid. Received: " + tag);
               }
               // This is the highest id handled here. A layout numbered above 150 needs a case of
               // its own, or this method returns null for it.
               case  150: {
                    if ("layout/fragment_live_meeting_push_0".equals(tag)) {
                         return new FragmentLiveMeetingPushBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_live_meeting_push is invalid. Received: " + tag);
               }
          }
          // This is reached only for an id with no case above, because every case either returns a
          // binding or throws. An id outside 101 to 150 is therefore not an error here. Callers
          // must read null as "not handled by this method", not as a failed inflation.
          return null;
     }

}
