/*
 * Turns a page request into the native herbal prescription screen. It reads the ids from the
 * request's data and fills in a missing patient id from the other one. It then parses the numeric
 * ids into a BusinessData object and starts the activity from the hosting WebViewActivity. Bad
 * input ends in a toast, and the page gets no reply.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class HerbsPrescriptionHandler implements JsHandler {
    private static final String TAG = "handleJs";
    @Override
    public void handleJs(WebView mWebView, JSONObject fromJs) {
        JSONObject data=fromJs.optJSONObject("data");
        // Requires the WebView's context to be the WebViewActivity itself; this cast runs outside
        // the try block below.
        WebViewActivity webViewActivity = (WebViewActivity) mWebView.getContext();
        String prescriptionNo = data.optString("prescriptionNo");//处方号
        String patientId = data.optString("patientId");//患者id
        String inquiryNo = data.optString("inquiryNo");
        String relaLoginPatientId = data.optString("relaLoginPatientId");//关联登录号
        Log.d(TAG, " mPatientId = " + patientId + ", inquiryNo = " + inquiryNo + ",relaLoginPatientId= " + relaLoginPatientId );

        // At least one id is needed: with both empty, a toast is shown and nothing starts. With
        // exactly one empty, it copies the other, so patientId "42" with no relaLoginPatientId
        // gives "42" for both.
        if (TextUtils.isEmpty(relaLoginPatientId) && TextUtils.isEmpty(patientId)) {
            ToastUtils.showLong("患者id为空");
            return;
        }else if (TextUtils.isEmpty(relaLoginPatientId)){
            relaLoginPatientId = patientId;
        }else if (TextUtils.isEmpty(patientId)){
            patientId = relaLoginPatientId;
        }
        HerbsPrescription.BusinessData businessData;
        try {
            businessData = new HerbsPrescription.BusinessData();
            businessData.setBusiness(PrescribingBus.RECIPE_PRESCRIBING.ordinal());//取ordinal，后台定义的顺序的index才是对应的
            // The related login id, not patientId, becomes both the numeric patient id and the
            // login user id; patientId only reaches the enquiry info below. A non-numeric id
            // throws and ends in the format toast.
            businessData.setPatientId(Long.parseLong(relaLoginPatientId));
            businessData.setLoginUserId(relaLoginPatientId);
            if(!TextUtils.isEmpty(inquiryNo)){
                businessData.setInquiryNo(Long.parseLong(inquiryNo));
            }
            if(!TextUtils.isEmpty(prescriptionNo)){
                businessData.setPrescriptionNo(Long.parseLong(prescriptionNo));
            }
            BasicResponse.EnquiryInfo enquiryInfo=new BasicResponse.EnquiryInfo();
            enquiryInfo.setPatientId(patientId);
            businessData.setEnquiryInfo(enquiryInfo);

            Intent intent = HerbsPrescriptionActivity.Companion.newInstance(webViewActivity, businessData);
            PrescriptionReturnIntentHelper.putReturnChatInfoFromContext(webViewActivity, intent);//咨询回跳
            webViewActivity.startActivity(intent);
        } catch (NumberFormatException e) {
            Log.e(TAG, "parse id failed", e);
            ToastUtils.showLong("参数格式错误");
        }
    }
    @Override
    public String action() {
        return "ChineseMaterialPrescription";
    }
}
