/*
 * Runs the face-verification step for a doctor. The screen shows the doctor's name, and the
 * debounced next button asks the server for a face ID, starts the face SDK with it, and after a
 * successful scan asks the server to confirm the result by agreement number. The busId settled in
 * initData (the intent extra, overridden by a nonzero routed aBusId) picks the ending: 1 completes
 * login and opens the main screen, and any other value opens the withdrawal web page. progressDlg
 * is created on getFaceId success and dismissed only by the SDK login callbacks, so those steps
 * must run in that order.
 */
package com.zenrilix.doctorapp.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bqf.login.di.LoginManager;
import com.zenrilix.common.base.BaseActivity;
import com.zenrilix.common.base.BaseViewModel;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.common.util.ActivityCollector;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.databinding.ActivityFaceStartBinding;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint
public class FaceStartActivity extends Hilt_FaceStartActivity<BaseViewModel, ActivityFaceStartBinding> {

    /**
     * Spinner that covers the SDK login; initProgress replaces it on each getFaceId success and
     * either login callback dismisses it.
     */
    private ProgressDialog progressDlg;
    private boolean isRecordVideo;
    private boolean isPlayVoice;
    private boolean isEnableCloseEyes;
    private boolean isEnableBeauty;
    private boolean isShowFail;
    private boolean isIpv6;

    /**
     * Supplied by Hilt field injection; used only in the busId == 1 success path to save the login
     * session.
     */
    @Inject
    LoginManager loginManager;

    private BasicResponse.FaceInfo mFaceInfo;
    private String color;
    /**
     * Assigned only "idCard" in initData; getFaceId launches the SDK only for that value, and it
     * is also passed to the SDK under the compareType key.
     */
    private String compareType;

    /**
     * Chooses what happens after the server confirms the scan: 1 means the login flow, and any
     * other value means the withdrawal page.
     */
    private int busId = 0;
    /**
     * Filled by ARouter injection from the "aBusId" extra; a nonzero value overrides busId.
     */
    @Autowired
    int aBusId = 0;


    /**
     * Starts the screen with a "busId" extra; NEW_TASK lets callers pass a context that is not an
     * activity.
     */
    public static void startAct(Context context, int busId) {
        Intent intent = new Intent(context, FaceStartActivity.class);
        intent.putExtra("busId", busId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        BarUtils.setStatusBarColor(getWindow(), Color.WHITE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Example: startAct(ctx, 1) gives busId 1; a routed launch with aBusId 3 ends with busId
        // 3, while an aBusId of 0, or no aBusId extra, keeps the intent value.
        busId = getIntent().getIntExtra("busId", 0);
        // Must run before the check below, because this call is what fills aBusId from the intent.
        ARouter.getInstance().inject(this);
        if (aBusId != 0){
            busId = aBusId;
        }

        // Only the login flow swaps in its own tip texts; other flows keep whatever text the views
        // already hold.
        if (busId == 1) {
            mBinding.tvTip.setText("使用前，需要完成人脸认证");
            mBinding.tvSubTip.setText("不记录人脸数据，仅用于身份认证");
        }

        //初始化各项参数
        color = "black";//黑色
        isShowFail = false;
        isRecordVideo = true;//录制视频开关
        isPlayVoice = true;
        isEnableCloseEyes = false;
        isEnableBeauty = false;
        isIpv6 = false;
        // These values feed the Bundle in openCloudFaceService, and compareType also gates the SDK
        // launch in getFaceId.
        compareType = "idCard";

        // Debounced so rapid repeat taps are ignored instead of each requesting a new face ID.
        mBinding.btNext.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_IDENTITY_AUTHENTICATION, "开始人脸识别");
                getFaceId();
            }
        });


        mBinding.title.getLeftView().setOnClickListener(v -> {finish();});


        // The stored doctor profile must exist at this point, because its real name is read
        // directly and shown in red before the instruction.
        DoctorData doctorData = DoctorDao.getDoctorData();
        SpanUtils.with(mBinding.tvName)
                .append(doctorData.getRealName()).setForegroundColor(Color.RED)
                .append(" 请根据指示完成人脸认证")
                .create();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the page-event manager brackets the time spent on
        // the identity-authentication page.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_IDENTITY_AUTHENTICATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_IDENTITY_AUTHENTICATION);
    }

    /**
     * First network step: requests a face ID and signing values from the server, and on success
     * opens the face SDK; a failure only shows the server's message.
     */
    public void getFaceId() {
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .getFaceId(new BasicRequest.GetFaceId())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.FaceInfo>() {
                    @Override
                    public void onSuccess(BasicResponse.FaceInfo data) {
                        super.onSuccess(data);
                        // A null body ends the flow silently, with no spinner and no SDK launch.
                        if (data != null) {
                            mFaceInfo = data;
                            // Builds a fresh dialog on every success and dismisses any earlier
                            // one, so repeated successes never leave two spinners showing.
                            initProgress();
                            // compareType holds "idCard" once initData has run, so with a non-null
                            // body this branch shows the spinner and starts the SDK.
                            if (compareType.equals("idCard")) {
                                progressDlg.show();
                                openCloudFaceService(data);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        ToastUtils.showShort(message);
                    }
                });

    }

    /**
     * Final step: asks the server whether face authentication is recorded for the agreement;
     * status 1 counts as success, and any other status tells the user to verify again.
     */
    public void loadFaceState(String agreementNo) {
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .loadFaceState(new BasicRequest.FaceResult(agreementNo))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.FaceResult>() {
                    @Override
                    public void onSuccess(BasicResponse.FaceResult data) {
                        super.onSuccess(data);
                        if (data.getAuthFaceStatus() == 1) {
                            if (busId == 1) {
                                // Hands the token, user signature, user ID and mobile number
                                // already kept in UserDao to the login manager before leaving the
                                // screen.
                                loginManager.onSaveInfo(UserDao.getLoginToken(),
                                        UserDao.getLoginUserSig(),
                                        UserDao.getLoginUserId(),
                                        UserDao.getLoginMobileNum());
                                // Finishes every collected activity first so the main screen opens
                                // on a cleared stack, then posts a RefreshMeEvent to any
                                // subscribers.
                                ActivityCollector.finishAll();
                                startActivity(MainActivity.newIntent(context));
                                EventBus.getDefault().post(new RefreshMeEvent());
                            } else {
                                ToastUtils.showShort("刷脸成功");
                                // For any non-login busId, opens the withdraw-apply H5 page built
                                // on the configured base URL.
                                startActivity(WebViewActivity.newIntent(context,
                                        Host.getH5BaseUrl() + "/credit/withdrawApply",""));
                            }
                        } else {
                            ToastUtils.showShort("后台返回状态错误,请重新认证");
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        ToastUtils.showShort(message);
                    }
                });
    }


    /**
     * Creates the spinner shown while the SDK logs in; an existing dialog is dismissed first so a
     * second getFaceId success does not leave the old one on screen.
     */
    private void initProgress() {
        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        progressDlg = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                ? new ProgressDialog(this)
                : new ProgressDialog(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This is the last cancelable setting, so the dialog cannot be closed by the user and only
        // the SDK login callbacks dismiss it.
        progressDlg.setCancelable(false);
    }

    /**
     * 开启人脸识别
     */
    public void openCloudFaceService(BasicResponse.FaceInfo faceIdData) {
        Log.i("520", "openCloudFaceService");
        Bundle data = new Bundle();
        // Face ID, agreement number, app version, nonce and sign come from the server response;
        // the app ID and license come from BuildEnvironment, and the user ID from UserDao.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceIdData.getFaceId(),
                faceIdData.getAgreementNo(),
                BuildEnvironment.getFaceAppId(),
                faceIdData.getOpenApiAppVersion(),//客户标识版本号
                faceIdData.getOpenApiNonce(),//随机字符串
                UserDao.getLoginUserId(),//用户唯一标识
                faceIdData.getOpenApiSign(),//获取sign值
                FaceVerifyStatus.Mode.GRADE,//业务类型
                BuildEnvironment.getFaceKeyLicense()
        );

        // Configuration the SDK reads in initSdk; its values come from the fields set in initData,
        // with SDK logging always on.
        data.putSerializable("inputData", inputData); //用户输入的验证配置数据
        data.putString("colorMode", color); //页面颜色
        data.putBoolean("videoUpload", isRecordVideo);
        data.putBoolean("playVoice", isPlayVoice);
        data.putString("compareType", compareType);
        data.putBoolean("isEnableLog", true);
        Log.d("okc", "WbCloudFaceVerifySdk initSdk");
        // initSdk logs in asynchronously; the scan starts only from onLoginSuccess, so the spinner
        // stays up until one of the two callbacks runs.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, new WbCloudFaceVerifyLoginListener() {

            @Override
            public void onLoginSuccess() {
                Log.i("okc", "onLoginSuccess");
                progressDlg.dismiss();
                // Starts the scan itself; its outcome arrives in onFinish.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        if (result != null) {
                            // Only a successful scan leads to the server check, which uses the
                            // same agreement number the session was opened with.
                            if (result.isSuccess()) {
                                Log.d("okc", "刷脸成功! liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                loadFaceState(faceIdData.getAgreementNo());
                            } else {
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    Log.d("okc", "刷脸失败！domain=" + error.getDomain() + " ;code= " + error.getCode()
                                            + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                    // Compare-server failures also log the live rate and
                                    // similarity; every failure that carries an error then shows
                                    // its description in a toast.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {

                                        Log.d("okc", "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());

                                    }
                                    ToastUtils.showShort("刷脸失败!" + error.getDesc());
                                } else {
                                    // A failed result without an error is only logged, and the
                                    // user sees no message.
                                    Log.e("okc", "sdk返回error为空！");
                                }
                            }
                        } else {
                            // A null result is only logged; no toast appears and the server check
                            // is skipped.
                            Log.e("okc", "sdk返回结果为空！");
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i("okc", "onLoginFailed!");
                // Dismissed on failure as well, because nothing else closes this non-cancelable
                // dialog.
                progressDlg.dismiss();
                if (error != null) {
                    Log.d("okc", "登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // Parameter-domain errors get their own toast; every other domain shares the
                    // general SDK-login failure toast.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        ToastUtils.showShort("传入参数有误！" + error.getDesc());
                    } else {
                        ToastUtils.showShort("登录刷脸sdk失败！" + error.getDesc());
                    }
                } else {
                    Log.e("okc", "sdk返回error为空！");
                }
            }
        });
    }
}
