package com.zenrilix.doctorapp.constant;

import android.content.Context;

/**
 * The app's single WeChat share manager; screens that share take it with getInstance. The
 * sending itself goes through the registered WeChat API (Config.iwxapi, ShareSDKUtils).
 */
public class WechatShareManager {
    private static WechatShareManager instance;
    private final Context context;

    private WechatShareManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatShareManager(context);
        }
        return instance;
    }
}
