/*
 * Base activity that the app's screens extend. onCreate fixes portrait orientation and no title
 * bar, inflates getLayoutRes(), binds views with ButterKnife and registers with ActivityCollector
 * and MyApplication. It then runs initView, initListener and initData in that order, and registers
 * on EventBus last. The network helpers send message 1 to baseHandler to show a shared
 * LoadingDialog, then hand the request to OkHttpClientManager with this activity as callback;
 * onSuccess and onFail send message 2 to dismiss it, so one dialog field is shared by all
 * requests. onStop and isLongerThanOneMinute share a private SharedPreferences entry holding the
 * time the app went to the background, and onDestroy undoes the handler, ButterKnife and EventBus
 * setup.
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
import sylavo.http.Result;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义父类Activity
 */
public abstract class BaseActivityForSystem extends AppCompatActivity implements OkHttpClientManager.RequestCallback,IUIOperation {

    /**
     * Both hold this same instance from onCreate onward, so anonymous classes in subclasses can
     * reach the activity or its context without a qualified this; they are null before onCreate
     * runs.
     */
    public BaseActivityForSystem mActivity;
    public Context mContext;

    private LoadingDialog mPDialog;
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy, so onDestroy relies on
     * onCreate having reached the bind call.
     */
    private Unbinder unbinder;

    //app进入后台的key
    private static final String ENTER_BACKGROUND_KEY = "AppOnBackGround";
    //app后台时间保存的文件名
    private static final String FILE_NAME = "App_Enter_Background_Time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView; requesting
        // one after content is set throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content must be set before ButterKnife.bind and findViewById below, because both
        // look views up in this layout.
        setContentView(getLayoutRes());
        mActivity = this;
        mContext = this;
        // Only warns: the activity still builds, and the subclass's initData can still start
        // requests while offline.
        if (!inspectNet()) {
            toast("网络连接失败,请检查网络");
        }
        // Subclasses keep themselves out of ActivityCollector by overriding canAddCollector to
        // return false.
        if(this.canAddCollector()){
            ActivityCollector.addActivity(this);
        }
        unbinder = ButterKnife.bind(this);
        View view = findViewById(android.R.id.content);
        // Searches the whole content tree, so it has to run after setContentView.
        LoginUtils.findButtonAndSetOnClickListener(view, this);

        MyApplication.getInstance().AddActivity(this);

        InquiryCopyUtil.applyToViewTree(view);

        // The subclass hooks run after binding so bound fields are ready; initData comes last so
        // views and listeners exist before data arrives.
        initView();
        initListener();
        initData();

        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(this);

        //注册事件信息实体,接收信息
        EventBus.getDefault().register(this);

    }

     //是否能添加到ActivityCollector中（true：能，false:否）
    public boolean canAddCollector(){
        // Returns true by default, so every subclass is tracked unless it overrides this.
        return true;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (null != resources) {
            // Any font scale other than 1 is replaced by 1.25, while the default 1 is left alone:
            // a system scale of 2.0 and one of 0.85 both become 1.25.
            if (resources.getConfiguration().fontScale != 1) {//非默认值
                Configuration configuration = resources.getConfiguration();
                configuration.fontScale = 1.25f; //设置默认的大小
                // Writes the change back into these Resources, so later lookups through this
                // activity use the forced scale.
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * 检查网络
     * @return
     */
    public boolean inspectNet() {
        // Checks connectivity once, at the moment of the call; the result is not kept up to date.
        return isNetConnect();
    }

    public boolean isNetConnect() {
        boolean access = NetworkUtils.isNetWorkAvailable(this);
        if (access) {
            return true;
        } else {
            return false;
        }
    }




    /**
     *  子类工具方法-开发人员自行使用
     */

    public <T> void get(int client, String url, Map<String, Object> requestParams, Class<T> clazz) {
        // Message 1 shows the loading dialog and message 2 from onSuccess or onFail clears it, so
        // subclasses that override those callbacks should call super or hide the dialog
        // themselves.
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doGetRequest(client, url, requestParams, clazz, this);
    }

    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz) {
        // This shortcut logs by default (isPrintLog true) and sends no cookie.
        post(client, url, requestParams, clazz, true, null);
    }

    public <T> void post(int client, String url, List<Map<String, Object>> requestParams, Class<T> clazz) {
        // The list and postToList forms serialize the body with Gson and go through postJson
        // rather than doPostRequest.
        post(client, url, requestParams, clazz, false, null);
    }

    public <T> void postToList(int client, String url, Map<String, List<Object>> requestParams, Class<T> clazz) {
        postToList(client, url, requestParams, clazz, false, null);
    }

    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz, boolean isPrintLog) {
        post(client, url, requestParams, clazz, isPrintLog, null, this);
    }

    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz, boolean isPrintLog, boolean isForm) {
        // isForm is only passed through to OkHttpClientManager, which decides what it changes.
        post(client, url, requestParams, clazz, isPrintLog, null, this, isForm);
    }

    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz, boolean isPrintLog, String cookie) {
        post(client, url, requestParams, clazz, isPrintLog, cookie, this);
    }

    public <T> void post(int client, String url, List<Map<String, Object>> requestParams, Class<T> clazz, boolean isPrintLog, String cookie) {
        // A new Gson is built on each call; a list of two maps, for example, becomes a JSON array
        // of two objects.
        postJson(client, url, new Gson().toJson(requestParams),clazz, isPrintLog, cookie, this);
    }

    public <T> void postToList(int client, String url, Map<String, List<Object>> requestParams, Class<T> clazz, boolean isPrintLog, String cookie) {
        postJson(client, url, new Gson().toJson(requestParams),clazz, isPrintLog, cookie, this);
    }

    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz, boolean isPrintLog,
                         String cookie, OkHttpClientManager.RequestCallback callback) {
        // This form accepts any callback, but the dialog shown here is only hidden by this class's
        // onSuccess or onFail, so a different callback must hide it itself.
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(client, url, requestParams, clazz, isPrintLog, cookie, callback);
    }

    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz, boolean isPrintLog,
                         String cookie, OkHttpClientManager.RequestCallback callback, boolean isForm) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(client, url, requestParams, clazz, isPrintLog, cookie, callback, isForm);
    }

    public <T> void postJson(int client, String url, String json, Class<T> clazz, boolean isPrintLog,
                         String cookie, OkHttpClientManager.RequestCallback callback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostJsonRequest(client, url, json, clazz, isPrintLog, cookie, callback);
    }

    public <T> void postFile(int client, String url, String fileType, File file, Class<T> clazz, Map<String, Object> requestParams, boolean isPrintLog) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequest(client, url, fileType, file, requestParams, clazz, this, isPrintLog);
    }

    /**
     * The two-file form passes file and file2 under one fileType; the list form below takes any
     * number of files.
     */
    public <T> void postFileList(int client, String url, String fileType, File file, File file2, Class<T> clazz, Map<String, Object> requestParams) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequestList(client, url, fileType, file, file2, requestParams, clazz, this);
    }

    public <T> void postFileList(int client, String url, String fileType, List<File> files, Class<T> clazz, Map<String, Object> requestParams) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequestList(client, url, fileType, files, requestParams, clazz, this);
    }


    // 父类的Handler，用来给消息拦截，判断哪些是公用、需要集中处理的。
    protected LoadingDialog progressDialog = null;
    /**
     * Setting this to false makes message 1 skip the loading dialog.
     */
    protected Boolean isShowDialog = true;
    /**
     * Chooses the icon for message 5: 1 is success, 2 is warning, and any other value sets no
     * image background here.
     */
    protected int type=0;
    /**
     * Built when the activity is constructed, so its messages run on the main thread; posting
     * through it lets toast and showLoading be called from worker threads. The codes are 1 show
     * loading, 2 dismiss, 3 change the loading text, 4 centered toast and 5 toast with icon.
     */
    protected Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    if (isShowDialog) {
                        if (null == progressDialog) {
                            // The dialog is created once and reused across requests until message
                            // 2 dismisses it and drops the reference.
                            progressDialog = new LoadingDialog(BaseActivityForSystem.this,"正在加载...");
                        }
                        // A dialog cannot be shown on a finishing activity, so the show is
                        // skipped.
                        if (!isFinishing()) {
                            // A null obj, or one that prints as empty, falls back to the default
                            // text; sendEmptyMessage(1) always arrives here with a null obj.
                            if (msg.obj == null || "".equals("" + msg.obj)) {
                                msg.obj = "正在加载...";
                            }
                            progressDialog.initView("" + msg.obj);
                            progressDialog.show();
                        }
                    }
                    break;
                case 2:
                    // Only a showing dialog is dropped; one that exists but is hidden is kept and
                    // reused by the next message 1.
                    if (null != progressDialog) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                    break;
                case 3:
                    //update LoadingDialog的内容
                    if (null != progressDialog) {
                        // Has no effect while no dialog exists, so message 1 must come before
                        // message 3.
                        progressDialog.initView(msg.obj+"");
                    }

                    break;
                case 4:
                    // 居中显示toast
                    Toast centerToast = Toast.makeText(BaseActivityForSystem.this, "" + msg.obj, Toast.LENGTH_LONG);
                    centerToast.setGravity(Gravity.CENTER, 0, 0);
                    centerToast.show();
                    break;

                case 5:
                    // 带图标的自定义toast
                    Toast toast = new Toast(BaseActivityForSystem.this);
                    // The custom layout supplies toast_content and toast_image. type is read when
                    // the message runs, not when it was sent.
                    View toastView = LayoutInflater.from(BaseActivityForSystem.this).inflate(R.layout.toast_view,null);
                    TextView toastViewText = (TextView) toastView.findViewById(R.id.toast_content);
                    ImageView toastView_image = (ImageView) toastView.findViewById(R.id.toast_image);
                    toastViewText.setText(""+msg.obj);
                    if(type==1){
                       toastView_image.setBackground(getDrawable(R.drawable.toast_icon_success));
                    }else if(type==2){
                       toastView_image.setBackground(getDrawable(R.drawable.toast_icon_warn));
                    }
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                    break;
            }
        }

    };

    @Override
    public void onSuccess(int client, Result result) throws UnsupportedEncodingException {
        // Only dismisses the loading dialog; subclasses override this to read the result and
        // should call super to keep the dialog in step.
        baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void onFail(int client, Result result) {
        baseHandler.sendEmptyMessage(2);
        if (null != result.getErrorMessage()) {
            if (result.getResponseCode() != 3) {
                result.getResponseCode();
            }
        }

    }

    public <T> T findView(int id) {
        // Unchecked cast: the caller's expected type must match the view, or a ClassCastException
        // is thrown at the assignment.
        return (T) findViewById(id);
    }

    @OnClick({})
    @Optional
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
       }
    }

    // 用于界面直接返回
    @OnClick({R.id.back_img, R.id.dropdown})
    @Optional
    public void back(View v) {
        // @Optional lets layouts without back_img or dropdown bind without error; both views route
        // through goFinish, so subclasses can change what leaving does.
        goFinish();
    }

    //用于界面子类的跳转
    public void goFinish() {
        // Subclasses override this to run steps before finishing, or instead of it.
        finish();
    }

    //用于Android提示的工具方法
    public void showToast(String msg) {
        Global.showToast(msg);
    }

    //用于Android提示的工具方法
    public void toast(String message) {
        // Sent as message 4 so it can be called from a worker thread; the toast is centered and
        // uses Toast.LENGTH_LONG.
        baseHandler.obtainMessage(4, message).sendToTarget();
    }

    protected void setPageTitle(String title) {
        TextView title_text = findView(R.id.title_text);
        // Does nothing for layouts that have no title_text view.
        if (title_text != null) {
            title_text.setText(title);
        }
    }

    public interface OnDialogClickListener {
        void onConfirm(DialogInterface dialogInterface);
        void onCancel(DialogInterface dialogInterface);
    }

    public void showDialog(String title, String msg, final OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        // Only the confirm button reaches the listener; the cancel button has a null listener, so
        // it just closes the dialog and onCancel is not called from here.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm(dialog);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        // Skips showing while the activity is finishing, because a dialog window can no longer be
        // attached to it.
        if (!isFinishing()) {
            AlertDialog msgDialog = builder.create();
            msgDialog.show();
        }
    }

    public void showDialog(String title, String msg) {
        showDialog(title, msg, null);
    }

    public void showDialog(String msg) {
        // Passes an empty title.
        showDialog("", msg, null);
    }

    //注销销毁事件信息接收
    @Override
    protected void onDestroy() {
        // Drops queued messages first so a pending message 1 cannot show a dialog after destroy,
        // then hides any dialog still on screen.
        baseHandler.removeCallbacksAndMessages(null);
        hideLoading();
        super.onDestroy();
        // unbind throws if called twice, and it relies on onCreate having set unbinder.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super.onBackPressed, because it sets the animation for the finish that call
        // starts: push_right_out on exit and no enter animation (0).
        overridePendingTransition(0, R.anim.push_right_out);

    }

    //接收EventBus事件，子类可重写
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event){

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Checked after super.onStop: if no process of this package is in the foreground, the
        // whole app has gone to the background rather than just this screen. clearEnterTime
        // empties the file before the new time is stored.
        if (!isAppOnForeground()) {
            clearEnterTime();
            //app 进入后台，记录进入后台的时间
            setAppOnBackgroundTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * app是否在前台
     *
     * @return true:在前台 false：在后台
     */
    private boolean isAppOnForeground() {
        // Matches processes whose name equals the package name, so only the main process counts; a
        // null process list is treated as background.
        ActivityManager activityManager = (ActivityManager)
                getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.processName.equals(packageName) && runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验app在后台的时间是否已超过1分钟
     *
     * @return true:超过1分钟 false:尚未超过1分钟
     */
    public boolean isLongerThanOneMinute() {
        // The format has second precision.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date resumeTime = new Date(System.currentTimeMillis());
        Date enterBackgroundTime = null;
        try {
            // With no stored time, nothing is parsed, enterBackgroundTime stays null and the
            // result is false.
            if (!getAppOnBackgroundTIme().isEmpty()) {
                // Formatting and re-parsing the current time drops its milliseconds, so both sides
                // compare in whole seconds.
                resumeTime = simpleDateFormat.parse(simpleDateFormat.format(resumeTime));
                enterBackgroundTime = simpleDateFormat.parse(getAppOnBackgroundTIme());
            }
        } catch (ParseException e) {
            //一般不会发生。除非记录的时间发生了变化，与所定的时间格式不一致
            e.printStackTrace();
        }

        boolean isLonger = false;
        if (enterBackgroundTime != null) {
            // The gap must be strictly over 60 seconds: going to the background at 10:00:00 and
            // resuming at 10:01:00 gives 60, which is false, while 10:01:01 gives 61, which is
            // true.
            isLonger = (resumeTime.getTime() / 1000) - (enterBackgroundTime.getTime() / 1000) > 60;
        }
        return isLonger;
    }

    /**
     * 记录app后台时间
     *
     * @param time 后台时间
     */
    private void setAppOnBackgroundTime(String time) {
        // Kept in its own private preferences file so clearEnterTime can clear the whole file
        // without touching other settings.
        SharedPreferences sp = getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        editor.putString(ENTER_BACKGROUND_KEY, time);
        // commit writes synchronously, so the time is stored before onStop returns.
        editor.commit();
    }

    /**
     * 获取app后台时间
     *
     * @return 后台时间
     */
    private String getAppOnBackgroundTIme() {
        SharedPreferences sp = getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        // Returns an empty string when nothing is stored, which isLongerThanOneMinute treats as no
        // background time.
        return sp.getString(ENTER_BACKGROUND_KEY, "");
    }
    public void clearEnterTime() {
        SharedPreferences sp = getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        // Clears every key in this file; the only key this class writes there is the background
        // time.
        editor.clear();
        editor.commit();
    }

    public void showLoading(String msg) {
        // Sends msg through message 1; a null or empty msg falls back to the default loading text.
        baseHandler.obtainMessage(1, msg).sendToTarget();
    }

    public void hideLoading() {
        // Does the same as message 2 but runs at once, so it must be called on the main thread.
        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
