package com.zenrilix.doctorapp.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zenrilix.doctorapp.common.util.jswebview.WebViewInjector;

/**
 * The long-term prescription assessment page (H5, with the app's JS bridge). When the page asks to
 * go back to the chat ({@code navBarToBack} with todo=chatMedicationAdvice) it finishes with result
 * code 2, which tells the screen that opened it to close as well.
 */
public class LongRxAssessmentWebDialogActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    private static final int RESULT_RETURN_TO_CHAT = 2;

    private WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, LongRxAssessmentWebDialogActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, String url, int requestCode) {
        Intent intent = new Intent(activity, LongRxAssessmentWebDialogActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        new WebViewInjector().injectToWebView(webView);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Closes the page and tells the opener to go back to the chat too. */
    public void finishAndReturnToChat() {
        setResult(RESULT_RETURN_TO_CHAT);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
