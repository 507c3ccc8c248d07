/*
 * Shows a user's progress through three steps: real-name verification, doctor certification and
 * clinic setup. Taps on each step open the matching screen. onResume sets the button states from
 * the "isFaceTest" SharedPreferences file. If isHospitalRenovation is set, it jumps to
 * MainActivity and finishes all activities. It then posts request code 1 to
 * URLConfig.getClinicInit with the user id. onSuccess keeps the GetClinicInitData reply in
 * clinicInitData, redraws the sections from getAuthFaceStatus and getCertificateState, and writes
 * isFaceTest and isCertification back, so the next onResume starts from the last reply. onClick
 * reads clinicInitData, and the back key asks before exiting.
 */
package com.zenrilix.doctorapp.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.util.ActivityCollector;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.common.widget.CustomDialog.AlertView;
import com.zenrilix.doctorapp.network.bean.resp.GetClinicInitData;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.util.DataWareHouse;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class AuthenticationCenterActivity extends BaseActivity {
    /**
     * View fields are filled by AuthenticationCenterActivity$$ViewBinder and set back to null by
     * its unbind.
     */
    TextView tvGotoRealname;
    TextView tv_authenticationed;
    TextView tvGotoAuthentication;
    TextView tvGotoHospital;
    LinearLayout llRealnameRealy;
    TextView tvName;
    TextView tvCardNumber;
    LinearLayout llRealNameInfo;
    TextView authenticationInfoStateBottom;
    TextView tvReauthentication;
    LinearLayout llAuthenticationed;
    TextView tvAuthenticationNum;
    LinearLayout llAuthenticationNum;
    TextView tvReGotoRealname;
    /**
     * Copies of the preference flags, reloaded on each onResume.
     */
    private boolean isFaceTest = false;
    private boolean isCertification = false;
    private boolean isHospitalRenovation = false;
    /**
     * The last reply for request code 1; it is null until the first reply arrives, and onClick
     * treats null as not verified.
     */
    GetClinicInitData clinicInitData;

    /**
     * Uses the application context, so the Intent does not keep a reference to the calling
     * component.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context.getApplicationContext(), AuthenticationCenterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pan mode moves the window content instead of resizing it when the keyboard opens; it is
        // set ahead of super.onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_regist_hospital;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The file and the key share the name "isFaceTest". The same file also holds
        // isCertification and isHospitalRenovation; only the first two are written in this class.
        SharedPreferences faceTestPrefs = getSharedPreferences("isFaceTest",Context.MODE_PRIVATE);

        isFaceTest = faceTestPrefs.getBoolean("isFaceTest", false);//实名认证
        // Cached values give the buttons a state before the network reply; onSuccess repaints them
        // once the reply arrives.
        if (isFaceTest) {
            tvGotoAuthentication.setClickable(true);
            tvGotoAuthentication.setBackgroundResource(R.drawable.btn_red_bg);
        } else {
            tvGotoAuthentication.setBackgroundResource(R.drawable.btn_gray_bg);
            tvGotoAuthentication.setClickable(false);
        }
        isCertification = faceTestPrefs.getBoolean("isCertification", false);
        isHospitalRenovation = faceTestPrefs.getBoolean("isHospitalRenovation", false);
        // Both branches leave the clinic button clickable and differ only in background; the real
        // check happens in onClick.
        if (isCertification) {
            tvGotoHospital.setClickable(true);
            tvGotoHospital.setBackgroundResource(R.drawable.btn_red_bg);
        } else {
            tvGotoHospital.setClickable(true);
            tvGotoHospital.setBackgroundResource(R.drawable.btn_gray_bg);
        }
        // Leaves this screen for MainActivity and finishes the collected activities, yet the
        // request below is still posted.
        if (isHospitalRenovation) {
            startActivity(MainActivity.newIntent(mContext));
            ActivityCollector.finishAll();
        }
        // Posted on every resume, so returning from RealNameActivity or AuthenticationActivity
        // refreshes the screen.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DataWareHouse.getUserId());
        post(1, URLConfig.getClinicInit, params, GetClinicInitData.class);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        // The first case of each pair has no break, so tv_goto_realname runs the
        // tv_re_goto_realname branch and tv_goto_authentication runs the tv_reauthentication
        // branch.
        switch (v.getId()) {
            case R.id.tv_goto_realname:
                /**
                 * 实名认证
                 */
            case R.id.tv_re_goto_realname:
                startActivity(RealNameActivity.newIntent(mContext));
                break;
            case R.id.tv_goto_authentication:
                /**
                 * 认证
                 */
            case R.id.tv_reauthentication:
                startActivity(AuthenticationActivity.newIntent(mContext));
                break;
            case R.id.tv_goto_hospital:
                /**
                 * 诊所装修
                 */
                if (clinicInitData != null && clinicInitData.getAuthFaceStatus() == 1) {
                    if (clinicInitData.getCertificateState() == 3) {
                        showToast("通过医生资格认证后才能装修开业");
                    } else if (clinicInitData.getCertificateState() == 2) {
                        startActivity(DoctorHospatialActivity.newIntent(mContext, clinicInitData.getName()));
                    } else if (clinicInitData.getCertificateState() == 1) {
                        showToast("通过医生资格认证后才能装修开业");
                    } else {
                        showToast("通过医生资格认证后才能装修开业");
                    }
                } else {
                    showToast("通过医生资格认证后才能装修开业");
                }
                break;
        }
    }


    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        // Only request code 1 is handled here; its data is cast to GetClinicInitData.
        super.onSuccess(requestCode, result);
        if (requestCode == 1) {
            clinicInitData = (GetClinicInitData) result.getData();
            SharedPreferences faceTestPrefs = getSharedPreferences("isFaceTest",MODE_PRIVATE);
            //已实名认证显示信息
            if (clinicInitData.getAuthFaceStatus() == 1) {
                tvGotoAuthentication.setClickable(true);
                tvGotoAuthentication.setBackgroundResource(R.drawable.btn_red_bg);
                llRealnameRealy.setVisibility(View.VISIBLE);
                llRealNameInfo.setVisibility(View.VISIBLE);
                tvGotoRealname.setVisibility(View.GONE);
                tvName.setText("姓名：" + clinicInitData.getName());
                if (clinicInitData.getIdNo() != null && !clinicInitData.getIdNo().equals("")) {
                    // Keeps the first six characters and everything from index 14 on. For an
                    // 18-character id, characters 0–5, eight asterisks and characters 14–17 give
                    // 18 characters again.
                    String card = clinicInitData.getIdNo().substring(0, 6) + "********" + clinicInitData.getIdNo().substring(14);
                    tvCardNumber.setText("身份证号：" + card);
                }

                // Saved so the next onResume can enable the authentication button before the reply
                // comes back.
                faceTestPrefs.edit().putBoolean("isFaceTest", true).apply();
                //认证状态
                if (clinicInitData.getCertificateState() == 3) {
                    llAuthenticationed.setVisibility(View.VISIBLE);
                    tvReauthentication.setVisibility(View.VISIBLE);
                    llAuthenticationNum.setVisibility(View.VISIBLE);
                    tvReauthentication.setClickable(true);
                    tvReauthentication.setTextColor(getResources().getColor(R.color.title_bar_bg));
                    tvReauthentication.setText("重新认证");
                    tvGotoAuthentication.setVisibility(View.GONE);
                    tvAuthenticationNum.setText("医生执业证书编号：" + clinicInitData.getPracticeNo());
                    authenticationInfoStateBottom.setText("平台审核认证中,预计一个工作日审核完成");
                    faceTestPrefs.edit().putBoolean("isCertification", false).apply();
                    tvGotoHospital.setClickable(true);
                    tv_authenticationed.setVisibility(View.INVISIBLE);
                    tvGotoHospital.setBackgroundResource(R.drawable.btn_gray_bg);
                } else if (clinicInitData.getCertificateState() == 2) {//认证通过
                    llAuthenticationed.setVisibility(View.VISIBLE);
                    tvReauthentication.setVisibility(View.VISIBLE);
                    tvReauthentication.setText("认证完成");
                    tvReauthentication.setClickable(false);
                    llAuthenticationNum.setVisibility(View.VISIBLE);
                    tvGotoAuthentication.setVisibility(View.GONE);
                    tvAuthenticationNum.setText("医生执业证书编号：" + clinicInitData.getPracticeNo());
                    authenticationInfoStateBottom.setVisibility(View.INVISIBLE);
                    tv_authenticationed.setVisibility(View.INVISIBLE);
                    authenticationInfoStateBottom.setText("平台审核认证中,预计一个工作日审核完成");
                    faceTestPrefs.edit().putBoolean("isCertification", true).apply();
                    tvGotoHospital.setClickable(true);
                    tvGotoHospital.setBackgroundResource(R.drawable.btn_red_bg);

                } else if (clinicInitData.getCertificateState() == 1) {
                    llAuthenticationed.setVisibility(View.GONE);
                    llAuthenticationNum.setVisibility(View.GONE);
                    tvGotoAuthentication.setVisibility(View.VISIBLE);
                    tvGotoAuthentication.setBackgroundResource(R.drawable.btn_red_bg);
                    tv_authenticationed.setVisibility(View.GONE);
                    tvReauthentication.setVisibility(View.VISIBLE);
                    tvGotoHospital.setClickable(true);
                    tvGotoHospital.setBackgroundResource(R.drawable.btn_gray_bg);
                    faceTestPrefs.edit().putBoolean("isCertification", false).apply();
                } else {
                    llAuthenticationed.setVisibility(View.GONE);
                    llAuthenticationNum.setVisibility(View.GONE);
                    tvReauthentication.setVisibility(View.GONE);
                    tv_authenticationed.setVisibility(View.GONE);
                    tvGotoAuthentication.setVisibility(View.VISIBLE);
                    tvGotoAuthentication.setBackgroundResource(R.drawable.btn_red_bg);
                    tvGotoHospital.setClickable(true);
                    tv_authenticationed.setVisibility(View.INVISIBLE);
                    tvGotoHospital.setBackgroundResource(R.drawable.btn_gray_bg);
                    faceTestPrefs.edit().putBoolean("isCertification", false).apply();
                }
            } else {
                llRealnameRealy.setVisibility(View.GONE);
                llRealNameInfo.setVisibility(View.GONE);
                tvGotoRealname.setVisibility(View.VISIBLE);
                tvGotoAuthentication.setClickable(false);
                tvGotoAuthentication.setBackgroundResource(R.drawable.btn_gray_bg);
                tvGotoHospital.setClickable(true);
                tvGotoHospital.setBackgroundResource(R.drawable.btn_gray_bg);
                llAuthenticationed.setVisibility(View.GONE);
                llAuthenticationNum.setVisibility(View.GONE);
                tvGotoAuthentication.setVisibility(View.VISIBLE);
                faceTestPrefs.edit().putBoolean("isFaceTest", false).apply();
            }
        }
    }
    /**
     * The confirm button dismisses the dialog before calling exitApp. The cancel button is given
     * no listener.
     */
    private void showExitAlertView() {
        AlertView.Builder alertDialog = new AlertView.Builder(this);
        alertDialog.setTitle("退出");
        alertDialog.setMessage("确定退出石榴云诊app?");
        alertDialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                MyApplication.getInstance().exitApp();
            }
        });
        alertDialog.setNegativeButton("取消", null);
        alertDialog.create().show();
    }
    @Override
    public void onBackPressed() {
        showExitAlertView();
    }
}
