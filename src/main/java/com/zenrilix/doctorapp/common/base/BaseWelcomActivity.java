/*
 * Serves as the base activity for the app's screens. onCreate sets the content view, binds views,
 * registers the activity and EventBus, then runs the subclass hooks initView, initListener and
 * initData. Every network helper first posts code 1 to baseHandler to show a loading dialog, then
 * hands the request to OkHttpClientManager, usually with this activity as callback. onSuccess and
 * onFail post code 2 to dismiss that dialog. onStop stores the time the app left the foreground in
 * shared preferences, which isLongerThanOneMinute reads back, and login, logout and the
 * IMLoginEvent alert handle IM sign-in state.
 */
package com.zenrilix.doctorapp.common.base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.ActivityCollector;
import com.zenrilix.doctorapp.common.util.Utils;
import com.zenrilix.doctorapp.common.widget.CustomDialog.AlertView;
import com.zenrilix.doctorapp.event.IMLoginEvent;
import com.zenrilix.doctorapp.im.UserInfo;
import com.zenrilix.doctorapp.im.thirdpush.OfflineMessageDispatcher;
import com.zenrilix.doctorapp.ui.login.LoginActivity;
import com.zenrilix.doctorapp.util.dialog.LoadingDialog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import sylavo.http.OkHttpClientManager;
import sylavo.http.Result;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWelcomActivity extends AppCompatActivity implements OkHttpClientManager.RequestCallback, IUIOperation {
    /**
     * Key and preferences file under which onStop stores the background time; clearEnterTime wipes
     * the whole file.
     */
    private static final String ENTER_BACKGROUND_KEY = "AppOnBackGround";
    private static final String FILE_NAME = "App_Enter_Background_Time";
    /**
     * Set to this in onCreate, so anonymous callbacks can reach the activity.
     */
    public BaseWelcomActivity mActivity;
    public Context mContext;
    private ProgressDialog mPDialog;
    private Unbinder unbinder;
    protected LoadingDialog progressDialog = null;
    /**
     * Gates code 1 in baseHandler: when false, no loading dialog is created or shown. This field
     * is separate from the isShowDialog argument that the request helpers pass to
     * OkHttpClientManager.
     */
    protected Boolean isShowDialog = true;
    /**
     * Picks the icon for code 5 toasts: 1 gives the success icon, 2 the warning icon, and any
     * other value leaves the image unset.
     */
    protected int type = 0;
    /**
     * Main-thread handler that drives the shared loading dialog and toasts by msg.what. Code 1
     * shows progressDialog, 2 dismisses and drops it, 3 changes its text, 4 shows a plain centered
     * long toast of msg.obj, and 5 shows the custom toast layout; other codes do nothing. Requests
     * post 1 and responses post 2, so the two must pair up for the dialog to close.
     */
    protected Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                Toast toast = new Toast(BaseWelcomActivity.this);
                                View v = LayoutInflater.from(BaseWelcomActivity.this).inflate(R.layout.toast_view, null);
                                TextView t = (TextView) v.findViewById(R.id.toast_content);
                                ImageView image = (ImageView) v.findViewById(R.id.toast_image);
                                // msg.obj is concatenated with an empty string, so any object, or
                                // null, becomes text.
                                t.setText(msg.obj + "");
                                if (BaseWelcomActivity.this.type == 1) {
                                    image.setBackground(BaseWelcomActivity.this.getDrawable(R.drawable.toast_icon_success));
                                } else if (BaseWelcomActivity.this.type == 2) {
                                    image.setBackground(BaseWelcomActivity.this.getDrawable(R.drawable.toast_icon_warn));
                                }
                                toast.setView(v);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.show();
                                return;
                            }
                            return;
                        }
                        Toast normalToast = Toast.makeText(BaseWelcomActivity.this, msg.obj + "", Toast.LENGTH_LONG);
                        normalToast.setGravity(Gravity.CENTER, 0, 0);
                        normalToast.show();
                        return;
                    } else if (BaseWelcomActivity.this.progressDialog != null) {
                        BaseWelcomActivity.this.progressDialog.initView(msg.obj + "");
                        return;
                    } else {
                        return;
                    }
                } else if (BaseWelcomActivity.this.progressDialog != null && BaseWelcomActivity.this.progressDialog.isShowing()) {
                    BaseWelcomActivity.this.progressDialog.dismiss();
                    BaseWelcomActivity.this.progressDialog = null;
                    return;
                } else {
                    return;
                }
            }
            // Code 1 creates the dialog lazily and reuses it until code 2 clears it.
            if (BaseWelcomActivity.this.isShowDialog) {
                if (BaseWelcomActivity.this.progressDialog == null) {
                    BaseWelcomActivity.this.progressDialog = new LoadingDialog(BaseWelcomActivity.this, "正在加载...");
                }
                // Nothing is shown while the activity is finishing. A null or empty obj falls back
                // to the default loading text.
                if (!BaseWelcomActivity.this.isFinishing()) {
                    if (msg.obj == null || "".equals(msg.obj + "")) {
                        msg.obj = "正在加载...";
                    }
                    BaseWelcomActivity.this.progressDialog.initView(msg.obj + "");
                    BaseWelcomActivity.this.progressDialog.show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(1);
        setRequestedOrientation(1);
        // getLayoutRes comes from the subclass. The layout must be in place before
        // ButterKnife.bind and the button scan below look up views.
        setContentView(getLayoutRes());
        this.mActivity = this;
        this.mContext = this;
        // Registration is controlled by the canAddCollector hook.
        if (canAddCollector()) {
            ActivityCollector.addActivity(this);
        }
        // The Unbinder is kept so onDestroy can release the listeners the binder set.
        this.unbinder = ButterKnife.bind(this);
        // Scans the content root for buttons and points their clicks at this activity's onClick.
        Utils.findButtonAndSetOnClickListener(findViewById(android.R.id.content), this);
        MyApplication.getInstance().AddActivity(this);
        // The subclass hooks run after binding so they see bound views. EventBus is registered
        // only after they finish, so no event arrives during setup.
        initView();
        initListener();
        initData();
        EventBus.getDefault().register(this);
    }

    /**
     * The subscriber takes Object, so EventBus delivers posted events of any type here on the main
     * thread. Only IMLoginEvent acts, by showing the forced-offline alert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof IMLoginEvent) {
            showExitIMAlertView();
        }
    }

    /**
     * Casts to whatever type the caller assigns. A wrong type fails with ClassCastException at the
     * call site, and a missing id yields null.
     */
    public <T> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * The view binder wires back_img and dropdown to this method. It finishes through goFinish,
     * which subclasses can override.
     */
    public void back(View view) {
        goFinish();
    }

    public void goFinish() {
        finish();
    }

    public void showToast(String msg) {
        Global.showToast(msg);
    }

    /**
     * Separate from the LoadingDialog in baseHandler. It runs on the UI thread, so callers on
     * other threads can use it. Any earlier dialog is dismissed first, so only one remains. The
     * new dialog is stored even when the activity is finishing and it is not shown.
     */
    public void showProgressDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BaseWelcomActivity.this.mPDialog != null) {
                    BaseWelcomActivity.this.mPDialog.dismiss();
                }
                BaseWelcomActivity.this.mPDialog = new ProgressDialog(BaseWelcomActivity.this);
                BaseWelcomActivity.this.mPDialog.setMessage(msg);
                BaseWelcomActivity.this.mPDialog.setCanceledOnTouchOutside(false);
                if (!BaseWelcomActivity.this.isFinishing()) {
                    BaseWelcomActivity.this.mPDialog.show();
                }
            }
        });
    }

    protected void setPageTitle(String title) {
        TextView titleView = (TextView) findView(R.id.title_text);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void dismissProgressDialog() {
        // Copies the field to a local before the null check, then clears the field, so repeated
        // calls do nothing.
        ProgressDialog progressDialog = this.mPDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            this.mPDialog = null;
        }
    }

    /**
     * Only the positive button reaches the listener, through onConfirm. The negative button has no
     * listener and just closes the dialog. Nothing is shown while the activity is finishing.
     */
    public void showDialog(String title, String message, final OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                OnDialogClickListener onDialogClickListener = listener;
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirm(dialogInterface);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    public void showDialog(String title, String message) {
        showDialog(title, message, null);
    }

    public void showDialog(String message) {
        showDialog("", message, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws if called twice, so this relies on onDestroy running once per onCreate.
        this.unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Dropping every queued message stops a pending code 1 or 2 from touching the dialog after
        // the activity is gone.
        this.baseHandler.removeCallbacksAndMessages(null);
        // Both loading dialogs are closed so no dialog window outlives the activity.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the exit animation after the default back handling.
        overridePendingTransition(0, R.anim.push_right_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The time is recorded only when isAppOnForeground finds no foreground process for this
        // package.
        if (!isAppOnForeground()) {
            // The file is cleared before the new time is written. commit writes synchronously, so
            // the value is stored before onStop returns.
            clearEnterTime();
            setAppOnBackgroundTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Compares each running process name with the package name and requires IMPORTANCE_FOREGROUND.
     * A null process list counts as background.
     */
    private boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        Iterator<ActivityManager.RunningAppProcessInfo> it = appProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcess = it.next();
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the current time with the stored background time at one-second precision. Returns
     * false when nothing is stored or the stored string fails to parse.
     */
    public boolean isLongerThanOneMinute() {
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date nowTime = new Date(System.currentTimeMillis());
        Date backTime = null;
        try {
            if (!getAppOnBackgroundTIme().isEmpty()) {
                // Formatting and then parsing the current time drops its milliseconds, matching
                // the second precision of the stored string.
                Date nowTime2 = simpleFormatter.parse(simpleFormatter.format(nowTime));
                Date backTime2 = simpleFormatter.parse(getAppOnBackgroundTIme());
                nowTime = nowTime2;
                backTime = backTime2;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both times are cut to whole seconds before subtracting. Example: stored 10:00:00 and now
        // 10:01:30 gives 90 > 60, so true. Exactly 60 seconds gives false.
        return backTime != null && (nowTime.getTime() / 1000) - (backTime.getTime() / 1000) > 60;
    }

    private void setAppOnBackgroundTime(String time) {
        SharedPreferences.Editor editor = getSharedPreferences(FILE_NAME, MODE_PRIVATE).edit();
        editor.putString(ENTER_BACKGROUND_KEY, time);
        editor.commit();
    }

    private String getAppOnBackgroundTIme() {
        SharedPreferences prefer = getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefer.edit();
        // Returns an empty string when nothing is stored, which isLongerThanOneMinute treats as no
        // record.
        return prefer.getString(ENTER_BACKGROUND_KEY, "");
    }

    public void clearEnterTime() {
        SharedPreferences.Editor editor1 = getSharedPreferences(FILE_NAME, MODE_PRIVATE).edit();
        // Removes every key in the file, not only ENTER_BACKGROUND_KEY.
        editor1.clear();
        editor1.commit();
    }

    public void login() {
        // Does nothing unless MyApplication holds both userSig and userId.
        if (TextUtils.isEmpty(MyApplication.userSig) || TextUtils.isEmpty(MyApplication.userId)) {
            return;
        }
        // When V2TIMManager reports status 1, the SDK login is skipped. Only a pending offline
        // message in the launch intent is redirected.
        if (V2TIMManager.getInstance().getLoginStatus() == 1) {
            OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
            if (bean != null) {
                OfflineMessageDispatcher.redirect(bean);
                return;
            }
            return;
        }
        // Otherwise TUIKit.login runs. On success it enables auto-login and does the same
        // offline-message redirect.
        TUIKit.login(MyApplication.userId, MyApplication.userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                UserInfo.getInstance().setAutoLogin(true);
                OfflineMessageBean bean2 = OfflineMessageDispatcher.parseOfflineMessage(BaseWelcomActivity.this.getIntent());
                if (bean2 != null) {
                    OfflineMessageDispatcher.redirect(bean2);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The failure toast and Utils.logOut are posted through runOnUiThread, so they run
                // on the UI thread whichever thread delivers the error.
                BaseWelcomActivity.this.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("登录失败");
                        Utils.logOut(BaseWelcomActivity.this.mContext);
                    }
                });
            }
        });
    }

    /**
     * Clears the stored token and the auto-login flag, then opens LoginActivity with the register
     * argument. This activity itself is not finished here.
     */
    public void logout() {
        UserInfo.getInstance().setToken("");
        UserInfo.getInstance().setAutoLogin(false);
        startActivity(LoginActivity.newIntent(this, "register"));
    }

    private void showExitIMAlertView() {
        AlertView.Builder builder = new AlertView.Builder(this);
        builder.setTitle("下线通知");
        builder.setMessage("您的帐号于另一台手机上登录。如果不是本人操作，请尽快修改密码！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Utils.logOut(BaseWelcomActivity.this.mContext);
            }
        });
        AlertView alertView = builder.create();
        // The alert is not cancelable, so the only way out is its button, which dismisses it and
        // calls Utils.logOut.
        alertView.setCancelable(false);
        alertView.show();
    }

    public <T> void get(int requestCode, String url, Map<String, Object> map, Class<T> clazz) {
        // Each request helper posts code 1 before sending, so the loading dialog appears when
        // isShowDialog is true. The matching code 2 comes from onSuccess or onFail.
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doGetRequest(requestCode, url, map, clazz, this);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz) {
        // The map overload defaults isShowDialog to true, while the list and map-of-lists
        // overloads default it to false.
        post(requestCode, url, params, clazz, true, null);
    }

    public <T> void post(int requestCode, String url, List<Map<String, Object>> params, Class<T> clazz) {
        post(requestCode, url, params, clazz, false, null);
    }

    public <T> void postToList(int requestCode, String url, Map<String, List<Object>> params, Class<T> clazz) {
        postToList(requestCode, url, params, clazz, false, null);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isShowDialog) {
        post(requestCode, url, params, clazz, isShowDialog, null, this);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isShowDialog, boolean json) {
        post(requestCode, url, params, clazz, isShowDialog, null, this, json);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isShowDialog, String msg) {
        post(requestCode, url, params, clazz, isShowDialog, msg, this);
    }

    public <T> void post(int requestCode, String url, List<Map<String, Object>> params, Class<T> clazz, boolean isShowDialog, String msg) {
        // The list body is serialized with Gson and posted as a JSON string through postJson.
        String json = new Gson().toJson(params);
        postJson(requestCode, url, json, clazz, isShowDialog, msg, this);
    }

    public <T> void postToList(int requestCode, String url, Map<String, List<Object>> params, Class<T> clazz, boolean isShowDialog, String msg) {
        // The map-of-lists body is serialized the same way and sent through postJson.
        String json = new Gson().toJson(params);
        postJson(requestCode, url, json, clazz, isShowDialog, msg, this);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isShowDialog, String msg, OkHttpClientManager.RequestCallback requestCallback) {
        // Code 1 is posted even when requestCallback is another object. This class posts code 2
        // only from its own onSuccess and onFail.
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(requestCode, url, params, clazz, isShowDialog, msg, requestCallback);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isShowDialog, String msg, OkHttpClientManager.RequestCallback requestCallback, boolean json) {
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(requestCode, url, params, clazz, isShowDialog, msg, requestCallback, json);
    }

    public <T> void postJson(int requestCode, String url, String body, Class<T> clazz, boolean isShowDialog, String msg, OkHttpClientManager.RequestCallback requestCallback) {
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostJsonRequest(requestCode, url, body, clazz, isShowDialog, msg, requestCallback);
    }

    public <T> void postFile(int requestCode, String url, String fileType, File file, Class<T> clazz, Map<String, Object> map, boolean isShowDialog) {
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequest(requestCode, url, fileType, file, map, clazz, this, isShowDialog);
    }

    /**
     * Uploads two files in one request along with the map fields, always with this activity as
     * callback.
     */
    public <T> void postFileList(int requestCode, String url, String fileType, File credentialsFrontFile, File accountFrontFile, Class<T> clazz, Map<String, Object> map) {
        this.baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequestList(requestCode, url, fileType, credentialsFrontFile, accountFrontFile, map, clazz, this);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        this.baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void onFail(int requestCode, Result result) {
        // Dismisses the dialog, then shows a network-error toast unless the error message is null
        // or the response code is 3 or 203.
        this.baseHandler.sendEmptyMessage(2);
        if (result.getErrorMessage() != null && result.getResponseCode() != 3 && result.getResponseCode() != 203) {
            showToast("网络异常");
        }
    }

    /**
     * An override returning false keeps the activity out of ActivityCollector; onCreate checks
     * this once.
     */
    public boolean canAddCollector() {
        return true;
    }

    /**
     * Callback for showDialog, which only ever calls onConfirm.
     */
    public interface OnDialogClickListener {
        void onCancel(DialogInterface dialogInterface);

        void onConfirm(DialogInterface dialogInterface);
    }
}
