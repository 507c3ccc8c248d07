/*
 * Opens the transfer history screen by passing the web view's context and the id from the page's
 * data object to TransferHistoryActivity.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.util.Log;

import com.zenrilix.doctorapp.im.history.TransferHistoryActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * H5 调用聊天记录事件
 */
public class ToChatRecordHandler implements JsHandler {
    private static final String TAG = "AuthHandler";

    @Override
    public void handleJs(WebView webView, JSONObject object) {
        Log.d(TAG, "handleJs: toChatRecord");
        try {
            // A missing data object throws on the next line and the catch prints it, so no screen
            // opens; a missing id is passed as an empty string.
            JSONObject json = object.optJSONObject("data");
            String name = json.optString("name");
            String id = json.optString("id");
            TransferHistoryActivity.Companion.startAct(webView.getContext(), id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "toChatRecord";
    }
}
