package com.zenrilix.doctorapp.common.util.jswebview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.ui.webview.LongRxAssessmentWebDialogActivity;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * navBarToBack：优先按 data.todo 特殊处理，再默认 goBack / 关闭容器。
 * todo=chatMedicationAdvice：由 LongRxAssessmentWebDialogActivity 的 finishAndReturnToChat() 结束弹窗并返回会话。
 */
public final class BackHandler implements JsHandler {
    private static final String TAG = "WEBVIEW_TODO";

    @Override
    public void handleJs(WebView webView, JSONObject h5Payload) {
        // Posting queues the body on the view's message queue, so navigation and finish calls run
        // on the UI thread rather than the caller's.
        webView.post(() -> {
            try {
                JSONObject data = h5Payload.optJSONObject("data");
                // A payload without data throws here; the catch swallows it and control still
                // reaches the default back step.
                String todo = data.optString("todo");

                if (!TextUtils.isEmpty(todo)) {
                    Log.d(TAG, "navBarToBack todo=" + todo);

                    switch (todo) {
                        // refreshMe only posts a refresh event and breaks, so the default
                        // back-or-close step still runs afterwards.
                        case "refreshMe":
                            EventBus.getDefault().post(new RefreshMeEvent());
                            break;
                        case "chat":
                            finishHostActivity(webView);
                            return;
                        case "chatMedicationAdvice":
                            Activity chatHost = getHostActivity(webView);
                            // Only a LongRxAssessmentWebDialogActivity host gets its own exit; any
                            // other host just finishes, and a missing host does nothing.
                            if (chatHost instanceof LongRxAssessmentWebDialogActivity) {
                                ((LongRxAssessmentWebDialogActivity) chatHost).finishAndReturnToChat();
                            } else if (chatHost != null) {
                                chatHost.finish();
                            }
                            return;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For example, on the first page loaded there is no history, so the host screen
            // closes.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finishHostActivity(webView);
            }
        });
    }

    private static void finishHostActivity(WebView webView) {
        Activity host = getHostActivity(webView);
        if (host != null) {
            host.finish();
        }
    }

    private static Activity getHostActivity(WebView webView) {
        if (webView == null) {
            return null;
        }
        // An activity stored in the tag wins over the context, so a view whose context is not an
        // activity can still name its host.
        Object tag = webView.getTag();
        if (tag instanceof android.app.Activity) {
            return (android.app.Activity) tag;
        }
        Context context = webView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // A wrapper that returns itself as base would loop forever, so the walk stops there.
            if (baseContext == context) {
                break;
            }
            context = baseContext;
        }
        return context instanceof android.app.Activity ? (android.app.Activity) context : null;
    }

    @Override
    public String action() {
        return "navBarToBack";
    }
}
