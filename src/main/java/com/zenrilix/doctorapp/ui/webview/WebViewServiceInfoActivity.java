/*
 * Hosts an X5 web view that shows a service specification page and lets the user send a
 * recommendation (patientId, oldSku, specCode) to the server, finishing once the reply reports
 * success. The newIntent factories put the URL, title and optional extras into the intent, and
 * getIntentData reads them back and loads the page by GET or POST. File inputs on the page store
 * their chooser callback in uploadFile or uploadFiles, ask for permissions, offer gallery or
 * camera, and answer the callback in onActivityResult or with null through setUploadFileNUll.
 * Pressing back walks the page history first; otherwise it finishes, and for most URLs it first
 * wipes web data and calls the page's h5Logout.
 */
package com.zenrilix.doctorapp.ui.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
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

import com.google.gson.Gson;
import com.guoqi.actionsheet.ActionSheet;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem;
import com.zenrilix.doctorapp.common.rxjava.BaseObserver;
import com.zenrilix.doctorapp.common.util.LogUtil;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.common.util.jswebview.WebViewInjector;
import com.zenrilix.doctorapp.common.widget.CustomDialog.CommonDialog;
import com.zenrilix.doctorapp.common.widget.CustomDialog.LoadingDataDialog;
import com.zenrilix.doctorapp.common.widget.HomeRefreshButton;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.event.FinishServiceListEvent;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.network.bean.resp.RespVersionBean;
import com.zenrilix.doctorapp.ui.servicepage.data.SendData;
import com.tbruyelle.rxpermissions2.RxPermissions;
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

import sylavo.http.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Web 服务规格信息
 */
public class WebViewServiceInfoActivity extends BaseActivityForSystem {
    /**
     * Request codes that tell a camera result from a gallery result in onActivityResult; their
     * values only need to differ from each other.
     */
    public static final int FILE_CAMERA_RESULT_CODE = 10120;
    public static final int CHOOSE_REQUEST_CODE = 10121;
    @BindView(R.id.mWebView)
    X5WebView mWebView;
    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;
    /**
     * Extra keys shared by the newIntent factories and getIntentData; the patientId, oldSku and
     * specCode extras use literal keys instead.
     */
    private static final String PARAM_URL = "url";
    private static final String PARAM_POSTDATA = "postData";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_TITLE = "title";
    @BindView(R.id.web_title)
    RelativeLayout webTitle;

    private LoadingDataDialog loadingDataDialog;
    private HomeRefreshButton mHomeRefreshButton;
    private String webUrl;
    private String oldSku;
    private String specCode;
    private String patientId;

    private String title;
    /**
     * Stays "GET" unless the intent carries a type extra; the page is posted only when this equals
     * "POST" ignoring case and post data is present.
     */
    private String requestType = "GET";
    private String webPostData;
    private RespVersionBean versionBean;
    /**
     * At most one chooser callback of each kind is pending, and each is set to null right after it
     * is answered so it is never answered twice.
     */
    private ValueCallback<Uri> uploadFile;// 表单的数据信息
    private ValueCallback<Uri[]> uploadFiles;// Android 5.0+
    private static final int REQUEST_CODE_CONTACT = 22;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * URL prefixes that are handed to other apps through an intent instead of being loaded in this
     * web view.
     */
    String[] whiteList = new String[]{
            "taobao://",
            "alipayqr://",//支付宝主动扫一扫
            "alipays://",//支付宝
    };
    /**
     * Sets only the URL and title, so patientId, oldSku and specCode read back as null and
     * sendData would post null values.
     */
    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewServiceInfoActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }

    /**
     *
     * @param context
     * @param url
     * @param title
     * @param patientId 患者id
     * @param oldSku 老规格号
     * @param specCode 新规格号
     * @return
     */
    public static Intent newIntent(Context context,String url,String title,String patientId,String oldSku,String specCode){
        Intent intent = new Intent(context.getApplicationContext(), WebViewServiceInfoActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra("patientId", patientId);
        intent.putExtra("oldSku", oldSku);
        intent.putExtra("specCode", specCode);
        return intent;
    }

    /**
     * Used for POST loads: passing "POST" (any case) as type with non-null postData makes
     * getIntentData call postUrl instead of loadUrl.
     */
    public static Intent newIntent(Context context, String url, String postData, String type, String title) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewServiceInfoActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_POSTDATA, postData);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_web_view_service_info;
    }

    @Override
    public void initView() {
        loadingDataDialog = new LoadingDataDialog(mContext);
        initWebView();
    }

    @Override
    public void initData() {
        getIntentData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard visible when the window opens and pans the window rather than
        // resizing it, so focused page inputs stay on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    /**
     * On API 29 and above the camera target is a content Uri from LoginUtils.createImageUri rather
     * than a file.
     */
    private boolean isAndroidQ = android.os.Build.VERSION.SDK_INT >= 29;
    /**
     * Camera output target set in openFileOrTakePhoto and later passed to LoginUtils.getNewUri
     * when the camera result returns.
     */
    private Uri imageUri;

    private void initWebView() {
        // Software rendering is paired with the switch to a hardware layer in onPageFinished.
        mWebView.getX5WebViewExtension();
        //加载期间使用软件渲染，页面加载完成后切换为硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setDownloadListener(new MWebViewDownLoadListener()); //下载功能
        WebViewInjector webViewInjector = new WebViewInjector();
        webViewInjector.injectToWebView(mWebView);
        setWebViewClient();
        setWebChromeClient();
        // The view stays hidden until onPageFinished or a progress of 100 shows it, so a
        // half-drawn page is not displayed.
        mWebView.setVisibility(View.GONE);
        // Third-party cookies are accepted per view on API 21 and above; older versions only have
        // the global cookie switch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }else{
            CookieManager.getInstance().setAcceptCookie(true);
        }
        // Exposes JsInterface to page scripts under the name "app".
        mWebView.addJavascriptInterface(new JsInterface(getApplicationContext()), "app");
        // The send button posts the oldSku and specCode read from the intent; the reply is handled
        // in onSuccess under request id 2.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendData(oldSku,specCode);
            }
        });

        // Default and minimum font sizes are both 12, so page text is never drawn smaller than
        // that.
        mWebView.getSettings().setDefaultFontSize(12);
        mWebView.getSettings().setMinimumFontSize(12);
    }
    public class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }
        @JavascriptInterface
        public void toServiceOrderSetting(JSONObject json){
        }
    }

    @Override
    public void onSuccess(int what, Result result) throws UnsupportedEncodingException {
        super.onSuccess(what, result);
        if (what == 2) {
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(result.getResponseJson())) {
                SendData resultBean = gson.fromJson(result.getResponseJson(), SendData.class);
                if (resultBean != null && resultBean.getCode() == 0) {
                    EventBus.getDefault().post(new FinishServiceListEvent());
                    finish();
                }
            }
        }

    }
    public void sendData(String oldSku,String specCode){
        // Clears the base class flag isShowDialog before posting.
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();

        params.put("patientId", patientId);
        params.put("oldSku", oldSku);
        params.put("specCode", specCode);

        // Request id 2 ties this call to the branch in onSuccess; a failed request goes to onFail.
        post(2, URLConfig.sendRecommend, params, SendData.class, false);
    }

    @Override
    public void onFail(int what, Result result) {
        // Every failing request, whatever its id, shows the server's description as a toast.
        super.onFail(what, result);
        showToast(result.getDesc());
    }

    private void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload hands the URL to the string overload, so the scheme
                // and tel handling applies to both.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                for (String scheme : whiteList) {
                    if (url.startsWith(scheme)) {
                        try {
                            Intent intent = null;
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                                startActivity(intent);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (url.startsWith("tel:")) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Any other URL is loaded in this same view; returning true tells the view the app
                // handled the navigation itself.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // mWebView is null after clearCache or onDestroy, and a late callback must not
                // touch it.
                if (mWebView == null) {
                    return;
                }
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Any certificate error cancels the load, so a page with an invalid
                    // certificate is never shown.
                    sslErrorHandler.cancel();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The guard skips updates once onDestroy or clearCache has nulled the fields.
                // Below 100 the loading dialog is shown if it is not already; at 100 it is
                // dismissed and the view made visible.
                if (loadingDataDialog != null && mWebView != null && mContext != null) {
                    if (i == 100) {
                        mWebView.setVisibility(View.VISIBLE);
                        loadingDataDialog.dismiss();
                    } else {
                        if (!loadingDataDialog.isShowing()) {
                            loadingDataDialog.show();
                        }
                    }
                    super.onProgressChanged(webView, i);
                }
            }
            // For Android 3.0+, above method not supported in some android 3+ versions, 3.0+ 上面的方法可能无法识别

            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType) {
                // Every chooser entry point only stores its callback and calls
                // checkPermissions(2); the callback is answered later from the action sheet, the
                // activity result or setUploadFileNUll.
                uploadFile = valueCallback;
                checkPermissions(2);
            }

            // For Android < 3.0
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadFile = valueCallback;
                checkPermissions(2);
            }

            // For Android  > 4.1.1
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                uploadFile = valueCallback;
                checkPermissions(2);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits the app to answering filePathCallback; each later path
                // answers it with Uris or null.
                uploadFiles = filePathCallback;
                checkPermissions(2);
                return true;
            }
        });
    }

    /**
     * 打开文件，上传图片
     *
     * @param which
     */
    private void openFileOrTakePhoto(int which) {
        // which 1 opens the gallery under CHOOSE_REQUEST_CODE; any other value opens the camera
        // under FILE_CAMERA_RESULT_CODE.
        if (which == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, CHOOSE_REQUEST_CODE);
        } else {
            // 点击Camera制作要传的文件
            File mybeforeimage = null;
            // Reset so that a Uri from an earlier capture cannot be reused if creating a new
            // target fails.
            imageUri = null;
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (isAndroidQ) {
                imageUri = LoginUtils.createImageUri(mContext);
            } else {
                try {
                    mybeforeimage = LoginUtils.createImageFile(mContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (mybeforeimage != null) {
                    // 适配android 7.0
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mybeforeimage);
                        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        imageUri = Uri.fromFile(mybeforeimage);
                        // Below API 24 the raw file Uri is used and a media scan broadcast is sent
                        // for it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                    }
                }
            }
            // If no target Uri could be made, the camera is not started and the pending chooser
            // callback is answered with null.
            if (imageUri != null) {
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Write access lets the camera app store the picture at a content Uri it does not
                // own.
                openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(openCameraIntent, FILE_CAMERA_RESULT_CODE);
            } else {
                setUploadFileNUll();
            }
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Reading the extras needs mWebView and webTitle already bound, because this method also
        // sets the title bar and starts the load.
        webUrl = intent.getStringExtra(PARAM_URL);
        oldSku = intent.getStringExtra("oldSku");
        specCode = intent.getStringExtra("specCode");
        patientId = intent.getStringExtra("patientId");
        LogUtil.e("--->" + webUrl);
        if (webUrl != null) {
            if (!webUrl.contains("http://") && !webUrl.contains("https://")) {
                webUrl = "http://" + webUrl;
            }
        }
        title = intent.getStringExtra(PARAM_TITLE);
        // The title bar is shown only for a non-empty title and hidden otherwise.
        if (!TextUtils.isEmpty(title)) {
            webTitle.setVisibility(View.VISIBLE);
            setPageTitle(title);
        } else {
            webTitle.setVisibility(View.GONE);
        }
        // Only the five-argument newIntent sets the type extra, so only its intents can switch to
        // POST.
        if (intent.getStringExtra(PARAM_TYPE) != null) {
            requestType = intent.getStringExtra(PARAM_TYPE);
            webPostData = intent.getStringExtra(PARAM_POSTDATA);
        }
        mWebView.requestFocus();
        if ("POST".equalsIgnoreCase(requestType) && webPostData != null) {
            // getBytes() with no argument encodes the post body in the platform default charset.
            mWebView.postUrl(webUrl, webPostData.getBytes());
        } else {
            mWebView.loadUrl(webUrl);
        }
    }


    @OnClick({})
    @Override
    public void onClick(View v) {
    }

    @Override
    public void initListener() {

    }

    /**
     * Downloads are handed to whichever app can view the URL instead of being fetched here, and
     * nothing happens if no app can.
     */
    private class MWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url,
                                    String userAgent,
                                    String contentDisposition,
                                    String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // A download URL no app can open is only logged.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    //Android物理按键回退监听
    @Override
    public void onBackPressed() {
        // Logs the current URL only when BuildEnvironment.ENVIRONMENT is 2.
        if (BuildEnvironment.ENVIRONMENT == 2) {
            System.out.println("---url" + mWebView.getUrl());
            LogUtil.e("--->" + mWebView.getUrl());
        }
        try {
            String url = mWebView.getUrl();
            // setBackCallBack may already call finish here, yet the code below still runs and may
            // go back or finish again.
            setBackCallBack();
            if (mWebView.canGoBack()) {
                mWebView.goBack(); //返回上个页面
                return;
            } else {
                // URLs matching these four paths only finish the activity through the finish call
                // below, keeping cookies and storage; any other URL wipes cookies, web storage,
                // saved credentials, form data, icons, geolocation grants and the X5 cache before
                // logging out.
                if (url != null && (url.contains("order/serviceDetail?orderNo=") ||
                        url.contains("/enquiry/enquiryAwait") ||
                        url.contains("/enquiry/enquiryAgain") ||
                        url.contains("/user/chatDetail?id="))
                        ) {
                    //挂号单详情里面退出登录就只返回到列表。并不是挂了就退出所有页面
                } else {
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
                    // Cleanup and finish wait until the script has completed, as clearCache
                    // disables JavaScript and destroys the view.
                    mWebView.evaluateJavascript("h5Logout()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // onDestroy may have nulled the view before the script answers.
                            if (mWebView == null) {
                                return;
                            }
                            clearWebViewCache();
                            clearCache();
                            finish();
                        }
                    });
                    return;
                }
                finish();
            }
        } catch (Exception ex) {
            // After any exception the activity is not finished; it only tries setBackCallBack and
            // one step back in history.
            setBackCallBack();
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack(); //返回上个页面
            }
        }
    }

    private void clearCache() {
        // The view is detached from its parent before being destroyed, and JavaScript is turned
        // off so no script keeps running against it.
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
        // Nulling the field makes onPageFinished, onProgressChanged, the h5Logout callback and
        // onDestroy skip the destroyed view; no other code may use mWebView after this.
        mWebView = null;
    }

    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {

        //清理Webview缓存数据库
        try {
            // Removes two named databases and then, recursively, the app's "appcache" and
            // "databases" directories obtained through getDir.
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //WebView 缓存文件
        File appCacheDir = new File(MyApplication.getAppContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
        File webviewCacheDir = new File(MyApplication.getAppContext().getDir("databases", Context.MODE_PRIVATE).getPath());

        deleteFile(appCacheDir);
        deleteFile(webviewCacheDir);
    }

    /**
     * Overload taking a File, separate from Context.deleteFile(String). It deletes depth-first:
     * files directly, directories after all their children, so a directory is empty by the time it
     * is deleted; a missing path is only logged.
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

    public void setBackCallBack() {
        // Acts only when MyApplication.backObject is null, and finishes when the current URL
        // contains "prescription_edit/chat". Any exception, such as a null URL, is swallowed, and
        // the caller continues either way.
        if (MyApplication.backObject == null) {
            try {
                if (mWebView.getUrl().contains("prescription_edit/chat")) {
                    finish();
                }
            } catch (Exception ee) {
                //nothing
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and destroys the view, then nulls both so the guards in the web
        // callbacks skip them.
        if (null != loadingDataDialog) {
            loadingDataDialog.dismiss();
            loadingDataDialog = null;
        }
        if (mWebView != null) {
            mWebView.destroyWithoutCrash();
            mWebView = null;
        }

        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        //个人中心的刷新
        if (event instanceof RefreshMeEvent) {
            mWebView.reload();//刷新页面
            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
    }

    /**
     * Type 1 or 2 asks for storage and camera, 3 or 4 for storage only, and 5 for a wider set. Any
     * other type requests an empty array. A denial or error shows a toast and answers any
     * pending upload callback with null.
     */
    public void checkPermissions(final int type) {
        String[] permissions = {};
        //读写权限
        if (type == 1 || type == 2) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CAMERA};
        } else if (type == 3 || type == 4) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if (type == 5) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.READ_CONTACTS
                    , Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.READ_SMS
                    , Manifest.permission.CHANGE_WIFI_STATE
                    , Manifest.permission.ACCESS_WIFI_STATE};
        }
        // The request emits a single Boolean for the whole set. If granted, only type 2 shows the
        // action sheet: button 100 opens the gallery, 200 the camera, and 300 or cancelling the
        // sheet answers the pending callback with null. Granted types other than 2 do nothing
        // further.
        new RxPermissions(mActivity).request(permissions).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    if (type == 2) {
                        ActionSheet.showSheet(mContext, new ActionSheet.OnActionSheetSelected() {
                            @Override
                            public void onClick(int whichButton) {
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
                                    default:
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
     * The message is the permission name between two string resources; confirming opens this app's
     * system settings page under the given request code.
     */
    public void showPermissionSettingDialog(String permission, final int requestCode) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage(mContext.getString(R.string.contact_first) + permission + mContext.getString(R.string.contact_last));
        dialog.setConfirmListener(mContext.getString(R.string.permission_dialog_cancel), new CommonDialog.OnConfirmClickListener() {
            @Override
            public void onClick() {
                //跳转去开启权限
                Uri uri = Uri.parse("package:" + getPackageName());
                // When the user returns from settings with RESULT_CANCELED, onActivityResult
                // answers any pending upload callback with null.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                startActivityForResult(intent, requestCode);
            }
        });
        dialog.show();
    }

    /**
     * 释放null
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
        Uri result;
        try {
            if (resultCode == Activity.RESULT_OK) {
                /**如果拍照或者拍视频*/
                if (requestCode == FILE_CAMERA_RESULT_CODE) {
                    if ((uploadFile != null) || (uploadFiles != null)) {
                        result = (intent == null || resultCode != Activity.RESULT_OK) ? null
                                : intent.getData();
                        if (uploadFiles != null) {
                            onActivityResultAboveL(requestCode, resultCode,
                                    intent);
                        } else if (uploadFile != null) {
                            //自选照片或视频
                            Uri uri = LoginUtils.getNewUri(mContext, result, imageUri);
                            uploadFile.onReceiveValue(uri);
                            uploadFile = null;
                        } else {
                            setUploadFileNUll();
                        }
                    }
                } else if (requestCode == CHOOSE_REQUEST_CODE) {
                    if (uploadFile != null) {
                        result = (intent == null || resultCode != Activity.RESULT_OK) ? null
                                : intent.getData();
                        //自选照片或视频
                        Uri uri = LoginUtils.getNewUri(mContext, result, imageUri);
                        uploadFile.onReceiveValue(uri);
                        uploadFile = null;
                    } else if (uploadFiles != null) {
                        result = (intent == null || resultCode != Activity.RESULT_OK) ? null
                                : intent.getData();
                        Uri uri = LoginUtils.getNewUri(mContext, result, imageUri);
                        uploadFiles.onReceiveValue(new Uri[]{uri});
                        uploadFiles = null;
                    } else {
                        setUploadFileNUll();
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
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

    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        // Runs only for the camera request while the array callback is pending. A missing result
        // intent, or one carrying no Uri, is treated as a photo written to imageUri. Otherwise a single data string wins
        // over any clip items, and a cancelled result passes null. The callback is cleared after
        // one use.
        if ((requestCode == FILE_CAMERA_RESULT_CODE) && (uploadFiles != null)) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    //相机返回的分支
                    Uri uri = LoginUtils.getNewUri(mContext, null, imageUri);
                    results = new Uri[]{uri};
                } else {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        // Each clip item adds one Uri; for example three picked items and no data
                        // string give a three-element array.
                        int count = clipData.getItemCount();
                        results = new Uri[count];
                        for (int i = 0; i < count; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            results[i] = uri;
                        }
                    }
                    // A non-empty data string replaces the clip items, so two clip items plus a
                    // data string still give a one-element array.
                    if (!TextUtils.isEmpty(dataString)) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                    if (results == null) {
                        results = new Uri[]{LoginUtils.getNewUri(mContext, null, imageUri)};
                    }
                }
            }
            // The callback is answered once and then cleared so later results cannot reach it.
            uploadFiles.onReceiveValue(results);
            uploadFiles = null;
        }
    }
}
