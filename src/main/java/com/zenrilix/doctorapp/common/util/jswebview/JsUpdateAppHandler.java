/*
 * Answers the page's checkVersionUpdate request by asking the server for the app's version status
 * through RetrofitManager, with the request passed through the NetworkScheduler transformer.
 * handleJs casts the web view's context to WebViewActivity and hands it to checkVersion. A result
 * of type 2 or 3 opens an update dialog, any other result shows a short toast, and failures are
 * only logged.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.patient.CheckAppUpdateBean;
import com.zenrilix.doctorapp.ui.dialog.UpdateAppDialog;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

/**
 * H5 调取更新APP，检查版本更新
 */
public class JsUpdateAppHandler implements JsHandler {

    @Override
    public void handleJs(WebView webView, JSONObject object) {
        // The cast requires the web view to sit inside a WebViewActivity, because the dialog is
        // built on that activity; any other host throws here, before the try block.
        WebViewActivity activity = (WebViewActivity) webView.getContext();
        try {
            // Exceptions thrown while building or subscribing to the request are printed and
            // swallowed, so the page gets no error back.
            checkVersion(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查版本更新
     */
    public void checkVersion(WebViewActivity activity) {
        RetrofitManager.INSTANCE.getInstance().apiAppManager().checkVersion()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<CheckAppUpdateBean>() {
                    @Override
                    public void onSuccess(CheckAppUpdateBean data) {
                        super.onSuccess(data);
                        LogUtils.d("data = " + data);
                        // Only types 2 and 3 count as an update to offer; a null body or any other
                        // type, such as 1, falls through to the up-to-date toast.
                        if (data != null
                                && (data.getType() == 2 || data.getType() == 3)) {
                            UpdateAppDialog updateVersionDialog = new UpdateAppDialog(activity, data);
                            // An outside tap cannot close the dialog.
                            updateVersionDialog.setCanceledOnTouchOutside(false);
                            updateVersionDialog.show();
                        } else {
                            ToastUtils.showShort("已是最新版本");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // Failures reach neither the user nor the page; they appear only in the
                        // log.
                        LogUtils.d("onFail msg= " + msg);
                    }
                });

    }

    @Override
    public String action() {
        return "checkVersionUpdate";
    }
}
