/*
 * Opens the native prescription detail screen chosen by the page's data.drugType: "1" opens the
 * western-drug screen, "2" the herbal screen, and any other value does nothing. Each intent
 * carries the prescription number and patient id, plus return-chat info copied from the host.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.Intent;

import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionDetailActivity;
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class ContinuationJsHandler implements JsHandler {

    @Override
    public void handleJs(WebView webView, JSONObject h5Payload) {
        JSONObject data = h5Payload.optJSONObject("data");

        // The view's context is cast directly, so this handler needs a WebViewActivity as the
        // immediate context, not a wrapped one.
        WebViewActivity     mContext     = (WebViewActivity) (webView.getContext());
        String              prescriptionNo = data.optString("prescriptionNo");
        String              drugType = data.optString("drugType");
        String              patientId = data.optString("patientId");
        switch (drugType) {
            case "1":// 西药药方详情

                Intent intent = new Intent(mContext, WesternPrescriptionDetailActivity.class);
                intent.putExtra("orderNo", prescriptionNo);
                intent.putExtra("patientId", patientId);
                intent.putExtra("busId", 0);
                PrescriptionReturnIntentHelper.putReturnChatInfoFromContext(mContext, intent);
                mContext.startActivity(intent);
                break;
            case "2":
                // 中药

                Intent intent2 = new Intent(mContext, HerbsPrescriptionDetailActivity.class);
                // The herbal screen takes the number as a Long, so prescriptionNo must be numeric
                // here; the western screen receives it as a String.
                intent2.putExtra("orderNo", Long.valueOf(prescriptionNo));
                intent2.putExtra("patientId", patientId);
                PrescriptionReturnIntentHelper.putReturnChatInfoFromContext(mContext, intent2);
                mContext.startActivity(intent2);
                break;
        }

    }

    @Override
    public String action() {
        return "toPrescriptionDetail";
    }
}
