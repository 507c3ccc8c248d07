/*
 * Adds a shared loading dialog and toasts driven by handler messages, plus request helpers that go
 * through the OkHttpClientManager singleton with this fragment as the default callback. Each
 * request first posts message 1 to show the dialog, and onSuccess and onFail post message 2 to
 * dismiss it. The content view is inflated and set up through initView, initListener and initData
 * once per instance, then reused and rebound on later view creations. EventBus registration spans
 * onCreate to onDestroy, and onDestroy drops queued messages before closing the dialog.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.LogUtil;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.util.dialog.LoadingDialog;

import sylavo.http.OkHttpClientManager;
import sylavo.http.Result;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragmentMainNew extends Fragment implements OkHttpClientManager.RequestCallback, IUIOperation {

    protected LoadingDialog progressDialog = null;

    public View mRoot;

    /**
     * When false, message 1 is ignored, so neither requests nor showLoading show a dialog; hiding
     * still works.
     */
    protected Boolean isShowDialog = true;

    protected int type = 0;

    /**
     * Built without an explicit Looper, so it handles messages on the thread that constructed the
     * fragment; the codes are 1 show, 2 dismiss, 3 change text, 4 centered long toast.
     */
    protected Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    //显示等待框
                    if (isShowDialog) {
                        FragmentActivity activity = getActivity();
                        // Showing a dialog needs a live activity window, so a detached fragment or
                        // a finishing activity skips it.
                        if (activity != null && !activity.isFinishing() && isAdded()) {
                            try {
                                if (progressDialog == null) {
                                    progressDialog = new LoadingDialog(activity ,"正在加载...");
                                }

                                if (msg.obj == null || "".equals(msg.obj + "")) {
                                    msg.obj = "正在加载...";
                                }

                                // Only one dialog is shown at a time: a request made while it is
                                // visible neither stacks another dialog nor changes its text.
                                if (progressDialog != null && !progressDialog.isShowing()) {
                                    progressDialog.initView("" + msg.obj);
                                    progressDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.e("BaseFragmentMainNew", "show loading failed: " + e.getMessage());
                            }
                        }
                    }
                    break;
                case 2:
                    //隐藏等待框
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        LogUtil.e("BaseFragmentMainNew", "dismiss loading failed: " + e.getMessage());
                    } finally {
                        // Clearing the reference makes the next show build a fresh dialog for
                        // whatever activity is attached then.
                        progressDialog = null;
                    }
                    break;
                case 3:
                    if (progressDialog != null) {
                        progressDialog.initView("" + msg.obj);
                    }
                    break;
                case 4:
                    // Check if fragment is added to an activity and the activity context is valid
                    try {
                        if (isAdded() && getContext() != null) {
                            Toast toast = Toast.makeText(getContext(), "" + msg.obj, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    public <T> void get(int what, String url, Map<String, Object> params, final Class<T> clazz) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doGetRequest(what, url, params, clazz, this);
    }

    public <T> void post(int what, String url, Map<String, Object> params, Class<T> clazz) {
        // Defaults to form posting with no header; this chain and the five-argument form end in
        // the same steps: send message 1, then call doPostRequest with the given callback.
        post(what, url, params, clazz, false, null);
    }

    public <T> void post(int what, String url, Map<String, Object> params, Class<T> clazz, boolean isJson) {
        post(what, url, params, clazz, isJson, null, this);
    }

    public <T> void post(int what, String url, Map<String, Object> params, Class<T> clazz, boolean isJson, String header) {
        postJson(what, url, params, clazz, isJson, header, this);
    }

    public <T> void post(int what, String url, Map<String, Object> params, Class<T> clazz, boolean isJson, String header,OkHttpClientManager.RequestCallback requestCallback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(what, url, params, clazz, isJson, header, requestCallback);
    }

    public <T> void postJson(int what, String url, Map<String, Object> params, Class<T> clazz, boolean isJson, String header,OkHttpClientManager.RequestCallback requestCallback) {
        baseHandler.sendEmptyMessage(1);
        OkHttpClientManager.getInstance().doPostRequest(what, url, params, clazz, isJson, header, requestCallback);
    }

    @Override
    public void onSuccess(int what, Result result) {
        baseHandler.sendEmptyMessage(2);
    }

    @Override
    public void onFail(int what, Result result) {
        baseHandler.sendEmptyMessage(2);
    }

    public Unbinder unbinder;         //ButterKnife初始化
    public BaseMainActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host activity is a BaseMainActivity.
        mActivity = (BaseMainActivity) getActivity();

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    public void showLoading(String message) {
        // Goes through the handler, so it can be called from any thread and still honours
        // isShowDialog.
        baseHandler.obtainMessage(1, message).sendToTarget();
    }

    public void hideLoading() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("BaseFragmentMainNew", "hide loading failed: " + e.getMessage());
        } finally {
            progressDialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot == null) {
            // With a null parent, the layout parameters of the layout's root element are not
            // applied.
            mRoot = inflater.inflate(getLayoutRes(), null);
            unbinder = ButterKnife.bind(this, mRoot);

            LoginUtils.findButtonAndSetOnClickListener(mRoot, this);

            InquiryCopyUtil.applyToViewTree(mRoot);

            // These set-up calls run only on first inflation; a reused view keeps its state and
            // gets none of them again.
            initView();
            initListener();
            initData();

        }else{
            unbindWidthParent(mRoot);
        }
        return mRoot;
    }

    public void unbindWidthParent(View view){
        ViewGroup vp = (ViewGroup) view.getParent();
        if(vp != null){
            LogUtil.e("removeView","unbindWidthParent");
            vp.removeView(view);
            unbinder.unbind();
            unbinder = ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroy() {
        // Removing queued messages first stops a pending show message from opening a dialog after
        // destruction.
        baseHandler.removeCallbacksAndMessages(null);
        hideLoading();
        super.onDestroy();
        EventBus.getDefault().unregister(this);         //解绑EventBus
    }

    /**
     * 设置页面标题
     */
    protected void setPageTitle(final String str) {
        TextView tvTitle = findView(R.id.title_text);
        if (tvTitle != null) tvTitle.setText(str);
    }

    /**
     * 通过ID查找控件，返回View
     *
     * @param id 控件ID
     * @param <T>
     * @return View
     */
    public <T> T findView(int id) {
        // Unchecked cast: a wrong type argument fails with ClassCastException where the result is
        // assigned, and mRoot must already be inflated.
        return (T) mRoot.findViewById(id);
    }

    /**
     * toast
     *
     * @param text
     */
    public void showToast(String text) {
        Global.showToast(text);
    }

    public void toast(String text) {
        // Unlike showToast, this posts message 4, so it works off the main thread and shows a
        // centered long toast only while the fragment is added.
        baseHandler.obtainMessage(4, text).sendToTarget();
    }

    @Override
    public void onClick(View v) {
    }
}
