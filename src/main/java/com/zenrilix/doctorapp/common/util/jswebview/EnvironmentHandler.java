/*
 * Answers the page's "getEnvironmentConfig" request with one reply: app and login details go under
 * headerInfo, device and screen details go under deviceInfo, and the network type is added when
 * there is one. The reply is built fresh on each call and handed, with the incoming request, to
 * WebViewInjector.invokeCallback. Nothing is kept between calls.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zenrilix.common.storage.AppConfigManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.DeviceUtil;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class EnvironmentHandler implements JsHandler {
    private static final String TAG = "webView.handler";

    @Override
    public void handleJs(WebView mWebView, JSONObject fromJs) {
        Log.i(TAG, "handleJs: EnvironmentHandler");
        JSONObject headerInfo = new JSONObject();
        try {
            headerInfo.put("appName", AppUtils.getAppName());
            headerInfo.put("versionName", AppUtils.getAppVersionName());
            headerInfo.put("versionCode", AppUtils.getAppVersionCode());
            headerInfo.put("appType", "patientApp");
            headerInfo.put("accessToken", UserDao.getLoginToken());
            headerInfo.put("brand", DeviceUtils.getManufacturer());
            headerInfo.put("SystemVersion", DeviceUtils.getSDKVersionName());
            headerInfo.put("SystemModel", DeviceUtils.getModel());
            headerInfo.put("platform", DeviceUtil.getOs());

            JSONObject deviceInfo = new JSONObject();
            // A constant value, sent unchanged on every call.
            deviceInfo.put("c_src", 70);
            // The key is always written: before consent it holds an empty string rather than being
            // left out.
            deviceInfo.put("c_dev_id",  // 同意隐私条款后才提供设备id
                    AppConfigManager.getConfig().isAgreePrivacy() ? DeviceUtils.getUniqueDeviceId() : "");
            deviceInfo.put("c_uid", UserDao.getLoginUserId());
            deviceInfo.put("c_app_v", AppUtils.getAppVersionName());
            deviceInfo.put("c_width", ScreenUtils.getScreenWidth());
            deviceInfo.put("c_height", ScreenUtils.getScreenHeight());
            deviceInfo.put("c_mode", Build.MODEL);
            deviceInfo.put("c_brand", Build.BRAND);
            deviceInfo.put("c_os", "Android");
            deviceInfo.put("c_os_v", DeviceUtils.getSDKVersionName());

            JSONObject reth5 = new JSONObject();
            reth5.put("result", "ok");
            reth5.put("headerInfo", headerInfo);
            reth5.put("deviceInfo", deviceInfo);

            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (!TextUtils.isEmpty(networkType.name())) {
                try {
                    // substring(8) drops the first eight characters of the enum name, so
                    // "NETWORK_WIFI" becomes "WIFI".
                    String innerNetworkType = networkType.name().substring(8);// 返回WIFI、2G、3G、4G、5G
                    reth5.put("networkType", innerNetworkType);
                } catch (Exception e) {
                    // A failure here is rethrown unchecked, so it escapes the JSONException catch
                    // below and no callback is sent.
                    throw new RuntimeException(e);
                }
            }
            // Reached only when every put succeeded. A JSONException skips the callback and is
            // only logged.
            WebViewInjector.invokeCallback(mWebView, fromJs, reth5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "getEnvironmentConfig";
    }
}
