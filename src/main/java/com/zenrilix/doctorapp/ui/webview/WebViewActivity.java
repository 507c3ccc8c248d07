/*
 * Hosts an embedded web page: it builds launch intents, works out the URL to load (an external
 * route rebuilt on the H5 base URL, a url extra, or a router-injected field), and sets up the web
 * view's clients, cookies, fonts and network-type reporting. Navigation is filtered so that a
 * scan-login route opens a native screen, listed payment schemes leave as browsable intents, and
 * tel: links open the dialer. The page's file-chooser and camera/microphone permission requests
 * are bridged to native pickers and runtime prompts, with pending state held in fields until it is
 * answered. An event-bus subscriber turns a type "3" custom message from the page into a chat
 * launch. Back presses walk web history and, on leaving most pages, wipe web data and destroy the
 * view.
 */
package com.zenrilix.doctorapp.ui.webview;

import com.tencent.imsdk.v2.V2TIMConversation;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.guoqi.actionsheet.ActionSheet;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenrilix.common.GlideEngine;
import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.doctor.HomeConversationBean;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.auth.ExtRouteUriUtils;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem;
import com.zenrilix.doctorapp.common.util.LogUtil;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.jswebview.WebViewInjector;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.event.SendCustomMsgEvent;
import com.zenrilix.doctorapp.im.helper.CustomMessage;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.im.helper.bean.PatientBean;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.ui.main.me.ScanLoginActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ChatManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.GeolocationPermissions;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebIconDatabase;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.sdk.WebViewDatabase;

import java.io.File;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivityForSystem {


    /**
     * Bound from the layout and set to null by clearCache and onDestroy, so the callbacks that can
     * run after destruction (page finish, loadWebUrl, the offline-build and query lookups) check
     * it for null first.
     */
    @BindView(R.id.mWebView)
    X5WebView mWebView;
    public String webUrl;
    @BindView(R.id.fl_root)
    View flRoot;
    /**
     * Shown only when the launch intent carries showDocumentBack, which newDocumentIntent sets;
     * hidden for every other intent.
     */
    @BindView(R.id.iv_web_document_back)
    View ivWebDocumentBack;

    /**
     * Request codes onActivityResult compares to route a result either to the single-pick path or
     * to the camera path.
     */
    public static final int CHOOSE_REQUEST_CODE = 10121;
    public static final int FILE_CAMERA_RESULT_CODE = 10120;
    private static final String TAG = "WebViewActivity";

    /**
     * URL prefixes handed to an external app as intents instead of being loaded here; they are
     * matched with startsWith, so each entry keeps its "://".
     */
    String[] whiteList = {
            "taobao://",
            "alipayqr://",
            "alipays://"
    };
    private Uri imageUri;

    /**
     * File-chooser callbacks from the page; each must be answered once and then set to null, which
     * setUploadFileNUll, convertUri and onActivityResult do.
     */
    private ValueCallback<Uri[]> uploadFiles;
    private ValueCallback<Uri> uploadFile;
    /**
     * The one web permission request waiting on a runtime prompt; only one is tracked, so a new
     * different request denies the old one first.
     */
    private PermissionRequest pendingPermissionRequest;
    /**
     * True while a runtime prompt for pendingPermissionRequest is out; if it is still true when
     * the activity resumes, onResume denies the request so the page is not left waiting.
     */
    private boolean waitingForWebPermissionGrant;
    /**
     * Stops ScanLoginActivity from being started twice when override-loading and history callbacks
     * report the same route close together; reset after 300 ms, or at once when no view is passed.
     */
    private boolean nativeScanLoginOpening;
    /**
     * Set by resolveTargetUrl when the intent parses as an external route; getIntentData then
     * loads only after the camera permission is held.
     */
    private boolean externalRouteMode;
    /**
     * Path used by buildExtRouteUrl when the external route gives none.
     */
    private static final String DEFAULT_EXT_ROUTE_PATH = "/credit/authentication";

    private static final String PARAM_URL = "url";
    private static final String PARAM_POSTDATA = "postData";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_ENABLE_EDGE_TO_EDGE = "enableEdgeToEdge";
    private static final String PARAM_SOURCE_CHAT_ID = "sourceChatId";
    private static final String PARAM_SOURCE_CHAT_TYPE = "sourceChatType";
    private static final String PARAM_SOURCE_CHAT_NAME = "sourceChatName";

    /**
     * Fallback target written by ARouter.inject in resolveTargetUrl, which runs only when the url
     * extra is empty.
     */
    public String autWebUrl;
    /**
     * Sent to the page through WebViewInjector.invokeData after every finished page while it is
     * non-empty, not only after the first load.
     */
    private String postData;
    /**
     * Created in initWebView; the network listener uses it to push the connection type to the
     * page.
     */
    private WebViewInjector mInjector ;
    /**
     * Kept so onDestroy can unregister the same listener instance and then drop it.
     */
    private NetworkUtils.OnNetworkStatusChangedListener mNetworkListener;
    public WebViewActivity() {
    }

    /**
     * Puts only the url and title extras on an explicit intent for this activity; the caller
     * starts it.
     */
    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }

    /**
     * Empty title plus showDocumentBack, which getIntentData reads to show the document back
     * arrow.
     */
    public static Intent newDocumentIntent(Context context, String url) {
        Intent intent = newIntent(context, url, "");
        intent.putExtra("showDocumentBack", true);
        return intent;
    }

    /**
     * Adds the edge-to-edge flag that shouldEnableEdgeToEdge reads in onCreate and in onNewIntent.
     */
    public static Intent newIntent(Context context, String url, String title, boolean enableEdgeToEdge) {
        Intent intent = newIntent(context, url, title);
        intent.putExtra(PARAM_ENABLE_EDGE_TO_EDGE, enableEdgeToEdge);
        return intent;
    }

    /**
     * Stores the chat both as a serialized ChatInfo and as separate id, type and name extras, so
     * resolveSourceChatInfo can rebuild it when the serialized object is missing or has an empty
     * id. A null chat gives a plain url/title intent.
     */
    public static Intent newIntent(Context context, String url, String title, ChatInfo sourceChatInfo) {
        Intent intent = newIntent(context, url, title);
        if (sourceChatInfo != null) {
            intent.putExtra("chatInfo", sourceChatInfo);
            intent.putExtra(PARAM_SOURCE_CHAT_ID, sourceChatInfo.getId());
            intent.putExtra(PARAM_SOURCE_CHAT_TYPE, sourceChatInfo.getType());
            intent.putExtra(PARAM_SOURCE_CHAT_NAME, sourceChatInfo.getChatName());
        }
        return intent;
    }

    /**
     * Prefers the serialized chatInfo when its id is non-empty, and otherwise rebuilds one from
     * the separate extras with a trimmed id and type defaulting to 1. Returns null for a null
     * intent or when neither source has an id. A rebuilt id that CollaborationUiMapper sees as a
     * group id is forced to group type, with patient and specialist ids parsed from it.
     */
    public static ChatInfo resolveSourceChatInfo(Intent intent) {
        if (intent == null) {
            return null;
        }
        // The instanceof test also rejects a ChatInfo whose id is empty, so such an object falls
        // through to the separate extras.
        Serializable serializable = intent.getSerializableExtra("chatInfo");
        if (serializable instanceof ChatInfo && !TextUtils.isEmpty(((ChatInfo) serializable).getId())) {
            return (ChatInfo) serializable;
        }
        String chatId = intent.getStringExtra(PARAM_SOURCE_CHAT_ID);
        if (TextUtils.isEmpty(chatId)) {
            return null;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(chatId.trim());
        chatInfo.setType(intent.getIntExtra(PARAM_SOURCE_CHAT_TYPE, 1));
        chatInfo.setChatName(intent.getStringExtra(PARAM_SOURCE_CHAT_NAME));
        // Group detection overrides the stored type, so a group id saved with type 1 still comes
        // back as a group.
        if (CollaborationUiMapper.isGroupId(chatInfo.getId())) {
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            chatInfo.setCollaborationGroup(true);
            chatInfo.setCollaborationPatientId(CollaborationUiMapper.parsePatientIdFromGroupId(chatInfo.getId()));
            chatInfo.setCollaborationSpecialistDoctorId(
                    CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(chatInfo.getId()));
        }
        return chatInfo;
    }

    /**
     * Unlike the other overloads, the argument order here is url, postData, title; onPageFinished
     * pushes postData into each loaded page.
     */
    public static Intent newIntent(Context context, String url, String postData, String title) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_POSTDATA, postData);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pan keeps the page layout the same size when the keyboard opens instead of resizing it,
        // and the state flag asks for the keyboard to be shown on entry.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // applyWindowModeFromIntent null-checks every view it touches, so it can run here before
        // or after the layout views are bound.
        applyWindowModeFromIntent();
    }


    @Override
    public void initView() {

        // Only configures the view; nothing is loaded until initData calls getIntentData.
        initWebView();
    }

    @Override
    public void initListener() {
        ivWebDocumentBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        getIntentData();
    }

    /**
     * setIntent must come first: applyWindowModeFromIntent and getIntentData both read
     * getIntent(), and without it they would read the old extras again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        applyWindowModeFromIntent();
        getIntentData();
    }

    /**
     * Acts only when the intent asks for edge-to-edge, and never undoes its flags, so a later
     * intent without the flag keeps the earlier window mode. It makes both bars transparent, lets
     * content draw under them and, on API 28 and up, into short-edge cutouts, then clears
     * fitsSystemWindows and padding on the content child, root and web view so no inset padding
     * remains.
     */
    private void applyWindowModeFromIntent() {
        if (!shouldEnableEdgeToEdge()) {
            return;
        }
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The short-edges cutout mode exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        }
        // Layout-stable with hide-navigation and fullscreen layout flags lets the page draw behind
        // both bars while the bars stay visible; from API 23 the light flag switches status-bar
        // icons to dark.
        int visibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility |= android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(visibility);

        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(false);
        }

        View root = findViewById(R.id.fl_root);
        if (root != null) {
            root.setFitsSystemWindows(false);
            root.setPadding(0, 0, 0, 0);
        }
        if (mWebView != null) {
            mWebView.setFitsSystemWindows(false);
            mWebView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * False when there is no intent or the extra is absent, since the extra defaults to false.
     */
    private boolean shouldEnableEdgeToEdge() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        if (intent.getBooleanExtra(PARAM_ENABLE_EDGE_TO_EDGE, false)) {
            return true;
        }
        return false;
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // Starts in software layering with the view hidden; onPageFinished switches to hardware
        // and shows it, so nothing appears before the first page finishes.
        mWebView.getX5WebViewExtension();

        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setDownloadListener(new MWebViewDownLoadListener());
        mInjector = new WebViewInjector();
        // The injector is attached before the clients are set and before any URL is loaded in
        // initData.
        mInjector.injectToWebView(mWebView);

        setWebViewClient();
        setWebChromeClient();
        mWebView.setVisibility(View.GONE);

        // From Lollipop third-party cookies are allowed per view; older versions only have the
        // global accept switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        // Setting both the default and the minimum to 12 keeps page text from rendering smaller
        // than 12.
        mWebView.getSettings().setDefaultFontSize(12);
        mWebView.getSettings().setMinimumFontSize(12);
        register();

    }

    /**
     * Registered once from initWebView and removed in onDestroy. On reconnect the enum name loses
     * its first eight characters before going to the page, e.g. NETWORK_WIFI becomes WIFI; any
     * exception, such as a missing injector, is swallowed.
     */
    private void register() {
        NetworkUtils.registerNetworkStatusChangedListener(
                mNetworkListener = new NetworkUtils.OnNetworkStatusChangedListener() {
                    @Override
                    public void onDisconnected() {
                        LogUtil.e("网络断开");
                    }

                    @Override
                    public void onConnected(NetworkUtils.NetworkType networkType) {
                        LogUtil.e("onConnected");
                        try {
                            if (!TextUtils.isEmpty(networkType.name())) {
                                // 去掉枚举名前缀 "NETWORK_"
                                mInjector.networkType(networkType.name().substring(8));
                            }

                        } catch (Exception e) {
                        }
                    }
                }
        );
    }

    /**
     * 给webview添加各个方法的监听
     */
    private void setWebViewClient() {
        // Both override-loading variants check for the scan-login route first; the request variant
        // then hands the URL string to the string variant, so every routing rule lives there.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

                String url = webResourceRequest.getUrl().toString();
                if (openNativeScanLoginIfNeeded(url, webView, false, false)) {
                    return true;
                }
                return shouldOverrideUrlLoading(webView, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (openNativeScanLoginIfNeeded(url, webView, false, false)) {
                    return true;
                }

                // A listed scheme becomes a browsable intent with component and selector cleared,
                // so only the apps that handle that scheme can receive it. When nothing resolves
                // it the URL is dropped, but true is still returned so the view does not try to
                // load the scheme. A URI parse error falls through to the checks below.
                for (String scheme : whiteList) {
                    if (url.startsWith(scheme)) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (intent.resolveActivity(webView.getContext().getPackageManager()) != null) {
                                startActivity(intent);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

                //拦截电话请求
                if (url.startsWith("tel:")) {
                    // ACTION_DIAL only fills in the number in the dialer; it does not place the
                    // call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    return true;
                }
                // Every other URL, including any unlisted non-http scheme, is loaded into this
                // same view and reported as handled.
                webView.loadUrl(url);

                return true;
            }


            // Hash-route changes in a single-page app update history without always going through
            // override-loading, so insets and scan-login detection also run here. Passing true for
            // restore makes the view leave the scan route once the native screen has opened.
            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                super.doUpdateVisitedHistory(webView, s, b);
                applyRouteInsets(s);
                if (openNativeScanLoginIfNeeded(s, webView, false, true)) {
                    return;
                }
            }

            // 页面加载完成
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Page callbacks can still arrive after clearCache or onDestroy has set the view
                // to null.
                if (mWebView == null) {
                    return;
                }
                // Undoes the software layering from initWebView and shows the view once the first
                // page is ready.
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                mWebView.setVisibility(View.VISIBLE);
                Log.d("WebView", "postData = " + postData);
                // postData goes into every finished page, including later navigations, for as long
                // as it is non-empty.
                if (!TextUtils.isEmpty(postData)) {
                    WebViewInjector.invokeData(mWebView, postData);
                }
                // Uses the final URL, which can differ from the requested one after redirects.
                applyRouteInsets(url);

            }


            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }


            // Any certificate error cancels the load, so no page with a failing certificate is
            // shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }


        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A prompt whose success callback has not cleared the flag by the time the activity resumes
     * leaves the request denied instead of open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (waitingForWebPermissionGrant) {
            denyPendingPermissionRequest();
        }
    }


    /**
     * 给webview添加chrome监听
     */
    private void setWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }

            // Returning true means the app will answer the callback itself; convertUri answers it
            // with the picked images, and setUploadFileNUll answers it with null on cancel.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadFiles = filePathCallback;
                showSelectDialog();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (request == null) {
                    return;
                }
                handleWebPermissionRequest(request);
            }

            // Only the tracked request is cleared; a cancel for any other request leaves the
            // pending one in place.
            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                if (pendingPermissionRequest == request) {
                    clearPendingPermissionRequest();
                }
                super.onPermissionRequestCanceled(request);
            }
        });
    }

    /**
     * 选择相册或者拍照
     */
    private void showSelectDialog() {
        // Buttons 100, 200 and 300 lead to album, camera and cancel. The album and camera paths
        // make sure the needed permission is held through PermissionDescriptionActivity and run
        // the picker only from its success callback. The cancel button and the sheet's dismiss
        // listener both call setUploadFileNUll.
        ActionSheet.showSheet(mContext, new ActionSheet.OnActionSheetSelected() {
            @Override
            public void onClick(int whichButton) {
                switch (whichButton) {
                    // 相册事件处理
                    case 100:
                        if (!PermissionDescriptionActivity.Companion.storageIsGranted()) {
                            PermissionDescriptionActivity.Companion.newInstance(mContext, 4, new OnBasicInterface() {
                                @Override
                                public void onSuccess(Object o) {
                                    album();
                                }
                            });
                        } else {
                            album();
                        }
                        break;
                    // 拍照事件处理
                    case 200:
                        if (!PermissionDescriptionActivity.Companion.cameraIsGranted()) {
                            PermissionDescriptionActivity.Companion.newInstance(mContext, 0, new OnBasicInterface() {
                                @Override
                                public void onSuccess(Object o) {
                                    camera();
                                }
                            });
                        } else {
                            camera();
                        }
                        break;
                    // 取消
                    case 300:
                        setUploadFileNUll();
                        break;
                }
            }
        }, dialog -> setUploadFileNUll());
    }


    /**
     * Gallery picker for up to 99 images, drawn with the Glide engine; a result goes to convertUri
     * and a cancel answers the page with null.
     */
    private void album() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(99)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        convertUri(result);
                    }

                    @Override
                    public void onCancel() {
                        setUploadFileNUll();
                    }
                });
    }

    /**
     * Camera capture through the same picker library; a result and a cancel are handled the same
     * way as in album.
     */
    private void camera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        convertUri(result);

                    }

                    @Override
                    public void onCancel() {
                        setUploadFileNUll();
                    }
                });
    }

    /**
     * 将选择的图片转换成uri传递给H5
     *
     * @param data
     */
    private void convertUri(ArrayList<LocalMedia> data) {
        // Builds one URI per picked item, in selection order, from its real path; an empty list
        // gives an empty array. The waiting callback is answered once and cleared, and with no
        // callback waiting the URIs are dropped.
        Uri[] uris = new Uri[data.size()];
        for (int i = 0; i < data.size(); i++) {
            Uri file2Uri = UriUtils.file2Uri(FileUtils.getFileByPath(data.get(i).getRealPath()));
            Log.d(TAG, "onResult: file2Uri = $file2Uri");
            uris[i] = file2Uri;
        }
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(uris);
            uploadFiles = null;
        }
    }


    /**
     * Reads postData and webUrl before any load so onPageFinished sees the current postData. The
     * scan-login check comes before insets and loading, and it finishes this activity without
     * loading anything. External routes load only once camera permission is held. An empty URL
     * returns early and leaves any earlier page in place, as can happen from onNewIntent.
     */
    private void getIntentData() {
        Intent intent = getIntent();

        ivWebDocumentBack.setVisibility(intent.getBooleanExtra("showDocumentBack", false) ? View.VISIBLE : View.GONE);
        postData = intent.getStringExtra(PARAM_POSTDATA);
        webUrl = resolveTargetUrl(intent);
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        if (webUrl != null && !webUrl.contains("http://") && !webUrl.contains("https://")) {
            webUrl = "http://" + webUrl;
        }
        if (openNativeScanLoginIfNeeded(webUrl, null, true, false)) {
            return;
        }
        applyRouteInsets(webUrl);
        if (externalRouteMode) {
            checkCameraPermissionAndLoad(webUrl);
            return;
        }
        loadWebUrl(webUrl);
    }

    /**
     * Returns false for any URL that is not a scan-login route, so the caller carries on. For a
     * match it starts ScanLoginActivity unless one is already opening, then either finishes this
     * activity, or with a view schedules a 300 ms task that resets the flag and, when asked and
     * still on the scan route, loads the settings page or goes back in history, or with neither
     * resets the flag at once. Every match returns true so callers skip their normal handling.
     */
    private boolean openNativeScanLoginIfNeeded(String url, WebView webView, boolean closeWebViewFirst, boolean restoreSettingPageFromScanPage) {
        if (!isScanLoginRoute(url)) {
            return false;
        }
        if (!nativeScanLoginOpening) {
            nativeScanLoginOpening = true;
            startActivity(ScanLoginActivity.newIntent(this));
        }
        if (closeWebViewFirst) {
            finish();
            return true;
        }
        if (webView != null) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nativeScanLoginOpening = false;
                    if (restoreSettingPageFromScanPage && isScanLoginRoute(webView.getUrl())) {
                        String settingUrl = buildSettingUrl();
                        if (!TextUtils.isEmpty(settingUrl)) {
                            webView.loadUrl(settingUrl);
                        } else if (webView.canGoBack()) {
                            webView.goBack();
                        }
                    }
                }
            }, 300);
        } else {
            nativeScanLoginOpening = false;
        }
        return true;
    }

    /**
     * A plain substring test, so the route is found in hash fragments, paths and URL-encoded
     * hashes anywhere in the URL, query values included.
     */
    private boolean isScanLoginRoute(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("#/setting/scanLogin")
                || url.contains("/setting/scanLogin")
                || url.contains("%23/setting/scanLogin");
    }

    /**
     * Appends "setting" straight onto MyApplication.homeUrlNew, so that value must already end
     * with the route separator. An empty result makes the scan-login task go back in history
     * instead.
     */
    private String buildSettingUrl() {
        if (TextUtils.isEmpty(MyApplication.homeUrlNew)) {
            return "";
        }
        return MyApplication.homeUrlNew + "setting";
    }

    /**
     * Resets externalRouteMode on every call so a plain intent does not keep an earlier external
     * route's flag. Order of precedence: external route params, then the url extra, then the
     * router-injected autWebUrl. Returns null or empty when none is present.
     */
    private String resolveTargetUrl(Intent intent) {
        externalRouteMode = false;
        ExtRouteUriUtils.RouteParams extRouteParams = ExtRouteUriUtils.parse(intent);
        if (extRouteParams != null) {
            externalRouteMode = true;
            return buildExtRouteUrl(
                    extRouteParams.path,
                    extRouteParams.doctorId,
                    extRouteParams.signNo,
                    extRouteParams.url == null ? "" : extRouteParams.url
            );
        }

        String targetUrl = intent.getStringExtra(PARAM_URL);
        LogUtil.e("webUrl --->" + targetUrl);
        if (StringUtils.isEmpty(targetUrl)) {
            ARouter.getInstance().inject(this);
            if (!StringUtils.isEmpty(autWebUrl)) {
                targetUrl = autWebUrl;
            }
        }
        LogUtil.e("autWebUrl --->" + autWebUrl);
        return targetUrl;
    }

    /**
     * Each value is percent-encoded and null becomes empty; an empty path uses
     * DEFAULT_EXT_ROUTE_PATH. For example path "", doctorId "12", signNo "a b" and url "x" give
     * the H5 base URL plus "/credit/authentication?doctorId=12&signNo=a%20b&path=x".
     */
    private String buildExtRouteUrl(String path, String doctorId, String signNo, String url) {
        String finalPath = TextUtils.isEmpty(path) ? DEFAULT_EXT_ROUTE_PATH : path;
        String encodedDoctorId = doctorId == null ? "" : Uri.encode(doctorId);
        String encodedSignNo = signNo == null ? "" : Uri.encode(signNo);
        String encodedUrl = url == null ? "" : Uri.encode(url);
        return Host.getH5BaseUrl() + finalPath
                + "?doctorId=" + encodedDoctorId
                + "&signNo=" + encodedSignNo
                + "&path=" + encodedUrl;
    }

    /**
     * Loads at once when camera permission is held; otherwise the page loads only if the prompt's
     * success callback runs.
     */
    private void checkCameraPermissionAndLoad(String targetUrl) {
        if (PermissionDescriptionActivity.Companion.cameraIsGranted()) {
            loadWebUrl(targetUrl);
        } else {
            requestCameraPermission(targetUrl);
        }
    }

    private void requestCameraPermission(String targetUrl) {
        PermissionDescriptionActivity.Companion.newInstance(
                mContext,
                0,
                new OnBasicInterface() {
                    @Override
                    public void onSuccess(Object o) {
                        loadWebUrl(targetUrl);
                    }
                }
        );
    }

    /**
     * Does nothing once the view is destroyed or the URL is empty. Insets are applied before the
     * load so the first frame gets the right layout, and focus lets page inputs take keyboard
     * input.
     */
    private void loadWebUrl(String targetUrl) {
        if (mWebView == null || TextUtils.isEmpty(targetUrl)) {
            return;
        }
        applyRouteInsets(targetUrl);
        mWebView.requestFocus();
        mWebView.loadUrl(targetUrl);
    }

    /**
     * On the health-data page the content child, root and web view all lose fitsSystemWindows and
     * top padding so the page draws under the status bar. For any other URL the root and content
     * child get fitsSystemWindows true and the web view false. It runs on intent handling, load,
     * history updates and page finish so the layout follows route changes inside the page.
     */
    private void applyRouteInsets(String url) {
        boolean healthDataPage = isHealthDataUrl(url);
        updateTopInset(flRoot, healthDataPage, true);
        updateTopInset(mWebView, healthDataPage, false);

        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            updateTopInset(content.getChildAt(0), healthDataPage, true);
        }
    }

    /**
     * Substring match, so the path is found anywhere in the URL, hash routes included.
     */
    private boolean isHealthDataUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains("/patient/healthData");
    }

    /**
     * lastFlag is the fitsSystemWindows value used off the health page. Top padding is zeroed only
     * on the health page and the other sides are kept; requestApplyInsets dispatches insets again
     * so the new flag takes effect.
     */
    private void updateTopInset(View view, boolean healthDataPage, boolean lastFlag) {
        if (view == null) {
            return;
        }
        if (healthDataPage) {
            view.setFitsSystemWindows(false);
        } else {
            view.setFitsSystemWindows(lastFlag);
        }
        if (healthDataPage && view.getPaddingTop() != 0) {
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.requestApplyInsets();
        }
    }

    /**
     * Only video and audio capture can be granted, so a request with neither is denied at once. If
     * the runtime permissions are already held it is granted directly; otherwise it becomes the
     * single pending request and waits for the runtime prompt.
     */
    private void handleWebPermissionRequest(PermissionRequest request) {
        String[] resources = getGrantableResources(request);
        if (resources.length == 0) {
            denyPermissionRequest(request);
            return;
        }

        if (hasAllRuntimePermissions(resources)) {
            grantPermissionRequest(request, resources);
            return;
        }

        // The same request arriving again stays pending; a different request replaces the old one,
        // which is denied first.
        if (pendingPermissionRequest != request) {
            denyPendingPermissionRequest();
        }
        pendingPermissionRequest = request;
        waitingForWebPermissionGrant = true;
        requestRuntimePermissionsFor(resources);
    }

    /**
     * Keeps only the two capture resources, once each, in first-seen order; e.g. [VIDEO, VIDEO,
     * MIDI] gives [VIDEO]. A null resource array gives an empty array, which callers treat as
     * deny, and grant is later called with this filtered list only.
     */
    private String[] getGrantableResources(PermissionRequest request) {
        ArrayList<String> filtered = new ArrayList<>();
        String[] resources = request.getResources();
        if (resources == null) {
            return new String[0];
        }
        for (String resource : resources) {
            boolean isMediaResource = "android.webkit.resource.VIDEO_CAPTURE".equals(resource)
                    || "android.webkit.resource.AUDIO_CAPTURE".equals(resource);
            if (isMediaResource && !filtered.contains(resource)) {
                filtered.add(resource);
            }
        }
        return filtered.toArray(new String[0]);
    }

    /**
     * Any resource other than the two capture kinds counts as missing. An empty array returns
     * true, which is why both callers check the length first.
     */
    private boolean hasAllRuntimePermissions(String[] resources) {
        for (String resource : resources) {
            if ("android.webkit.resource.VIDEO_CAPTURE".equals(resource)) {
                if (!PermissionDescriptionActivity.Companion.cameraIsGranted()) {
                    return false;
                }
            } else if ("android.webkit.resource.AUDIO_CAPTURE".equals(resource)) {
                if (!PermissionDescriptionActivity.Companion.audioIsGranted()) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the code passed to PermissionDescriptionActivity from the capture kinds needed: 5 for
     * both, 0 for camera only, 2 for audio only; with neither, the pending request is denied. Only
     * a success callback is wired; it clears the waiting flag and re-checks before granting.
     */
    private void requestRuntimePermissionsFor(String[] resources) {
        boolean needCamera = false;
        boolean needAudio = false;
        for (String resource : resources) {
            if ("android.webkit.resource.VIDEO_CAPTURE".equals(resource)) {
                needCamera = true;
            } else if ("android.webkit.resource.AUDIO_CAPTURE".equals(resource)) {
                needAudio = true;
            }
        }

        int permission;
        if (needCamera && needAudio) {
            permission = 5;
        } else if (needCamera) {
            permission = 0;
        } else if (needAudio) {
            permission = 2;
        } else {
            denyPendingPermissionRequest();
            return;
        }

        PermissionDescriptionActivity.Companion.newInstance(
                mContext,
                permission,
                new OnBasicInterface() {
                    @Override
                    public void onSuccess(Object o) {
                        waitingForWebPermissionGrant = false;
                        grantPendingPermissionRequestIfPossible();
                    }
                }
        );
    }

    /**
     * Checks the real permission state again instead of trusting the callback, so a partial grant
     * (camera held but audio not, for a request wanting both) ends in a denial.
     */
    private void grantPendingPermissionRequestIfPossible() {
        PermissionRequest request = pendingPermissionRequest;
        if (request == null) {
            return;
        }
        String[] resources = getGrantableResources(request);
        if (resources.length == 0 || !hasAllRuntimePermissions(resources)) {
            denyPendingPermissionRequest();
            return;
        }
        grantPermissionRequest(request, resources);
    }

    /**
     * Posted to the UI thread; an exception from grant is logged. The finally block clears pending
     * state only if this request is still the tracked one, so a newer pending request is not
     * wiped.
     */
    private void grantPermissionRequest(PermissionRequest request, String[] resources) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    request.grant(resources);
                } catch (Exception e) {
                    Log.e(TAG, "grantPermissionRequest error", e);
                } finally {
                    if (pendingPermissionRequest == request) {
                        clearPendingPermissionRequest();
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no request is pending.
     */
    private void denyPendingPermissionRequest() {
        PermissionRequest request = pendingPermissionRequest;
        if (request == null) {
            return;
        }
        denyPermissionRequest(request);
    }

    /**
     * Same shape as grantPermissionRequest: deny on the UI thread, log any exception, and clear
     * state only for the tracked request.
     */
    private void denyPermissionRequest(PermissionRequest request) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    request.deny();
                } catch (Exception e) {
                    Log.e(TAG, "denyPermissionRequest error", e);
                } finally {
                    if (pendingPermissionRequest == request) {
                        clearPendingPermissionRequest();
                    }
                }
            }
        });
    }

    /**
     * Both fields reset together so onResume does not deny a request that has already been
     * answered.
     */
    private void clearPendingPermissionRequest() {
        waitingForWebPermissionGrant = false;
        pendingPermissionRequest = null;
    }


    /**
     * setBackCallBack may finish the activity first, yet the method carries on. With history the
     * view goes back, except on a credit/authentication page, which closes. Without history,
     * unless the URL is one of the listed detail, enquiry or chat pages, it wipes cookies, web
     * storage, saved credentials, form data, icons, geolocation grants and caches, calls the
     * page's h5Logout, deletes cache folders and destroys the view before finishing. On any
     * exception it calls setBackCallBack again and goes back if it can, without finishing.
     */
    @Override
    public void onBackPressed() {
        // Extra URL logging only when BuildEnvironment.ENVIRONMENT equals 2.
        if (BuildEnvironment.ENVIRONMENT == 2) {
            System.out.println("---url" + mWebView.getUrl());
            LogUtil.e("--->" + mWebView.getUrl());
        }
        try {

            String currentUrl = mWebView.getUrl();
            // finish() only marks the activity to close; the rest of this method still runs.
            setBackCallBack();
            LogCUtils.d("33333333333333333333333");
            if (mWebView.canGoBack()) {
                LogCUtils.d("2222222222222222222222");

                if (currentUrl.contains("credit/authentication")) {
                    finish();
                } else {
                    mWebView.goBack();
                }
            } else {
                LogCUtils.d("4444444444444444444444");

                // The listed pages close without the wipe below.
                if (!currentUrl.contains("patient/detail") && !currentUrl.contains("order/goodsDetail") &&
                        !currentUrl.contains("order/serviceDetail?orderNo=") && !currentUrl.contains("/enquiry/enquiryAwait")
                        && !currentUrl.contains("/enquiry/enquiryAgain") && !currentUrl.contains("/user/chatDetail?id=")) {
                    CookieManager.getInstance().removeAllCookies(null);

                    WebStorage.getInstance().deleteAllData();
                    WebViewDatabase.getInstance(this).clearUsernamePassword();
                    WebViewDatabase.getInstance(this).clearHttpAuthUsernamePassword();

                    WebViewDatabase.getInstance(this).clearFormData();
                    WebIconDatabase.getInstance().removeAllIcons();
                    GeolocationPermissions.getInstance().clearAll();
                    QbSdk.clearAllWebViewCache(this, true);
                    mWebView.clearCache(true);
                    mWebView.clearHistory();
                    // The javascript: URL runs the page's h5Logout function, if the page defines
                    // one.
                    mWebView.loadUrl("javascript:h5Logout()");
                    // Order matters: clearCache sets mWebView to null, so it must come last and
                    // nothing after it here may touch the view.
                    clearWebViewCache();
                    clearCache();
                }
                finish();
            }

        } catch (Exception e) {
            setBackCallBack();
            if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        }
    }


    /**
     * Despite the name, this detaches the web view from its parent, stops loading, turns off
     * JavaScript, destroys it and sets the field to null; onDestroy and the null-checking
     * callbacks then skip it.
     */
    private void clearCache() {

        ViewParent parent = mWebView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(mWebView);
        }

        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearView();
        mWebView.removeAllViews();

        try {
            mWebView.destroyWithoutCrash();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebView = null;
    }


    /**
     * Deletes two web view database names and the app's private appcache and databases folders.
     * getDir creates a missing folder (named with an "app_" prefix), so both folders exist when
     * deleteFile runs.
     */
    public void clearWebViewCache() {
//WebView 缓存文件
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        File appCacheDir = new File(
                MyApplication.getAppContext().getDir("appcache", Context.MODE_PRIVATE).getPath());

        File webviewCacheDir = new File(
                MyApplication.getAppContext().getDir("databases", Context.MODE_PRIVATE).getPath());
//删除webview 缓存目录
        deleteFile(appCacheDir);
        deleteFile(webviewCacheDir);

    }

    /*  * 递归删除 文件/文件夹
     *
     * @param file*/
    public void deleteFile(File file) {
        // Depth-first: children are deleted before their folder, so the folder's own delete sees
        // it empty. A path that does not exist is only logged.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            Log.e("TAG", "delete file no exists " + file.getAbsolutePath());
        }
    }

    /**
     * Only when MyApplication.backObject is null does it finish on a URL containing
     * prescription_edit/chat. Any exception, such as from a destroyed view, is swallowed, and the
     * caller keeps running after finish.
     */
    public void setBackCallBack() {

        if (MyApplication.backObject == null) {
            try {
                if (mWebView.getUrl().contains("prescription_edit/chat")) {
                    LogCUtils.d("1111111111111111111");

                    finish();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Denies any pending request before the view goes, so the page is not left waiting;
     * unregisters the network listener; destroys the view only if clearCache has not already set
     * it to null.
     */
    @Override
    protected void onDestroy() {
        denyPendingPermissionRequest();
        if (mNetworkListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(mNetworkListener);
            mNetworkListener = null;
        }
        if (mWebView != null) {
            mWebView.destroyWithoutCrash();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Main-thread event-bus subscriber with priority 2. A SendCustomMsgEvent is skipped if an
     * earlier subscriber consumed it or its type is not "3". With a serialized source chat in the
     * intent, the info is queued for that conversation and the activity returns there; otherwise
     * goChatActivity builds and opens a target chat. consumed is set before navigating so
     * lower-priority subscribers skip the event.
     */
    @Override
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof SendCustomMsgEvent) {
            try {
                SendCustomMsgEvent sendCustomMsgEvent = (SendCustomMsgEvent) object;
                JSONObject info = sendCustomMsgEvent.info;
                // Read before the consumed check; resolveCustomMessageType returns "" for null
                // info.
                String type = resolveCustomMessageType(info);
                if (sendCustomMsgEvent.consumed) {
                    return;
                }
                if (!"3".equals(type)) {
                    return;
                }

                Log.d(TAG, "SendCustomMsgEvent direct type = 3: info" + info);


                // Only the serialized chatInfo is read here; the separate id, type and name extras
                // used by resolveSourceChatInfo are not consulted.
                Serializable sourceChat = getIntent().getSerializableExtra("chatInfo");
                if (sourceChat instanceof ChatInfo && !TextUtils.isEmpty(((ChatInfo) sourceChat).getId())) {
                    ChatInfo sourceChatInfo = (ChatInfo) sourceChat;
                    sendCustomMsgEvent.targetConversationId = sourceChatInfo.getId();
                    sendCustomMsgEvent.consumed = true;
                    SendCustomMsgEvent.enqueuePending(sourceChatInfo.getId(), info);
                    Log.d(TAG, "queued medical record for source conversation: " + sourceChatInfo.getId());
                    returnToSourceChat(sourceChatInfo);
                    return;
                }

                sendCustomMsgEvent.consumed = true;
                goChatActivity(info, type);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (object instanceof RefreshMeEvent) {

            mWebView.reload();
            mWebView.clearCache(true);
            mWebView.clearHistory();


        }
    }

    public class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void toServiceOrderSetting(JSONObject jsonObject) {

        }

    }

    /**
     * Builds a CustomMessage holding a patient summary and case fields, then picks a target chat
     * in this order: the serialized source chat; a group id from data, patient or top-level info;
     * on the offline-build page an existing doctor-patient group or one the server converts; else
     * a one-to-one chat keyed by patient token or id. It stops with a toast when nothing
     * identifies a patient, and otherwise opens the chat with clear-top/single-top and finishes.
     */
    public void goChatActivity(JSONObject info, String type) {
        try {


            CustomMessage answerMessage = new CustomMessage();
            answerMessage.version = TUIKitConstants.version;
            answerMessage.allBean = null;
            answerMessage.type = type;


            PatientBean patient = new PatientBean();
            JSONObject customData = resolveCustomMessageData(info);
            JSONObject customPatient = customData == null ? null : customData.optJSONObject("patient");
            // Missing data or patient objects give empty strings, as optString also does for
            // absent keys.
            patient.setToken(customPatient == null ? "" : customPatient.optString("currentToken"));
            patient.setName(customPatient == null ? "" : customPatient.optString("currentName"));
            patient.setSex(customPatient == null ? "" : customPatient.optString("currentSex"));

            AllBean allBean = new AllBean();
            allBean.patient = patient;
            allBean.cases = customData == null ? "" : customData.optString("cases");
            allBean.caseType = customData == null ? "" : customData.optString("caseType");
            allBean.illnessDesc = customData == null ? "" : customData.optString("illnessDesc");
            allBean.caseNo = customData == null ? "" : customData.optString("caseNo");
            allBean.orderNo = customData == null ? "" : customData.optString("orderNo");
            allBean.isNew = customData == null ? 0 : customData.optInt("isNew");

            allBean.caseComplaint = customData == null ? "" : customData.optString("caseComplaint");
            answerMessage.allBean = allBean;
            // The same AllBean is set as both allBean and data on the message.
            answerMessage.data = allBean;

            // patientId is the backend id; patientIdLegacy is a token, used as the one-to-one chat
            // id.
            String patientId = resolveBackendPatientId(customData, customPatient);
            String patientIdLegacy = resolvePatientToken(customPatient);

            ChatInfo targetChatInfo = null;
            boolean shouldSkipGroupConvert = false;
            try {
                Serializable sourceChatInfo = getIntent().getSerializableExtra("chatInfo");
                if (sourceChatInfo instanceof ChatInfo && !TextUtils.isEmpty(((ChatInfo) sourceChatInfo).getId())) {
                    ChatInfo sourceChat = (ChatInfo) sourceChatInfo;
                    if (CollaborationUiMapper.isGroupId(sourceChat.getId())) {
                        sourceChat.setType(2);
                        sourceChat.setCollaborationGroup(true);
                        sourceChat.setCollaborationPatientId(
                                CollaborationUiMapper.parsePatientIdFromGroupId(sourceChat.getId()));
                        sourceChat.setCollaborationSpecialistDoctorId(
                                CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(sourceChat.getId()));
                    }
                    targetChatInfo = sourceChat;
                    // A target taken from the source chat or from a group id is marked so the chat
                    // screen gets extra_skip_group_convert.
                    shouldSkipGroupConvert = true;
                }

                // First non-empty group id from data, then patient, then top-level info, with any
                // "group_" or "GROUP_" prefix removed before the group-id check.
                String groupId = normalizeGroupConversationId(findFirstNonEmpty(
                        customData == null ? null : customData.optString("groupId"),
                        customPatient == null ? null : customPatient.optString("groupId"),
                        info.optString("groupId")
                ));

                // Used only when the source chat did not already give a target.
                if (targetChatInfo == null && CollaborationUiMapper.isGroupId(groupId)) {
                    targetChatInfo = new ChatInfo();
                    targetChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    targetChatInfo.setId(groupId);
                    targetChatInfo.setChatName(findFirstNonEmpty(
                            customData == null ? null : customData.optString("name"),
                            customPatient == null ? null : customPatient.optString("currentName"),
                            customPatient == null ? null : customPatient.optString("name")
                    ));
                    targetChatInfo.setCollaborationGroup(true);
                    targetChatInfo.setCollaborationPatientId(CollaborationUiMapper.parsePatientIdFromGroupId(groupId));
                    targetChatInfo.setCollaborationSpecialistDoctorId(CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(groupId));
                    targetChatInfo.setCollaborationPlatformDoctor(CollaborationUiMapper.isCurrentDoctorPlatformRole(groupId));
                    shouldSkipGroupConvert = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With no target and neither patient identifier there is nothing to open a chat with.
            if (targetChatInfo == null && TextUtils.isEmpty(patientId) && TextUtils.isEmpty(patientIdLegacy)) {
                ToastUtils.showLong("type 3 ,token异常");
                return;
            }

            // On the offline-build page it looks for an existing group for this patient,
            // preferring one whose specialist is the current doctor. With none, it asks the server
            // to convert one and returns, because that async path opens the chat and finishes by
            // itself.
            if (targetChatInfo == null && isMedicalRecordOfflineBuildPage()) {
                ChatInfo existingGroupChat = findExistingDoctorPatientGroupConversation(
                        patientId,
                        resolveCurrentDoctorId(),
                        findFirstNonEmpty(
                                customPatient == null ? null : customPatient.optString("name"),
                                customPatient == null ? null : customPatient.optString("currentName")
                        )
                );
                if (existingGroupChat != null) {
                    targetChatInfo = existingGroupChat;
                } else {
                    createGroupConversationAndOpen(
                            patientId,
                            resolveCurrentDoctorId(),
                            findFirstNonEmpty(
                                    customPatient == null ? null : customPatient.optString("name"),
                                    customPatient == null ? null : customPatient.optString("currentName")
                            ),
                            patientIdLegacy,
                            answerMessage
                    );
                    return;
                }
            }

            // One-to-one fallback id order: legacy token, the patient's currentToken, then the
            // backend id.
            if (targetChatInfo == null) {
                targetChatInfo = new ChatInfo();
                targetChatInfo.setType(V2TIMConversation.V2TIM_C2C);
                targetChatInfo.setId(findFirstNonEmpty(
                        patientIdLegacy,
                        customPatient == null ? null : customPatient.optString("currentToken"),
                        patientId
                ));
                targetChatInfo.setChatName(customPatient == null ? "" : customPatient.optString("name"));
            }

            // Group ids go into all three group fields of the message; any other id goes into
            // conversationUserID.
            if (targetChatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
                answerMessage.groupID = targetChatInfo.getId();
                answerMessage.groupId = targetChatInfo.getId();
                answerMessage.conversationGroupID = targetChatInfo.getId();
            } else {
                answerMessage.conversationUserID = targetChatInfo.getId();
            }

            Intent chatIntent = ChatNewActivity.Companion.newIntent(WebViewActivity.this, targetChatInfo, answerMessage);
            if (shouldSkipGroupConvert) {
                chatIntent.putExtra("extra_skip_group_convert", true);
            }
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(chatIntent);
            finish();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Top-level "type" first, then data.type, else ""; e.g. {"data":{"type":"3"}} gives "3".
     */
    private String resolveCustomMessageType(JSONObject info) {
        if (info == null) {
            return "";
        }
        String type = info.optString("type");
        if (!TextUtils.isEmpty(type)) {
            return type;
        }
        JSONObject data = info.optJSONObject("data");
        return data == null ? "" : data.optString("type");
    }

    /**
     * When the type sits only on the nested data object, the payload is one level deeper at
     * data.data, falling back to data itself. E.g. {"type":"3","data":{..}} returns data, while
     * {"data":{"type":"3","data":{..}}} returns the inner object.
     */
    private JSONObject resolveCustomMessageData(JSONObject info) {
        if (info == null) {
            return null;
        }
        JSONObject data = info.optJSONObject("data");
        if (data == null) {
            return null;
        }
        if (TextUtils.isEmpty(info.optString("type")) && !TextUtils.isEmpty(data.optString("type"))) {
            JSONObject nestedData = data.optJSONObject("data");
            return nestedData == null ? data : nestedData;
        }
        return data;
    }

    /**
     * Uses the view's current URL, falling back to webUrl when the view is null, the read throws,
     * or the URL is empty.
     */
    private boolean isMedicalRecordOfflineBuildPage() {
        String currentUrl = null;
        try {
            if (mWebView != null) {
                currentUrl = mWebView.getUrl();
            }
        } catch (Exception e) {
            currentUrl = null;
        }
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = webUrl;
        }
        return !TextUtils.isEmpty(currentUrl) && currentUrl.contains("patient/medicalRecordOfflineBuild");
    }

    /**
     * First non-empty of patientId, relaLoginPatientId and loginUserId, looked up in data, then
     * the patient object, then the current URL's query, then the stored patient login id and
     * enquiry patient id; trimmed, or "" if none.
     */
    private String resolveBackendPatientId(JSONObject customData, JSONObject customPatient) {
        String patientId = findFirstNonEmpty(
                customData == null ? null : customData.optString("patientId"),
                customData == null ? null : customData.optString("relaLoginPatientId"),
                customData == null ? null : customData.optString("loginUserId"),
                customPatient == null ? null : customPatient.optString("patientId"),
                customPatient == null ? null : customPatient.optString("relaLoginPatientId"),
                customPatient == null ? null : customPatient.optString("loginUserId"),
                getQueryParameter("patientId"),
                getQueryParameter("relaLoginPatientId"),
                getQueryParameter("loginUserId"),
                PatientDao.getPatientInfo().getLoginUserId(),
                PatientDao.getEnquiryInfo().getPatientId()
        );
        return TextUtils.isEmpty(patientId) ? "" : patientId.trim();
    }

    /**
     * Tries token, then currentToken, then the stored enquiry id. The literal string "null", which
     * optString returns for a JSON null, counts as empty at each step; the result is trimmed.
     */
    private String resolvePatientToken(JSONObject customPatient) {
        String patientToken = customPatient == null ? "" : customPatient.optString("token");
        if (TextUtils.isEmpty(patientToken) || "null".equals(patientToken)) {
            patientToken = customPatient == null ? "" : customPatient.optString("currentToken");
        }
        if (TextUtils.isEmpty(patientToken) || "null".equals(patientToken)) {
            patientToken = PatientDao.getPatientInfo().getEnquiryId();
        }
        if (TextUtils.isEmpty(patientToken) || "null".equals(patientToken)) {
            return "";
        }
        return patientToken.trim();
    }

    /**
     * Looks in the current URL, else webUrl. Only the real query counts: a query written after "#"
     * belongs to the fragment and is not found, and an opaque URI throws and gives "".
     */
    private String getQueryParameter(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String currentUrl = null;
        try {
            if (mWebView != null) {
                currentUrl = mWebView.getUrl();
            }
        } catch (Exception e) {
            currentUrl = null;
        }
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = webUrl;
        }
        if (TextUtils.isEmpty(currentUrl)) {
            return "";
        }
        try {
            String value = Uri.parse(currentUrl).getQueryParameter(key);
            return TextUtils.isEmpty(value) ? "" : value.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Scans the cached conversation list for groups whose normalized id is a collaboration group
     * for this patient. The first match is kept, and a later match whose specialist id equals the
     * given doctor replaces it and ends the scan. Returns null for an empty patient id or an
     * absent or empty list. The name prefers the collaboration title, then title, patient name and
     * patient id.
     */
    private ChatInfo findExistingDoctorPatientGroupConversation(String patientId, String specialistDoctorId, String patientName) {
        if (TextUtils.isEmpty(patientId)) {
            return null;
        }
        ConversationProvider provider = ChatManager.getInstance().ensureConversationProvider();
        if (provider == null || provider.getDataSource() == null || provider.getDataSource().isEmpty()) {
            return null;
        }
        String targetSpecialistDoctorId = specialistDoctorId == null ? "" : specialistDoctorId.trim();
        ConversationInfo matchedConversation = null;
        for (ConversationInfo conversation : provider.getDataSource()) {
            if (conversation == null || !conversation.isGroup()) {
                continue;
            }
            String conversationId = normalizeGroupConversationId(findFirstNonEmpty(conversation.getId(), conversation.getConversationId()));
            if (!CollaborationUiMapper.isGroupId(conversationId)) {
                continue;
            }
            if (!TextUtils.equals(CollaborationUiMapper.parsePatientIdFromGroupId(conversationId), patientId)) {
                continue;
            }
            if (matchedConversation == null) {
                matchedConversation = conversation;
            }
            if (!TextUtils.isEmpty(targetSpecialistDoctorId)
                    && TextUtils.equals(CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(conversationId), targetSpecialistDoctorId)) {
                matchedConversation = conversation;
                break;
            }
        }
        if (matchedConversation == null) {
            return null;
        }
        String conversationId = normalizeGroupConversationId(findFirstNonEmpty(matchedConversation.getId(), matchedConversation.getConversationId()));
        ChatInfo groupChatInfo = new ChatInfo();
        groupChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        groupChatInfo.setId(conversationId);
        boolean collaborationGroup = matchedConversation.isCollaborationGroup() || CollaborationUiMapper.isGroupId(conversationId);
        groupChatInfo.setCollaborationGroup(collaborationGroup);
        groupChatInfo.setCollaborationPatientId(CollaborationUiMapper.parsePatientIdFromGroupId(conversationId));
        groupChatInfo.setCollaborationSpecialistDoctorId(CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(conversationId));
        groupChatInfo.setCollaborationPlatformDoctor(CollaborationUiMapper.isCurrentDoctorPlatformRole(conversationId, matchedConversation.getDoctorId()));
        groupChatInfo.setChatName(findFirstNonEmpty(
                collaborationGroup && !TextUtils.isEmpty(matchedConversation.getCollaborationTitle())
                        ? matchedConversation.getCollaborationTitle()
                        : matchedConversation.getTitle(),
                patientName,
                patientId
        ));
        return groupChatInfo;
    }

    /**
     * Both ids must parse as longs, or it goes straight to the one-to-one fallback. On success
     * with a usable ChatInfo it opens that chat; on failure or an unusable result it falls back to
     * a one-to-one chat on the patient token, which only shows a toast when the token is empty.
     */
    private void createGroupConversationAndOpen(String patientId, String specialistDoctorId, String patientName, String fallbackPatientToken, CustomMessage answerMessage) {
        Long patientIdValue = safeParseLong(patientId);
        Long specialistDoctorIdValue = safeParseLong(specialistDoctorId);
        if (patientIdValue == null || specialistDoctorIdValue == null) {
            openFallbackC2CChat(fallbackPatientToken, patientName, answerMessage);
            return;
        }

        HomeConversationBean.DataDTO requestParam = new HomeConversationBean.DataDTO();
        requestParam.setPatientId(patientIdValue);
        requestParam.setDoctorId(specialistDoctorIdValue);
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .convertGroupConversation(requestParam)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<HomeConversationBean.DataDTO>() {
                    @Override
                    public void onSuccess(HomeConversationBean.DataDTO result) {
                        super.onSuccess(result);
                        ChatInfo groupChatInfo = buildChatInfoFromConversationData(result, patientName);
                        if (groupChatInfo == null) {
                            openFallbackC2CChat(fallbackPatientToken, patientName, answerMessage);
                            return;
                        }
                        openTargetChat(groupChatInfo, answerMessage);
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        openFallbackC2CChat(fallbackPatientToken, patientName, answerMessage);
                    }
                });
    }

    /**
     * Group when the type is "group" in any case, or the normalized conversation id or
     * user-profile id is a collaboration group id. Groups use the normalized conversation id, then
     * profile id; others use profile user id, then the raw conversation id. Type is 2 for groups
     * and 1 otherwise; null when no id remains.
     */
    private ChatInfo buildChatInfoFromConversationData(HomeConversationBean.DataDTO data, String fallbackTitle) {
        if (data == null) {
            return null;
        }
        String conversationId = data.getConversationID();
        String normalizedConversationId = normalizeGroupConversationId(conversationId);
        HomeConversationBean.DataDTO.UserProfileDTO userProfile = data.getUserProfile();
        String userProfileId = userProfile == null ? "" : userProfile.getUserID();
        boolean isGroupChat = "group".equalsIgnoreCase(data.getType())
                || CollaborationUiMapper.isGroupId(normalizedConversationId)
                || CollaborationUiMapper.isGroupId(normalizeGroupConversationId(userProfileId));
        String chatId = isGroupChat
                ? findFirstNonEmpty(normalizedConversationId, normalizeGroupConversationId(userProfileId))
                : findFirstNonEmpty(userProfileId, conversationId);
        if (TextUtils.isEmpty(chatId)) {
            return null;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(isGroupChat ? 2 : 1);
        chatInfo.setId(chatId);
        chatInfo.setChatName(findFirstNonEmpty(data.getInquiryConversationName(), data.getConversationName(), fallbackTitle, chatId));
        if (isGroupChat && CollaborationUiMapper.isGroupId(chatId)) {
            chatInfo.setCollaborationGroup(true);
            chatInfo.setCollaborationPatientId(CollaborationUiMapper.parsePatientIdFromGroupId(chatId));
            chatInfo.setCollaborationSpecialistDoctorId(CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(chatId));
            chatInfo.setCollaborationPlatformDoctor(CollaborationUiMapper.isCurrentDoctorPlatformRole(chatId, data.getDoctorId()));
        }
        return chatInfo;
    }

    /**
     * An empty token shows a toast and opens nothing, leaving this activity open.
     */
    private void openFallbackC2CChat(String patientToken, String patientName, CustomMessage answerMessage) {
        if (TextUtils.isEmpty(patientToken)) {
            ToastUtils.showLong("type 3 ,token异常");
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(patientToken);
        chatInfo.setChatName(patientName);
        openTargetChat(chatInfo, answerMessage);
    }

    /**
     * Unlike goChatActivity, this never adds extra_skip_group_convert.
     */
    private void openTargetChat(ChatInfo chatInfo, CustomMessage answerMessage) {
        Intent chatIntent = ChatNewActivity.Companion.newIntent(WebViewActivity.this, chatInfo, answerMessage);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(chatIntent);
        finish();
    }

    /**
     * No message is attached here; the record travels through the queue filled by
     * SendCustomMsgEvent.enqueuePending, and the extras mark this as a return from the medical
     * record that skips group conversion.
     */
    private void returnToSourceChat(ChatInfo sourceChatInfo) {
        Intent chatIntent = ChatNewActivity.Companion.newIntent(WebViewActivity.this, sourceChatInfo);
        chatIntent.putExtra("extra_return_from_medical_record", true);
        chatIntent.putExtra("extra_skip_group_convert", true);
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(chatIntent);
        finish();
    }

    /**
     * Doctor record's user id first, then the login user id; exceptions from either store are
     * ignored and "" is returned when neither has a value.
     */
    private String resolveCurrentDoctorId() {
        String doctorId = null;
        try {
            if (DoctorDao.getDoctorData() != null) {
                doctorId = DoctorDao.getDoctorData().getUserId();
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(doctorId)) {
            try {
                doctorId = UserDao.getLoginUserId();
            } catch (Exception ignored) {
            }
        }
        return TextUtils.isEmpty(doctorId) ? "" : doctorId.trim();
    }

    /**
     * Trims, then strips only a lowercase "group_" or uppercase "GROUP_" prefix; e.g. "
     * group_12_34 " becomes "12_34". Because the prefix starts the string, indexOf finds its
     * underscore, not a later one.
     */
    private static String normalizeGroupConversationId(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return "";
        }
        String normalizedConversationId = conversationId.trim();
        if (normalizedConversationId.startsWith("group_") || normalizedConversationId.startsWith("GROUP_")) {
            return normalizedConversationId.substring(normalizedConversationId.indexOf('_') + 1);
        }
        return normalizedConversationId;
    }

    /**
     * Returns the first value that is neither null nor empty, else ""; a whitespace-only string
     * counts as non-empty.
     */
    private static String findFirstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Trims and parses; empty, non-numeric or out-of-range input gives null, e.g. " 42 " gives 42
     * while "4.2" gives null.
     */
    private static Long safeParseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Answers any waiting callback with null and clears it, so the page's file input is released.
     */
    private void setUploadFileNUll() {
        if (uploadFile != null) {
            uploadFile.onReceiveValue(null);
            uploadFile = null;
        }
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(null);
            uploadFiles = null;
        }
    }


    private class MWebViewDownLoadListener implements DownloadListener {
        /**
         * Passes the download URL to any app handling ACTION_VIEW; when none exists the exception
         * is only logged, and the other download details are ignored.
         */
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * With RESULT_OK, the camera code sends a multi-file callback to onActivityResultAboveL and a
     * single-file callback through LoginUtils.getNewUri; the pick code turns the data URI into a
     * single value or a one-item array. RESULT_CANCELED answers both callbacks with null.
     * Exceptions are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            if (resultCode == RESULT_OK) {
                if (requestCode == FILE_CAMERA_RESULT_CODE) {

                    if (uploadFile != null || uploadFiles != null) {

                        Uri uri = null;
                        if (data != null && resultCode == RESULT_OK) {
                            uri = data.getData();
                        }
                        if (uploadFiles != null) {
                            onActivityResultAboveL(requestCode, resultCode, data);

                        } else if (uploadFile != null) {

                            Uri newUri = LoginUtils.getNewUri(mContext, uri, imageUri);
                            uploadFile.onReceiveValue(newUri);

                            uploadFile = null;
                        }

                    } else {
                        setUploadFileNUll();
                    }


                } else if (requestCode == CHOOSE_REQUEST_CODE) {
                    if (uploadFile != null) {
                        Uri result = data == null ? null : data.getData();

                        Uri newUri = LoginUtils.getNewUri(mContext, result, imageUri);

                        uploadFile.onReceiveValue(newUri);

                        uploadFile = null;
                    } else if (uploadFiles != null) {

                        Uri result = data == null ? null : data.getData();

                        Uri newUri = LoginUtils.getNewUri(mContext, result, imageUri);
                        uploadFiles.onReceiveValue(new Uri[]{newUri});
                        uploadFiles = null;
                    } else {
                        setUploadFileNUll();

                    }
                }
            } else if (resultCode == RESULT_CANCELED) {

                if (uploadFile != null) {
                    uploadFile.onReceiveValue(null);
                    uploadFile = null;
                }

                if (uploadFiles != null) {
                    uploadFiles.onReceiveValue(null);
                    uploadFiles = null;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Without a data intent the result is one URI from getNewUri. Clip data gives one URI per
     * item, but a non-empty data string then replaces them with that single URI. A non-OK result
     * sends null; the callback is answered once and cleared.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {

        if (requestCode != FILE_CAMERA_RESULT_CODE || uploadFiles == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{LoginUtils.getNewUri(mContext, null, imageUri)};

            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < results.length; i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (!TextUtils.isEmpty(dataString)) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        uploadFiles.onReceiveValue(results);
        uploadFiles = null;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview;
    }
}
