/*
 * Reads ServiceOrderFee and patientId from the request's data object and starts the native
 * fee-setting screen from the WebView's context; no reply is sent back to the page.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import com.zenrilix.doctorapp.ui.main.sl.servicesetting.ServiceSettingAloneFeeActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * @desc 从H5页面跳转到原生的服务费设置页面
 */
public final class GetServiceOrderHandler implements JsHandler {
    private WebView mWebView;
    private JSONObject fromJs;

    @Override
    public void handleJs(WebView mWebView, JSONObject fromJs) {
        try {
            // If data is absent, the next line throws and the broad catch below only logs it, so
            // nothing opens. Missing keys read as empty strings.
            JSONObject data=fromJs.optJSONObject("data");
            String ServiceOrderFee=data.optString("ServiceOrderFee");
            String patientId = data.optString("patientId");
            mWebView.getContext().startActivity(ServiceSettingAloneFeeActivity.newIntent(mWebView.getContext(),ServiceOrderFee,patientId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "toServiceOrderSetting";
    }
}
