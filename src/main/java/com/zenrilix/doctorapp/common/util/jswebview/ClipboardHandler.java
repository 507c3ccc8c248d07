/*
 * Copies the page's data.text to the system clipboard and shows a toast confirming the copy.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zenrilix.doctorapp.common.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

public final class ClipboardHandler implements JsHandler {
    @Override
    public void handleJs(final WebView webView, final JSONObject h5Payload) {
        // Posted so the clipboard and toast calls run on the view's thread.
        webView.post(new  Runnable() {
            @Override
            public void run() {
                try {
                    // A missing data object throws here and the catch swallows it, so nothing is
                    // copied and no toast appears; a missing text copies an empty string.
                    JSONObject data = h5Payload.optJSONObject("data");
                    String text = data.optString("text");
                    ClipboardManager clipboard =
                            (ClipboardManager) webView.getContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData clip = ClipData.newPlainText("text", text);

                    clipboard.setPrimaryClip(clip);
                    ToastUtils.show("已复制到剪贴板");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public String action() {
        return "onClipboard";
    }
}
