/*
 * A broadcast receiver that, on each broadcast it receives, creates a WeChat API instance for the
 * receiving context and registers the app id with it.
 */
package com.zenrilix.doctorapp.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 注册APPID
 */
public class WxAppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        WXAPIFactory.createWXAPI(context,null).registerApp("YOUR_WECHAT_APP_ID");
    }
}
