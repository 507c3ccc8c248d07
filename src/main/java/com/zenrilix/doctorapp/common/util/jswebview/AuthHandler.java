/*
 * Handles "toWithdrawAuth" by first answering the page's callback with a fixed success object,
 * then opening the withdrawal authentication screen.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.util.Log;

import com.zenrilix.doctorapp.ui.main.auth.WithdrawalAuthActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public class AuthHandler implements JsHandler {
    private static final String TAG = "webView AuthHandler";
    @Override
    public void handleJs(WebView webView, JSONObject h5Payload) {
        try {
            Log.d(TAG, "handleJs: toWithdrawAuth");
            // invokeCallback receives the nested data object rather than the whole payload; a
            // missing data object gives null here.
            JSONObject h5PayloadObject = h5Payload.optJSONObject("data");
            JSONObject result = new JSONObject();
            result.put("result", "ok");
            result.put("data", "123");
            // The callback fires before the screen opens, so the page sees "ok" whether or not the
            // launch succeeds.
            WebViewInjector.invokeCallback(webView, h5PayloadObject, result);
            WithdrawalAuthActivity.Companion.startActivity(webView.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "toWithdrawAuth";
    }
}
