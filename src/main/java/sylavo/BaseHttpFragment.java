/*
 * Base fragment that sends HTTP requests through OkHttpClientManager and drives a loading dialog
 * and toasts by posting numbered messages to baseHandler. Each request method sends message 1 to
 * show the dialog before passing the call to the manager. The onSuccess and onFail in this class
 * send message 2 to hide it. The toast methods post messages 4 and 5, so the dialog and toast work
 * runs on the handler's thread. The shared Toast and its last text are static, so all fragments
 * share them.
 */
package sylavo;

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

public class BaseHttpFragment extends BaseFragment implements OkHttpClientManager.RequestCallback,MvpView {
    /**
     * Message 1 shows the dialog only while this is true. Message 2 sets it back to true, so
     * setting it false suppresses the dialog for one loading cycle only.
     */
    protected Boolean isShowDialog = true;
    protected Boolean isNeedRequest = true;
    protected Boolean requesting = true;
    protected LoadingDialog progressDialog = null;
    /**
     * Written by toast(content, type) and read when message 5 runs: 1 picks the success icon, 2
     * the warning icon, and any other value sets no icon.
     */
    protected int type = 0;
    public <T> void get(int requestCode, String url, Map<String, Object> params, Class<T> clazz) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doGetRequest(requestCode, url, params, clazz, this);
    }

    /* 简单Post请求 */
    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz) {
        // A simple post has isMap false and no list key.
        post(requestCode, url, params, clazz, false, null);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isMap) {
        post(requestCode, url, params, clazz, isMap, null, this);
    }

    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isMap, String listKey) {
        // The six-argument post goes through postJson, which makes the same doPostRequest call as
        // the seven-argument post.
        postJson(requestCode, url, params, clazz, isMap, listKey, this);
    }

    /**
     * Only this class's onSuccess and onFail send message 2, so a different callback leaves the
     * dialog open unless it calls hideLoading.
     */
    public <T> void post(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isMap, String listKey, OkHttpClientManager.RequestCallback callback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(requestCode, url, params, clazz, isMap, listKey, callback);
    }

    /* 简单Post请求 */
    public <T> void postJson(int requestCode, String url, Map<String, Object> params, Class<T> clazz, boolean isMap, String listKey, OkHttpClientManager.RequestCallback callback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(requestCode, url, params, clazz, isMap, listKey, callback);
    }

    /* 上传 */
    public <T> void postFile(int requestCode, String url, String file, File imageFile, Class<T> clazz, Map<String, Object> params) {
        baseHandler.sendEmptyMessage(1);
        // The manager receives this fragment as the callback and false as its last flag.
        OkHttpClientManager.getInstance().doPostUploadFileRequest(requestCode, url, file, imageFile, params, clazz, this, false);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        // Subclasses that override this must call super, or the dialog is never dismissed.
        baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void onFail(int requestCode, Result result) {
        baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void toast(String content) {
        this.baseHandler.obtainMessage(4, content).sendToTarget();
    }

    @Override
    public void toast(String content, int type) {
        // Stored before the message is posted so that the handler reads it when building the
        // custom toast.
        this.type = type;
        this.baseHandler.obtainMessage(5, content).sendToTarget();
    }

    @Override
    public void onError(int requestCode, Object... objs) {
        if (objs == null) return;
        // Only the first element is shown; any further elements are ignored.
        toast("" + objs[0]);
    }

    @Override
    public void showLoading(String msg) {
        // The text becomes msg.obj, so message 1 writes it into the dialog before showing it.
        baseHandler.obtainMessage(1, msg).sendToTarget();
    }

    @Override
    public void hideLoading() {
        baseHandler.sendEmptyMessage(2);
    }

    /**
     * These fields are static, so all fragments share one Toast and its last text. The Toast keeps
     * the application context.
     */
    private static Toast toast;
    private static long lastToastTime = 0;
    private static long toastTime = 0;
    private static String oldMsg;
    /**
     * Handler with no Looper, bound to the thread that builds the fragment. Codes: 1 shows the
     * dialog, 2 hides it, 3 changes its text, 4 shows the shared toast, 5 shows a custom centred
     * toast.
     */
    protected Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isShowDialog) {
                        // The dialog is created lazily once and then reused, and only when an
                        // activity is attached.
                        if (progressDialog == null && getActivity() != null) {
                            progressDialog = new LoadingDialog(getActivity(), "正在加载...");
                            progressDialog.setCanceledOnTouchOutside(false);
                        }
                        // No dialog is shown for an activity that is finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (msg.obj != null) {
                                progressDialog.initView(msg.obj + "");
                            }
                            progressDialog.show();
                        }
                    }
                    break;
                case 2:
                    // Resets the flag so the next request shows the dialog again.
                    isShowDialog = true;
                    if(progressDialog != null){
                        if (progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }
                    break;
                case 3:
                    if (progressDialog != null) {
                        // Updates the text without showing the dialog. Nothing in this class sends
                        // message 3.
                        progressDialog.initView(msg.obj + "");
                    }
                    break;

                case 4:
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (toast == null) {
                            // Built with the application context. oldMsg is not set here, so the
                            // next message always takes the setText branch, even if its text is
                            // the same.
                            toast = Toast.makeText(getActivity().getApplicationContext(), "" + msg.obj, Toast.LENGTH_SHORT);
                            toast.show();
                            lastToastTime = System.currentTimeMillis();
                        } else {
                            toastTime = System.currentTimeMillis();
                            //内容相同时重新显示同一个Toast
                            if (msg.obj.equals(oldMsg)) {
                                // Same text is shown again only if time has moved on. For example,
                                // lastToastTime 1000 and toastTime 1000 in the same millisecond
                                // skips the show.
                                if (toastTime - lastToastTime > 0) {
                                    toast.show();
                                }
                            } else {
                                oldMsg = msg.obj + "";
                                toast.setText(msg.obj + "");
                                toast.show();
                            }
                        }
                        lastToastTime = toastTime;
                    }
                    break;
                case 5:
                    if (getActivity() == null) break;
                    // A local Toast that hides the static one. Each message 5 inflates a fresh
                    // view and shows it centred, for the long duration.
                    Toast toast = new Toast(getActivity());
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View view_toast = inflater.inflate(R.layout.toast_view, null);
                    TextView text = (TextView) view_toast.findViewById(R.id.toast_content);
                    ImageView image = (ImageView) view_toast.findViewById(R.id.toast_image);
                    text.setText(msg.obj + "");
                    if (type == 1) {
                        image.setBackground(getActivity().getDrawable(R.drawable.toast_icon_success));
                    } else if (type == 2) {
                        image.setBackground(getActivity().getDrawable(R.drawable.toast_icon_warn));
                    }
                    toast.setView(view_toast);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                    break;
            }
        }
    };
}
