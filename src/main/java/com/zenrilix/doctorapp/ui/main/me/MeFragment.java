/*
 * Shows the user-centre page, homeUrl plus "user_center/me", in an X5WebView added to mViewParent,
 * with a HomeRefreshButton floated over it whose refresh reloads the page. Loading-dialog and
 * visibility handling match HomeFragment. Two outside signals reach the page as JavaScript calls:
 * a local "loginout" broadcast runs h5Logout(), and a RefreshMeEvent on EventBus runs
 * h5MeReLoad(). The receiver is registered in initView and unregistered in onDestroy.
 */
package com.zenrilix.doctorapp.ui.main.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseFragment;
import com.zenrilix.doctorapp.common.util.jswebview.WebViewInjector;
import com.zenrilix.doctorapp.common.widget.CustomDialog.LoadingDataDialog;
import com.zenrilix.doctorapp.common.widget.HomeRefreshButton;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {

    private X5WebView mWebView;
    private HomeRefreshButton mHomeRefreshButton;
    ViewGroup mViewParent;
    /**
     * Built once, when the fragment is constructed, by plain concatenation. homeUrl therefore has
     * to end with a separator for the path to join correctly, and later changes to homeUrl don't
     * reach this field.
     */
    private String loadUrl = MyApplication.homeUrl + "user_center/me";
    private LoadingDataDialog loadingDataDialog;
    private MeViewModel viewModel;
    LocalBroadcastManager broadcastManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        // The receiver is registered first; its posted runnable and the refresh button both use
        // mWebView, which initWebView sets next.
        registerReceiver();
        initWebView();
        mHomeRefreshButton = new HomeRefreshButton(mActivity);
        // The cast requires mViewParent to be a FrameLayout in fragment_me, otherwise this throws
        // ClassCastException.
        mHomeRefreshButton.attachToView((FrameLayout) mViewParent);
        mHomeRefreshButton.setOnClickListener(new HomeRefreshButton.OnClickListener() {
            @Override
            public void onClickHome() {
            }

            @Override
            public void onClickRefresh() {
                // reload repeats whatever page is current, which may differ from loadUrl after
                // in-page navigation.
                mWebView.reload();
            }
        });
    }

    private void registerReceiver() {

        // LocalBroadcastManager delivers only within this app's process and calls onReceive on the
        // main thread.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intent = new IntentFilter();
        intent.addAction("loginout");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intent);
    }
    /**
     * Acts only when the intent's "loginout" string extra is exactly "loginout". A missing extra
     * gives null, and the constant-first equals simply returns false.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String loginOut = intent.getStringExtra("loginout");
            if ("loginout".equals(loginOut)) {
                // new Handler() binds to the main looper the receiver runs on, so the JavaScript
                // call runs after onReceive returns.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A javascript: URL runs h5Logout() inside the page already loaded; it has
                        // an effect only if that page defines the function.
                        mWebView.loadUrl("javascript:h5Logout()");
                    }
                });

            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in registerReceiver so later logout broadcasts no longer
        // reach this fragment; broadcastManager is assigned only there.
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        if (loadingDataDialog != null && loadingDataDialog.isShowing()) {
            loadingDataDialog.dismiss();
        }
    }
    @Override
    public void initListener() {

    }

    private void initWebView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mActivity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView = new X5WebView(mActivity);
        }
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        WebViewInjector injector = new WebViewInjector();
        injector.injectToWebView(mWebView);

        setWebViewClient();
        setWebChromeClient();
        mWebView.setVisibility(View.GONE);
        // When the build environment constant equals 2, the final URL is printed to standard
        // output.
        if (BuildEnvironment.ENVIRONMENT == 2) {
            System.out.println("------>" + loadUrl);
        }

        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.loadUrl(loadUrl);
    }

    private void setWebViewClient() {
        final WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                // Same routing as the home page: tel: opens the dialer, anything else loads in
                // this view, and true is returned either way.
                if (str.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(str));
                    startActivity(intent);
                    return true;
                } else {
                    view.loadUrl(str);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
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
                // The dialog is created lazily on the first progress report and shared with
                // onDestroy, which dismisses it if still showing.
                if (loadingDataDialog == null) {
                    loadingDataDialog = new LoadingDataDialog(mActivity);
                }
                // Only a report of exactly 100 reveals the view and dismisses the dialog; any
                // lower value shows it once.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Every event type reaches this Object-typed subscriber; only RefreshMeEvent asks the
        // loaded page to run h5MeReLoad(), and the rest are ignored.
        if (event instanceof RefreshMeEvent) {
            mWebView.loadUrl("javascript:h5MeReLoad()");
        }
    }

}
