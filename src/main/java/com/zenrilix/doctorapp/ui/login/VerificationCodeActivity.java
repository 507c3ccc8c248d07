package com.zenrilix.doctorapp.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bqf.login.di.LoginManager;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.ActivityCollector;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.req.ReqLoginBean;
import com.zenrilix.doctorapp.network.bean.req.ReqVerifyCodeBean;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Log in with phone number and an SMS code. The code request answers with a token that the login
 * request carries back with the code.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class VerificationCodeActivity extends Hilt_VerificationCodeActivity {

    private static final long RESEND_WAIT_MS = 60_000L;

    @Inject
    LoginManager loginManager;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private CheckBox cbAgree;
    private Button btnLogin;
    private CountDownTimer resendTimer;
    /** The token of the last code sent, and the number it went to. */
    private String codeToken;
    private String codeMobile;

    /** [mobile] fills the phone field (may be empty). */
    public static Intent newIntent(Context context, String mobile) {
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtra("mobile", mobile);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ActivityCollector.addActivity(this);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        cbAgree = findViewById(R.id.cb_agree);
        btnLogin = findViewById(R.id.btn_login);
        TextView tvPasswordLogin = findViewById(R.id.tv_password_login);

        String mobile = getIntent().getStringExtra("mobile");
        if (mobile != null) {
            etPhone.setText(mobile);
        }
        tvGetCode.setOnClickListener(v -> getCode());
        btnLogin.setOnClickListener(v -> onLoginClick());
        tvPasswordLogin.setOnClickListener(v -> finish());
    }

    private void getCode() {
        String mobile = etPhone.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        tvGetCode.setEnabled(false);
        BackendTask.getVerifyCode(new ReqVerifyCodeBean(mobile))
                .onSuccess(response -> {
                    codeToken = response.data == null ? null : response.data.getToken();
                    codeMobile = mobile;
                    ToastUtils.showShort("验证码已发送");
                    startResendTimer();
                })
                .onFailed((response, errorMessage) -> {
                    tvGetCode.setEnabled(true);
                    ToastUtils.showShort(errorMessage);
                });
    }

    /** The code can be asked for again after a minute; the button counts down meanwhile. */
    private void startResendTimer() {
        resendTimer = new CountDownTimer(RESEND_WAIT_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000L) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    private void onLoginClick() {
        String mobile = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (codeMobile == null || !codeMobile.equals(mobile)) {
            ToastUtils.showShort("请先获取验证码");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        LoginActivity.requireAgreement(this, cbAgree, () -> codeLogin(mobile, code));
    }

    private void codeLogin(String mobile, String code) {
        btnLogin.setEnabled(false);
        BackendTask.vcodelogin(new ReqLoginBean(mobile, null, code, codeToken))
                .onSuccess(response -> {
                    btnLogin.setEnabled(true);
                    LoginActivity.onLoggedIn(this, loginManager, response.data, mobile);
                })
                .onFailed((response, errorMessage) -> {
                    btnLogin.setEnabled(true);
                    ToastUtils.showShort(errorMessage);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }
}
