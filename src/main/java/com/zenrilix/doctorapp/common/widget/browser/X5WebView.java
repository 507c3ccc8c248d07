package com.zenrilix.doctorapp.common.widget.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view (Tencent X5) for its H5 pages: JavaScript (the pages and the JS bridge need
 * it) and DOM storage on, pages fitted to the screen width.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Stops the page and releases the web view when its screen goes away: detached from its
     * parent first (a web view destroyed while attached can crash), errors of an already
     * released view are ignored.
     */
    public void destroyWithoutCrash() {
        try {
            stopLoading();
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            removeAllViews();
            destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
