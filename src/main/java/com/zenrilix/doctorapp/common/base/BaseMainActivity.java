/*
 * Base activity that screens extend: onCreate optionally grays the window, locks portrait,
 * inflates getLayoutRes(), binds views, registers with the activity collectors and EventBus, then
 * calls initView, initListener and initData in that order. Request helpers hand work to
 * OkHttpClientManager and post message 1 to baseHandler to show a loading dialog. When this
 * activity is the callback, onSuccess and onFail post message 2 to hide it. onStop stores the time
 * the app went to the background in SharedPreferences, and isLongerThanOneMinute compares that
 * stored time with now.
 */
package com.zenrilix.doctorapp.common.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.ActivityCollector;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.util.dialog.LoadingDialog;

import sylavo.appTools.NetworkUtils;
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
 * Activity基类
 */
public abstract class BaseMainActivity extends AppCompatActivity implements OkHttpClientManager.RequestCallback, IUIOperation {
    /**
     * Both set to this in onCreate, so anonymous inner classes and subclasses can reach the
     * activity without a qualified this.
     */
    public BaseMainActivity mActivity;
    public Context mContext;
    /**
     * Owned by baseHandler messages 1 to 3 and by hideLoading; it is separate from mPDialog, which
     * only showProgressDialog and dismissProgressDialog touch.
     */
    protected LoadingDialog progressDialog = null;
    private LoadingDialog mPDialog;
    /**
     * When false, message 1 returns early, so no request helper shows the loading dialog.
     */
    protected Boolean isShowDialog = true;
    private Unbinder unbinder;
    /**
     * Picks the icon for the message 5 custom toast: 1 is success, 2 is warn, and any other value
     * sets no icon.
     */
    protected int type = 0;
    //存储程序进入后台的时间
    private static final String FILE_NAME = "App_Enter_Background_Time";
    private static final String ENTER_BACKGROUND_KEY = "AppOnBackGround";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView; setGray filters the decor view, so the whole window is drawn
        // without color.
        if (SPStaticUtils.getBoolean("isGray", false)) {//app设置黑白屏幕
            setGray();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before ButterKnife.bind and findViewById below, which look up views in this
        // layout.
        setContentView(getLayoutRes());
        mActivity = this;
        mContext = this;
        // A failed check only queues a toast; creation still continues.
        if (!inspectNet()) {
            toast("网络连接失败,请检查网络");
        }
        //全局写的一个activity管理类
        if (canAddCollector()) {
            ActivityCollector.addActivity(this);
        }
        // Released in onDestroy; binding after setContentView is what lets back_img and dropdown
        // be found.
        unbinder = ButterKnife.bind(this);
        View rootView = findViewById(android.R.id.content);
        //为页面中的按钮设置点击监听
        LoginUtils.findButtonAndSetOnClickListener(rootView, this);
        //activity集合
        MyApplication.getInstance().AddActivity(this);
        InquiryCopyUtil.applyToViewTree(rootView);
        //初始化视图  具体页面实现此方法
        initView();
        //初始化监听 具体页面实现此方法
        initListener();
        initData();
        //注册事件总线
        EventBus.getDefault().register(this);
    }

    public boolean inspectNet() {
        return this.isNetConnect();
    }


    /**
     * Saturation 0 maps each pixel to its gray level, and a hardware layer drawn with this paint
     * applies the filter to everything under the decor view.
     */
    private void setGray() {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        getWindow().getDecorView().setLayerType(
                View.LAYER_TYPE_HARDWARE, paint);
    }

    public boolean isNetConnect() {
        if (NetworkUtils.isNetWorkAvailable(this)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Message 1 is queued before the request starts, so the loading dialog appears; onSuccess or
     * onFail hides it again.
     */
    public <T> void get(int requestCode, String url, Map<String, Object> params,
                        Class<T> clazz) {
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doGetRequest(requestCode, url, params,
                clazz, this);
    }

    /**
     * Any font scale other than 1.0 is replaced in place with 1.25. For example, a system scale of
     * 0.85 becomes 1.25, while 1.0 is left unchanged. Later calls see 1.25, so they write 1.25
     * again.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1.0f){
            Configuration configuration = resources.getConfiguration();
            //设置我们想要固定的字体缩放比例
            configuration.fontScale = (float) 1.25;
            //更新应用程序资源对象以使用新的配置
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Map form defaults to cache true with no version.
     */
    public <T> void post(int requestCode, String url, Map<String, Object> params,
                         Class<T> clazz) {
        post(requestCode, url, params, clazz, true, null);
    }

    /**
     * List form defaults to cache false and is sent as a JSON body through the overload below.
     */
    public <T> void post(int requestCode, String url, List<Map<String, Object>> params,
                         Class<T> clazz) {
        post(requestCode, url, params, clazz, false, null);
    }
    /**
     * Sends the map of lists as JSON, with cache false and no version.
     */
    public <T> void postToList(int requestCode, String url, Map<String, List<Object>> params,
                         Class<T> clazz) {
        postToList(requestCode, url, params, clazz, false, null);
    }
    public <T> void post(int requestCode, String url, Map<String, Object> params,
                         Class<T> clazz, boolean cache) {
        post(requestCode, url, params, clazz, cache, null, this);
    }

    /**
     * isTrue is forwarded unchanged to OkHttpClientManager.
     */
    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean cache,boolean isTrue) {
        post(requestCode, url, params, clazz, cache, null, this,isTrue);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params,
                         Class<T> clazz, boolean cache, String version) {
        post(requestCode, url, params, clazz, cache, version, this);
    }
    /**
     * Gson turns the list into a JSON array string, for example [{"id":1}], which postJson sends
     * as the body.
     */
    public <T> void post(int requestCode, String url, List<Map<String, Object>> params,
                         Class<T> clazz, boolean cache, String version) {
        postJson(requestCode, url,new Gson().toJson(params), clazz, cache, version, this);
    }
    public <T> void postToList(int requestCode, String url, Map<String, List<Object>> params,
                         Class<T> clazz, boolean cache, String version) {
        postJson(requestCode, url,new Gson().toJson(params), clazz, cache, version, this);
    }
    /**
     * If cb is not this activity, this class's onSuccess and onFail never run, so the loading
     * dialog stays up unless cb hides it.
     */
    public <T> void post(int requestCode, String url, Map<String, Object> params,
                         Class<T> clazz, boolean cache, String version, OkHttpClientManager.RequestCallback cb) {

        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(requestCode, url, params, clazz, cache, version, cb);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params,
                         Class<T> clazz, boolean cache, String version, OkHttpClientManager.RequestCallback cb,boolean isTrue) {

        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(requestCode, url, params, clazz, cache, version, cb,isTrue);
    }


    // 用于发送JSON格式的数据
    public <T> void postJson(int requestCode, String url, String jsonParams,
                             Class<T> clazz, boolean cache, String version, OkHttpClientManager.RequestCallback cb) {
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostJsonRequest(requestCode, url, jsonParams, clazz, cache, version, cb);
    }
    /**
     * 文件上传请求
     */
    public <T> void postFile(int requestCode, String url, String urlParamName, File file,
                             Class<T> clazz, Map<String, Object> params, boolean cache) {
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequest(requestCode, url, urlParamName, file, params, clazz, this, cache);
    }

    /**
     * 多文件上传请求
     */
    public <T> void postFileList(int requestCode, String url, String urlParamName, File file,File file2,
                                 Class<T> clazz, Map<String, Object> params) {
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequestList(requestCode, url, urlParamName, file, file2, params, clazz, this);
    }
    /**
     * 多文件上传请求
     */
    public <T> void postFileList(int requestCode, String url, String urlParamName, List<File> files,
                                 Class<T> clazz, Map<String, Object> params) {
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequestList(requestCode, url, urlParamName, files, params, clazz, this);
    }
    /**
     * Only hides the loading dialog; subclasses that override this should call super, or the
     * dialog stays up.
     */
    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        this.baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void onFail(int requestCode, Result result) {
        this.baseHandler.sendEmptyMessage(2);

        if (null != result.getErrorMessage() && result.getResponseCode() != 3) {
            result.getResponseCode();
        }
    }

    // 根据id获取view
    public <T> T findView(int id) {
        return (T) findViewById(id);
    }


    // 方便subclass重写
    @OnClick({})
    @Optional
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    @OnClick({R.id.back_img, R.id.dropdown})
    @Optional
    public void back(View view) {
        goFinish();
    }

    /**
     * Back clicks end here, so overriding this changes what back does.
     */
    public void goFinish() {
        finish();
    }

    public void showToast(String text) {
        Global.showToast(text);
    }

    /**
     * Goes through message 4, so it can be called off the UI thread; the toast is centered and
     * shown for a long duration.
     */
    public void toast(String text) {
        baseHandler.obtainMessage(4, text).sendToTarget();
    }

    /**
     * str is not used: any earlier dialog is dismissed, a new one with empty text is built, and it
     * is not shown while the activity is finishing.
     */
    public void showProgressDialog(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPDialog != null) {
                    mPDialog.dismiss();
                }
                mPDialog = new LoadingDialog(BaseMainActivity.this, "");
                mPDialog.initView("");
                mPDialog.setCanceledOnTouchOutside(false);
                if (!BaseMainActivity.this.isFinishing()) {
                    mPDialog.show();
                }
            }
        });
    }

    /**
     * Does nothing on layouts without title_text.
     */
    protected void setPageTitle(String str) {
        TextView tView = findView(R.id.title_text);
        if (tView != null) {
            tView.setText(str);
        }
    }


    /**
     * Affects only mPDialog; dialogs shown by baseHandler need hideLoading or message 2.
     */
    public void dismissProgressDialog() {
        if (mPDialog != null) {
            mPDialog.dismiss();
            mPDialog = null;
        }
    }


    public interface OnDialogClickListener {
        void onConfirm(DialogInterface dialog);
        void onCancel(DialogInterface dialog);
    }

    /**
     * Confirm calls listener.onConfirm when a listener is given; the cancel button has no listener
     * and only closes the dialog.
     */
    public void showDialog(String title, String msg, final OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener!=null){
                    listener.onConfirm(dialog);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        // The dialog is not shown while the activity is finishing.
        if (!this.isFinishing()) {
            builder.create().show();
        }
    }

    public void showDialog(String title, String msg){
        showDialog(title,msg,null);

    }

    /**
     * Uses an empty title and no listener.
     */
    public void showDialog(String msg) {
        showDialog("",msg,null);
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate and ends event delivery to this instance.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation (0); the closing screen slides out with push_right_out.
        overridePendingTransition(0, R.anim.push_right_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //判断程序是否在后台
        if (!isAppOnForeground()) {
            //清理掉之前存储的时间
            clearEnterTime();
            //记录进入后台的时间
            setAppOnBackgroundTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * 程序是否在前台运行
     */
    private boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Matched against processName, so only a process named exactly after the package counts.
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as being in the background.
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

    /**
     * 判断app是否长时间置于后台
     */
    public boolean isLongerThanOneMinute() {
        // Both times are read in seconds. For example, a stored 10:00:00 and a current 10:01:01
        // differ by 61, which gives true; a difference of exactly 60 gives false. No stored time
        // or a parse failure leaves dateStart null, which gives false.
        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date dateEnd = new Date(System.currentTimeMillis());
        Date dateStart = null;
        try {
            if (!getAppOnBackgroundTIme().isEmpty()) {
                // Formatting and re-parsing now drops the milliseconds, so both sides have the
                // same precision as the stored text.
                dateEnd = sdfSource.parse(sdfSource.format(dateEnd));
                dateStart = sdfSource.parse(getAppOnBackgroundTIme());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateStart != null && ((dateEnd.getTime() / 1000) - (dateStart.getTime() / 1000)) > 60) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * commit writes synchronously before returning.
     */
    private void setAppOnBackgroundTime(String time) {
        SharedPreferences sharedPreferences = getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ENTER_BACKGROUND_KEY, time);
        editor.commit();
    }

    /**
     * Returns an empty string when no time was stored or after clearEnterTime.
     */
    private String getAppOnBackgroundTIme() {
        SharedPreferences sharedPreferences = getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        sharedPreferences.edit();
        return sharedPreferences.getString(ENTER_BACKGROUND_KEY, "");
    }

    /**
     * 清除保存的进入后台的时间
     */
    public void clearEnterTime() {
        // Clears the whole preference file, which holds only the background time.
        SharedPreferences sharedPreferences = getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }


    /**
     * A null or empty text is replaced with the default loading text in baseHandler.
     */
    public void showLoading(String text) {
        this.baseHandler.obtainMessage(1, text).sendToTarget();
    }

    /**
     * Same effect as message 2, but runs at once on the calling thread.
     */
    public void hideLoading() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * 处理loading等UI操作
     */
    protected Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://显示loading
                    if (!isShowDialog) {
                        return;
                    }
                    // The dialog is reused while it exists; each show message sets its text again
                    // and calls show.
                    if (progressDialog == null) {
                        progressDialog = new LoadingDialog(BaseMainActivity.this, "正在加载...");
                    }
                    if (!isFinishing()) {
                        // Null, or text that is empty once concatenated, becomes the default
                        // loading text.
                        if (msg.obj == null || "".equals("" + msg.obj)) {
                            msg.obj = "正在加载...";
                        }
                        try {
                            if (progressDialog != null) {
                                progressDialog.initView("" + msg.obj);
                                progressDialog.show();
                            }

                        } catch (Exception e) {
                        }
                    }
                    break;
                case 2://隐藏loading
                    // Nulling after dismiss makes the next show build a new dialog.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    break;
                case 3:
                    // Updates the text only; it does not show the dialog.
                    if (progressDialog != null) {
                        progressDialog.initView("" + msg.obj);
                    }
                    break;
                case 4:
                    Toast toast = Toast.makeText(BaseMainActivity.this, "" + msg.obj, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();


                    break;
                case 5:
                    //自定义吐丝
                    Toast mToast = new Toast(BaseMainActivity.this);

                    View layout = LayoutInflater.from(BaseMainActivity.this).inflate(R.layout.toast_view, null);
                    TextView msgTextView = (TextView) layout.findViewById(R.id.toast_content);
                    ImageView imageView =(ImageView)layout.findViewById(R.id.toast_image);
                    msgTextView.setText(msg.obj + "");
                    // Reads the field at handling time, so set type before posting message 5.
                    if(type == 1){
                        imageView.setBackground(getDrawable(R.drawable.toast_icon_success));
                    }else if(type == 2){
                        imageView.setBackground(getDrawable(R.drawable.toast_icon_warn));
                    }
                    mToast.setView(layout);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.setDuration(Toast.LENGTH_LONG);
                    mToast.show();

                    break;
            }
        }
    };


    /**
     * Subscribes on the main thread to Object, so with EventBus's default event inheritance it
     * receives every posted event and ignores it; subclasses add their own handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) { }

    /**
     * Default is true; override it to keep a screen out of ActivityCollector.
     */
    public boolean canAddCollector() {
        return true;
    }

}
