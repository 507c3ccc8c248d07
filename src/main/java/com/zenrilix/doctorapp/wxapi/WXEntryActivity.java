/*
 * Receives WeChat SDK callbacks. initView passes the launching intent to
 * Config.iwxapi.handleIntent with this activity as the handler, and the SDK then calls back onReq
 * or onResp. onReq does nothing. onResp stores the response's error code, logs it with errStr, and
 * closes the screen.
 */
package com.zenrilix.doctorapp.wxapi;

import android.os.Bundle;
import android.util.Log;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.config.Config;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXShareEntryActivity";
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
        code = baseResp.errCode;
        // Logs at error level under a fixed "------>" tag, not TAG.
        Log.e("------>",code+"code===="+baseResp.errStr);
       // Finishes on every response, whatever its errCode.
       finish();

    }

    @Override
    public void initListener() {

    }
}
