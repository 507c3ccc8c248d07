/*
 * Base activity for screens that call the server. Each request method raises the loading dialog
 * before handing the call to the shared OkHttpClientManager, and the default onSuccess and onFail
 * hide it again. Every dialog and toast change is posted to baseHandler instead of touching views
 * directly, so a request callback or presenter can ask for one from any thread and the changes run
 * in order on the thread that built the activity. isShowDialog lets a subclass skip the dialog for
 * one request, and hiding turns it back on. onDestroy drops queued messages and closes the dialog.
 */
package sylavo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrilix.doctorapp.R;

import sylavo.dialog.LoadingDialog;
import sylavo.http.OkHttpClientManager;
import sylavo.http.Result;
import sylavo.mvp.MvpView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Activity side of the base library's HTTP screens (the counterpart of BaseHttpFragment): sends
 * requests through OkHttpClientManager, shows a loading dialog while one runs and shows toasts.
 * Dialog and toast changes go through baseHandler: 1 show the dialog (obj = its text), 2 hide it,
 * 3 set its text, 4 plain toast, 5 toast with the icon chosen by type (1 success, 2 warning).
 */
public class BaseHttpActivity extends BasePermissionActivity implements OkHttpClientManager.RequestCallback, MvpView {
    /**
     * Read when message 1 arrives. Set it false before a request to run that request without the
     * dialog. Message 2 sets it back to true, so the setting lasts only until the next hide.
     */
    protected Boolean isShowDialog = true;
    protected Boolean isNeedRequest = true;
    protected Boolean requesting = true;
    /**
     * Created on the first message 1 and reused afterwards, so text set by showLoading or message
     * 3 stays on the dialog for later requests.
     */
    protected LoadingDialog progressDialog = null;
    /**
     * Icon choice for the next message 5. toast(content, type) stores it before posting, and the
     * handler reads it only when the message runs.
     */
    protected int type = 0;

    public <T> void get(int requestCode, String url, Map<String, Object> params, Class<T> clazz) {
        // No text is attached, so the dialog keeps the text it last showed, which is the default
        // loading text the first time.
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doGetRequest(requestCode, url, params, clazz, this);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz) {
        post(requestCode, url, params, clazz, false, null);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isMap) {
        post(requestCode, url, params, clazz, isMap, null, this);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isMap, String listKey) {
        post(requestCode, url, params, clazz, isMap, listKey, this);
    }

    /**
     * All post overloads end here, and the shorter ones pass this activity as the callback. When
     * another callback is given, the dialog raised below closes only if that callback calls
     * hideLoading or this class's onSuccess or onFail.
     */
    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isMap, String listKey, OkHttpClientManager.RequestCallback callback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(requestCode, url, params, clazz, isMap, listKey, callback);
    }

    public <T> void postFile(int requestCode, String url, String file, File imageFile, Class<T> clazz, Map<String, Object> params) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostUploadFileRequest(requestCode, url, file, imageFile, params, clazz, this, false);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        // Hides the dialog whatever the result. An override that calls neither super nor
        // hideLoading leaves the dialog up.
        baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void onFail(int requestCode, Result result) {
        baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void showLoading(String msg) {
        baseHandler.obtainMessage(1, msg).sendToTarget();
    }

    @Override
    public void hideLoading() {
        baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void toast(String content) {
        baseHandler.obtainMessage(4, content).sendToTarget();
    }

    @Override
    public void toast(String content, int type) {
        this.type = type;
        baseHandler.obtainMessage(5, content).sendToTarget();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onError(int requestCode, Object... objs) {
        // Nothing is shown when no details come. Otherwise only the first object is toasted,
        // turned to text by concatenation, so a null shows as "null".
        if (objs == null || objs.length == 0) return;
        toast("" + objs[0]);
    }

    @Override
    protected void onDestroy() {
        // Queued messages are dropped first so none can reopen the dialog or show a toast after
        // the activity is gone. An open dialog is dismissed before super.onDestroy because a
        // dialog left showing leaks its window.
        baseHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    protected Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // isFinishing keeps a dialog from being attached to an activity that is
                    // closing.
                    if (isShowDialog && !isFinishing()) {
                        if (progressDialog == null) {
                            progressDialog = new LoadingDialog(BaseHttpActivity.this, "正在加载...");
                            progressDialog.setCanceledOnTouchOutside(false);
                        }
                        if (msg.obj != null) {
                            progressDialog.initView(msg.obj + "");
                        }
                        progressDialog.show();
                    }
                    break;
                case 2:
                    isShowDialog = true;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                case 3:
                    // Message 3 only changes the text of a dialog that already exists. It neither
                    // creates nor shows one.
                    if (progressDialog != null) {
                        progressDialog.initView(msg.obj + "");
                    }
                    break;
                case 4:
                    if (!isFinishing()) {
                        Toast.makeText(BaseHttpActivity.this, "" + msg.obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    Toast toast = new Toast(BaseHttpActivity.this);
                    View view = LayoutInflater.from(BaseHttpActivity.this).inflate(R.layout.toast_view, null);
                    TextView text = view.findViewById(R.id.toast_content);
                    ImageView image = view.findViewById(R.id.toast_image);
                    text.setText(msg.obj + "");
                    // Any type other than 1 or 2 sets no icon here, so the custom toast shows just
                    // its text.
                    if (type == 1) {
                        image.setBackground(getDrawable(R.drawable.toast_icon_success));
                    } else if (type == 2) {
                        image.setBackground(getDrawable(R.drawable.toast_icon_warn));
                    }
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                    break;
            }
        }
    };
}
