/*
 * Opens ServiceSettingAloneFeeActivity with the ServiceOrderFee and patientId strings from the
 * page's data object. Missing values are passed as empty strings, and a missing data object throws
 * and is swallowed by the catch.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ServiceSettingAloneFeeActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * H5 调用服务单价项
 */
public final class ToServiceOrderHandler implements JsHandler {

    private JSONObject fromJs;
    private WebView mWebView;

    @Override
    public void handleJs(WebView webView, JSONObject object) {
        try {
            JSONObject data = object.optJSONObject("data");
            String ServiceOrderFee = data.optString("ServiceOrderFee");
            String patientId = data.optString("patientId");
            webView.getContext().startActivity(ServiceSettingAloneFeeActivity.newIntent(webView.getContext(), ServiceOrderFee, patientId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "toServiceOrderSetting";
    }
}
