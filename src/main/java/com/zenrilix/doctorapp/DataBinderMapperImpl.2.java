package com.zenrilix.doctorapp;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Holds the static table that maps layout resource ids to internal binding ids
 * for this app's data binder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized to 264, exactly the number of entries put below, so the backing arrays are allocated
   * once and never regrow during class initialization. Adding entries past this count still works
   * but makes SparseIntArray reallocate. Values 1 through 264 fill the table with no gaps and each
   * appears once. A missing key makes get(int) return its default 0, and 0 is never used as a
   * value, so a lookup miss can't be mistaken for a real layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(264);

  static {
    // The table is filled only here, in the static initializer, and nothing in this class writes
    // to it afterwards. Class initialization runs once per class loader, and its writes are
    // visible to every thread that uses the class afterwards, even though SparseIntArray has no
    // locking of its own. Keys are R.layout resource ids, which are distinct, so no put overwrites
    // an earlier entry. If two lines ever named the same layout, SparseIntArray.put would keep
    // only the later value and the count would drop below the capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_agreement_rx_info, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_call_video, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_chat_new, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_checklist, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_checklist_detail, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_consultation_fee_service_setting, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_drugs_details, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edit_herbs_template, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edit_paper_label, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edit_patient_info, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edit_western_template, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_edtit_prescription, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_ext_route, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_face_start, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_herbs_prescription_detail, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_kotlin, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_main, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_meeting_push, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_meeting_push_land, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_new_player, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_player, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_pusher_land, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_live_pusher_portrait, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_modify_pre_prescription, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_new_webview, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_not_group_patient, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_phrase_new, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_pre_prescription_drug_detail, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_pre_prescription_list, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_prescription, 31);
    // Entries 47 to 127 are the dialog_ layouts. They continue the same numbering straight on from
    // the last activity_ entry at 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_prescription_chinese, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_realname_auth, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_search, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_search_agreement_rx, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_search_basic, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_service_setting, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_setting_service_time, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_share_flutter, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_share_qr, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_splash, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_telephone_inquiry_setting, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_transfer_history_msg, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_video_inquiry_setting, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_welcome, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.activity_withdrawal_auth, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_agree_login, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_agreement_rx_audit, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_app_update, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_audi_drug, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_basic_title_tip, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_check_herbs, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_check_single_herbs, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_checklist, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_clear_herbs_tip, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_clear_search_record, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_commit_durg_tip, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_consultation_fee_refund, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_create_live, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_create_paper_label, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_custiom_service_fee_setting, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_custom_usage_time, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_default_fee_setting, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_default_inquiry_fee, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_delete_paper_label, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_dosage_tip, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_drug_dosage_limit, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_drug_risk, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_drugs_list, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_herbs_over_n, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_herbs_pament_limit, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_herbs_search, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_herbs_search_disease, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_input_herbs_weight, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_input_inquiry_fee, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_insurance_consultation_refund_tip, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_insurance_limit_tips, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_issuance_live, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_live_input_title, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_live_protocol, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_live_share, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_live_time_select, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_long_rx_limit, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_look_herbs_statistics, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_look_pre_details, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_look_tip, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_major, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_over_84day, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_over_84day_pre, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_over_90day, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_over_age, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_paper_tip, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_papers_group, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_papers_new_input, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_pescription_template_adjust_guideonce, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_pre_doctor_tips, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_prescription, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_prescription_compliance, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_prescription_tip, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_re_anth, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_realname_tip, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_recommend_pharmacy, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_referral, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_reimburse_type, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_reimburse_type_only_slow, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_remove_patient, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_replace_herbs_tip, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_select_add_pre, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_select_decoction_method, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_select_fee, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_select_pre_type, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_self_pay_over_84_day, 112);
    // Entries 128 to 178 are the fragment_ layouts. The names sort after every dialog_ name, so
    // the numbering carries on from 127 without a break.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_send_ncard, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_service_fee_setting, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_service_fee_tip, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_set_inquiry_free, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_set_patient_fee_consultation, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_set_pre_name, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_share_meeting_live, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_show_doc, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_start_live, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_switch_patient, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_switch_state, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_system_maintenance_tip, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_update_weight, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_used_drug_add_drug_adjust_guideonce, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.dialog_used_drug_adjust_guideonce, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_add_checklist, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_agreement_rx, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_agreement_rx_drug_info, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_all_pre_prescription, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_auth_audit, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_auth_home, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_buttom_statistics, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_cert_example, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_chat_new, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_checklist_first, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_classic_herbs_prescription, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_create_live, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_doctor_order, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_drug_add, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_drug_info, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_edit_herbs, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_edit_paper_label, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_herbs_detals, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_history_herbs_prescription, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_input_chat, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_list, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_meeting_player, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_meeting_push, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_player_jc, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_pre, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_push_camera, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_live_push_jc, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_manager_history_per, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_manager_used_prescribe, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_my_herbs_prescription, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_my_paper, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_my_prescription_list, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_no_data_search, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_pharmacy_used_add_drug, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_prescribe_template, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_prescription_chinese, 163);
    // inc_checklist_btn sorts before include_floating_button because "inc_" is compared character
    // by character against "incl". That is why it takes 179 and the two include_ layouts take 180
    // and 181.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_prescription_standard, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_preview_pre_chinese, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_propaganda, 166);
    // Entries 182 to 259 are the item_ layouts, the largest group. Names that differ only in a
    // trailing digit or suffix each get their own value, for example item_agreement_rx_leve1
    // through leve4 at 184 to 187. Each still needs its own line, because a layout that is absent
    // from the table simply has no entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_realname_auth, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_realname_auth_suc, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_search_classic_herbs_pre, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_search_def, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_search_history, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_search_result, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_serve_chat, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_start_live, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_suggest, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_supplier_list, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_used_drugs_list, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.fragment_used_paper, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.inc_checklist_btn, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.include_floating_button, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.include_pharmacy_bottom_layout, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_add_diagnosis, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_info_title, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_leve1, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_leve2, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_leve3, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_leve4, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_agreement_rx_main_img, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_audi_drug_content, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_auth_cert, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_check_pro, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_check_type, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_category, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_detail, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_detail_pro, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_edit, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_checklist_text, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_classic_herbs_prescription, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_de_selector, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_diagnosis, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_diagnosis_state, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_dialog_check_pro, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_diseases, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_drug_demand, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_drug_diagnosis, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_drug_notify, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_edit_paper_label, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_fee, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_detail, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_diagnosis, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_dosage, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_info, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_prescription, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_prescrition_type, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_herbs_supplier, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_history_diagnosis, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_history_herbs_prescri, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_im_chat_record, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_in_edit_prescription, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_inquiry_patient, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_doc, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_list, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_list_meeting, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_page, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_preview, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_preview_meeting, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_share_patient, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_live_share_patient_group, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_long_rx_drug, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_long_rx_drug_name, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_manager_history_hebs_pres, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_manager_history_western_pres, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_my_herbs_standard_prescription, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_over_84day_drug, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_over_age_drug_content, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_papers_group_list, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pay_limit_herbs, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pharmacy_used_add_drug, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_practice_cert, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pre_drug, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pre_prescription, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_pre_prescription_drug, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_prescription_herbs, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_propaganda, 244);
    // The last five entries are the remaining layouts whose prefixes (layout_, pop_, view_) sort
    // after item_. They keep the same one-step numbering to the end of the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_r40_image, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_recommend_drug_to_search, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_related_drug, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_search_disease, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_search_drug, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_search_new_herbs, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_service_time, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_suggest_drug, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_tip_dosage, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_usage, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_used_drugs, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_used_drugs_list, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_used_herbs_prescription, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_used_western, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.item_wester_drugs, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.layout_message_5004, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.pop_frequency_custom, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.pop_usage, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.view_herbs_diagnosis, 263);
    // This is the final and highest value, 264. It must equal both the total number of put calls
    // and the initial capacity given to the SparseIntArray, so update all three together when a
    // layout is added or removed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenrilix.doctorapp.R.layout.view_live_meeting_top, 264);
  }

}
