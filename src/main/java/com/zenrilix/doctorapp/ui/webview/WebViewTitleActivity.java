/*
 * Shows a web page in an X5WebView under a title bar, hiding the view behind a loading dialog
 * until the page has loaded. newIntent packs the url into the launching Intent; initView builds
 * the dialog and configures the view, and initData reads the url and loads it. When a page's file
 * input fires, its WebView callback is stored in uploadFile or uploadFiles. The user is then asked
 * for permissions and chooses gallery or camera, and onActivityResult answers that callback with
 * the chosen Uri, or with null on any cancel. Back presses walk the page history before the
 * activity finishes.
 */
package com.zenrilix.doctorapp.ui.webview;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.guoqi.actionsheet.ActionSheet;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem;
import com.zenrilix.doctorapp.common.rxjava.BaseObserver;
import com.zenrilix.doctorapp.common.util.LogUtil;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.jswebview.WebViewInjector;
import com.zenrilix.doctorapp.common.widget.CustomDialog.LoadingDataDialog;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.event.SendCustomMsgEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;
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

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewTitleActivity extends BaseActivityForSystem {

    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R.id.web_title)
    RelativeLayout webTitle;
    @BindView(R.id.mWebView)
    X5WebView mWebView;

    /**
     * Extra keys written by the newIntent overloads; getIntentData reads back only PARAM_URL.
     */
    private static final String PARAM_URL = "url";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_POSTDATA = "postData";
    private static final String PARAM_TITLE = "title";

    private String webUrl;

    /**
     * Shown while load progress is below 100 and dismissed at 100. It is nulled in onDestroy so
     * later progress callbacks return early.
     */
    private LoadingDataDialog loadingDataDialog;
    private ValueCallback<Uri[]> uploadFiles;  //android5.0以上
    private ValueCallback<Uri> uploadFile; //android5.0以下
    //调用系统相机/相册的请求码
    public static final int FILE_CAMERA_RESULT_CODE = 10120;
    public static final int CHOOSE_REQUEST_CODE = 10121;
    /**
     * Where the camera writes its photo; set by openFileOrTakePhoto and read again in
     * onActivityResult, because a capture given EXTRA_OUTPUT may return no data Intent.
     */
    private Uri imageUri;
    /**
     * Evaluated once per instance; from API level 29 the camera target is a MediaStore content Uri
     * rather than a file.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= 29;

    /**
     * The application context is used only to name the target class; the caller starts the
     * returned Intent itself.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String url, @NonNull String title) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewTitleActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }

    /**
     * Same as the simpler overload, plus post data and type extras.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String url, @NonNull String postData,
                                   @NonNull String type, @NonNull String title) {
        Intent intent = new Intent(context.getApplicationContext(), WebViewTitleActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_POSTDATA, postData);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_TITLE, title);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_title_webview;
    }

    @Override
    public void initView() {
        loadingDataDialog = new LoadingDataDialog(mContext);

        initWebView();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        getIntentData();
    }

    //初始化WebView
    private void initWebView() {
        mWebView.getX5WebViewExtension();
        // Renders in software until the first page finishes; onPageFinished switches the layer to
        // hardware.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //下载文件监听器
        mWebView.setDownloadListener(new MWebViewDownLoadListener());
        //javascript注入
        WebViewInjector webViewInjector = new WebViewInjector();
        webViewInjector.injectToWebView(mWebView);

        setWebViewClient();
        setWebChromeClient();

        // Stays hidden until onPageFinished or a progress of 100 makes it visible, so the loading
        // dialog is what the user sees first.
        mWebView.setVisibility(View.GONE);

        /**
         * 允许第三方cookie
         */
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 third-party cookies are enabled per WebView; older levels only have the
            // global accept switch.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        if (Build.VERSION.SDK_INT < 17) {  //去掉危险漏洞Java接口和js桥接
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }

        //设置默认的字体大小
        mWebView.getSettings().setDefaultFontSize(12);
        // With the minimum equal to the default, pages cannot shrink text below 12.
        mWebView.getSettings().setMinimumFontSize(12);
    }

    //设置WebViewClient
    private void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            // Newer WebView versions call this request form; it forwards the url string so both
            // forms share one routing path.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //只需要获取url的
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Whitelisted app schemes are parsed into an Intent. BROWSABLE is added and the
                // component and selector are cleared, so only activities that accept browser links
                // can resolve it. True is returned even when no app resolves, so the WebView never
                // tries to load the scheme itself. A malformed URI falls through to the checks
                // below.
                for (String whiteItem : whiteList) {
                    if (url.startsWith(whiteItem)) {
                        //启动三方app
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                                // 存在可供处理跳转意图的应用
                                startActivity(intent);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // tel: links open the dialer with the number filled in rather than placing a call.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // Every other url is loaded into this same view and reported as handled, keeping
                // navigation inside the activity instead of an external browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // mWebView is nulled in onDestroy, so a callback arriving after that stops here.
                if (mWebView == null) {
                    return;
                }
                view.getTitle();
                webTitle.setVisibility(View.VISIBLE);
                // The bar takes the title the page declares, replacing the empty title set in
                // getIntentData.
                setPageTitle(view.getTitle());
                //android 硬件加速
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels the load rather than continuing it.
                handler.cancel();
            }
        });
    }

    //setWebChromeClient
    private void setWebChromeClient() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Guards against callbacks that arrive after onDestroy has released the dialog or
                // the view.
                if (loadingDataDialog == null || mWebView == null || mContext == null) {
                    return;
                }
                // At 100 the view is revealed and the dialog closed. At any lower value, isShowing
                // keeps the dialog from being shown again while it is already up.
                if (newProgress == 100) {
                    mWebView.setVisibility(View.VISIBLE);
                    loadingDataDialog.dismiss();
                } else {
                    if (!loadingDataDialog.isShowing()) {
                        loadingDataDialog.show();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            //以下代码用android webview 开发h5页面选取图片上传（5.0以下）
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
                // Older WebView versions call one of these openFileChooser overloads with a
                // single-Uri callback. Each one routes to the same permission and picker flow as
                // onShowFileChooser.
                uploadFile = callback;
                checkPermissions(2);
            }

            public void openFileChooser(ValueCallback<Uri> callback) {
                uploadFile = callback;
                checkPermissions(2);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                uploadFile = callback;
                checkPermissions(2);
            }

            //以下代码用android webview 开发h5页面选取图片上传（5.0或以上）
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning true tells the WebView the callback will be answered later, from
                // onActivityResult or setUploadFileNUll.
                uploadFiles = callback;
                //执行选择照片方法
                checkPermissions(2);
                return true;
            }

        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    /**
     * 调起相机拍照 或相册 type 1相册 2拍照
     */
    private void openFileOrTakePhoto(int type) {
        // Type 1 opens the image gallery under CHOOSE_REQUEST_CODE; any other value opens the
        // camera under FILE_CAMERA_RESULT_CODE.
        if (type == 1) {
            //调起相册
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, CHOOSE_REQUEST_CODE);
        } else {
            //调起相机
            File imageFile = null;
            // Cleared first so that a failed file creation cannot reuse the Uri of an earlier
            // capture.
            imageUri = null;
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (isAndroidQ) {
                imageUri = LoginUtils.createImageUri(mContext);
            } else {
                try {
                    imageFile = LoginUtils.createImageFile(mContext);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From API 24 the file is shared through a content Uri from the
                        // FileProvider whose authority is the package name plus .fileprovider, and
                        // the camera app is granted read access to it.
                        this.imageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", imageFile); //这里进行替换uri的获得方式
                        imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        // Below API 24 a file Uri is passed directly, and the media scanner is
                        // told about the path.
                        this.imageUri = Uri.fromFile(imageFile);
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri);
                        sendBroadcast(mediaScanIntent);
                    }
                }
            }

            // Without a destination the camera is not started, and the pending callback gets null
            // so the page's file input can be used again.
            if (imageUri != null) {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(imageCaptureIntent, FILE_CAMERA_RESULT_CODE);
            } else {
                setUploadFileNUll();
            }
        }
    }

    //获取到的Intent数据
    private void getIntentData() {
        webUrl = getIntent().getStringExtra(PARAM_URL);
        LogUtil.e("--->" + webUrl);
        if (webUrl != null && !webUrl.contains("http://") && !webUrl.contains("https://")) {
            webUrl = "http://" + webUrl;
        }
        webTitle.setVisibility(View.VISIBLE);
        // Empty until onPageFinished sets the page's own title.
        setPageTitle("");
        mWebView.requestFocus();
        mWebView.loadUrl(webUrl);
    }

    // 返回键
    @Override
    public void onBackPressed() {
        if (BuildEnvironment.ENVIRONMENT == 2) {
            System.out.println("---url" + mWebView.getUrl());
            LogUtil.e("--->" + mWebView.getUrl());
        }

        mWebView.getUrl();
        // setBackCallBack may already call finish for the prescription edit page; the history
        // check below still runs afterwards.
        setBackCallBack();

        // Each press goes back one page in history. With no history left, all X5 web caches are
        // cleared before the activity closes.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            QbSdk.clearAllWebViewCache(this, true);
            finish();
        }
    }

    /**
     * 用药编辑
     */
    public void setBackCallBack() {
        // Closes the activity only when MyApplication.backObject is null and the current url
        // contains prescription_edit/chat; otherwise it does nothing.
        if (MyApplication.backObject == null) {
            if (mWebView.getUrl() != null && mWebView.getUrl().contains("prescription_edit/chat")) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the view destroyed before super.onDestroy. Both fields are
        // nulled so that late WebView callbacks hit their null guards.
        if (loadingDataDialog != null) {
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
        // Any SendCustomMsgEvent delivered on the main thread closes this page; other event types
        // are ignored.
        if (event instanceof SendCustomMsgEvent) {
            finish();
        }
    }

    // 按类型申请权限，type为2时弹出选图方式
    public void checkPermissions(int type) {
        // Left empty when type is outside 1 to 5, in which case no permission is named in the
        // request.
        String[] permission = new String[0];//需要验证的权限
        // Types 1 and 2 need storage and camera; 3 and 4 need storage only; 5 needs storage plus
        // contacts, phone state, SMS and Wi-Fi state.
        switch (type) {
            case 1:
            case 2:
                String permission1 = Manifest.permission.READ_EXTERNAL_STORAGE;
                String permission2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                String permission3 = Manifest.permission.CAMERA;
                permission = new String[]{permission1, permission2, permission3};
                break;

            case 3:
            case 4:
                permission1 = Manifest.permission.READ_EXTERNAL_STORAGE;
                permission2 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                permission = new String[]{permission1, permission2};
                break;
            case 5:
                permission1 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                permission2 = Manifest.permission.READ_EXTERNAL_STORAGE;
                String permission4 = Manifest.permission.READ_CONTACTS;
                String permission5 = Manifest.permission.READ_PHONE_STATE;
                String permission6 = Manifest.permission.READ_SMS;
                String permission7 = Manifest.permission.CHANGE_WIFI_STATE;
                String permission8 = Manifest.permission.ACCESS_WIFI_STATE;
                permission = new String[]{permission1, permission2, permission4, permission5, permission6, permission7, permission8};
                break;
        }

        // request emits one Boolean that is true only when every listed permission is granted. It
        // is observed on the main thread because the action sheet and toast touch the UI.
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(permission)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Only type 2 goes on to the action sheet; for other types a full
                            // grant does nothing further here.
                            if (type == 2) {
                                ActionSheet.showSheet(mContext, new ActionSheet.OnActionSheetSelected() {
                                    @Override
                                    public void onClick(int whichButton) {
                                        // Cancelling from the sheet's button and dismissing the
                                        // sheet both answer the pending callback with null.
                                        switch (whichButton) {
                                            case 100:
                                                //调起相册
                                                openFileOrTakePhoto(1);
                                                break;
                                            case 200:
                                                //调起相机
                                                openFileOrTakePhoto(2);
                                                break;
                                            case 300: //点击取消按钮
                                                setUploadFileNUll();
                                                return;
                                        }
                                    }
                                }, new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        setUploadFileNUll();
                                    }
                                });
                            }

                        } else {
                            // 缺少权限
                            showToast(getString(R.string.permission_message_permission_failed));
                            // A denial, like the error path below, releases the pending callback
                            // so the page is not left waiting for a file.
                            setUploadFileNUll();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // 缺少权限
                        showToast(getString(R.string.permission_message_permission_failed));
                        setUploadFileNUll();
                    }
                });
    }

    /**
     * Answers whichever chooser callback is pending with null and drops it, so the page's file
     * input can open a chooser again. Fields that are already null are skipped.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while handling the result is printed and swallowed, leaving the activity
        // running.
        try {
            Uri result = null;
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case FILE_CAMERA_RESULT_CODE:
                        try {

                            // For the camera, a pending array callback goes to
                            // onActivityResultAboveL. A single-Uri callback instead gets the Uri
                            // that LoginUtils.getNewUri builds from the returned data Uri and
                            // imageUri.
                            if (uploadFile != null || uploadFiles != null) {
                                if (data != null && resultCode == RESULT_OK) {
                                    result = data.getData();
                                }
                                if (uploadFiles != null) {
                                    onActivityResultAboveL(requestCode, resultCode, data);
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
                    // For a gallery pick, either callback type gets one Uri from
                    // LoginUtils.getNewUri; the array callback receives it in a one-element array.
                    case CHOOSE_REQUEST_CODE: {
                        try {
                            if (uploadFile != null) {
                                if (data != null && resultCode == RESULT_OK) {
                                    result = data.getData();
                                }
                                Uri newUri = LoginUtils.getNewUri(mContext, result, imageUri);
                                uploadFile.onReceiveValue(newUri);
                                uploadFile = null;
                            } else if (uploadFiles != null) {
                                if (data != null && resultCode == RESULT_OK) {
                                    result = data.getData();
                                }
                                Uri newUri = LoginUtils.getNewUri(mContext, result, imageUri);
                                uploadFiles.onReceiveValue(new Uri[]{newUri});
                                uploadFiles = null;

                            } else {
                                setUploadFileNUll();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    default:
                        break;
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled camera or gallery, whatever the request code, answers both callbacks
                // with null.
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
     * android 5.0以上 回调处理
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Only the camera request with a pending array callback is handled; otherwise this returns
        // without answering it.
        if (requestCode != FILE_CAMERA_RESULT_CODE || uploadFiles == null) {
            return;
        }

        Uri[] results = null;
        // With no data the camera wrote to imageUri, so that Uri is used. With data, clip items
        // are collected first, then a non-empty data string replaces them with its single Uri. For
        // example, three clip items and no data string give three Uris, while any data string
        // gives one. If neither yields anything, the imageUri fallback applies.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                Uri newUri = LoginUtils.getNewUri(mContext, null, imageUri);
                results = new Uri[]{newUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    final int itemCount = clipData.getItemCount();
                    results = new Uri[itemCount];
                    for (int index = 0; index < itemCount; index++) {
                        results[index] = clipData.getItemAt(index).getUri();
                    }
                }
                if (!TextUtils.isEmpty(dataString)) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            if (results == null) {
                results = new Uri[]{LoginUtils.getNewUri(mContext, null, imageUri)};
            }
        }
        // results stays null when resultCode is not RESULT_OK, and the callback is dropped after
        // this single answer.
        uploadFiles.onReceiveValue(results);
        uploadFiles = null;
    }

    /**
     * App schemes that shouldOverrideUrlLoading hands to other apps, matched as url prefixes.
     */
    String whiteList[] = new String[]{"taobao://", "alipayqr://", "alipays://"};

    @OnClick({})
    @Override
    public void onClick(View v) {

    }

    /**
     * Downloads are not saved by the app. The url is opened with ACTION_VIEW, and when no activity
     * can handle it the exception is caught and the download is dropped.
     */
    private class MWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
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

}
