/*
 * Shows a patient-education article in an X5 web view and lets the doctor share it to WeChat, add
 * it to a commonly used list and file it into a paper group, or send it to a patient. The article
 * URL, education id and isIm mode come from the launching intent, and getIntentData both loads the
 * page and queries the favorite state. Favorite, unfavorite and send requests go through the base
 * class post helper and return to onSuccess keyed by request codes 1, 2, 3 and 22, while paper
 * group calls use Retrofit observers. The collectionData parsed from the favorite query feeds the
 * share title and the group-assignment request, and canClick blocks repeated sends until a reply
 * or failure arrives.
 */
package com.zenrilix.doctorapp.ui.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.BaseListObserver;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.util.LogUtil;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.common.util.jswebview.WebViewInjector;
import com.zenrilix.doctorapp.common.widget.CustomDialog.LoadingDataDialog;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.config.Config;
import com.zenrilix.doctorapp.constant.WechatShareManager;
import com.zenrilix.doctorapp.event.FinishEducationEvent;
import com.zenrilix.doctorapp.event.RefreshEduFinishEvent;
import com.zenrilix.doctorapp.ui.dialog.PapersGroupDialog;
import com.zenrilix.doctorapp.ui.dialog.PapersNewInputDialog;
import com.zenrilix.doctorapp.ui.patienteducation.choicepatient.ChoicePatientEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.CollectionData;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.CollectionStateData;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.SendEduStateData;
import com.zenrilix.doctorapp.ui.patienteducation.search.dialog.EduSendDialog;
import com.zenrilix.doctorapp.util.ButtomDialogNewView;
import com.zenrilix.doctorapp.util.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewTitleEducationActivity extends BaseActivity {

    private static final String TAG = "WebViewTitleEducationAc";
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.mWebView)
    X5WebView mWebView;

    private String webUrl;
    private static final String PARAM_URL = "url";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_POSTDATA = "postData";
    private static final String PATIENT_EDUID = "patientEduId";
    private static final String PARAM_TITLE = "title";
    /**
     * Defaults to "GET" and is replaced only when the intent carries a type extra.
     */
    private String requestType = "GET";
    private String webPostData;
    private long patientEduId;
    private String title;
    private WechatShareManager mShareManager;
    private LoadingDataDialog loadingDataDialog;
    /**
     * Uses the application context for the intent, and writes the id under the literal key that
     * PATIENT_EDUID also names, so getIntentData reads it back; no title or type extra is set
     * here.
     */
    public static Intent newIntent(Context context, String url, long patientEduId, int isIm) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewTitleEducationActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra("patientEduId", patientEduId);
        intent.putExtra("isIm", isIm);
        return intent;
    }


    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.iv_collection)
    TextView iv_collection;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview_education;
    }

    @Override
    public void initView() {
        // The loading dialog is created before initWebView so the progress handler installed there
        // has a dialog to show; the paper groups are fetched now so the group dialog has a list
        // when the doctor adds the article to the common list.
        mShareManager = WechatShareManager.getInstance(this);
        loadingDataDialog=new LoadingDataDialog(mContext);
        initWebView();
        loadPaperLabelList();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables sending whenever the screen returns to the foreground, in addition to the
        // reset done when a send request succeeds or fails.
        canClick = true;
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PATIENT_EDUCATION_DETAIL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PATIENT_EDUCATION_DETAIL);
    }

    /**
     * Replaces papersGroupList with the server's groups; the list is shared with showLabelDialog,
     * which hands it to PapersGroupDialog, and it is reloaded after each favorite change and after
     * each successful group assignment.
     */
    private void loadPaperLabelList() {
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .getPaperSelfGroup()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseListObserver<BasicResponse.PapersSelfRes>() {
                               @Override
                               public void onSuccess(List<? extends BasicResponse.PapersSelfRes> papersSelfRes) {
                                   super.onSuccess(papersSelfRes);
                                   papersGroupList.clear();
                                   papersGroupList.addAll(papersSelfRes);
                                   // 去掉第一个分组，不足7个时追加“新建分类”入口
                                   if (papersGroupList.size() > 0) {
                                       papersGroupList.remove(0);
                                   }
                                        // For example, 5 groups from the server become 4 after the
                                        // removal and then 5 with the new-group entry; 8 groups
                                        // become 7 and get no entry. The 999 id and the "+新建分类"
                                        // label are what showLabelDialog compares against.
                                        if (papersGroupList.size()<7){
                                            papersGroupList.add(new BasicResponse.PapersSelfRes(999L,"+新建分类"));
                                        }
                               }

                               @Override
                               public void onFail(int code, String msg) {
                                   // A failed load leaves papersGroupList as it was; the list is
                                   // cleared only on success.
                                   super.onFail(code, msg);
                               }
                           }
                );


    }

    @Override
    public void initListener() {
        titleBar.getLeftView().setOnClickListener(view -> finish());
        // The right title button opens a bottom share sheet whose two rows send the same web page
        // card, one to a WeChat chat and one to Moments.
        titleBar.getRightView().setOnClickListener(view -> {
            View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gooddetail_share, null);
            TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);
            LinearLayout ll_share_friend = contentView.findViewById(R.id.ll_share_friend);
            LinearLayout ll_share_pyq = contentView.findViewById(R.id.ll_share_pyq);
            ButtomDialogNewView buttomDialogNewView = new ButtomDialogNewView(this, contentView, false, false);
            buttomDialogNewView.show();
            // 获取屏幕尺寸
            Display display = getWindowManager().getDefaultDisplay();
            // 设置弹出框高度为屏幕高度的0.3
            WindowManager.LayoutParams params = buttomDialogNewView.getWindow().getAttributes();
            // For a display 2400 pixels tall the sheet becomes 720 pixels high; the attributes are
            // changed after show() because the dialog window exists by then.
            params.height = (int) (display.getHeight() * 0.3);
            buttomDialogNewView.getWindow().setAttributes(params);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttomDialogNewView.dismiss();
                }
            });
            ll_share_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttomDialogNewView.dismiss();

                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_DETAIL, "分享-微信");
                    String from = DoctorDao.getDoctorData().getUserId();
                    // The shared link carries the article id and the current doctor's user id as
                    // the "from" parameter.
                    String mainURL = "http://web.example/webh5/#/education/detail?id="+patientEduId+"&from="+from+"&hideNavBar=true";
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = mainURL;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    try {
                        // collectionData is filled only when the favorite query (request code 1)
                        // has returned; until then this access throws, and the catch below turns
                        // it into the failure toast.
                        msg.title = collectionData.getData().getTitle();
                        if (!StringUtils.isEmpty(collectionData.getData().getDescription())) {
                            msg.description =  collectionData.getData().getDescription();
                        }
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wx_share2);
                        // The request is sent only when the thumbnail drawable decodes; if it
                        // yields null, nothing is sent and no toast appears.
                        if (thumb!=null){
                            msg.thumbData = Util.bmpToByteArray(thumb, false);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // Gives each request a distinct transaction string by appending the
                            // current time in milliseconds to "webpage".
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            Config.iwxapi.sendReq(req);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        String message = e.getMessage();
                        toast("分享失败，请查看是否已授权。" + message);
                    }

                }
            });
            ll_share_pyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttomDialogNewView.dismiss();
                    String from = DoctorDao.getDoctorData().getUserId();
                    // Same link and message as the chat share; only the scene set below differs.
                    String mainURL = "http://web.example/webh5/#/education/detail?id="+patientEduId+"&from="+from+"&hideNavBar=true";
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = mainURL;
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_DETAIL, "分享-朋友圈");
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    try {
                        msg.title = collectionData.getData().getTitle();
                        if (!StringUtils.isEmpty(collectionData.getData().getDescription())) {
                            msg.description =  collectionData.getData().getDescription();
                        }
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_wx_share2);
                        if (thumb!=null){
                            msg.thumbData = Util.bmpToByteArray(thumb, false);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            // WXSceneTimeline posts to Moments, where the chat handler uses
                            // WXSceneSession.
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            Config.iwxapi.sendReq(req);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        String message = e.getMessage();
                        toast("分享失败，请查看是否已授权。" + message);
                    }

                }
            });
        });

    }

    @Override
    public void initData() {
        // Reading the intent here also starts the page load and the favorite query, so the views
        // and the web view must already be bound and configured.
        getIntentData();
    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View v) {

        if (v.getId() == R.id.tv_submit) {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_DETAIL, "发送");
            // isIm 1 or 2 means the article goes to one known patient after confirmation; any
            // other value, including the default 0, opens the patient picker with the article id
            // instead.
            if (isIm == 1||isIm == 2) {
                EduSendDialog eduSendDialog = new EduSendDialog(WebViewTitleEducationActivity.this);
                eduSendDialog.setOnSelectListener(new EduSendDialog.onSelectListener() {
                    @Override
                    public void onSelect(String str) {
                            // sendListData posts only while canClick is true, so canClick is
                            // cleared after it, blocking a second send until onSuccess code 22,
                            // onFail or onResume sets it back.
                            sendListData(patientEduId);
                            canClick=false;
                    }
                });
                eduSendDialog.show();
            } else {
                Intent intent = new Intent(WebViewTitleEducationActivity.this, ChoicePatientEducationActivity.class);
                intent.putExtra(PATIENT_EDUID,patientEduId);
                startActivity(intent);
            }
        }
    }

    PapersGroupDialog papersGroupDialog;

    /**
     * Choosing the "+新建分类" entry opens an input dialog and files the article under the typed name;
     * any other choice files it under that entry's text directly. Both paths end in
     * addPaperToLabel.
     */
    public void showLabelDialog() {
        papersGroupDialog = new PapersGroupDialog(WebViewTitleEducationActivity.this, new OnBasicInterface() {
            @Override
            public void onSuccess(Object data) {
                if (data.toString().equals("+新建分类")) {
                    PapersNewInputDialog papersNewInputDialog = new PapersNewInputDialog(WebViewTitleEducationActivity.this, new OnBasicInterface() {
                        @Override
                        public void onSuccess(Object data) {
                            addPaperToLabel(data.toString());
                        }
                    });
                    papersNewInputDialog.show();
                } else {
                    addPaperToLabel(data.toString());
                }
            }
        }, papersGroupList);
        papersGroupDialog.show();
    }

    /**
     * Filled by loadPaperLabelList and passed by reference to PapersGroupDialog, so a reload
     * changes what an open dialog holds.
     */
    private List<BasicResponse.PapersSelfRes> papersGroupList = new ArrayList<>();
    private boolean isCollection = false;
    /**
     * Set from the "isIm" intent extra in getIntentData and checked only by the send button.
     */
    public int isIm = 0;
    /**
     * Does nothing until the favorite query has filled collectionData, because the article id sent
     * to the server is the string taken from that response rather than the patientEduId field.
     */
    public void addPaperToLabel(String string) {
        if (collectionData == null || collectionData.getData() == null) {
            return;
        }
        long paperIdStr = 0L;
        try {
            // A non-numeric id from the response is rethrown as an unchecked exception and is not
            // reported to the doctor.
            paperIdStr = Long.parseLong(collectionData.getData().getPatientEduId());
        } catch (NumberFormatException e) {
            throw new RuntimeException(e);
        }
        BasicRequest.AddUsedPaperLabel combinePaperLabelList = new BasicRequest.AddUsedPaperLabel(
                paperIdStr, string

        );
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .addPaperToLabel(combinePaperLabelList)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.AddUsedPaperLabelRsp>() {
                               @Override
                               public void onSuccess(BasicResponse.AddUsedPaperLabelRsp addUsedPaperLabelRsp) {
                                   super.onSuccess(addUsedPaperLabelRsp);
                                   // Reloads the groups and closes the group dialog only after the
                                   // server confirms the assignment; on failure the dialog stays
                                   // open.
                                   loadPaperLabelList();
                                   if (papersGroupDialog != null) {
                                       papersGroupDialog.dismiss();
                                   }
                               }

                               @Override
                               public void onFail(int code, String msg) {
                                   super.onFail(code, msg);
                               }
                           }
                );

    }
    /**
     * Builds a send request for exactly one patient, the id held in MyApplication.patientId, with
     * allPatient false; the reply arrives in onSuccess under request code 22.
     */
    public void sendListData(long patientEduId) {
        isShowDialog = false;
        Map<String, Object> maps = new HashMap<>();
        List<Object> patientId = new ArrayList<>();
        patientId.add(MyApplication.patientId);
        maps.put("allPatient", false);
        maps.put("patientIds", patientId);
        maps.put("patientEduId", patientEduId);
        maps.put("fromId", UserDao.getLoginUserId());
        if (canClick) {
            post(22, URLConfig.sendEdu, maps, SendEduStateData.class);
        }
    }
    private static String buildTransaction(final String type) {
        // With a null type the result is just the millisecond timestamp; otherwise the type is
        // used as a prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    private void initWebView() {
        mWebView.getX5WebViewExtension();
        // The view starts on a software layer and stays hidden; onPageFinished switches it to a
        // hardware layer and makes it visible once the first page has loaded.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setDownloadListener(new MWebViewDownLoadListener());
        new WebViewInjector().injectToWebView(mWebView);
        setWebViewClient();
        setWebChromeClient();

        mWebView.setVisibility(View.GONE);
        // API 21 and later need third-party cookies allowed per web view; older versions only have
        // the global accept-cookie switch.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        // Below API 17 these built-in JavaScript interface names are removed from the view.
        if (Build.VERSION.SDK_INT < 17) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        // Both default and minimum font size are fixed at 12 so page text never renders smaller
        // than that.
        mWebView.getSettings().setDefaultFontSize(12);
        mWebView.getSettings().setMinimumFontSize(12);
    }

    private void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // The request-based overload delegates to the string overload so both engine paths
                // share one rule.
                return shouldOverrideUrlLoading(webView, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // tel: links open the dialer with the number filled in; every other URL is loaded
                // in this same web view, and returning true tells the engine the navigation is
                // handled here.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // mWebView is set to null in onDestroy, so a callback arriving after destruction
                // stops here.
                if (null == mWebView) {
                    return;
                }
                // Replaces the "科普详情" title set in getIntentData with the loaded document's own
                // title.
                setPageTitle(webView.getTitle());
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                mWebView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler stops loading any page whose certificate check fails.
                sslErrorHandler.cancel();
            }
        });

    }

    private void setWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // loadingDataDialog is null after onDestroy, and mWebView too, so late progress
                // events are ignored.
                if (loadingDataDialog==null){
                    return;
                }
                if (mWebView == null || mContext == null) {
                    return;
                }
                // The loading dialog is shown on the first progress below 100 and dismissed at
                // 100, which also makes the web view visible even if onPageFinished has not run
                // yet.
                if (progress==100){
                    mWebView.setVisibility(View.VISIBLE);
                    loadingDataDialog.dismiss();
                }else {
                    if( !loadingDataDialog.isShowing()){
                        loadingDataDialog.show();
                    }
                }
                super.onProgressChanged(view, progress);

            }

            // These two fields keep the single full-screen view the page has requested and the
            // callback used to release it; myView being non-null means one is showing.
            private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
            private View myView;

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                // Only one custom view is shown at a time; a second request is released straight
                // away without being added.
                if (null != myView) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                view.setBackgroundColor(getResources().getColor(R.color.black));
                // The custom view is added on top of the existing layout inside clRoot, and the
                // window goes full screen while it is shown.
                clRoot.addView(view);
                mCustomViewCallback = customViewCallback;
                myView = view;
                setFullScreen();
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

                // The web view is made visible before the null check, so it reappears even when no
                // custom view was active.
                mWebView.setVisibility(View.VISIBLE);
                if (myView == null) {
                    return;
                }
                myView.setVisibility(View.GONE);
                clRoot.removeView(myView);
                // The engine is told the view is hidden only after it has been removed, then
                // myView is cleared so a later request can be shown.
                mCustomViewCallback.onCustomViewHidden();
                myView = null;

                quitFullScreen();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the file request as handled without opening any chooser.
                return true;
            }
        });
    }

    private void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the full-screen bit in the window flags, leaving the other flags set as they
        // were.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onBackPressed() {
        // setBackCallBack may call finish() first, yet the back-history check below still runs
        // afterwards.
        setBackCallBack();
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // The engine cache is cleared before leaving, once there is no earlier page to go back
            // to.
            QbSdk.clearAllWebViewCache(this, true);
            finish();
        }
    }

    public void setBackCallBack() {
        // Closes the screen only when MyApplication.backObject is null and the current page URL
        // contains "prescription_edit/chat"; a null URL skips the check.
        if (MyApplication.backObject == null && mWebView.getUrl() != null && mWebView.getUrl().contains("prescription_edit/chat")) {
            finish();
        }
    }
    /**
     * Downloads are not handled in the web view; the URL is handed to whichever app can view it,
     * and if none exists the exception is only logged.
     */
    private class MWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        webUrl = intent.getStringExtra(PARAM_URL);
        LogUtil.e("--->"+webUrl);
        if (webUrl != null) {
            if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
                webUrl = "http://" + webUrl;
            }
        }
        isIm = intent.getIntExtra("isIm", 0);
        // Defaults to 0 when the extra is missing, and that 0 is then used in the favorite query,
        // the send request and the share link.
        patientEduId = intent.getLongExtra(PATIENT_EDUID, 0);
        title = intent.getStringExtra(PARAM_TITLE);
        setPageTitle("科普详情");
        if (null != intent.getStringExtra(PARAM_TYPE)) {
            requestType = intent.getStringExtra(PARAM_TYPE);
            webPostData = intent.getStringExtra(PARAM_POSTDATA);
        }
        mWebView.requestFocus();
        mWebView.loadUrl(webUrl);
        // The favorite query is sent right after the page load starts, and its reply is what fills
        // collectionData for sharing and group assignment.
        getCollectionData();
    }

    private CollectionData collectionData;

    /**
     * 查询是否已经收藏
     */
    public void getCollectionData() {
        // Each request clears isShowDialog before calling post, and the reply comes back to
        // onSuccess with the request code passed here: 1 for this query.
        isShowDialog = false;
        Map<String, Object> maps = new HashMap<>();
        maps.put("patientEduId", patientEduId);
        maps.put("doctorId", UserDao.getLoginUserId());
        post(1, URLConfig.isFavorite, maps, CollectionData.class);
    }

    /**
     * 取消收藏
     */
    public void cancelCollection() {
        isShowDialog = false;
        Map<String, Object> maps = new HashMap<>();
        maps.put("patientEduId", patientEduId);
        maps.put("doctorId", UserDao.getLoginUserId());
        // Request code 2; on success the button switches back to its not-added style.
        post(2, URLConfig.cancelCollection, maps, CollectionStateData.class);
    }

    /**
     * 添加收藏
     */
    public void addCollection() {
        isShowDialog = false;
        Map<String, Object> maps = new HashMap<>();
        maps.put("patientEduId", patientEduId);
        maps.put("doctorId", UserDao.getLoginUserId());
        // Request code 3; showLabelDialog is opened right after this call, without waiting for the
        // reply.
        post(3, URLConfig.addCollection, maps, CollectionStateData.class);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (requestCode == 1) {
            Gson gson = new Gson();
            // An empty response body is skipped, and then no click listener is attached to
            // iv_collection.
            if (result != null && !result.getResponseJson().equals("")) {
                collectionData = gson.fromJson(result.getResponseJson(), CollectionData.class);
                // isCollection is read by the click listener below when it runs, so later updates
                // from codes 2 and 3 change what the next tap does.
                isCollection = collectionData.getData().isIsFavorite();
                LogCUtils.d("thumbnail: + " + collectionData.getData().getThumbnail());
                if (isCollection) {
                    iv_collection.setBackgroundResource(R.drawable.bg_eef0f2_bg_20);
                    iv_collection.setTextColor(Color.parseColor("#8B8D8F"));
                    iv_collection.setText("已加常用");
                } else {
                    iv_collection.setBackgroundResource(R.drawable.bg_white_stroke_ff4d4d_r20);
                    iv_collection.setTextColor(Color.parseColor("#FF4D4D"));
                    iv_collection.setText("加入常用");
                }
                iv_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap while added removes the article from the common list; a tap while
                        // not added adds it and opens the group dialog at once.
                        if (isCollection) {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_DETAIL, "已加常用");
                            cancelCollection();//取消收藏
                        } else {
                            addCollection();
                            showLabelDialog();
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_DETAIL, "加入常用");
                        }
                    }
                });
            }
        }else if (requestCode == 2) {//取消收藏 backgroundResource="@drawable/bg_white_stroke_ff4d4d_r20" textColor="#FF4D4D"
            isCollection = false;
            iv_collection.setBackgroundResource(R.drawable.bg_white_stroke_ff4d4d_r20);
            iv_collection.setTextColor(Color.parseColor("#FF4D4D"));
            iv_collection.setText("加入常用");
            // Both favorite changes reload the paper groups so the group dialog lists current
            // data.
            loadPaperLabelList();
        }

       else if (requestCode == 3) {//添加收藏 backgroundResource="@drawable/bg_eef0f2_bg_20" textColor="#8B8D8F"
            isCollection = true;
            iv_collection.setBackgroundResource(R.drawable.bg_eef0f2_bg_20);
            iv_collection.setTextColor(Color.parseColor("#8B8D8F"));
            iv_collection.setText("已加常用");
            loadPaperLabelList();
        }
        else if (requestCode == 22) {
            Gson gson = new Gson();
            // The send gate reopens on any reply, but the screen closes only when the response's
            // data flag is true, after posting RefreshEduFinishEvent.
            canClick=true;
            if (result != null && !result.getResponseJson().equals("")) {
                SendEduStateData sendEduStateData = gson.fromJson(result.getResponseJson(), SendEduStateData.class);
                if (sendEduStateData != null) {
                    if (sendEduStateData.getData()){
                        EventBus.getDefault().post(new RefreshEduFinishEvent());
                        finish();
                    }
                }

            }
        }

    }
    /**
     * Shared by the send button flow, onResume, onSuccess code 22 and onFail; sendListData posts
     * only while it is true.
     */
    boolean canClick = true;
    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        // Every failed request, whatever its code, reopens the send gate.
        canClick=true;
    }

    @Override
    protected void onDestroy() {
        // Both the dialog and the web view are set to null here so late web callbacks, which check
        // for null, return early.
        if (null!=loadingDataDialog){
            loadingDataDialog.dismiss();
            loadingDataDialog=null;
        }
        if (mWebView != null) {
            mWebView.destroyWithoutCrash();
            mWebView=null;
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object message) {
        if (message instanceof FinishEducationEvent){
            finish();
        }

    }
}
