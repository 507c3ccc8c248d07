/*
 * Turns the page's ReceiveAndAdd request into a prescription screen pre-filled with drugs.
 * handleJs reads busType, the patient ids, the inquiry number, a specialist doctor id and a JSON
 * string of drugs. busType 1 builds western-medicine records for
 * WesternMedicinePrescriptionActivity, busType 2 builds herb items for HerbsPrescriptionActivity,
 * and any other value opens nothing. The western intent returns to a collaboration group when a
 * specialist is given; otherwise, as for herbs, PrescriptionReturnIntentHelper may add a chat
 * taken from the current activity.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem;
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity;
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5调用开处方
 */
public class ToPrescriptionHandler implements JsHandler {
    private static final String TAG = "webview 确认并加入处方";

    @Override
    public void handleJs(WebView webView, JSONObject object) {
        Log.d(TAG, "handleJs: ToPrescriptionHandler");
        Context context = webView.getContext();
        // Fields are read with opt methods, so missing values become 0 or empty strings; a missing
        // data object itself throws on the next line, outside the try.
        JSONObject data = object.optJSONObject("data");
        int busType = data.optInt("busType");
        String patientId = data.optString("patientId");
        String relaLoginPatientId = data.optString("relaLoginPatientId");
        // optLong gives 0 when inquiryNo is absent, and the value is boxed into a Long.
        Long inquiryNo = data.optLong("inquiryNo");//问诊单号
        String specDrId = data.optString("specDrId");//协作模式时，专家医生 id
        Log.d(TAG, "handleJs: busType = " + busType + ", mPatientId = " + patientId + ", inquiryNo = " + inquiryNo + ",relaLoginPatientId= " + relaLoginPatientId + ", specDrId = " + specDrId);
        // The related login patient id wins when present; e.g. patientId 11 with
        // relaLoginPatientId 22 gives 22, and an empty relaLoginPatientId gives 11.
        String mLoginPatientId = TextUtils.isEmpty(relaLoginPatientId) ? patientId : relaLoginPatientId;

        // The enquiry info always carries patientId itself, not the chosen login patient id.
        BasicResponse.EnquiryInfo enquiryInfo = new BasicResponse.EnquiryInfo();
        enquiryInfo.setPatientId(patientId);
        try {
            String addDrug = data.optString("addDrug");
            // addDrug must be a JSON array string; an empty or malformed value throws
            // JSONException, which is caught below, and no screen opens.
            JSONArray jsonArray = new JSONArray(addDrug);
            if (busType == 1) {
                List<RecordsBean> recoders = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objData = jsonArray.getJSONObject(i);
                    RecordsBean recordsBean = new RecordsBean();
                    // cnt is the quantity for western drugs; the herb branch reads the same key as
                    // a weight.
                    recordsBean.setNumber(objData.optInt("cnt"));
                    recordsBean.setSpuName(objData.optString("name"));
                    recordsBean.setSpecCode(objData.optString("specCode"));
                    recordsBean.setImgUrl(objData.optString("imgUrl"));
                    recoders.add(recordsBean);
                }
                BasicRequest.WesternBusinessData businessData = new BasicRequest.WesternBusinessData();
                // The business value is the ordinal of BUY_MEDICINE, so reordering that enum
                // changes what is sent.
                businessData.setBusiness(PrescribingBus.BUY_MEDICINE.ordinal());
                businessData.setLoginPatientId(mLoginPatientId);
                businessData.setDrugList(recoders);
                businessData.setEnquiryInfo(enquiryInfo);
                Intent medicineIntent = WesternMedicinePrescriptionActivity.newIntent(context, businessData);
                if (!TextUtils.isEmpty(specDrId)) {
                    medicineIntent.putExtra("extra_spec_dr_id", specDrId);
                }
                // Makes the same choice as mLoginPatientId: relaLoginPatientId if set, else
                // patientId.
                String collaborationPatientId = !TextUtils.isEmpty(relaLoginPatientId)
                        ? relaLoginPatientId
                        : patientId;
                // A specialist id together with a patient id means collaboration mode, so the
                // return chat is the built collaboration group; otherwise the helper may add a
                // group chat taken from the current activity.
                if (!TextUtils.isEmpty(specDrId) && !TextUtils.isEmpty(collaborationPatientId)) {
                    medicineIntent.putExtra("returnChatInfo",
                            buildCollaborationChatInfo(collaborationPatientId, specDrId));
                } else {
                    PrescriptionReturnIntentHelper.putReturnChatInfoFromContext(context, medicineIntent);
                }
                context.startActivity(medicineIntent);

            } else if (busType == 2) {
                ArrayList<HerbsItem> herbsItems = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objItem = jsonArray.getJSONObject(i);
                    HerbsItem medicine = new HerbsItem();
                    medicine.setHerbName(objItem.optString("name"));
                    medicine.setSpecCode(objItem.optString("specCode"));
                    medicine.setWeight(objItem.optInt("cnt"));
                    herbsItems.add(medicine);
                }
                HerbsPrescription.BusinessData businessData = new HerbsPrescription.BusinessData();
                businessData.setBusiness(PrescribingBus.BUY_MEDICINE.ordinal());
                // Long.parseLong throws NumberFormatException for an empty or non-numeric id; that
                // is not a JSONException, so the catch below does not handle it.
                businessData.setPatientId(Long.parseLong(mLoginPatientId));
                businessData.setInquiryNo(inquiryNo);
                // 开处方药列表
                businessData.setHerbsItem(herbsItems);
                businessData.setEnquiryInfo(enquiryInfo);
                Intent herbsIntent = HerbsPrescriptionActivity.Companion.newInstance(context, businessData);
                PrescriptionReturnIntentHelper.putReturnChatInfoFromContext(context, herbsIntent);
                context.startActivity(herbsIntent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the group id as GROUP + patient id + @ + specialist id, each trimmed (e.g. 22 and 7
     * give GROUP22@7), and flags the chat as a collaboration group carrying both ids.
     */
    private static ChatInfo buildCollaborationChatInfo(String patientId, String specialistDoctorId) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("GROUP" + patientId.trim() + "@" + specialistDoctorId.trim());
        // 2: group chat
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        chatInfo.setCollaborationGroup(true);
        chatInfo.setCollaborationPatientId(patientId.trim());
        chatInfo.setCollaborationSpecialistDoctorId(specialistDoctorId.trim());
        return chatInfo;
    }

    @Override
    public String action() {
        return "ReceiveAndAdd";
    }

}
