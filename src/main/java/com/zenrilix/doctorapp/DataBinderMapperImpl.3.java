package com.zenrilix.doctorapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.doctorapp.databinding.ActivityAgreementRxInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityCallVideoBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityChatNewBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityChecklistBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityChecklistDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityConsultationFeeServiceSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityDrugsDetailsBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEditHerbsTemplateBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEditPaperLabelBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEditPatientInfoBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEditWesternTemplateBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityEdtitPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityExtRouteBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityFaceStartBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityHerbsPrescriptionDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityKotlinBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveMainBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveMeetingPushBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveMeetingPushLandBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLiveNewPlayerBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLivePlayerBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLivePusherLandBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityLivePusherPortraitBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityModifyPrePrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityNewWebviewBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityNotGroupPatientBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPhraseNewBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPrePrescriptionDrugDetailBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPrePrescriptionListBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionChineseBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityRealnameAuthBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySearchAgreementRxBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySearchBasicBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySearchBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityServiceSettingBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySettingServiceTimeBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityShareFlutterBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityShareQrBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivitySplashBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityTelephoneInquirySettingBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityTransferHistoryMsgBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityVideoInquirySettingBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityWelcomeBindingImpl;
import com.zenrilix.doctorapp.databinding.ActivityWithdrawalAuthBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogAgreeLoginBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogAgreementRxAuditBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogAppUpdateBindingImpl;
import com.zenrilix.doctorapp.databinding.DialogAudiDrugBindingImpl;

// Maps a layout id to its generated binding class, after checking that the supplied tag
// matches that layout.
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one layout id. The caller supplies internalId, the view and the tag
     * read from it. Ids 1 to 50 each map to one binding class. The view's tag must match the
     * string that case expects. There are three outcomes: a matching tag yields a new binding, a
     * mismatched tag throws, and an id outside 1 to 50 yields null.
     */
    private final ViewDataBinding internalGetViewDataBinding0(androidx.databinding.DataBindingComponent component, View view, int internalId, Object tag) {
        // Every case either returns or throws, so no case needs a break and none can fall through
        // into the next one. Keep this shape when adding a case. A case that only returned inside
        // its if would otherwise run straight into the following case's check.
        switch(internalId) {
            // The case numbers follow the alphabetical order of the layout names, and the
            // "activity_" names come before "dialog_". Inserting a layout shifts every later
            // number. So the numbers here and the ids the caller computes must change together, or
            // a view would be checked against the wrong layout's tag.
            case 1:
                // The literal is the receiver of equals, so a null tag does not raise a
                // NullPointerException. It just fails the match and reaches the throw below. The
                // tag must match exactly, including the "layout/" prefix and the "_0" suffix.
                if ("layout/activity_agreement_rx_info_0".equals(tag)) {
                    // The binding is only built after the tag check passes. A view from another
                    // layout therefore never reaches a binding constructor that expects this
                    // layout's views.
                    return new ActivityAgreementRxInfoBindingImpl(component, view);
                }
                // A wrong tag is reported with the received value, which shows up as "null" when
                // the view had no tag. This throws rather than returning null, so the caller can
                // tell a mismatched view apart from an unknown id.
                throw new IllegalArgumentException("The tag for activity_agreement_rx_info is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_call_video_0".equals(tag)) {
                    return new ActivityCallVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_call_video is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_chat_new_0".equals(tag)) {
                    return new ActivityChatNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_new is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_checklist_0".equals(tag)) {
                    return new ActivityChecklistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_checklist is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_checklist_detail_0".equals(tag)) {
                    return new ActivityChecklistDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_checklist_detail is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_consultation_fee_service_setting_0".equals(tag)) {
                    return new ActivityConsultationFeeServiceSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_consultation_fee_service_setting is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_drugs_details_0".equals(tag)) {
                    return new ActivityDrugsDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_drugs_details is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_edit_herbs_template_0".equals(tag)) {
                    return new ActivityEditHerbsTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_herbs_template is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_edit_paper_label_0".equals(tag)) {
                    return new ActivityEditPaperLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_paper_label is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_edit_patient_info_0".equals(tag)) {
                    return new ActivityEditPatientInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_patient_info is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_edit_western_template_0".equals(tag)) {
                    return new ActivityEditWesternTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_western_template is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_edtit_prescription_0".equals(tag)) {
                    return new ActivityEdtitPrescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edtit_prescription is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_ext_route_0".equals(tag)) {
                    return new ActivityExtRouteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ext_route is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_face_start_0".equals(tag)) {
                    return new ActivityFaceStartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_face_start is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_herbs_prescription_detail_0".equals(tag)) {
                    return new ActivityHerbsPrescriptionDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_herbs_prescription_detail is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_kotlin_0".equals(tag)) {
                    return new ActivityKotlinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_kotlin is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_live_0".equals(tag)) {
                    return new ActivityLiveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_live_main_0".equals(tag)) {
                    return new ActivityLiveMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_main is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_live_meeting_push_0".equals(tag)) {
                    return new ActivityLiveMeetingPushBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_meeting_push is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_live_meeting_push_land_0".equals(tag)) {
                    return new ActivityLiveMeetingPushLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_meeting_push_land is invalid. Received: " + tag);
            // "activity_live_new_player" sorts before "activity_live_player" because "n" comes
            // before "p". That is why it has the lower id even though the names look unrelated.
            case 21:
                if ("layout/activity_live_new_player_0".equals(tag)) {
                    return new ActivityLiveNewPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_new_player is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_live_player_0".equals(tag)) {
                    return new ActivityLivePlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_live_pusher_land_0".equals(tag)) {
                    return new ActivityLivePusherLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_pusher_land is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_live_pusher_portrait_0".equals(tag)) {
                    return new ActivityLivePusherPortraitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_pusher_portrait is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_modify_pre_prescription_0".equals(tag)) {
                    return new ActivityModifyPrePrescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_pre_prescription is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_new_webview_0".equals(tag)) {
                    return new ActivityNewWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_webview is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_not_group_patient_0".equals(tag)) {
                    return new ActivityNotGroupPatientBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_not_group_patient is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_phrase_new_0".equals(tag)) {
                    return new ActivityPhraseNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_phrase_new is invalid. Received: " + tag);
            // "activity_pre_prescription_drug_detail" and "activity_pre_prescription_list" come
            // before "activity_prescription" because "_" sorts before "s". That places ids 29 and
            // 30 ahead of 31.
            case 29:
                if ("layout/activity_pre_prescription_drug_detail_0".equals(tag)) {
                    return new ActivityPrePrescriptionDrugDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pre_prescription_drug_detail is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_pre_prescription_list_0".equals(tag)) {
                    return new ActivityPrePrescriptionListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pre_prescription_list is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_prescription_0".equals(tag)) {
                    return new ActivityPrescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_prescription is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_prescription_chinese_0".equals(tag)) {
                    return new ActivityPrescriptionChineseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_prescription_chinese is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_realname_auth_0".equals(tag)) {
                    return new ActivityRealnameAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_realname_auth is invalid. Received: " + tag);
            // The shorter name "activity_search" sorts before its longer relatives
            // "activity_search_agreement_rx" and "activity_search_basic". So it takes 34, even
            // though it appears after them among the imports.
            case 34:
                if ("layout/activity_search_0".equals(tag)) {
                    return new ActivitySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_search_agreement_rx_0".equals(tag)) {
                    return new ActivitySearchAgreementRxBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_agreement_rx is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_search_basic_0".equals(tag)) {
                    return new ActivitySearchBasicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_basic is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_service_setting_0".equals(tag)) {
                    return new ActivityServiceSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_service_setting is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_setting_service_time_0".equals(tag)) {
                    return new ActivitySettingServiceTimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_service_time is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_share_flutter_0".equals(tag)) {
                    return new ActivityShareFlutterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_flutter is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_share_qr_0".equals(tag)) {
                    return new ActivityShareQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_qr is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_telephone_inquiry_setting_0".equals(tag)) {
                    return new ActivityTelephoneInquirySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_telephone_inquiry_setting is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_transfer_history_msg_0".equals(tag)) {
                    return new ActivityTransferHistoryMsgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_transfer_history_msg is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_video_inquiry_setting_0".equals(tag)) {
                    return new ActivityVideoInquirySettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_inquiry_setting is invalid. Received: " + tag);
            case 45:
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new ActivityWelcomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            case 46:
                if ("layout/activity_withdrawal_auth_0".equals(tag)) {
                    return new ActivityWithdrawalAuthBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_withdrawal_auth is invalid. Received: " + tag);
            // From 47 on, the ids belong to "dialog_" layouts, which sort after every "activity_"
            // layout. The tags follow the same "layout/<name>_0" form as the activity cases.
            case 47:
                if ("layout/dialog_agree_login_0".equals(tag)) {
                    return new DialogAgreeLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agree_login is invalid. Received: " + tag);
            case 48:
                if ("layout/dialog_agreement_rx_audit_0".equals(tag)) {
                    return new DialogAgreementRxAuditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agreement_rx_audit is invalid. Received: " + tag);
            case 49:
                if ("layout/dialog_app_update_0".equals(tag)) {
                    return new DialogAppUpdateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
            // 50 is the highest id this switch handles. Any id above it, or zero or a negative id,
            // skips every case and reaches the null return below.
            case 50:
                if ("layout/dialog_audi_drug_0".equals(tag)) {
                    return new DialogAudiDrugBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_audi_drug is invalid. Received: " + tag);
        }
        // Reached only when internalId matches no case. Null here means "not a layout this switch
        // knows" and carries no error. A caller that uses the result without a null check would
        // fail later and further from the cause.
        return null;
    }
}
