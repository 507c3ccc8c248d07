package com.zenrilix.doctorapp.common.util.jswebview;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The JS bridge of the app's web pages. {@link #injectToWebView} puts the object {@value #BRIDGE}
 * into the page; the page calls {@code jsBridge.postMessage(json)} with
 * {@code {"action": …, "data": {…}, "callback": "fnName"}} and the handler whose
 * {@link JsHandler#action()} matches runs on the main thread with the whole object. A handler
 * answers with {@link #invokeCallback}, which calls the page function named by "callback" (in the
 * object given, or in its "data") with the result object.
 */
public class WebViewInjector {
    private static final String TAG = "WebViewInjector";
    static final String BRIDGE = "jsBridge";
    private static final String CALLBACK = "callback";

    private static final Map<String, JsHandler> HANDLERS = new HashMap<>();

    static {
        register(new AuthFaceHandler());
        register(new AuthHandler());
        register(new BackHandler());
        register(new ChatFragmentHandLer());
        register(new ClipboardHandler());
        register(new ContinuationJsHandler());
        register(new DownloadHandler());
        register(new EnvironmentHandler());
        register(new GetLoginInfoHandler());
        register(new GetTokenHandler());
        register(new GetVersionNameHandler());
        register(new HerbsPrescriptionHandler());
        register(new IMDeleteMsgHandler());
        register(new IMSendMsgHandler());
        register(new JsUpdateAppHandler());
        register(new LogOutHandler());
        register(new OnListenBackHandler());
        register(new OpenURLHandler());
        register(new SendCustomMsgHandler());
        register(new ShareHandler());
        register(new ToCallPhoneHandler());
        register(new ToChatRecordHandler());
        register(new ToHistoryMessageHandler());
        register(new ToLoginHandler());
        register(new ToNativeHandler());
        register(new ToPrescriptionHandler());
        register(new ToServiceOrderHandler());
        register(new VideoCallHandler());
        register(new WesternMedicinePrescriptionHandLer());
    }

    private static void register(JsHandler handler) {
        HANDLERS.put(handler.action(), handler);
    }

    private WebView mWebView;

    /** Makes the bridge available to the pages this web view loads. */
    public void injectToWebView(final WebView webView) {
        mWebView = webView;
        webView.addJavascriptInterface(new Bridge(webView), BRIDGE);
    }

    /** Tells the page the new network type ("WIFI", "4G", …) through {@code window.onNetworkTypeChange}. */
    public void networkType(String type) {
        if (mWebView == null) return;
        callPage(mWebView, "onNetworkTypeChange", JSONObject.quote(type));
    }

    /**
     * Answers a bridge call: result goes to the page function named by "callback" in fromJs
     * (or in fromJs.data). Nothing happens when the page gave no callback.
     */
    public static void invokeCallback(WebView webView, JSONObject fromJs, JSONObject result) {
        if (webView == null || fromJs == null) return;
        String callback = fromJs.optString(CALLBACK);
        if (TextUtils.isEmpty(callback)) {
            JSONObject data = fromJs.optJSONObject("data");
            callback = data == null ? "" : data.optString(CALLBACK);
        }
        if (TextUtils.isEmpty(callback)) return;
        callPage(webView, callback, result == null ? "{}" : result.toString());
    }

    /** Hands the data the screen was opened with to the page through {@code window.receivePostData}. */
    public static void invokeData(WebView webView, String postData) {
        if (webView == null) return;
        callPage(webView, "receivePostData", JSONObject.quote(postData));
    }

    private static void callPage(final WebView webView, String function, String argument) {
        final String js = "javascript:(function(){var f=window[" + JSONObject.quote(function)
                + "];if(typeof f==='function'){f(" + argument + ");}})()";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(js);
            }
        });
    }

    /** What the page sees as {@value #BRIDGE}; calls arrive on the web view's bridge thread. */
    private static final class Bridge {
        private final WebView webView;

        Bridge(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void postMessage(String message) {
            final JSONObject fromJs;
            try {
                fromJs = new JSONObject(message);
            } catch (JSONException | NullPointerException e) {
                Log.e(TAG, "postMessage: not a JSON object: " + message);
                return;
            }
            final JsHandler handler = HANDLERS.get(fromJs.optString("action"));
            if (handler == null) {
                Log.w(TAG, "postMessage: no handler for " + fromJs.optString("action"));
                return;
            }
            webView.post(new Runnable() {
                @Override
                public void run() {
                    handler.handleJs(webView, fromJs);
                }
            });
        }
    }
}
