/*
 * Base fragment that inflates getLayoutRes() once, caches it in mRoot and binds it with
 * ButterKnife. It runs initView, initListener and initData in that order only on that first
 * creation; later onCreateView calls reuse the cached root after detaching it from its old parent.
 * The request helpers send message 1 to baseHandler to show a shared LoadingDialog and pass this
 * fragment to OkHttpClientManager as the callback, and onSuccess and onFail send message 2 to
 * dismiss it. EventBus registration and the ButterKnife binding both last from onCreate to
 * onDestroy, not just as long as the view.
 */
package com.zenrilix.doctorapp.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.LogUtil;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.util.dialog.LoadingDialog;

import sylavo.http.OkHttpClientManager;
import sylavo.http.Result;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * fragment 基类， 所有fragment 需要继承此类并实现相关的方法
 */

public abstract class BaseFragment extends Fragment implements OkHttpClientManager.RequestCallback,IUIOperation {

    /**
     * Cast from getActivity() in onCreate, so the host must be a BaseActivity or the cast throws.
     */
    public BaseActivity mActivity;

    public Unbinder unbinder;
    /**
     * Kept for the fragment's whole life, so bound fields and the state set in initView survive
     * when the view is taken down and shown again.
     */
    public View mRoot;

    protected LoadingDialog progressDialog = null;
    /**
     * Setting this to false makes message 1 skip the loading dialog.
     */
    protected Boolean isShowDialog=true;
    protected Boolean isNeedRequest=true;

    protected Boolean requesting=true;

    protected int type=0;



    @Override
    public void onSuccess(int client, Result result) {
        // Only hides the loading dialog; subclasses that override this should call super.
        baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void onFail(int client, Result result) {
        baseHandler.sendEmptyMessage(2);
    }


    /**
     * Created along with the fragment, on the main thread. The codes match the activity's: 1 show
     * loading, 2 dismiss, 3 change the text, 4 centered toast.
     */
    protected Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isShowDialog) {
                        if (null == progressDialog) {
                            // getContext() and getActivity() are null once the fragment is
                            // detached, so these messages must not run after it leaves its
                            // activity.
                            progressDialog = new LoadingDialog(getContext(),"正在加载...");
                        }
                        if (!getActivity().isFinishing()) {
                            if (msg.obj == null || "".equals("" + msg.obj)) {
                                msg.obj = "正在加载...";
                            }
                            progressDialog.initView("" + msg.obj);
                            progressDialog.show();
                        }
                    }

                    break;
                case 2:
                    if (null != progressDialog) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            // A dialog that exists but is hidden is kept and reused.
                            progressDialog = null;
                        }
                    }
                    break;
                case 3:
                    //update LoadingDialog的内容
                    if (null != progressDialog) {
                        progressDialog.initView(msg.obj+"");
                    }

                    break;
                case 4:
                    // 居中显示toast
                    Toast centerToast = Toast.makeText(getContext(), "" + msg.obj, Toast.LENGTH_LONG);
                    centerToast.setGravity(Gravity.CENTER, 0, 0);
                    centerToast.show();
                    break;

            }
        }
    };

    public <T> void get(int client, String url, Map<String, Object> requestParams, Class<T> clazz) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doGetRequest(client, url, requestParams, clazz, this);
    }

    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz) {
        // Unlike the activity's version, this shortcut does not log (isPrintLog false).
        post(client, url, requestParams, clazz, false, null);
    }


    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz, boolean isPrintLog) {
        post(client, url, requestParams, clazz, isPrintLog, null, this);
    }


    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz, boolean isPrintLog, String cookie) {
        // Routes to postJson, which here sends the map with doPostRequest, the same call the
        // seven-argument post makes.
        postJson(client, url, requestParams, clazz, isPrintLog, cookie, this);
    }


    public <T> void post(int client, String url, Map<String, Object> requestParams, Class<T> clazz, boolean isPrintLog,
                         String cookie, OkHttpClientManager.RequestCallback callback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(client, url, requestParams, clazz, isPrintLog, cookie, callback);
    }

    public <T> void postJson(int client, String url, Map<String, Object> requestParams, Class<T> clazz, boolean isPrintLog,
                             String cookie, OkHttpClientManager.RequestCallback callback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(client, url, requestParams, clazz, isPrintLog, cookie, callback);
    }

    public <T> void postFile(int client, String url, String fileType, File file, Class<T> clazz, Map<String, Object> requestParams) {
        baseHandler.sendEmptyMessage(1);
        // Logging is always off for uploads made from a fragment.
        OkHttpClientManager.getInstance().doPostUploadFileRequest(client, url, fileType, file, requestParams, clazz, this, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
        // Registered in onCreate and released in onDestroy, so the fragment stays registered while
        // its view is off screen.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the XML root are not turned into layout
        // params.
        if (mRoot == null) {
            mRoot = inflater.inflate(getLayoutRes(), null);
            unbinder = ButterKnife.bind(this, mRoot);
            LoginUtils.findButtonAndSetOnClickListener(mRoot, this);


            InquiryCopyUtil.applyToViewTree(mRoot);

            // Runs only on first creation; a reused root skips these calls, so views keep the
            // state they already had.
            initView();
            initListener();
            initData();

        } else {
            // A view can have only one parent, so the cached root is removed from its old
            // container before the fragment system attaches it again.
            unbindWidthParent(mRoot);
        }


        return mRoot;
    }

    // 注销事件信息接收
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Nulling unbinder means a later pass never calls unbind on a cleared binding, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    protected void setPageTitle(String title) {
        // Looks the view up in mRoot, so it only works after onCreateView; it does nothing when
        // the layout has no title_text.
        TextView title_text = findView(R.id.title_text);
        if (title_text != null) {
            title_text.setText(title);
        }
    }

    /**
     * 将已存在的 rootview 从其父布局中移除，绑定关系保留到 onDestroy
     * @param rootView
     */
    public void unbindWidthParent(View rootView){
        ViewGroup vg = (ViewGroup) rootView.getParent();
        // A null parent means the root is not attached, so nothing is removed.
        if(vg!=null){
            LogUtil.e("removeView","unbindWidthParent");
           vg.removeView(rootView);
           // Bound fields stay valid on the reused root; they are released in onDestroy.
        }
    }

    public  void  showLoading(String msg){
        // A null or empty msg falls back to the default loading text.
        baseHandler.obtainMessage(1, msg).sendToTarget();
    }

    public  void  hideLoading(){
        // Runs at once rather than through the handler, so it must be called on the main thread.
        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    public <T> T findView(int id) {
        // mRoot is null before the first onCreateView, so this throws if called earlier; the cast
        // is unchecked.
        return (T) mRoot.findViewById(id);
    }

    public void showToast(String msg) {
        Global.showToast(msg);
    }

    public void toast(String message) {
        // Sent as message 4 so it can be called from worker threads; the fragment must still be
        // attached when it runs, since getContext() supplies the toast's context.
        baseHandler.obtainMessage(4, message).sendToTarget();
    }





}
