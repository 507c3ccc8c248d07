/*
 * Handles the web page's "WesternMedicinePrescription" request and opens
 * WesternMedicinePrescriptionActivity. handleJs reads three patient ids, the prescription and
 * inquiry numbers and an optional specialist doctor id from "data". It fills any empty patient id
 * from the others and passes everything to goWestern. goWestern builds the prescribing request and
 * decides where the prescription screen should return. With a specialist id, that is a
 * collaboration group chat built here. Otherwise PrescriptionReturnIntentHelper derives it from
 * the calling context.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class WesternMedicinePrescriptionHandLer implements JsHandler {
    private static final String TAG = "JsHandler";

    @Override
    public String action() {
        return "WesternMedicinePrescription";
    }

    @Override
    public void handleJs(WebView webView, JSONObject jsParam) {
        Log.d(TAG, "action: WesternMedicinePrescription");

        JSONObject jsData = jsParam.optJSONObject("data");
        // The cast is not guarded, so this handler only works when the WebView is hosted by a
        // WebViewActivity.
        WebViewActivity webViewActivity = (WebViewActivity) webView.getContext();
        String accountPatientId = jsData.optString("patientId");
        String patientId = jsData.optString("relaLoginPatientId");
        String prescriptionNo = jsData.optString("prescriptionNo");
        // inquiryNo comes from the "inquiryNo" field.
        String inquiryNo = jsData.optString("inquiryNo");
        String specDrId = jsData.optString("specDrId");
        Log.d(TAG, "handleJs: patientId = " + accountPatientId + ", inquiryNo = " + inquiryNo + ", specDrId = " + specDrId);
        String mPatientId = jsData.optString("currentId");//此字段表示 处方适用患者  patientId
        // The request is rejected only when both "relaLoginPatientId" and "patientId" are empty.
        // Either one is enough to go on.
        if (TextUtils.isEmpty(patientId) && TextUtils.isEmpty(accountPatientId)) {
            ToastUtils.showLong("患者id为空");
            return;
        }
        // Fallbacks, for example with relaLoginPatientId "", patientId "p1" and currentId "":
        // patientId becomes "p1", and mPatientId becomes "p1" too. With relaLoginPatientId "p2"
        // and patientId "", accountPatientId becomes "p2".
        if (TextUtils.isEmpty(patientId)) patientId = accountPatientId;
        if (TextUtils.isEmpty(accountPatientId)) accountPatientId = patientId;
        if (TextUtils.isEmpty(mPatientId)) mPatientId = accountPatientId;
        // Argument order matters: mPatientId (from "currentId") becomes the prescription subject,
        // and patientId (from "relaLoginPatientId") becomes the login patient. accountPatientId is
        // used only for logging and fallbacks.
        goWestern(webViewActivity, mPatientId, inquiryNo, prescriptionNo, patientId, specDrId);
    }

    /**
     * @param patientId       处方适用对象id
     * @param enquiryNo       问诊号
     * @param loginPatientId  登录患者id
     * @param specDrId        会诊专家id （网页会诊时传）
     */
    public void goWestern(Context context,
                          String patientId,
                          String enquiryNo,
                          String prescriptionNo,
                          String loginPatientId,
                          String specDrId
    ) {

        BasicRequest.WesternBusinessData data = new BasicRequest.WesternBusinessData();
        // The business code is the enum's ordinal, so it changes if PrescribingBus constants are
        // reordered.
        data.setBusiness(PrescribingBus.ORDER_PRESCRIBING.ordinal());
        data.setLoginPatientId(loginPatientId);
        data.setInquiryNo(enquiryNo);
        data.setPrescriptionNo(prescriptionNo);
        BasicResponse.EnquiryInfo enquiryInfo = new BasicResponse.EnquiryInfo();
        enquiryInfo.setPatientId(patientId);
        data.setEnquiryInfo(enquiryInfo);
        Intent intent = WesternMedicinePrescriptionActivity.newIntent(context, data);
        if (!TextUtils.isEmpty(specDrId)) {
            intent.putExtra("extra_spec_dr_id", specDrId);
        }
        // 返回会话：登录患者有值用登录患者，否则用处方适用患者；无会诊专家时退回原会话
        String returnPatientId = !TextUtils.isEmpty(loginPatientId) ? loginPatientId : patientId;
        // When called from handleJs, loginPatientId is never empty, so only the presence of
        // specDrId decides which branch runs.
        if (!TextUtils.isEmpty(specDrId) && !TextUtils.isEmpty(returnPatientId)) {
            intent.putExtra("returnChatInfo",
                    buildCollaborationChatInfo(returnPatientId, specDrId));
        } else {
            PrescriptionReturnIntentHelper.putReturnChatInfoFromContext(context, intent);
        }
        context.startActivity(intent);
    }

    /**
     * Builds a group conversation target for the patient and specialist. Both ids are trimmed, so
     * callers must pass non-null values.
     */
    private static ChatInfo buildCollaborationChatInfo(String patientId, String specialistDoctorId) {
        ChatInfo chatInfo = new ChatInfo();
        // Example: patientId " 12 " and specialistDoctorId "34" give the id "GROUP12@34".
        chatInfo.setId("GROUP" + patientId.trim() + "@" + specialistDoctorId.trim());
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setCollaborationGroup(true);
        chatInfo.setCollaborationPatientId(patientId.trim());
        chatInfo.setCollaborationSpecialistDoctorId(specialistDoctorId.trim());
        return chatInfo;
    }
}
