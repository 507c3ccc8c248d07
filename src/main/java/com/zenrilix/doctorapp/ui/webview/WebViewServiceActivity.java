/*
 * Shows a web page whose URL, and optionally a title, come in the launching Intent, and connects
 * that page to the device. initView sets up the loading dialog and the WebView, including its page
 * client (scheme routing, tel: dialing, delayed display) and chrome client (progress dialog, file
 * chooser). initData reads the extras and starts the load. A file-chooser request from the page is
 * held in uploadFile or uploadFiles, goes through a permission check and an album/camera sheet,
 * and is answered in onActivityResult, or with null when it is cancelled or denied. Pressing back
 * either walks the page history, finishes, or first runs the page's logout script and wipes all
 * stored web data before finishing.
 */
package com.zenrilix.doctorapp.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.guoqi.actionsheet.ActionSheet;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem;
import com.zenrilix.doctorapp.common.rxjava.BaseObserver;
import com.zenrilix.doctorapp.common.util.LogUtil;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.jswebview.WebViewInjector;
import com.zenrilix.doctorapp.common.widget.CustomDialog.LoadingDataDialog;
import com.zenrilix.doctorapp.common.widget.HomeRefreshButton;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.resp.RespNurseGroupBean;
import com.zenrilix.doctorapp.network.bean.resp.RespVersionBean;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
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

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WebViewServiceActivity extends BaseActivityForSystem {

    @BindView(R.id.mWebView)
    X5WebView mWebView;
    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R.id.web_title)
    RelativeLayout webTitle;
    @BindView(R.id.tv_send)
    TextView tv_send;

    private String title;
    private LoadingDataDialog loadingDataDialog;

    private HomeRefreshButton mHomeRefreshButton;

    private RespVersionBean versionBean;

    /**
     * Starts as "GET". It is overwritten, together with webPostData, only when the Intent carries
     * a PARAM_TYPE extra.
     */
    private String requestType = "GET";// 请求数据类型
    private String webPostData;

    /**
     * Extra keys written by the two newIntent factories and read back in getIntentData.
     */
    private static final String PARAM_URL = "url";
    private static final String PARAM_POSTDATA = "postData";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_TITLE = "title";

    private String webUrl;

    private final static int REQUEST_CODE_CONTACT = 22;

    /**
     * Only URLs that begin with one of these prefixes are parsed as intent URIs and handed to
     * another app. The match is a plain case-sensitive startsWith.
     */
    String[] whiteList = new String[]{"taobao://", "alipayqr://", "alipays://"};

    /**
     * Evaluated once, when the instance is created. It picks how openFileOrTakePhoto makes the
     * camera target: LoginUtils.createImageUri on Android 10 and later, and a created file wrapped
     * as a Uri on older versions.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Carries no PARAM_TYPE extra, so getIntentData keeps requestType at "GET". An empty or null
     * title hides the header bar.
     */
    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewServiceActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }

    /**
     * A non-null type makes getIntentData overwrite requestType and read webPostData from
     * postData.
     */
    public static Intent newIntent(Context context, String url, String postData, String type, String title) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewServiceActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_POSTDATA, postData);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview_service;
    }

    @Override
    public void initListener() {

    }

    @OnClick({})
    @Override
    public void onClick(View v) {
    }


    @Override
    public void initView() {
        // The dialog is created before the clients are installed. Until then, onProgressChanged
        // returns early because it finds a null dialog.
        loadingDataDialog = new LoadingDataDialog(mContext);
        initWebView();
    }

    @Override
    public void initData() {
        // Needs webTitle and mWebView already bound, because it sets header visibility and starts
        // the first page load.
        getIntentData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // When the keyboard opens, the window pans instead of resizing, and the keyboard is
            // asked to show when the window is entered.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * WebView配置
     */
    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {
        mWebView.getX5WebViewExtension();
        // Rendering starts on the software layer. onPageFinished switches to the hardware layer
        // once a page has completed.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Downloads the page starts are passed to MWebViewDownLoadListener instead of being
        // fetched by the view.
        mWebView.setDownloadListener(new MWebViewDownLoadListener());
        new WebViewInjector().injectToWebView(mWebView);

        // Both clients are installed here so that they are already in place when getIntentData
        // calls loadUrl.
        setWebViewClient();
        setWebChromeClient();

        // 渲染延迟
        mWebView.setVisibility(View.GONE);
        // 支持第三方Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, cookies from third-party origins are accepted for this view. Older
            // versions only turn cookie acceptance on globally.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        //设置js通信
        mWebView.addJavascriptInterface(new JsInterface(getApplicationContext()), "app");
        // The default and minimum font sizes are both 12, so page text is never drawn smaller than
        // that.
        mWebView.getSettings().setDefaultFontSize(12);
        mWebView.getSettings().setMinimumFontSize(12);

        // The header's send button opens a group chat through getNurseGroup.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNurseGroup();
            }
        });
    }


    /**
     * Asks the backend for a group id using the stored login token. On a success that has data, it
     * opens ChatNewActivity for that group as a group conversation. The failure callback is empty,
     * so a failed request gives no visible result.
     */
    public void getNurseGroup(){
        BackendTask.getDoctorGroupId(UserDao.getLoginToken())
                .onFailed(new BackendTask.OnFailedCallback<RespNurseGroupBean>() {
                    @Override
                    public void onFailed(ResponseBean<RespNurseGroupBean> resp, String message) {
                    }
                })
                .onSuccess(new BackendTask.OnSuccessCallback<RespNurseGroupBean>() {
                    @Override
                    public void onSuccess(ResponseBean<RespNurseGroupBean> resp) {
                        if (resp.data != null){
                            ChatInfo info = new ChatInfo();
                            info.setType(V2TIMConversation.V2TIM_GROUP);
                            info.setId(resp.data.getGroupId());
                            // Only ids containing "GROUP" get a chat name. The name is read
                            // through the application's nurse info, and any exception along that
                            // chain falls back to the fixed label. Other ids open with no name
                            // set.
                            if (resp.data.getGroupId().contains("GROUP")) {
                                try {
                                    info.setChatName(MyApplication.getInstance().getNurseInfo().getData().getNurseName());
                                } catch (Exception e) {
                                    info.setChatName("医生助理");
                                }
                            }
                            startActivity(ChatNewActivity.Companion.newIntent(mActivity,info));
                        }
                    }
                });
    }

    /**
     * setWebViewClient
     */
    private void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 21 and above, the request form passes the URL to the String overload, so
                // the scheme whitelist and the tel: handling apply here too.
                final Uri url = request.getUrl();
                return shouldOverrideUrlLoading(view, url.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //处理intent协议
                for (String whiteUrl : whiteList) {
                    if (url.startsWith(whiteUrl)) {
                        try {
                            // The Intent is parsed with URI_INTENT_SCHEME and the BROWSABLE
                            // category is added. Any explicit component and selector are cleared,
                            // so only activities that accept browsable implicit intents can be
                            // resolved.
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            ComponentName componentName = intent.resolveActivity(webView.getContext().getPackageManager());
                            if (componentName != null) {
                                startActivity(intent);
                            }
                            // Returns true even when no activity resolves, so the view never tries
                            // to load the custom scheme itself. A parse error falls through to the
                            // tel: check and then a normal load.
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (url.startsWith("tel:")) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Every other URL is loaded into this same view and true is returned, so links
                // stay inside the activity instead of getting the default handling.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // mWebView becomes null after clearCache or onDestroy, so a callback that arrives
                // late has to stop here.
                if (mWebView == null) {
                    return;
                }
                // Pairs with the software layer set in initWebView. The view is shown at the same
                // moment the hardware layer is turned on.
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // 显示延迟
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of letting it proceed.
                sslErrorHandler.cancel();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * setWebChromeClient
     */
    private void setWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // Guards against progress callbacks that arrive after onDestroy has set the dialog
                // and the view to null.
                if (loadingDataDialog == null || mWebView == null || mContext == null) {
                    return;
                }
                // The dialog is shown for any progress below 100 and dismissed at 100. At 100 the
                // view is also made visible, in case onPageFinished has not run yet.
                if (progress == 100) {
                    mWebView.setVisibility(View.VISIBLE);
                    loadingDataDialog.dismiss();
                } else {
                    if (!loadingDataDialog.isShowing()) {
                        loadingDataDialog.show();
                    }
                }
                super.onProgressChanged(webView, progress);
            }

            // Single-Uri chooser entry points. Each stores its callback in uploadFile and starts
            // checkPermissions(2), and the request is later answered either in onActivityResult or
            // by setUploadFileNUll.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                uploadFile = valueCallback;
                checkPermissions(2);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadFile = valueCallback;
                checkPermissions(2);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadFile = valueCallback;
                checkPermissions(2);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells the view that this callback will be answered. Every branch
                // of the permission and picker flow therefore has to call onReceiveValue on it,
                // using null when the user cancels.
                uploadFiles = filePathCallback;
                checkPermissions(2);
                return true;
            }
        });
    }


    /**
     * Pending chooser callbacks. Each place that answers one also sets the field to null right
     * after invoking it.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    /**
     * Request codes that onActivityResult uses to tell camera results from album results.
     */
    public final static int FILE_CAMERA_RESULT_CODE = 10120;
    public final static int CHOOSE_REQUEST_CODE = 10121;

    /**
     * The camera's output target. It is reset to null at the start of each camera request and
     * passed to LoginUtils.getNewUri on both the album and camera result paths.
     */
    private Uri imageUri;

    /**
     * 相机、相册选择
     *
     * @param type type == 1 ：相册 ； 其他 ： 选择拍照
     */
    private void openFileOrTakePhoto(int type) {
        // Type 1 picks an existing image from the media store. Any other value launches the
        // camera, writing to imageUri.
        if (type == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, CHOOSE_REQUEST_CODE);
        } else {
            File imageFile = null;
            imageUri = null;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (isAndroidQ) {
                imageUri = LoginUtils.createImageUri(mContext);
            } else {
                try {
                    imageFile = LoginUtils.createImageFile(mContext);
                } catch (IOException e1) {
                    imageFile = null;
                    e1.printStackTrace();
                }

                if (imageFile != null) {
                    // From Nougat on, a file has to be shared through this app's fileprovider
                    // authority, with read permission granted. Older versions use a plain file Uri
                    // and also notify the media scanner about the file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(WebViewServiceActivity.this,
                                getPackageName() + ".fileprovider", imageFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                    }
                }
            }

            // If no target URI could be made, the camera is never started and the pending upload
            // callback is answered with null.
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The camera app is granted write access so it can store the photo at imageUri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
            } else {
                setUploadFileNUll();
            }
        }
    }


    /**
     * 获取传参值
     */
    private void getIntentData() {
        Intent intent = getIntent();
        webUrl = intent.getStringExtra(PARAM_URL);
        LogUtil.e("--->" + webUrl);
        if (webUrl != null && !webUrl.contains("http://") && !webUrl.contains("https://")) {
            webUrl = "http://" + webUrl;
        }

        title = intent.getStringExtra(PARAM_TITLE);
        // The header bar is shown only when the title is not empty.
        if (!TextUtils.isEmpty(title)) {
            webTitle.setVisibility(View.VISIBLE);
            setPageTitle(title);
        } else {
            webTitle.setVisibility(View.GONE);
        }

        if (intent.getStringExtra(PARAM_TYPE) != null) {
            requestType = intent.getStringExtra(PARAM_TYPE);
            webPostData = intent.getStringExtra(PARAM_POSTDATA);
        }
        mWebView.requestFocus();
        mWebView.loadUrl(webUrl);
    }


    public class JsInterface {
        private Context mContext;

        public JsInterface(Context mContext) {
            this.mContext = mContext;
        }


        @JavascriptInterface
        public void toServiceOrderSetting(JSONObject extraInfo) {
        }
    }

    @Override
    public void onBackPressed() {
        // In environment 2 only, the current URL is also printed to stdout and to the log.
        if (BuildEnvironment.ENVIRONMENT == 2) {
            System.out.println("---url" + mWebView.getUrl());
            LogUtil.e("--->" + mWebView.getUrl());
        }
        try {
            String url = mWebView.getUrl();
            // setBackCallBack may already call finish, when no back object is registered and the
            // URL contains "prescription_edit/chat". The navigation below still runs either way.
            setBackCallBack();
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // When no history is left, the four listed page kinds (service detail, enquiry
                // await and again, chat detail) just finish. Any other page, or a null URL,
                // triggers the full logout and wipe below.
                if (url == null || !(url.contains("order/serviceDetail?orderNo=") || url.contains("/enquiry/enquiryAwait") || url.contains("/enquiry/enquiryAgain") || url.contains("/user/chatDetail?id="))) {
                    // Clears cookies, web storage, saved credentials and form data, icons,
                    // geolocation grants, the SDK's cached data, and this view's cache and
                    // history.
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
                    // This must run before clearCache, which disables JavaScript and destroys the
                    // view. Cleanup and finish wait until the script has completed.
                    mWebView.evaluateJavascript("h5Logout()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // mWebView may already be null if onDestroy ran while the script was
                            // still pending.
                            if (mWebView == null) {
                                return;
                            }
                            clearWebViewCache();
                            clearCache();
                            finish();
                        }
                    });
                    // Returns without finishing, so finish happens only inside the script
                    // callback. The activity stays open until that callback runs.
                    return;
                }
                finish();
            }
        } catch (Exception e) {
            // On any exception, the back callback is tried again and the view goes back if it can.
            // Otherwise the press has no effect.
            setBackCallBack();

            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            }
        }
    }


    /**
     * Detaches the view from its parent, stops loading, turns JavaScript off, destroys the view
     * and sets mWebView to null. Any later use of the field has to check it for null.
     */
    private void clearCache() {
        ViewParent parent =mWebView.getParent();
        if(parent!=null){
            ((ViewGroup)parent).removeView(mWebView);
        }
        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearView();
        mWebView.removeAllViews();
        try{
            // Both destroy calls share one try block, so if the first throws, the second is
            // skipped and the exception is only printed.
            mWebView.destroyWithoutCrash();
            mWebView.destroy();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        mWebView = null;
    }

    /**
     * Deletes the two named WebView databases, then recursively removes the private directories
     * that getDir returns for "appcache" and "databases". getDir creates a directory when it is
     * missing, so deleteFile always finds both.
     */
    public void clearWebViewCache(){
        //清理Webview缓存数据库
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //WebView 缓存文件
        File appCacheDir = new File(MyApplication.getAppContext().getDir("appcache", MyApplication.getAppContext().MODE_PRIVATE).getPath());
        File webviewCacheDir = new File(MyApplication.getAppContext().getDir("databases", MyApplication.getAppContext().MODE_PRIVATE).getPath());
        deleteFile(appCacheDir);
        deleteFile(webviewCacheDir);
    }
    /**
     * Deletes depth-first, removing children before their directory, because a directory cannot be
     * deleted while it still has entries. The results of the delete calls are not checked.
     */
    public void deleteFile(File file) {
        Log.i("TAG", "delete file path=" + file.getAbsolutePath());
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            Log.e("TAG", "delete file no exists " + file.getAbsolutePath());
        }
    }

    //设置回调
    public void setBackCallBack(){
        // Acts only when MyApplication.backObject is null. Any exception from the URL check, such
        // as a null URL, is swallowed.
        if (MyApplication.backObject == null){
            try {
                if (mWebView.getUrl().contains("prescription_edit/chat")){
                    finish();
                }
            }catch (Exception e){}
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so its window does not outlive the activity. Both fields are set
        // to null so that late WebView callbacks hit their null checks.
        if (loadingDataDialog != null) {
            loadingDataDialog.dismiss();
            loadingDataDialog = null;
        }
        if (mWebView != null) {
            // Only destroyWithoutCrash is called here. The extra destroy step is done only when
            // clearCache runs.
            mWebView.destroyWithoutCrash();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
        // A RefreshMeEvent reloads the page and clears the view's cache and history. Any other
        // event object is ignored.
        if (o instanceof RefreshMeEvent) {
            mWebView.reload();
            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
    }

    /**
     *
     * @param type              1、2 ：读写权限和相机权限（2 会弹出相册/拍照选择）
     *                          3、4 ：读写权限
     *                          5 : 读写、联系人、电话状态、短信、WiFi 权限
     */
    public void checkPermissions(final int type) {
        // Types that match no case leave this array empty.
        String[] permissions = {};
        switch (type) {
            case 1:
            case 2:
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                break;
            case 3:
            case 4:
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,};
                break;
            case 5:
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE};
                break;

        }

        // request emits one combined result, which is true only when every listed permission is
        // granted.
        new RxPermissions(mActivity)
                .request(permissions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Only type 2 opens the album/camera sheet. For the other types, a
                            // grant does nothing more here.
                            if (type == 2) {
                                ActionSheet.showSheet(mContext, new ActionSheet.OnActionSheetSelected() {
                                    @Override
                                    public void onClick(int whichButton) {
                                        // Button codes 100 and 200 open the album and the camera.
                                        // Code 300, like dismissing the sheet, answers any pending
                                        // chooser with null.
                                        switch (whichButton) {
                                            case 100:
                                                openFileOrTakePhoto(1);
                                                break;
                                            case 200:
                                                openFileOrTakePhoto(2);
                                                break;
                                            case 300:
                                                setUploadFileNUll();
                                                break;
                                        }
                                    }
                                }, new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        setUploadFileNUll();
                                    }
                                });
                            }
                        } else {
                            // A denial answers the pending chooser with null, so the page is not
                            // left waiting, and then shows a message.
                            setUploadFileNUll();
                            showToast(getString(R.string.permission_message_permission_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setUploadFileNUll();
                        showToast(getString(R.string.permission_message_permission_failed));
                    }
                });
    }

    /**
     * Answers any pending chooser callback with null and clears it. Calling it when nothing is
     * pending does nothing.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK results are routed by request code. RESULT_CANCELED answers pending
        // callbacks with null, and any other result code leaves them pending.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST_CODE:
                    try {
                        // For an album result, the single-Uri callback is checked first. The
                        // picked Uri and imageUri both go to LoginUtils.getNewUri, and the array
                        // callback receives a one-element array of that result.
                        if (uploadFile != null) {
                            Uri newUri = null;
                            Uri result = null;
                            if (intent != null && resultCode == RESULT_OK) {
                                result = intent.getData();
                            }
                            newUri = LoginUtils.getNewUri(mContext, result, imageUri);
                            uploadFile.onReceiveValue(newUri);
                            uploadFile = null;
                        } else if (uploadFiles != null) {
                            Uri newUri = null;
                            Uri result = null;
                            if (intent != null && resultCode == RESULT_OK) {
                                result = intent.getData();
                            }
                            newUri = LoginUtils.getNewUri(mContext, result, imageUri);
                            uploadFiles.onReceiveValue(new Uri[]{newUri});
                            uploadFiles = null;
                        } else {
                            setUploadFileNUll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case FILE_CAMERA_RESULT_CODE:
                    try {
                        // For a camera result, an array callback goes through
                        // onActivityResultAboveL, and a single callback receives whatever
                        // getNewUri returns for the returned data and imageUri.
                        if (uploadFile != null || uploadFiles != null) {
                            Uri result = null;
                            if (intent != null && resultCode == RESULT_OK) {
                                result = intent.getData();
                            }

                            if (uploadFiles != null) {
                                onActivityResultAboveL(requestCode, resultCode, intent);
                            } else if (uploadFile != null) {
                                Uri newUri = LoginUtils.getNewUri(mContext, result, imageUri);
                                uploadFile.onReceiveValue(newUri);
                                uploadFile = null;
                            } else {
                                setUploadFileNUll();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            try {
                if (resultCode == RESULT_CANCELED) {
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
    }


    /**
     * <p>
     * 拍照结果回传给 uploadFiles
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Ignores everything except camera results that have a pending array callback.
        if (requestCode != FILE_CAMERA_RESULT_CODE || uploadFiles == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            // A camera app given EXTRA_OUTPUT may return no Intent at all. In that case the photo
            // is found through imageUri via getNewUri.
            if (data == null) {
                results = new Uri[]{LoginUtils.getNewUri(mContext, null, imageUri)};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A non-empty data string replaces any clip items. For example, two clip items
                // plus a data string give a one-element array holding the parsed string. When
                // neither is present, the imageUri fallback below is used.
                if (!TextUtils.isEmpty(dataString)) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            if (results == null) {
                results = new Uri[]{LoginUtils.getNewUri(mContext, null, imageUri)};
            }
        }
        // When resultCode is not OK, null is passed, which the page treats as nothing chosen; the
        // callback is then cleared.
        uploadFiles.onReceiveValue(results);
        uploadFiles = null;
    }



    /**
     * Downloads are not handled inside the app. The URL is handed to whichever app handles
     * ACTION_VIEW, and nothing happens if no app does.
     */
    private class MWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
