package com.zenrilix.doctorapp;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Lookup tables that pair each data-bound layout in this module with its string tag, and each
 * bindable property id with its name. Both tables are filled once in static initializers and only
 * read after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /** Maps layout tag keys to their layout resource ids. */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 264 equals the number of put calls below. HashMap rounds it up to a 512-slot
     * table whose resize threshold is 512 * 0.75 = 384, so all 264 entries fit without a rehash.
     * If the entries grow past 384, the map still works but resizes once while loading. Raise this
     * number when adding layouts so it stays at least the entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(264);

    static {
      // Every key is "layout/" + the layout resource name + "_0", and its value is the R.layout
      // constant with that same name. A lookup matches only when the tag string is equal character
      // for character, so the key and the constant must be spelled exactly as the resource file is
      // named, including its uncommon spellings. If a layout file is renamed, both the key and the
      // R.layout reference must change together. A key that no longer matches gives a null lookup
      // instead of a compile error, while a stale R.layout name fails the build. Two puts with the
      // same key would keep only the later id and leave the table with fewer entries than the
      // capacity assumes. Insertion order has no effect on lookup, since HashMap does not keep it.
      sKeys.put("layout/activity_agreement_rx_info_0", R.layout.activity_agreement_rx_info);
      sKeys.put("layout/activity_call_video_0", R.layout.activity_call_video);
      sKeys.put("layout/activity_chat_new_0", R.layout.activity_chat_new);
      sKeys.put("layout/activity_checklist_0", R.layout.activity_checklist);
      sKeys.put("layout/activity_checklist_detail_0", R.layout.activity_checklist_detail);
      sKeys.put("layout/activity_consultation_fee_service_setting_0", R.layout.activity_consultation_fee_service_setting);
      sKeys.put("layout/activity_drugs_details_0", R.layout.activity_drugs_details);
      sKeys.put("layout/activity_edit_herbs_template_0", R.layout.activity_edit_herbs_template);
      sKeys.put("layout/activity_edit_paper_label_0", R.layout.activity_edit_paper_label);
      sKeys.put("layout/activity_edit_patient_info_0", R.layout.activity_edit_patient_info);
      sKeys.put("layout/activity_edit_western_template_0", R.layout.activity_edit_western_template);
      sKeys.put("layout/activity_edtit_prescription_0", R.layout.activity_edtit_prescription);
      sKeys.put("layout/activity_ext_route_0", R.layout.activity_ext_route);
      sKeys.put("layout/activity_face_start_0", R.layout.activity_face_start);
      sKeys.put("layout/activity_herbs_prescription_detail_0", R.layout.activity_herbs_prescription_detail);
      sKeys.put("layout/activity_kotlin_0", R.layout.activity_kotlin);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_live_main_0", R.layout.activity_live_main);
      sKeys.put("layout/activity_live_meeting_push_0", R.layout.activity_live_meeting_push);
      // The "_land" and "_portrait" endings here are part of the resource names, not resource
      // qualifiers. So each of these layouts is a separate resource with its own key and its own
      // id, not a variant of the layout above it.
      sKeys.put("layout/activity_live_meeting_push_land_0", R.layout.activity_live_meeting_push_land);
      sKeys.put("layout/activity_live_new_player_0", R.layout.activity_live_new_player);
      sKeys.put("layout/activity_live_player_0", R.layout.activity_live_player);
      sKeys.put("layout/activity_live_pusher_land_0", R.layout.activity_live_pusher_land);
      sKeys.put("layout/activity_live_pusher_portrait_0", R.layout.activity_live_pusher_portrait);
      sKeys.put("layout/activity_modify_pre_prescription_0", R.layout.activity_modify_pre_prescription);
      sKeys.put("layout/activity_new_webview_0", R.layout.activity_new_webview);
      sKeys.put("layout/activity_not_group_patient_0", R.layout.activity_not_group_patient);
      sKeys.put("layout/activity_phrase_new_0", R.layout.activity_phrase_new);
      sKeys.put("layout/activity_pre_prescription_drug_detail_0", R.layout.activity_pre_prescription_drug_detail);
      sKeys.put("layout/activity_pre_prescription_list_0", R.layout.activity_pre_prescription_list);
      sKeys.put("layout/activity_prescription_0", R.layout.activity_prescription);
      sKeys.put("layout/activity_prescription_chinese_0", R.layout.activity_prescription_chinese);
      sKeys.put("layout/activity_realname_auth_0", R.layout.activity_realname_auth);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_agreement_rx_0", R.layout.activity_search_agreement_rx);
      sKeys.put("layout/activity_search_basic_0", R.layout.activity_search_basic);
      sKeys.put("layout/activity_service_setting_0", R.layout.activity_service_setting);
      sKeys.put("layout/activity_setting_service_time_0", R.layout.activity_setting_service_time);
      sKeys.put("layout/activity_share_flutter_0", R.layout.activity_share_flutter);
      sKeys.put("layout/activity_share_qr_0", R.layout.activity_share_qr);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_telephone_inquiry_setting_0", R.layout.activity_telephone_inquiry_setting);
      sKeys.put("layout/activity_transfer_history_msg_0", R.layout.activity_transfer_history_msg);
      sKeys.put("layout/activity_video_inquiry_setting_0", R.layout.activity_video_inquiry_setting);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_withdrawal_auth_0", R.layout.activity_withdrawal_auth);
      sKeys.put("layout/dialog_agree_login_0", R.layout.dialog_agree_login);
      sKeys.put("layout/dialog_agreement_rx_audit_0", R.layout.dialog_agreement_rx_audit);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_audi_drug_0", R.layout.dialog_audi_drug);
      sKeys.put("layout/dialog_basic_title_tip_0", R.layout.dialog_basic_title_tip);
      sKeys.put("layout/dialog_check_herbs_0", R.layout.dialog_check_herbs);
      sKeys.put("layout/dialog_check_single_herbs_0", R.layout.dialog_check_single_herbs);
      sKeys.put("layout/dialog_checklist_0", R.layout.dialog_checklist);
      sKeys.put("layout/dialog_clear_herbs_tip_0", R.layout.dialog_clear_herbs_tip);
      sKeys.put("layout/dialog_clear_search_record_0", R.layout.dialog_clear_search_record);
      sKeys.put("layout/dialog_commit_durg_tip_0", R.layout.dialog_commit_durg_tip);
      sKeys.put("layout/dialog_consultation_fee_refund_0", R.layout.dialog_consultation_fee_refund);
      sKeys.put("layout/dialog_create_live_0", R.layout.dialog_create_live);
      sKeys.put("layout/dialog_create_paper_label_0", R.layout.dialog_create_paper_label);
      sKeys.put("layout/dialog_custiom_service_fee_setting_0", R.layout.dialog_custiom_service_fee_setting);
      sKeys.put("layout/dialog_custom_usage_time_0", R.layout.dialog_custom_usage_time);
      sKeys.put("layout/dialog_default_fee_setting_0", R.layout.dialog_default_fee_setting);
      sKeys.put("layout/dialog_default_inquiry_fee_0", R.layout.dialog_default_inquiry_fee);
      sKeys.put("layout/dialog_delete_paper_label_0", R.layout.dialog_delete_paper_label);
      sKeys.put("layout/dialog_dosage_tip_0", R.layout.dialog_dosage_tip);
      sKeys.put("layout/dialog_drug_dosage_limit_0", R.layout.dialog_drug_dosage_limit);
      sKeys.put("layout/dialog_drug_risk_0", R.layout.dialog_drug_risk);
      sKeys.put("layout/dialog_drugs_list_0", R.layout.dialog_drugs_list);
      sKeys.put("layout/dialog_herbs_over_n_0", R.layout.dialog_herbs_over_n);
      sKeys.put("layout/dialog_herbs_pament_limit_0", R.layout.dialog_herbs_pament_limit);
      sKeys.put("layout/dialog_herbs_search_0", R.layout.dialog_herbs_search);
      sKeys.put("layout/dialog_herbs_search_disease_0", R.layout.dialog_herbs_search_disease);
      sKeys.put("layout/dialog_input_herbs_weight_0", R.layout.dialog_input_herbs_weight);
      sKeys.put("layout/dialog_input_inquiry_fee_0", R.layout.dialog_input_inquiry_fee);
      sKeys.put("layout/dialog_insurance_consultation_refund_tip_0", R.layout.dialog_insurance_consultation_refund_tip);
      sKeys.put("layout/dialog_insurance_limit_tips_0", R.layout.dialog_insurance_limit_tips);
      sKeys.put("layout/dialog_issuance_live_0", R.layout.dialog_issuance_live);
      sKeys.put("layout/dialog_live_input_title_0", R.layout.dialog_live_input_title);
      sKeys.put("layout/dialog_live_protocol_0", R.layout.dialog_live_protocol);
      sKeys.put("layout/dialog_live_share_0", R.layout.dialog_live_share);
      sKeys.put("layout/dialog_live_time_select_0", R.layout.dialog_live_time_select);
      sKeys.put("layout/dialog_long_rx_limit_0", R.layout.dialog_long_rx_limit);
      sKeys.put("layout/dialog_look_herbs_statistics_0", R.layout.dialog_look_herbs_statistics);
      sKeys.put("layout/dialog_look_pre_details_0", R.layout.dialog_look_pre_details);
      sKeys.put("layout/dialog_look_tip_0", R.layout.dialog_look_tip);
      sKeys.put("layout/dialog_major_0", R.layout.dialog_major);
      sKeys.put("layout/dialog_over_84day_0", R.layout.dialog_over_84day);
      sKeys.put("layout/dialog_over_84day_pre_0", R.layout.dialog_over_84day_pre);
      sKeys.put("layout/dialog_over_90day_0", R.layout.dialog_over_90day);
      sKeys.put("layout/dialog_over_age_0", R.layout.dialog_over_age);
      sKeys.put("layout/dialog_paper_tip_0", R.layout.dialog_paper_tip);
      sKeys.put("layout/dialog_papers_group_0", R.layout.dialog_papers_group);
      sKeys.put("layout/dialog_papers_new_input_0", R.layout.dialog_papers_new_input);
      sKeys.put("layout/dialog_pescription_template_adjust_guideonce_0", R.layout.dialog_pescription_template_adjust_guideonce);
      sKeys.put("layout/dialog_pre_doctor_tips_0", R.layout.dialog_pre_doctor_tips);
      sKeys.put("layout/dialog_prescription_0", R.layout.dialog_prescription);
      sKeys.put("layout/dialog_prescription_compliance_0", R.layout.dialog_prescription_compliance);
      sKeys.put("layout/dialog_prescription_tip_0", R.layout.dialog_prescription_tip);
      sKeys.put("layout/dialog_re_anth_0", R.layout.dialog_re_anth);
      sKeys.put("layout/dialog_realname_tip_0", R.layout.dialog_realname_tip);
      sKeys.put("layout/dialog_recommend_pharmacy_0", R.layout.dialog_recommend_pharmacy);
      sKeys.put("layout/dialog_referral_0", R.layout.dialog_referral);
      sKeys.put("layout/dialog_reimburse_type_0", R.layout.dialog_reimburse_type);
      sKeys.put("layout/dialog_reimburse_type_only_slow_0", R.layout.dialog_reimburse_type_only_slow);
      sKeys.put("layout/dialog_remove_patient_0", R.layout.dialog_remove_patient);
      sKeys.put("layout/dialog_replace_herbs_tip_0", R.layout.dialog_replace_herbs_tip);
      sKeys.put("layout/dialog_select_add_pre_0", R.layout.dialog_select_add_pre);
      sKeys.put("layout/dialog_select_decoction_method_0", R.layout.dialog_select_decoction_method);
      sKeys.put("layout/dialog_select_fee_0", R.layout.dialog_select_fee);
      sKeys.put("layout/dialog_select_pre_type_0", R.layout.dialog_select_pre_type);
      sKeys.put("layout/dialog_self_pay_over_84_day_0", R.layout.dialog_self_pay_over_84_day);
      sKeys.put("layout/dialog_send_ncard_0", R.layout.dialog_send_ncard);
      sKeys.put("layout/dialog_service_fee_setting_0", R.layout.dialog_service_fee_setting);
      sKeys.put("layout/dialog_service_fee_tip_0", R.layout.dialog_service_fee_tip);
      sKeys.put("layout/dialog_set_inquiry_free_0", R.layout.dialog_set_inquiry_free);
      sKeys.put("layout/dialog_set_patient_fee_consultation_0", R.layout.dialog_set_patient_fee_consultation);
      sKeys.put("layout/dialog_set_pre_name_0", R.layout.dialog_set_pre_name);
      sKeys.put("layout/dialog_share_meeting_live_0", R.layout.dialog_share_meeting_live);
      sKeys.put("layout/dialog_show_doc_0", R.layout.dialog_show_doc);
      sKeys.put("layout/dialog_start_live_0", R.layout.dialog_start_live);
      sKeys.put("layout/dialog_switch_patient_0", R.layout.dialog_switch_patient);
      sKeys.put("layout/dialog_switch_state_0", R.layout.dialog_switch_state);
      sKeys.put("layout/dialog_system_maintenance_tip_0", R.layout.dialog_system_maintenance_tip);
      sKeys.put("layout/dialog_update_weight_0", R.layout.dialog_update_weight);
      sKeys.put("layout/dialog_used_drug_add_drug_adjust_guideonce_0", R.layout.dialog_used_drug_add_drug_adjust_guideonce);
      sKeys.put("layout/dialog_used_drug_adjust_guideonce_0", R.layout.dialog_used_drug_adjust_guideonce);
      // From here on, "fragment_", "inc_"/"include_", "item_", "layout_", "pop_" and "view_"
      // layouts follow the same key pattern as the "activity_" and "dialog_" entries. Only the tag
      // string matters for lookup, not the prefix.
      sKeys.put("layout/fragment_add_checklist_0", R.layout.fragment_add_checklist);
      sKeys.put("layout/fragment_agreement_rx_0", R.layout.fragment_agreement_rx);
      sKeys.put("layout/fragment_agreement_rx_drug_info_0", R.layout.fragment_agreement_rx_drug_info);
      sKeys.put("layout/fragment_all_pre_prescription_0", R.layout.fragment_all_pre_prescription);
      sKeys.put("layout/fragment_auth_audit_0", R.layout.fragment_auth_audit);
      sKeys.put("layout/fragment_auth_home_0", R.layout.fragment_auth_home);
      sKeys.put("layout/fragment_buttom_statistics_0", R.layout.fragment_buttom_statistics);
      sKeys.put("layout/fragment_cert_example_0", R.layout.fragment_cert_example);
      sKeys.put("layout/fragment_chat_new_0", R.layout.fragment_chat_new);
      sKeys.put("layout/fragment_checklist_first_0", R.layout.fragment_checklist_first);
      sKeys.put("layout/fragment_classic_herbs_prescription_0", R.layout.fragment_classic_herbs_prescription);
      sKeys.put("layout/fragment_create_live_0", R.layout.fragment_create_live);
      sKeys.put("layout/fragment_doctor_order_0", R.layout.fragment_doctor_order);
      sKeys.put("layout/fragment_drug_add_0", R.layout.fragment_drug_add);
      sKeys.put("layout/fragment_drug_info_0", R.layout.fragment_drug_info);
      sKeys.put("layout/fragment_edit_herbs_0", R.layout.fragment_edit_herbs);
      sKeys.put("layout/fragment_edit_paper_label_0", R.layout.fragment_edit_paper_label);
      sKeys.put("layout/fragment_herbs_detals_0", R.layout.fragment_herbs_detals);
      sKeys.put("layout/fragment_history_herbs_prescription_0", R.layout.fragment_history_herbs_prescription);
      sKeys.put("layout/fragment_input_chat_0", R.layout.fragment_input_chat);
      sKeys.put("layout/fragment_live_list_0", R.layout.fragment_live_list);
      sKeys.put("layout/fragment_live_meeting_player_0", R.layout.fragment_live_meeting_player);
      sKeys.put("layout/fragment_live_meeting_push_0", R.layout.fragment_live_meeting_push);
      sKeys.put("layout/fragment_live_player_jc_0", R.layout.fragment_live_player_jc);
      sKeys.put("layout/fragment_live_pre_0", R.layout.fragment_live_pre);
      sKeys.put("layout/fragment_live_push_camera_0", R.layout.fragment_live_push_camera);
      sKeys.put("layout/fragment_live_push_jc_0", R.layout.fragment_live_push_jc);
      sKeys.put("layout/fragment_manager_history_per_0", R.layout.fragment_manager_history_per);
      sKeys.put("layout/fragment_manager_used_prescribe_0", R.layout.fragment_manager_used_prescribe);
      sKeys.put("layout/fragment_my_herbs_prescription_0", R.layout.fragment_my_herbs_prescription);
      sKeys.put("layout/fragment_my_paper_0", R.layout.fragment_my_paper);
      sKeys.put("layout/fragment_my_prescription_list_0", R.layout.fragment_my_prescription_list);
      sKeys.put("layout/fragment_no_data_search_0", R.layout.fragment_no_data_search);
      sKeys.put("layout/fragment_pharmacy_used_add_drug_0", R.layout.fragment_pharmacy_used_add_drug);
      sKeys.put("layout/fragment_prescribe_template_0", R.layout.fragment_prescribe_template);
      sKeys.put("layout/fragment_prescription_chinese_0", R.layout.fragment_prescription_chinese);
      sKeys.put("layout/fragment_prescription_standard_0", R.layout.fragment_prescription_standard);
      sKeys.put("layout/fragment_preview_pre_chinese_0", R.layout.fragment_preview_pre_chinese);
      sKeys.put("layout/fragment_propaganda_0", R.layout.fragment_propaganda);
      sKeys.put("layout/fragment_realname_auth_0", R.layout.fragment_realname_auth);
      sKeys.put("layout/fragment_realname_auth_suc_0", R.layout.fragment_realname_auth_suc);
      sKeys.put("layout/fragment_search_classic_herbs_pre_0", R.layout.fragment_search_classic_herbs_pre);
      sKeys.put("layout/fragment_search_def_0", R.layout.fragment_search_def);
      sKeys.put("layout/fragment_search_history_0", R.layout.fragment_search_history);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_serve_chat_0", R.layout.fragment_serve_chat);
      sKeys.put("layout/fragment_start_live_0", R.layout.fragment_start_live);
      sKeys.put("layout/fragment_suggest_0", R.layout.fragment_suggest);
      sKeys.put("layout/fragment_supplier_list_0", R.layout.fragment_supplier_list);
      sKeys.put("layout/fragment_used_drugs_list_0", R.layout.fragment_used_drugs_list);
      sKeys.put("layout/fragment_used_paper_0", R.layout.fragment_used_paper);
      sKeys.put("layout/inc_checklist_btn_0", R.layout.inc_checklist_btn);
      sKeys.put("layout/include_floating_button_0", R.layout.include_floating_button);
      sKeys.put("layout/include_pharmacy_bottom_layout_0", R.layout.include_pharmacy_bottom_layout);
      sKeys.put("layout/item_add_diagnosis_0", R.layout.item_add_diagnosis);
      sKeys.put("layout/item_agreement_rx_info_title_0", R.layout.item_agreement_rx_info_title);
      sKeys.put("layout/item_agreement_rx_leve1_0", R.layout.item_agreement_rx_leve1);
      sKeys.put("layout/item_agreement_rx_leve2_0", R.layout.item_agreement_rx_leve2);
      sKeys.put("layout/item_agreement_rx_leve3_0", R.layout.item_agreement_rx_leve3);
      sKeys.put("layout/item_agreement_rx_leve4_0", R.layout.item_agreement_rx_leve4);
      sKeys.put("layout/item_agreement_rx_main_img_0", R.layout.item_agreement_rx_main_img);
      sKeys.put("layout/item_audi_drug_content_0", R.layout.item_audi_drug_content);
      sKeys.put("layout/item_auth_cert_0", R.layout.item_auth_cert);
      sKeys.put("layout/item_check_pro_0", R.layout.item_check_pro);
      sKeys.put("layout/item_check_type_0", R.layout.item_check_type);
      sKeys.put("layout/item_checklist_category_0", R.layout.item_checklist_category);
      sKeys.put("layout/item_checklist_detail_0", R.layout.item_checklist_detail);
      sKeys.put("layout/item_checklist_detail_pro_0", R.layout.item_checklist_detail_pro);
      sKeys.put("layout/item_checklist_edit_0", R.layout.item_checklist_edit);
      sKeys.put("layout/item_checklist_text_0", R.layout.item_checklist_text);
      sKeys.put("layout/item_classic_herbs_prescription_0", R.layout.item_classic_herbs_prescription);
      sKeys.put("layout/item_de_selector_0", R.layout.item_de_selector);
      sKeys.put("layout/item_diagnosis_0", R.layout.item_diagnosis);
      sKeys.put("layout/item_diagnosis_state_0", R.layout.item_diagnosis_state);
      sKeys.put("layout/item_dialog_check_pro_0", R.layout.item_dialog_check_pro);
      sKeys.put("layout/item_diseases_0", R.layout.item_diseases);
      sKeys.put("layout/item_drug_demand_0", R.layout.item_drug_demand);
      sKeys.put("layout/item_drug_diagnosis_0", R.layout.item_drug_diagnosis);
      sKeys.put("layout/item_drug_notify_0", R.layout.item_drug_notify);
      sKeys.put("layout/item_edit_paper_label_0", R.layout.item_edit_paper_label);
      sKeys.put("layout/item_fee_0", R.layout.item_fee);
      sKeys.put("layout/item_herbs_detail_0", R.layout.item_herbs_detail);
      sKeys.put("layout/item_herbs_diagnosis_0", R.layout.item_herbs_diagnosis);
      sKeys.put("layout/item_herbs_dosage_0", R.layout.item_herbs_dosage);
      sKeys.put("layout/item_herbs_info_0", R.layout.item_herbs_info);
      sKeys.put("layout/item_herbs_prescription_0", R.layout.item_herbs_prescription);
      sKeys.put("layout/item_herbs_prescrition_type_0", R.layout.item_herbs_prescrition_type);
      sKeys.put("layout/item_herbs_supplier_0", R.layout.item_herbs_supplier);
      sKeys.put("layout/item_history_diagnosis_0", R.layout.item_history_diagnosis);
      sKeys.put("layout/item_history_herbs_prescri_0", R.layout.item_history_herbs_prescri);
      sKeys.put("layout/item_im_chat_record_0", R.layout.item_im_chat_record);
      sKeys.put("layout/item_in_edit_prescription_0", R.layout.item_in_edit_prescription);
      sKeys.put("layout/item_inquiry_patient_0", R.layout.item_inquiry_patient);
      sKeys.put("layout/item_live_doc_0", R.layout.item_live_doc);
      sKeys.put("layout/item_live_list_0", R.layout.item_live_list);
      sKeys.put("layout/item_live_list_meeting_0", R.layout.item_live_list_meeting);
      sKeys.put("layout/item_live_page_0", R.layout.item_live_page);
      sKeys.put("layout/item_live_preview_0", R.layout.item_live_preview);
      sKeys.put("layout/item_live_preview_meeting_0", R.layout.item_live_preview_meeting);
      sKeys.put("layout/item_live_share_patient_0", R.layout.item_live_share_patient);
      sKeys.put("layout/item_live_share_patient_group_0", R.layout.item_live_share_patient_group);
      sKeys.put("layout/item_long_rx_drug_0", R.layout.item_long_rx_drug);
      sKeys.put("layout/item_long_rx_drug_name_0", R.layout.item_long_rx_drug_name);
      sKeys.put("layout/item_manager_history_hebs_pres_0", R.layout.item_manager_history_hebs_pres);
      sKeys.put("layout/item_manager_history_western_pres_0", R.layout.item_manager_history_western_pres);
      sKeys.put("layout/item_my_herbs_standard_prescription_0", R.layout.item_my_herbs_standard_prescription);
      sKeys.put("layout/item_over_84day_drug_0", R.layout.item_over_84day_drug);
      sKeys.put("layout/item_over_age_drug_content_0", R.layout.item_over_age_drug_content);
      sKeys.put("layout/item_papers_group_list_0", R.layout.item_papers_group_list);
      sKeys.put("layout/item_pay_limit_herbs_0", R.layout.item_pay_limit_herbs);
      sKeys.put("layout/item_pharmacy_used_add_drug_0", R.layout.item_pharmacy_used_add_drug);
      sKeys.put("layout/item_practice_cert_0", R.layout.item_practice_cert);
      sKeys.put("layout/item_pre_drug_0", R.layout.item_pre_drug);
      sKeys.put("layout/item_pre_prescription_0", R.layout.item_pre_prescription);
      sKeys.put("layout/item_pre_prescription_drug_0", R.layout.item_pre_prescription_drug);
      sKeys.put("layout/item_prescription_herbs_0", R.layout.item_prescription_herbs);
      sKeys.put("layout/item_propaganda_0", R.layout.item_propaganda);
      sKeys.put("layout/item_r40_image_0", R.layout.item_r40_image);
      sKeys.put("layout/item_recommend_drug_to_search_0", R.layout.item_recommend_drug_to_search);
      sKeys.put("layout/item_related_drug_0", R.layout.item_related_drug);
      sKeys.put("layout/item_search_disease_0", R.layout.item_search_disease);
      sKeys.put("layout/item_search_drug_0", R.layout.item_search_drug);
      sKeys.put("layout/item_search_new_herbs_0", R.layout.item_search_new_herbs);
      sKeys.put("layout/item_service_time_0", R.layout.item_service_time);
      sKeys.put("layout/item_suggest_drug_0", R.layout.item_suggest_drug);
      sKeys.put("layout/item_tip_dosage_0", R.layout.item_tip_dosage);
      sKeys.put("layout/item_usage_0", R.layout.item_usage);
      sKeys.put("layout/item_used_drugs_0", R.layout.item_used_drugs);
      sKeys.put("layout/item_used_drugs_list_0", R.layout.item_used_drugs_list);
      sKeys.put("layout/item_used_herbs_prescription_0", R.layout.item_used_herbs_prescription);
      sKeys.put("layout/item_used_western_0", R.layout.item_used_western);
      sKeys.put("layout/item_wester_drugs_0", R.layout.item_wester_drugs);
      // The digits are part of the resource name and carry no meaning in this table. The key must
      // repeat them exactly.
      sKeys.put("layout/layout_message_5004_0", R.layout.layout_message_5004);
      sKeys.put("layout/pop_frequency_custom_0", R.layout.pop_frequency_custom);
      sKeys.put("layout/pop_usage_0", R.layout.pop_usage);
      sKeys.put("layout/view_herbs_diagnosis_0", R.layout.view_herbs_diagnosis);
      sKeys.put("layout/view_live_meeting_top_0", R.layout.view_live_meeting_top);
    }
  }

  /** Maps binding resource ids to their names. */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below. SparseArray grows on its own if more ids are
     * added, so this value only avoids early reallocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the id androidx data binding reserves as "_all", the id used when every bindable
      // property is reported as changed at once. It must stay at key 0 with exactly this name.
      // SparseArray keeps its keys sorted, so any ids added later can be put in any order.
      sKeys.put(0, "_all");
    }
  }
}
