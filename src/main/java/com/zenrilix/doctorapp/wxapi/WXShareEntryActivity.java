/*
 * Receives WeChat SDK callbacks and passes results on inside the app. initView hands the launching
 * intent to Config.iwxapi, which calls back onResp. onResp stores errCode, and only when the
 * response type is 5 does doSendNotify broadcast that code and finish the activity. For any other
 * type the activity is not finished here.
 */
package com.zenrilix.doctorapp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.config.Config;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXShareEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private int code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        Config.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_wxpay;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e(TAG, "resp : " + baseResp);
        code = baseResp.errCode;
        // The type check decides whether a broadcast is sent at all.
        if (baseResp.getType() == 5){
            doSendNotify();
        }
    }

    /**
     * 发送通知
     */
    private void doSendNotify(){
        // The action "com.orderpay" must match what the in-app receiver listens for.
        Intent intent = new Intent("com.orderpay");
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(getPackageName());
        // Carries the code set by onResp, so onResp must assign code before calling this method.
        intent.putExtra("retcode", code);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void initListener() {

    }
}
