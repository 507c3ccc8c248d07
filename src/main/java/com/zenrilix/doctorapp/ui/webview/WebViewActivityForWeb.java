/*
 * Built by newIntent, which packs a URL and an optional title as extras. onCreate reads them back,
 * then either fixes the title or lets the chrome client copy each page's title in, and then loads
 * the URL. The webView field is shared by onCreate, onBackPressed and onDestroy, and it is null
 * once onDestroy has run.
 */
package com.zenrilix.doctorapp.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrilix.doctorapp.R;

/**
 * A web page from outside the app (the launch ad's detail, partners' programmes) under a title
 * bar: links open in the same page, back goes back through the page's history first. With no
 * title given, the page's own title is shown.
 */
public class WebViewActivityForWeb extends AppCompatActivity {

    /**
     * newIntent writes these extra keys and onCreate reads them, so both must use the same
     * strings.
     */
    private static final String PARAM_URL = "url";
    private static final String PARAM_TITLE = "title";

    private WebView webView;

    public static Intent newIntent(@NonNull Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivityForWeb.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_for_web);
        TextView tvTitle = findViewById(R.id.tv_title);
        // The on-screen back arrow goes through onBackPressed, so it also steps back through page
        // history before closing.
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);

        String title = getIntent().getStringExtra(PARAM_TITLE);
        // An empty title and a missing title both count as not fixed. The chrome client below
        // captures fixedTitle.
        boolean fixedTitle = !TextUtils.isEmpty(title);
        if (fixedTitle) {
            tvTitle.setText(title);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false makes the WebView load every link itself instead of handing it
                // to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (!fixedTitle && pageTitle != null) {
                    tvTitle.setText(pageTitle);
                }
            }
        });

        String url = getIntent().getStringExtra(PARAM_URL);
        // Without a URL nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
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
        // Nulling the field after destroy makes a later onBackPressed skip the WebView and just
        // close.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
