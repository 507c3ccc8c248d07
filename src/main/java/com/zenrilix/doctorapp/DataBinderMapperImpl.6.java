package com.zenrilix.doctorapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenrilix.doctorapp.databinding.FragmentLivePlayerJcBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLivePreBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLivePushCameraBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentLivePushJcBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentManagerHistoryPerBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentManagerUsedPrescribeBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentMyHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentMyPaperBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentMyPrescriptionListBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentNoDataSearchBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPharmacyUsedAddDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPrescribeTemplateBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPrescriptionChineseBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPrescriptionStandardBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPreviewPreChineseBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentPropagandaBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentRealnameAuthBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentRealnameAuthSucBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSearchClassicHerbsPreBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSearchDefBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSearchHistoryBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSearchResultBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentServeChatBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentStartLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSuggestBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentSupplierListBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentUsedDrugsListBindingImpl;
import com.zenrilix.doctorapp.databinding.FragmentUsedPaperBindingImpl;
import com.zenrilix.doctorapp.databinding.IncChecklistBtnBindingImpl;
import com.zenrilix.doctorapp.databinding.IncludeFloatingButtonBindingImpl;
import com.zenrilix.doctorapp.databinding.IncludePharmacyBottomLayoutBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAddDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxInfoTitleBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve1BindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve2BindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve3BindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve4BindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAgreementRxMainImgBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAudiDrugContentBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemAuthCertBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemCheckProBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemCheckTypeBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistCategoryBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistDetailProBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistEditBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemChecklistTextBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemClassicHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDeSelectorBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemDiagnosisBindingImpl;

/**
 * Resolves a layout id and its view tag to the generated binding class for that layout. This
 * method covers only ids 151 to 200, and each id in that range has exactly one case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout IDs in the range 151 to 200 to their generated binding implementations,
   * checking each supplied tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case ties three things together: one id, one tag string and one binding class. They
    // must be changed as a set. If an id is renumbered without moving its tag and class, that id
    // will reject every view it is handed. The ids in this block are contiguous, so adding a
    // layout here means extending the range or shifting the cases after it.
    switch(localizedLayoutId) {
          case  151: {
            // The literal is the receiver of equals, so a null tag does not throw a
            // NullPointerException here. It fails the match and reaches the
            // IllegalArgumentException below, whose message then ends in "Received: null". The
            // match is exact and case-sensitive, including the "layout/" prefix and the trailing
            // "_0". For example, "layout/fragment_live_player_jc_1" is rejected for id 151.
            if ("layout/fragment_live_player_jc_0".equals(tag)) {
              return new FragmentLivePlayerJcBindingImpl(component, view);
            }
            // This throws instead of returning null. A known id paired with the wrong tag means
            // the view does not come from the layout the id names. Building this binding over it
            // would bind fields against the wrong view tree. Because every case either returns or
            // throws, an id from 151 to 200 never yields null from this method.
            throw new IllegalArgumentException("The tag for fragment_live_player_jc is invalid. Received: " + tag);
          }
          case  152: {
            if ("layout/fragment_live_pre_0".equals(tag)) {
              return new FragmentLivePreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_pre is invalid. Received: " + tag);
          }
          case  153: {
            if ("layout/fragment_live_push_camera_0".equals(tag)) {
              return new FragmentLivePushCameraBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_push_camera is invalid. Received: " + tag);
          }
          case  154: {
            if ("layout/fragment_live_push_jc_0".equals(tag)) {
              return new FragmentLivePushJcBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_live_push_jc is invalid. Received: " + tag);
          }
          case  155: {
            if ("layout/fragment_manager_history_per_0".equals(tag)) {
              return new FragmentManagerHistoryPerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_manager_history_per is invalid. Received: " + tag);
          }
          case  156: {
            if ("layout/fragment_manager_used_prescribe_0".equals(tag)) {
              return new FragmentManagerUsedPrescribeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_manager_used_prescribe is invalid. Received: " + tag);
          }
          case  157: {
            if ("layout/fragment_my_herbs_prescription_0".equals(tag)) {
              return new FragmentMyHerbsPrescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_herbs_prescription is invalid. Received: " + tag);
          }
          case  158: {
            if ("layout/fragment_my_paper_0".equals(tag)) {
              return new FragmentMyPaperBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_paper is invalid. Received: " + tag);
          }
          case  159: {
            if ("layout/fragment_my_prescription_list_0".equals(tag)) {
              return new FragmentMyPrescriptionListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_prescription_list is invalid. Received: " + tag);
          }
          case  160: {
            if ("layout/fragment_no_data_search_0".equals(tag)) {
              return new FragmentNoDataSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_no_data_search is invalid. Received: " + tag);
          }
          case  161: {
            if ("layout/fragment_pharmacy_used_add_drug_0".equals(tag)) {
              return new FragmentPharmacyUsedAddDrugBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pharmacy_used_add_drug is invalid. Received: " + tag);
          }
          case  162: {
            if ("layout/fragment_prescribe_template_0".equals(tag)) {
              return new FragmentPrescribeTemplateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_prescribe_template is invalid. Received: " + tag);
          }
          case  163: {
            if ("layout/fragment_prescription_chinese_0".equals(tag)) {
              return new FragmentPrescriptionChineseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_prescription_chinese is invalid. Received: " + tag);
          }
          case  164: {
            if ("layout/fragment_prescription_standard_0".equals(tag)) {
              return new FragmentPrescriptionStandardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_prescription_standard is invalid. Received: " + tag);
          }
          case  165: {
            if ("layout/fragment_preview_pre_chinese_0".equals(tag)) {
              return new FragmentPreviewPreChineseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_preview_pre_chinese is invalid. Received: " + tag);
          }
          case  166: {
            if ("layout/fragment_propaganda_0".equals(tag)) {
              return new FragmentPropagandaBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_propaganda is invalid. Received: " + tag);
          }
          // Ids 167 and 168 have tags that share the prefix "layout/fragment_realname_auth". The
          // exact comparison still keeps them apart: the id 167 tag does not match id 168, and the
          // reverse also fails.
          case  167: {
            if ("layout/fragment_realname_auth_0".equals(tag)) {
              return new FragmentRealnameAuthBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_realname_auth is invalid. Received: " + tag);
          }
          case  168: {
            if ("layout/fragment_realname_auth_suc_0".equals(tag)) {
              return new FragmentRealnameAuthSucBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_realname_auth_suc is invalid. Received: " + tag);
          }
          case  169: {
            if ("layout/fragment_search_classic_herbs_pre_0".equals(tag)) {
              return new FragmentSearchClassicHerbsPreBindingImpl(component, view);
            }
            // The prefixes "inc_" and "include_" are kept exactly as the layout names are spelled.
            // The tag has to equal that spelling character for character, so renaming or
            // normalizing one prefix breaks its match.
            throw new IllegalArgumentException("The tag for fragment_search_classic_herbs_pre is invalid. Received: " + tag);
          }
          case  170: {
            if ("layout/fragment_search_def_0".equals(tag)) {
              return new FragmentSearchDefBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_def is invalid. Received: " + tag);
          }
          case  171: {
            if ("layout/fragment_search_history_0".equals(tag)) {
              return new FragmentSearchHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
          }
          case  172: {
            // Ids 194 and 195 have tags that differ only by the "_pro" part. A view tagged
            // "layout/item_checklist_detail_pro_0" passed with id 194 throws rather than getting
            // the plain detail binding.
            if ("layout/fragment_search_result_0".equals(tag)) {
              return new FragmentSearchResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
          }
          case  173: {
            if ("layout/fragment_serve_chat_0".equals(tag)) {
              return new FragmentServeChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_serve_chat is invalid. Received: " + tag);
          }
          case  174: {
            if ("layout/fragment_start_live_0".equals(tag)) {
              return new FragmentStartLiveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_start_live is invalid. Received: " + tag);
          }
          case  175: {
            if ("layout/fragment_suggest_0".equals(tag)) {
              return new FragmentSuggestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_suggest is invalid. Received: " + tag);
          }
          case  176: {
            if ("layout/fragment_supplier_list_0".equals(tag)) {
              return new FragmentSupplierListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_supplier_list is invalid. Received: " + tag);
          }
          case  177: {
            if ("layout/fragment_used_drugs_list_0".equals(tag)) {
              return new FragmentUsedDrugsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_used_drugs_list is invalid. Received: " + tag);
          }
          case  178: {
            if ("layout/fragment_used_paper_0".equals(tag)) {
              return new FragmentUsedPaperBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_used_paper is invalid. Received: " + tag);
          }
          case  179: {
            if ("layout/inc_checklist_btn_0".equals(tag)) {
              return new IncChecklistBtnBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for inc_checklist_btn is invalid. Received: " + tag);
          }
          case  180: {
            if ("layout/include_floating_button_0".equals(tag)) {
              return new IncludeFloatingButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_floating_button is invalid. Received: " + tag);
          }
          case  181: {
            if ("layout/include_pharmacy_bottom_layout_0".equals(tag)) {
              return new IncludePharmacyBottomLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for include_pharmacy_bottom_layout is invalid. Received: " + tag);
          }
          case  182: {
            if ("layout/item_add_diagnosis_0".equals(tag)) {
              return new ItemAddDiagnosisBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_diagnosis is invalid. Received: " + tag);
          }
          case  183: {
            if ("layout/item_agreement_rx_info_title_0".equals(tag)) {
              return new ItemAgreementRxInfoTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_info_title is invalid. Received: " + tag);
          }
          case  184: {
            if ("layout/item_agreement_rx_leve1_0".equals(tag)) {
              return new ItemAgreementRxLeve1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_leve1 is invalid. Received: " + tag);
          }
          case  185: {
            if ("layout/item_agreement_rx_leve2_0".equals(tag)) {
              return new ItemAgreementRxLeve2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_leve2 is invalid. Received: " + tag);
          }
          case  186: {
            if ("layout/item_agreement_rx_leve3_0".equals(tag)) {
              return new ItemAgreementRxLeve3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_leve3 is invalid. Received: " + tag);
          }
          case  187: {
            if ("layout/item_agreement_rx_leve4_0".equals(tag)) {
              return new ItemAgreementRxLeve4BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_leve4 is invalid. Received: " + tag);
          }
          case  188: {
            if ("layout/item_agreement_rx_main_img_0".equals(tag)) {
              return new ItemAgreementRxMainImgBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_agreement_rx_main_img is invalid. Received: " + tag);
          }
          case  189: {
            if ("layout/item_audi_drug_content_0".equals(tag)) {
              return new ItemAudiDrugContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_audi_drug_content is invalid. Received: " + tag);
          }
          case  190: {
            if ("layout/item_auth_cert_0".equals(tag)) {
              return new ItemAuthCertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_auth_cert is invalid. Received: " + tag);
          }
          case  191: {
            if ("layout/item_check_pro_0".equals(tag)) {
              return new ItemCheckProBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_check_pro is invalid. Received: " + tag);
          }
          case  192: {
            if ("layout/item_check_type_0".equals(tag)) {
              return new ItemCheckTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_check_type is invalid. Received: " + tag);
          }
          case  193: {
            if ("layout/item_checklist_category_0".equals(tag)) {
              return new ItemChecklistCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_category is invalid. Received: " + tag);
          }
          case  194: {
            if ("layout/item_checklist_detail_0".equals(tag)) {
              return new ItemChecklistDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_detail is invalid. Received: " + tag);
          }
          case  195: {
            if ("layout/item_checklist_detail_pro_0".equals(tag)) {
              return new ItemChecklistDetailProBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_detail_pro is invalid. Received: " + tag);
          }
          case  196: {
            if ("layout/item_checklist_edit_0".equals(tag)) {
              return new ItemChecklistEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_edit is invalid. Received: " + tag);
          }
          case  197: {
            if ("layout/item_checklist_text_0".equals(tag)) {
              return new ItemChecklistTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_checklist_text is invalid. Received: " + tag);
          }
          case  198: {
            if ("layout/item_classic_herbs_prescription_0".equals(tag)) {
              return new ItemClassicHerbsPrescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_classic_herbs_prescription is invalid. Received: " + tag);
          }
          case  199: {
            if ("layout/item_de_selector_0".equals(tag)) {
              return new ItemDeSelectorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_de_selector is invalid. Received: " + tag);
          }
          // This is the last id handled in this block. An id of 201 or higher is not matched here
          // and falls through to the null return.
          case  200: {
            if ("layout/item_diagnosis_0".equals(tag)) {
              return new ItemDiagnosisBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_diagnosis is invalid. Received: " + tag);
          }
      }
      // This line is reached only when the id is outside 151 to 200, since every case above
      // returns or throws. The null means "not handled here," not "bad tag," and any caller must
      // check for it before using the result.
      return null;
  }

}
