/*
 * Base class for the app's activities. Its onCreate sets the layout, binds views, registers with
 * the collectors and EventBus, and then runs the subclass hooks initView, initListener and
 * initData. Every get, post and upload helper first sends message 1 to baseHandler to show the
 * loading dialog. When the callback is this activity, onSuccess or onFail then sends message 2 to
 * dismiss it. baseHandler also shows the toasts. onStop stores the time the app went to the
 * background in a private preferences file.
 */
package com.zenrilix.doctorapp.common.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.ActivityCollector;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.util.dialog.LoadingDialog;

import sylavo.appTools.NetworkUtils;
import sylavo.appTools.StatusBarUtil;
import sylavo.http.OkHttpClientManager;
import sylavo.http.OkHttpClientManager.RequestCallback;
import sylavo.http.Result;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements OkHttpClientManager.RequestCallback, IUIOperation {
    private static final String TAG = "BaseActivity";
    /**
     * Both are set to this in onCreate, so they are null before it runs.
     */
    public BaseActivity mActivity;
    public Context mContext;
    private LoadingDialog mPDialog;
    /**
     * Preferences file and key that hold the background-entry time as a formatted string.
     */
    private static final String FILE_NAME = "App_Enter_Background_Time";
    private static final String ENTER_BACKGROUND_KEY = "AppOnBackGround";
    private Unbinder unbinder;

    /**
     * Created lazily by message 1 and set back to null after each dismissal, so the next show
     * builds a new dialog.
     */
    protected LoadingDialog progressDialog = null;
    /**
     * When false, message 1 and therefore showLoading and every request helper show no dialog.
     */
    protected  Boolean isShowDialog=true;

    /**
     * 提示类型：1成功，2警告
     */
    protected int type = 0;
    /**
     * Created without a Looper, so it handles messages on the thread that constructs the activity.
     * Codes: 1 shows loading with msg.obj as text, 2 dismisses it, 3 retexts an existing dialog, 4
     * shows a centered plain toast, and 5 shows a centered custom toast. Any exception inside is
     * rethrown as RuntimeException.
     */
    protected Handler baseHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1: {
                        if(isShowDialog){
                            if (progressDialog == null) {
                                progressDialog = new LoadingDialog(BaseActivity.this,"正在加载...");
                            }
                            if (!isFinishing()) {
                                // A null or empty text falls back to the default loading text; any
                                // other object is shown through its string form.
                                if (msg.obj == null || "".equals(msg.obj + "")) {
                                 msg.obj = "正在加载...";

                                }

                                progressDialog.initView(msg.obj + "");
                                progressDialog.show();
                            }
                        }


                    }
                    break;
                    case 2: {//结束

                        // A dialog that exists but is not showing is kept and reused by the next
                        // message 1.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                    break;
                    case 3: {
                        // Changes the text only and does not show the dialog; it is ignored when
                        // no dialog exists yet.
                        if (progressDialog != null) {
                            progressDialog.initView(msg.obj + "");
                        }
                    }
                    break;

                    case 4: {
                        Toast toast = Toast.makeText(BaseActivity.this, msg.obj + "", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    break;
                    case 5: {
                        Toast toast = new Toast(BaseActivity.this);
                        View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.toast_view, null);
                        TextView txt_toast = (TextView) view.findViewById(R.id.toast_content);
                        ImageView imageView = (ImageView) view.findViewById(R.id.toast_image);
                        txt_toast.setText(msg.obj + "");
                        if (type == 1) {
                            imageView.setBackground(getDrawable(R.drawable.toast_icon_success));
                        } else if (type == 2) {
                            imageView.setBackground(getDrawable(R.drawable.toast_icon_warn));
                        }
                        toast.setView(view);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.show();
                    }
                    break;
                    default: {

                    }
                    break;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate and setContentView, or the
        // framework rejects it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before ButterKnife.bind and findViewById below, and binding
        // happens before the init hooks, so subclasses see bound views there.
        setContentView(getLayoutRes());
        mActivity = this;
        mContext = this;
        if (!inspectNet()) {
            // Sent through baseHandler as message 4, so the toast appears after onCreate returns.
            toast("网络连接失败,请检查网络");
        }
        boolean canAddCollector = canAddCollector();
        if (canAddCollector) {
            ActivityCollector.addActivity(this);
        }
        unbinder = ButterKnife.bind(this);
        View contentRoot = findViewById(android.R.id.content);
        LoginUtils.findButtonAndSetOnClickListener(contentRoot, this);
        MyApplication.getInstance().AddActivity(this);
        InquiryCopyUtil.applyToViewTree(contentRoot);
        initView();
        initListener();
        initData();
        StatusBarUtil.setStatusBarColor(this);
        // Registration needs at least one @Subscribe method, which onMessageEvent provides;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    public boolean inspectNet() {
        return isNetConnect();
    }

    public boolean isNetConnect() {
        if (NetworkUtils.isNetWorkAvailable(this)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The loading dialog is requested before the request starts. Results come back to this
     * activity's onSuccess or onFail, which dismiss it.
     */
    public <T> void get(int requestId, String url, Map<String, Object> params, Class<T> classType) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doGetRequest(requestId, url, params, classType, this);
    }

    /**
     * The Map form defaults isShowMessage to true. The List and postToList forms default it to
     * false and send the body as Gson JSON through postJson.
     */
    public <T> void post(int requestId, String url, Map<String, Object> params, Class<T> classType) {
        post(requestId, url, params, classType, true, null);
    }

    public <T> void post(int requestId, String url, List<Map<String, Object>> params, Class<T> classType) {
        post(requestId, url, params, classType, false, null);
    }

    public <T> void postToList(int requestId, String url, Map<String, List<Object>> params, Class<T> classType) {
        postToList(requestId, url, params, classType, false, null);
    }

    public <T> void post(int requestId, String url, Map<String, Object> params, Class<T> classType, boolean isShowMessage) {
        post(requestId, url, params, classType, isShowMessage, null, this);
    }

    public <T> void post(int requestId, String url, Map<String, Object> params, Class<T> classType, boolean isShowMessage,boolean isShowToast) {
        post(requestId, url, params, classType, isShowMessage, null, this,isShowToast);
    }

    public <T> void post(int requestId, String url, Map<String, Object> params, Class<T> classType, boolean isShowMessage, String isShowMessageTip) {
        post(requestId, url, params, classType, isShowMessage, isShowMessageTip, this);
    }

    public <T> void post(int requestId, String url, List<Map<String, Object>> params, Class<T> classType, boolean isShowMessage, String isShowMessageTip) {
        postJson(requestId, url, new Gson().toJson(params), classType, isShowMessage, isShowMessageTip, this);
    }

    public <T> void postToList(int requestId, String url, Map<String, List<Object>> params, Class<T> classType, boolean isShowMessage, String isShowMessageTip) {
        postJson(requestId, url, new Gson().toJson(params), classType, isShowMessage, isShowMessageTip, this);
    }

    /**
     * Loading is shown here, but only this class's onSuccess and onFail dismiss it. With a
     * different requestCallback, that callback has to end the loading itself, for example with
     * hideLoading.
     */
    public <T> void post(int requestId, String url, Map<String, Object> params, Class<T> classType, boolean isShowMessage, String isShowMessageTip, RequestCallback requestCallback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(requestId, url, params, classType, isShowMessage, isShowMessageTip, requestCallback);
    }

    public <T> void post(int requestId, String url, Map<String, Object> params, Class<T> classType, boolean isShowMessage, String isShowMessageTip, RequestCallback requestCallback,boolean isShowToast) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(requestId, url, params, classType, isShowMessage, isShowMessageTip, requestCallback,isShowToast);
    }

    public <T> void postJson(int requestId, String url, String json, Class<T> classType, boolean isShowMessage, String isShowMessageTip, RequestCallback requestCallback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostJsonRequest(requestId, url, json, classType, isShowMessage, isShowMessageTip, requestCallback);
    }

    public <T> void postFile(int requestId, String url, String filePath, File file, Class<T> classType, Map<String, Object> params, boolean isShowMessage) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequest(requestId, url, filePath, file, params, classType, this, isShowMessage);
    }
   public <T> void postFileList(int requestId, String url,String filePath,File file1,File file2, Class<T> classType, Map<String, Object> params) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequestList(requestId, url, filePath, file1,file2, params, classType, this);
    }
   public <T> void postFileList(int requestId, String url,String filePath,List<File> filelist, Class<T> classType, Map<String, Object> params) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequestList(requestId, url, filePath, filelist, params, classType, this);
    }

    /**
     * Subclasses that override this or onFail must call super, or the loading dialog stays on
     * screen.
     */
    @Override
    public void onSuccess(int requestId, Result result) throws UnsupportedEncodingException {
        baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void onFail(int requestId, Result result) {
        baseHandler.sendEmptyMessage(2);
        if (result.getErrorMessage() != null && result.getResponseCode() != 3) {
            result.getResponseCode();
        }

    }

    /**
     * Empty default; subclasses override it and switch on the view id.
     */
    @OnClick({})
    @Optional
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 返回退出
     */
    @OnClick({R.id.back_img, R.id.dropdown})
    @Optional

    public void back(View v) {
        // Bound to back_img and dropdown; @Optional lets layouts without those views bind without
        // error.
        goFinish();
    }

    public void goFinish() {
        this.finish();
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the assignment.
     */
    public <T> T findView(int resId) {
        return (T) findViewById(resId);
    }

    /**
     * 显示toast
     */
    public void showToast(String text) {
        Global.showToast(text);
    }

    /*
     * 显示toast
     */
    public void toast(String message) {
        // The toast is built in handleMessage, so this can be called from threads other than the
        // handler's.
        Message msg = baseHandler.obtainMessage(4, message);
        msg.sendToTarget();
    }

    /**
     * 显示对话框alert
     */
    public void showDialog(String title, String message, final OnDialogClickListener listener) {
        // 通知提示
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm(dialog);
                }
            }
        });
        // The cancel button has no listener, so OnDialogClickListener.onCancel is never called by
        // these dialogs.
        builder.setNegativeButton("取消", null);
        // Showing a dialog while the activity is finishing would attach it to a window that is
        // going away, so it is skipped.
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    /**
     * 确定对话框的回调
     */
    public interface OnDialogClickListener {
        public void onConfirm(DialogInterface dialog);

        public void onCancel(DialogInterface dialog);
    }

    /**
     * 显示对话框
     */
    public void showDialog(String title, String message) {
        // 通知提示
        this.showDialog(title, message, null);
    }

    /**
     * 显示对话框 title为空
     */
    public void showDialog(String message) {
        // 通知提示
        this.showDialog("", message, null);
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped first, so a queued message 1 cannot show a dialog during
        // teardown.
        baseHandler.removeCallbacksAndMessages(null);
        hideLoading();
        super.onDestroy();
        // Unbinding and unregistering pair with bind and register in onCreate.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the push_right_out exit animation in place of the default transition.
        overridePendingTransition(0, R.anim.push_right_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every activity stop, but writes only when no process of the app is in the
        // foreground.
        if (!isAppOnForeground()) {
            //app 进入后台
            clearEnterTime();
            // The clear runs before the write, so the file only ever holds this single key. The
            // pattern is the 24-hour one that isLongerThanOneMinute parses it back with.
            setAppOnBackgroundTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Does nothing when the layout has no title_text view.
     */
    protected void setPageTitle(String titleText) {
        TextView textView = findView(R.id.title_text);
        if (textView != null)
            textView.setText(titleText);
    }

    /**
     * 判断程序是否在前台运行
     */
    private boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        // A null list is treated as background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    private void setAppOnBackgroundTime(String appBackgroundTime) {
        SharedPreferences.Editor sharedPreferences = getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE).edit();
        sharedPreferences.putString(ENTER_BACKGROUND_KEY, appBackgroundTime);
        // commit writes synchronously, so the time is stored before onStop returns.
        sharedPreferences.commit();
    }

    public void clearEnterTime() {

        SharedPreferences.Editor sharedPreferences = getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE).edit();
        // Removes every key in this file, not just the background-time key.
        sharedPreferences.clear();
        sharedPreferences.commit();
    }

    @Override

    public Resources getResources() {

        Resources resources = super.getResources();

        // Example: a system font scale of 0.85 or 1.3 becomes 1.25, while exactly 1 is left
        // unchanged. Because 1.25 is also not 1, the configuration is rewritten on every call.
        if (resources != null && resources.getConfiguration().fontScale != 1) {

            Configuration config = resources.getConfiguration();

            config.fontScale = (float) 1.25;

            resources.updateConfiguration(config, resources.getDisplayMetrics());

        }

        return resources;

    }

    /**
     * Goes through message 1, so it honours isShowDialog and the default text for null or empty
     * messages.
     */
    public void showLoading(String message) {

        Message msg = baseHandler.obtainMessage(1, message);
        msg.sendToTarget();
    }

    public void hideLoading() {
        // Acts at once instead of posting a message, unlike showLoading.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 是否添加到Activity管理类中，默认为true
     */
    public boolean canAddCollector() {
        // Subclasses return false to stay out of ActivityCollector.
        return true;
    }

    /**
     * 该方法由baseActivity自动调用，如果当前页面要接收通知，需要重写并实现具体的功能
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {

    }


}
