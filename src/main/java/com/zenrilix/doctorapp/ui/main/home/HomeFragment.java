/*
 * Shows the home web page in an X5WebView that is built at runtime inside mViewParent, so
 * mViewParent must be bound before initView runs. initWebView adds the view, passes it to
 * WebViewInjector, installs both clients, hides it and starts loading MyApplication.homeUrl. The
 * two clients share the view and a loading dialog that is made on first use: progress below 100
 * shows the dialog, while a finished page or progress 100 reveals the view and dismisses it.
 * onDestroy stops and destroys the view and closes the dialog.
 */
package com.zenrilix.doctorapp.ui.main.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseFragment;
import com.zenrilix.doctorapp.common.util.jswebview.WebViewInjector;
import com.zenrilix.doctorapp.common.widget.CustomDialog.LoadingDataDialog;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    private HomeViewModel homeViewModel;
    private X5WebView mWebView;
    /**
     * Package-private so the view binder can assign it; it is null again after unbind.
     */
    ViewGroup mViewParent;
    private LoadingDataDialog loadingDataDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    public void initListener() {

    }

    private void initWebView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Passing the same value as flags and mask turns on only the hardware-acceleration
                // bit and leaves other window flags unchanged; any exception is printed so the
                // rest of setup still runs.
                mActivity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view is created on every platform version, so the addView and every call after it
        // operate on a valid view.
        mWebView = new X5WebView(mActivity);
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        WebViewInjector injector = new WebViewInjector();
        injector.injectToWebView(mWebView);

        setWebViewClient();
        setWebChromeClient();
        // Hidden while the first load runs; onPageFinished or a progress report of 100 makes it
        // visible.
        mWebView.setVisibility(View.GONE);
        mWebView.loadUrl(MyApplication.homeUrl);
        CookieManager cookieManager = CookieManager.getInstance();
        // Before Lollipop the cookie manager needs a CookieSyncManager created for the activity;
        // later versions sync cookies without it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(mActivity);
        }
        cookieManager.setAcceptCookie(true);
    }

    private void setWebViewClient() {
        final WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                // tel: links open the dialer with the number filled in, and ACTION_DIAL places no
                // call. Returning true in both branches means the view never navigates on its own.
                if (str.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(str));
                    startActivity(intent);
                    return true;
                } else {
                    // Any other link is loaded into this same view, so navigation stays inside the
                    // fragment.
                    view.loadUrl(str);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Reveals the view when any page finishes, even if progress never reported exactly
                // 100.
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Never load pages over a connection with an invalid certificate
                sslErrorHandler.cancel();
            }
        };
        mWebView.setWebViewClient(client);
    }

    private void setWebChromeClient() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The dialog is created on the first progress report, then reused by every later
                // report and by onDestroy.
                if (loadingDataDialog == null) {
                    loadingDataDialog = new LoadingDataDialog(mActivity);
                }
                // Example: reports of 10, 60 and 100 show the dialog at 10, skip a second show at
                // 60 because isShowing is true, and dismiss it at 100.
                if (i == 100) {
                    mWebView.setVisibility(View.VISIBLE);
                    loadingDataDialog.dismiss();
                }else{
                    if (!loadingDataDialog.isShowing()){
                        loadingDataDialog.show();
                    }
                }
                super.onProgressChanged(webView, i);
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The view is stopped and removed from its parent before destroy, so destroy runs on a
            // detached, idle view.
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
        if (loadingDataDialog != null && loadingDataDialog.isShowing()) {
            loadingDataDialog.dismiss();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

}
