package com.zenrilix.doctorapp.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenrilix.doctorapp.im.TuiKitManager;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.req.ReqLoginBean;
import com.zenrilix.doctorapp.network.bean.resp.RespRegisterBean;
import com.zenrilix.doctorapp.ui.dialog.AgreeLoginDialog;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

/**
 * Log in with phone number and password (the screen a logged-out doctor lands on); the code login
 * is one tap away. The server's answer goes to the login module, which keeps the credentials and
 * routes the doctor.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class LoginActivity extends Hilt_LoginActivity {

    @Inject
    LoginManager loginManager;

    private EditText etPhone;
    private EditText etPassword;
    private CheckBox cbAgree;
    private Button btnLogin;

    /** [from] tells where the screen was opened from (e.g. "register"); the screen is the same. */
    public static Intent newIntent(Context context, String from) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ActivityCollector.addActivity(this);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        cbAgree = findViewById(R.id.cb_agree);
        btnLogin = findViewById(R.id.btn_login);
        TextView tvCodeLogin = findViewById(R.id.tv_code_login);

        btnLogin.setOnClickListener(v -> onLoginClick());
        tvCodeLogin.setOnClickListener(v ->
                startActivity(VerificationCodeActivity.newIntent(this, etPhone.getText().toString().trim())));
    }

    private void onLoginClick() {
        String mobile = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        requireAgreement(this, cbAgree, () -> passwordLogin(mobile, password));
    }

    private void passwordLogin(String mobile, String password) {
        btnLogin.setEnabled(false);
        BackendTask.passwordLogin(new ReqLoginBean(mobile, password, null, null))
                .onSuccess(response -> {
                    btnLogin.setEnabled(true);
                    onLoggedIn(this, loginManager, response.data, mobile);
                })
                .onFailed((response, errorMessage) -> {
                    btnLogin.setEnabled(true);
                    ToastUtils.showShort(errorMessage);
                });
    }

    /**
     * Runs [then] when the agreement box is ticked; otherwise asks first, and a yes ticks the box
     * and goes on.
     */
    static void requireAgreement(Context context, CheckBox cbAgree, Runnable then) {
        if (cbAgree.isChecked()) {
            then.run();
            return;
        }
        new AgreeLoginDialog(context, any -> {
            cbAgree.setChecked(true);
            then.run();
        }).show();
    }

    /**
     * A login the server accepted: the login module keeps the token and IM credentials and routes
     * the doctor; the IM logs in with them.
     */
    static void onLoggedIn(Activity activity, LoginManager loginManager, RespRegisterBean data, String mobile) {
        if (data == null || TextUtils.isEmpty(data.getToken())) {
            ToastUtils.showShort("登录失败");
            return;
        }
        loginManager.onLoginSuccess(data.getToken(), nonNull(data.getUserSig()), nonNull(data.getUserId()), mobile,
                (code, message) -> {
                    ToastUtils.showShort(message);
                    return Unit.INSTANCE;
                });
        TuiKitManager.INSTANCE.loginIm(activity);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
