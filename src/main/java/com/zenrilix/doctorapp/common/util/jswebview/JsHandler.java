/*
 * Contract for page requests: action() names the request that handleJs answers.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public interface JsHandler {
    String action();
    void handleJs(WebView mWebView, JSONObject fromJs);
}
