/*
 * Opens HistoryMessageActivity with fromId, groupId and patientId gathered from the page. Each id
 * is read from the message's data object. groupId and patientId fall back to query parameters of
 * the web view's current URL, and any id still missing is passed as an empty string.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenrilix.doctorapp.im.history.HistoryMessageActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * H5 调用聊天记录事件
 */
public final class ToHistoryMessageHandler implements JsHandler {

    private JSONObject fromJs;
    private WebView mWebView;

    @Override
    public void handleJs(WebView webView, JSONObject object) {
        try {
            JSONObject data = object.optJSONObject("data");
            // The cast requires a WebViewActivity host; any other context throws, and the catch
            // swallows it.
            WebViewActivity context = (WebViewActivity) webView.getContext();
            Intent intent = new Intent(context, HistoryMessageActivity.class);
            String fromId = data == null ? "" : data.optString("fromId");
            String groupId = data == null ? "" : data.optString("groupId");
            String patientId = data == null ? "" : data.optString("patientId");
            // E.g. with no groupId in data and a page URL ending in ?groupId=g1, the intent gets
            // g1.
            if (TextUtils.isEmpty(groupId)) {
                groupId = getQueryParameter(webView, "groupId");
            }
            if (TextUtils.isEmpty(patientId)) {
                patientId = getQueryParameter(webView, "patientId");
            }
            intent.putExtra("fromId", fromId);
            intent.putExtra("groupId", groupId);
            intent.putExtra("patientId", patientId);
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the trimmed value of one query parameter in the loaded URL. It returns an empty
     * string for a null view, an empty key, no URL, an absent parameter or any parse error.
     */
    private String getQueryParameter(WebView webView, String key) {
        if (webView == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            String url = webView.getUrl();
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            String value = Uri.parse(url).getQueryParameter(key);
            return TextUtils.isEmpty(value) ? "" : value.trim();
        } catch (Exception ignored) {
            return "";
        }
    }

    @Override
    public String action() {
        return "toHistoryMessage";
    }
}
