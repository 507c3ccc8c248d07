/*
 * Screen where a doctor enters a name and ID number and then goes through face verification with
 * WbCloudFaceVerifySdk. A button click checks the input locally and posts it to get face-id data
 * (request tag 2). That success repeats the checks in checkOnId, shows a spinner and starts the
 * SDK login. A successful SDK verification then posts the agreement number for a server result
 * check (tag 3), and a nonzero auth status closes the screen. canClick blocks overlapping flows: a
 * click clears it, and it is set again on a failed check, a network failure, a tag 2 success,
 * resume and each SDK outcome.
 */
package com.zenrilix.doctorapp.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.constant.BuildEnvironment;
import com.zenrilix.doctorapp.network.bean.resp.FaceIdData;
import com.zenrilix.doctorapp.ui.login.bean.judgeFaceResultData;
import com.zenrilix.doctorapp.util.IdentifyCardValidate;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class RealNameActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.btn_goto_real_name)
    Button btnGotoRealName;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    private String name;
    private String id;


    /**
     * Set from the tag 2 response and read later for the SDK nonce, order number, sign and face
     * id, and for the tag 3 request. It must be non-null before openCloudFaceService runs.
     */
    FaceIdData faceIdData;

    /**
     * These options are fixed in onCreate and copied into the SDK bundle. isShowSuccess stays
     * false in the shown code, so neither result branch of the SDK listener is suppressed.
     */
    private String color;
    private boolean isShowFail;
    private boolean isShowSuccess;
    // 录制视频
    private boolean isRecordVideo;
    // 播放语音
    private boolean isPlayVoice;
    private ProgressDialog progressDlg;

    private boolean isEnableCloseEyes;
    private boolean isEnableBeauty;
    private boolean isIpv6;
    private String keyLicence = "YOUR_FACE_KEY_LICENCE";
    private String appId = "YOUR_FACE_APP_ID";
    private String compareType;

    public static Intent newIntent(Context context) {
        return new Intent(context.getApplicationContext(),RealNameActivity.class);
    }

    /**
     * Starts true so that the first click is accepted.
     */
    private boolean canClick = true;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Pan mode keeps the focused field visible by shifting the window instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        super.onCreate(savedInstanceState);

        setPageTitle("人脸试别");

        color = "black";
        isShowSuccess = false;
        isShowFail = false;
        isRecordVideo = true;
        isPlayVoice = true;
        isEnableCloseEyes = false;
        isEnableBeauty = false;
        isIpv6 = false;
        // checkOnId acts only when this is "idCard", so changing it stops the SDK from being
        // started.
        compareType = "idCard";

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.ll_left, R.id.btn_goto_real_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_goto_real_name:
                // A second tap while a request or SDK session is running is ignored until canClick
                // is set again.
                if (!canClick){
                    return;
                }

                canClick = false;

                Map<String, Object> map = new HashMap<>();
                name = etName.getText().toString().trim().toString();
                id = etIdCard.getText().toString().trim().toString();


                // Text from an EditText is never null after trim, so these tests only reject empty
                // input. Each early return re-enables the button.
                if (name == null || name.length() == 0) {
                    canClick = true;
                    showToast("用户姓名不能为空");
                    return;
                }
                if (id == null || id.length() == 0) {
                    canClick = true;
                    showToast("用户证件号不能为空");
                    return;
                }

                // A lower-case x is upper-cased before validation, so an id ending in "x" is
                // checked and sent ending in "X".
                if (id.contains("x")){
                    id = id.replace('x','X');
                }

                IdentifyCardValidate identifyCardValidate = new IdentifyCardValidate();
                // The id passes only when validate_effective returns it unchanged. Any other
                // returned string rejects the input.
                String idReplace = identifyCardValidate.validate_effective(id);
                if(!idReplace.equals(id)){
                    canClick = true;
                    showToast("用户证件号错误");
                    return;
                }

                map.put("name", name);
                map.put("idNo", id);
                // Tag 2 sends the response to the face-id branch of onSuccess. canClick stays
                // false until that reply or onFail arrives.
                post(2, URLConfig.getFaceId, map, FaceIdData.class);

                break;
        }
    }

    @Override
    public void onSuccess(int tag, Result result) throws UnsupportedEncodingException {
        super.onSuccess(tag, result);
        if (tag == 2) {
            faceIdData = (FaceIdData) result.getData();
            canClick = true;
            // A null payload stops the flow here, with the button already re-enabled.
            if (faceIdData != null) {
                // The string argument is only written to the log in checkOnId, because the SDK
                // mode is fixed there.
                checkOnId("compareType");
            }
        } else if (tag == 3) {
            judgeFaceResultData judgeFaceResultData = (judgeFaceResultData) result.getData();
            if(judgeFaceResultData != null){
                // Any nonzero authFaceStatus counts as success and closes the screen. Zero leaves
                // the screen open with no message.
                if(judgeFaceResultData.getAuthFaceStatus() != 0){
                    showToast("刷脸成功");
                    finish();
                }
            }
        }
    }


    @Override
    public void onFail(int tag, Result result) {
        super.onFail(tag, result);
        // Shows the server's description and re-enables the button, whichever request tag failed.
        showToast(result.getDesc());
        canClick = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen re-enables the button, so a flow that ended without any
        // callback cannot leave it locked.
        canClick = true;
    }

    /**
     * Packs the auth values into the bundle the SDK reads, logs in with initSdk, and on login
     * success starts verification. progressDlg must already exist because both login callbacks
     * dismiss it, and checkOnId makes sure of this through initProgress.
     */
    public void openCloudFaceService(FaceVerifyStatus.Mode mode, String appId, String orderNo, String openApiSign, String faceId) {
        Log.i("520", "openCloudFaceService");

        Bundle bundle = new Bundle();
        //传入必要的鉴权参数
        bundle.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(
                faceId,
                orderNo,
                appId,
                "1.0.0",
                faceIdData.getOpenApiNonce(),
                UserDao.getUserId(),
                openApiSign,
                //刷脸方式
                mode,
                BuildEnvironment.getFaceKeyLicense()));
        //(选填)设置拉起sdk时，指引页面ui的模式（浅色：white样式/深色：black样式）
        bundle.putString("colorMode", color);
        //(选填)刷脸时，录制视频和截图
        bundle.putBoolean("videoUpload", isRecordVideo);
        //(选填)是否播放提示报错的语音播报
        bundle.putBoolean("playVoice", isPlayVoice);
        //(选填)比对类型
        bundle.putString("compareType", compareType);

        bundle.putBoolean("isEnableLog", true);


        // 初始化刷脸sdk，返回刷脸sdk的入口
        Log.d("okc", "WbCloudFaceVerifySdk initSdk");
        WbCloudFaceVerifySdk
                .getInstance()
                .initSdk(this, bundle, new WbCloudFaceVerifyLoginListener() {
                    @Override
                    public void onLoginSuccess() {

                        Log.i("okc", "onLoginSuccess");

                        progressDlg.dismiss();

                        // 启动WbCloudFaceVerifySdk 业务流程，获取刷脸结果
                        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(RealNameActivity.this, new WbCloudFaceVerifyResultListener() {
                            @Override
                            public void onFinish(WbFaceVerifyResult result) {
                                if (result != null) {

                                    if (result.isSuccess()) {
                                        canClick = true;
                                        Log.d("okc", "刷脸成功! liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());

                                        // A passed verification sends the server result request
                                        // (tag 3) only when the agreement number from the tag 2
                                        // response is present. The SDK result alone never closes
                                        // the screen.
                                        if (!isShowSuccess) {
                                            if(faceIdData != null && faceIdData.getAgreementNo() != null){
                                                judgeFaceResult(faceIdData.getAgreementNo());
                                            }
                                        }

                                    } else {
                                        canClick = true;
                                        WbFaceError error = result.getError();
                                        if (error != null) {
                                            Log.d("okc", "刷脸失败！domain=" + error.getDomain()
                                                    + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());

                                            // Only for a compare-server failure are the live rate
                                            // and similarity logged.
                                            if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) { // 对比失败，记录对比得分
                                                Log.d("okc", "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                            }

                                            if (!isShowSuccess) {
                                                showToast(("刷脸失败!" + error.getDesc()));
                                            }

                                        } else {
                                            Log.e("okc", "sdk返回error为空！");
                                        }

                                    }
                                } else {
                                    canClick = true;
                                    Log.e("okc", "sdk返回结果为空！");
                                }
                            }
                        });
                    }


                    @Override
                    public void onLoginFailed(WbFaceError error) {
                        Log.i("okc", "onLoginFailed!");
                        canClick = true;
                        progressDlg.dismiss();

                        if (error != null) {

                            Log.d("okc", "登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());

                            // Parameter errors get their own message so that bad auth input can be
                            // told apart from other login failures.
                            if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                                showToast("传入参数有误！" + error.getDesc());
                            } else {
                                showToast("登录刷脸sdk失败！" + error.getDesc());
                            }

                        } else {
                            Log.e("okc", "sdk返回error为空！");
                        }
                    }
                });
    }


    /**
     * Any previous dialog is dismissed and replaced, so repeated calls do not leave an old spinner
     * on screen. The later setCancelable(false) wins, so the back key cannot close it. Only the
     * login callbacks or a later initProgress dismiss it.
     */
    private void initProgress() {

        if (progressDlg != null) {
            progressDlg.dismiss();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progressDlg = new ProgressDialog(this);
        } else {
            progressDlg = new ProgressDialog(this);
            progressDlg.setInverseBackgroundForced(true);
        }
        progressDlg.setMessage("加载中...");
        progressDlg.setIndeterminate(true);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.setCancelable(true);
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDlg.setCancelable(false);

    }

    /**
     * Repeats the click-time checks on the current field text, because the fields may have changed
     * while the face-id request was pending. Any failure returns before the spinner is shown, and
     * canClick is still true from onSuccess.
     */
    private void checkOnId(String mode) {

        initProgress();

        if (compareType.equals("idCard")) {
            name = etName.getText().toString().trim().toString();
            id = etIdCard.getText().toString().trim().toString();


            if (name == null || name.length() == 0) {
                showToast("用户姓名不能为空");
                return;
            }

            if (id == null || id.length() == 0) {
                showToast("用户证件号不能为空");
                return;
            }

            if (id.contains("x")) {
                id = id.replace('x', 'X');
            }

            IdentifyCardValidate identifyCardValidate = new IdentifyCardValidate();
            String idReplace = identifyCardValidate.validate_effective(id);
            if (!idReplace.equals(id)) {
                showToast("用户证件号错误");
                return;
            }


            Log.i("okc", "Param right!");
            Log.i("okc", "Called Face Verify Sdk MODE=" + mode);

            progressDlg.show();


            // The agreement number from the tag 2 response is used as the SDK order number, and
            // the mode is always GRADE whatever mode was passed in.
            openCloudFaceService(FaceVerifyStatus.Mode.GRADE, BuildEnvironment.getFaceAppId(), faceIdData.getAgreementNo(), faceIdData.getOpenApiSign(), faceIdData.getFaceId());

        }
    }



    /**
     * Tag 3 routes the reply to the result branch of onSuccess, where authFaceStatus decides
     * whether the screen closes.
     */
    public void judgeFaceResult(String orderNo){
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        post(3, URLConfig.judgeFaceResult,map,judgeFaceResultData.class);
    }


}
