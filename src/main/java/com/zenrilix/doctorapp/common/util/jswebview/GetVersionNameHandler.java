/*
 * Answers the page's "getVersionName" request with app version, name, type, login token and device
 * details in one data object. The version name is read from the package manager, while the
 * separate "version" key comes from the utility library, and both are sent. A missing package or a
 * JSON error is only logged, and then no callback is made.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.DeviceUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 获取版本号
 */
public final class GetVersionNameHandler implements JsHandler {
    private WebView mWebView;
    private JSONObject fromJs;

    @Override
    public void handleJs(WebView mWebView, JSONObject fromJs) {
        try {

            this.mWebView = mWebView;
            this.fromJs = fromJs;
            PackageManager packageManager = MyApplication.getAppContext().getPackageManager();
            String packageName = MyApplication.getAppContext().getPackageName();
            // Flag 0 asks for the basic package record only; NameNotFoundException is caught
            // below.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String versionName = packageInfo.versionName;
            JSONObject data = new JSONObject();
            data.put("versionName", versionName);
            data.put("appName", AppUtils.getAppName());
            String appPackageName = AppUtils.getAppPackageName();
            LogUtils.d("appPackageName = " + appPackageName);
            // Only this exact package name yields "slyy"; any other package name yields "slyz".
            if (appPackageName.equals("com.qlk.ymz")) {
                data.put("appType", "slyy");
            } else {
                data.put("appType", "slyz");
            }
            // With org.json, putting a null value removes the key, so a null token leaves
            // accessToken out of the reply instead of storing null.
            data.put("accessToken", UserDao.getLoginToken());
            data.put("brand", DeviceUtils.getManufacturer());
            data.put("SystemVersion", DeviceUtils.getSDKVersionName());
            data.put("SystemModel", DeviceUtils.getModel());
            data.put("version", AppUtils.getAppVersionName());
            // 添加设备平台
            data.put("platform", DeviceUtil.getOs());
            JSONObject reth5 = new JSONObject();
            reth5.put("result", "ok");
            reth5.put("data", data);
            WebViewInjector.invokeCallback(this.mWebView, this.fromJs, reth5);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "getVersionName";
    }
}
