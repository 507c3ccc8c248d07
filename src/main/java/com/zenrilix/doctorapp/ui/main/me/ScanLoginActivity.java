/*
 * Runs a QR-code login confirmation: it opens a QR scanner, reads a login id from the scanned text
 * and sends it to the doctor API to confirm a web-side login. initData starts the flow through
 * startScanWithPermission, which asks for camera permission if needed before startScan. The
 * scanner's result comes back in onActivityResult, which passes the text to parseQrCodeId and then
 * to confirmPlatformLogin. The scannerOpening flag guards against opening two scanners at once.
 * confirmDisposable holds the pending request so onDestroy can cancel it.
 */
package com.zenrilix.doctorapp.ui.main.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.network.BaseObjectResult;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScanLoginActivity extends BaseActivityForSystem {

    /**
     * Request code passed to ScanUtil.startScan; onActivityResult uses it to ignore results meant
     * for other requests.
     */
    private static final int REQUEST_SCAN_LOGIN = 12031;

    private TextView tvScanStatus;
    private TextView tvScanDesc;
    private TextView btnRescan;
    private TextView btnFinish;

    /**
     * True from the moment the scanner is launched until its result arrives or the launch fails;
     * while true, startScanWithPermission does nothing, so repeated taps on rescan cannot stack
     * scanners.
     */
    private boolean scannerOpening;
    /**
     * Set in onSubscribe so onDestroy can cancel a login request that is still running.
     */
    private Disposable confirmDisposable;

    public static Intent newIntent(Context context) {
        return new Intent(context, ScanLoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scan_login;
    }

    @Override
    public void initView() {
        setPageTitle("扫一扫登录");
        tvScanStatus = findViewById(R.id.tvScanStatus);
        tvScanDesc = findViewById(R.id.tvScanDesc);
        btnRescan = findViewById(R.id.btnRescan);
        btnFinish = findViewById(R.id.btnFinish);
    }

    @Override
    public void initListener() {
        btnRescan.setOnClickListener(view -> startScanWithPermission());
        btnFinish.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        startScanWithPermission();
    }

    /**
     * The status views switch to the scanning state before the permission check, so they show it
     * while the permission page is open too. scannerOpening is set only inside startScan, so a
     * permission request that is never granted leaves the rescan button usable.
     */
    private void startScanWithPermission() {
        if (scannerOpening) {
            return;
        }
        setScanningState();
        if (PermissionDescriptionActivity.Companion.cameraIsGranted()) {
            startScan();
        } else {
            PermissionDescriptionActivity.Companion.newInstance(this, 0, new OnBasicInterface() {
                @Override
                public void onSuccess(Object data) {
                    startScan();
                }
            });
        }
    }

    private void startScan() {
        scannerOpening = true;
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                .create();
        // A non-zero return means the scanner did not open and no result will ever reach
        // onActivityResult. The flag is cleared here so the user can retry.
        int result = ScanUtil.startScan(this, REQUEST_SCAN_LOGIN, options);
        if (result != 0) {
            scannerOpening = false;
            showScanError("扫码组件启动失败，请重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN_LOGIN) {
            return;
        }
        // Cleared before any other check so that every scanner return, cancelled or not, lets the
        // next scan start.
        scannerOpening = false;
        // If the user backs out of the scanner or no data comes back, the page closes instead of
        // showing an error.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }

        HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
        String scanResult = "";
        if (hmsScan != null) {
            scanResult = hmsScan.getOriginalValue();
            // Falls back to the display text when the raw value is empty. With no HmsScan at all
            // the text stays empty and parseQrCodeId returns "".
            if (TextUtils.isEmpty(scanResult)) {
                scanResult = hmsScan.getShowResult();
            }
        }
        String qrCodeId = parseQrCodeId(scanResult);
        if (TextUtils.isEmpty(qrCodeId)) {
            showScanError("二维码内容无效，未解析到登录信息");
            return;
        }
        confirmPlatformLogin(qrCodeId);
    }

    /**
     * Shows a loading state and sends the id as the "qrCodeId" form field. A failed result uses
     * the server's message, or a default text when the message is empty. A transport error always
     * shows the network failure text. Either way the rescan button is offered again.
     */
    private void confirmPlatformLogin(String qrCodeId) {
        showLoading("正在登录...");
        Map<String, String> options = new HashMap<>();
        options.put("qrCodeId", qrCodeId);
        RetrofitManager.INSTANCE.getInstance().apiDoctor()
                .confirmPlatformLogin(options)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new Observer<BaseObjectResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        confirmDisposable = disposable;
                    }

                    @Override
                    public void onNext(BaseObjectResult<Object> result) {
                        hideLoading();
                        // A null body and an unsuccessful result are handled alike. With a null
                        // body msg is "" and the default failure text is shown.
                        if (result == null || !result.isSuccess()) {
                            String msg = result == null ? "" : result.msg();
                            showScanError(TextUtils.isEmpty(msg) ? "登录失败，请重试" : msg);
                            return;
                        }
                        showLoginSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        showScanError("网络连接失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Rescan stays visible as a status label while the scanner opens; Finish appears only after
     * success.
     */
    private void setScanningState() {
        tvScanStatus.setText("请扫描网页端登录二维码");
        tvScanDesc.setText("扫码后将自动确认登录");
        btnRescan.setText("正在打开扫码");
        btnRescan.setVisibility(View.VISIBLE);
        btnFinish.setVisibility(View.GONE);
    }

    private void showLoginSuccess() {
        tvScanStatus.setText("登录成功");
        tvScanDesc.setText("网页端已完成登录，可以继续使用");
        btnRescan.setVisibility(View.GONE);
        btnFinish.setVisibility(View.VISIBLE);
        ToastUtils.showShort("登录成功");
    }

    /**
     * An empty message is replaced by the same default text in both the description and the toast,
     * so neither is ever blank.
     */
    private void showScanError(String message) {
        tvScanStatus.setText("扫码登录失败");
        tvScanDesc.setText(TextUtils.isEmpty(message) ? "登录失败，请重试" : message);
        btnRescan.setText("重新扫码");
        btnRescan.setVisibility(View.VISIBLE);
        btnFinish.setVisibility(View.GONE);
        ToastUtils.showShort(TextUtils.isEmpty(message) ? "登录失败，请重试" : message);
    }

    private String parseQrCodeId(String scanResult) {
        if (TextUtils.isEmpty(scanResult)) {
            return "";
        }
        String result = scanResult.trim();
        String json = parseQrCodeIdFromJson(result);
        if (!TextUtils.isEmpty(json)) {
            return json;
        }
        String uri = parseQrCodeIdFromUri(result);
        if (!TextUtils.isEmpty(uri)) {
            return uri;
        }
        // A leading '?' is removed so that "?qrCodeId=abc" splits into the pair "qrCodeId=abc".
        String query = parseQrCodeIdFromQuery(result.startsWith("?") ? result.substring(1) : result);
        if (!TextUtils.isEmpty(query)) {
            return query;
        }
        return result;
    }

    /**
     * Returns "" for text that is not a JSON object, because the JSONException is swallowed. A
     * number value becomes text through String.valueOf, so {"qrCodeId":123} yields "123".
     */
    private String parseQrCodeIdFromJson(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("qrCodeId") && !jsonObject.isNull("qrCodeId")) {
                Object object = jsonObject.opt("qrCodeId");
                return object == null ? "" : String.valueOf(object).trim();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private String parseQrCodeIdFromUri(String result) {
        try {
            Uri uri = Uri.parse(result);
            String value = uri.getQueryParameter("qrCodeId");
            if (!TextUtils.isEmpty(value)) {
                return value.trim();
            }
            String fragment = uri.getFragment();
            if (!TextUtils.isEmpty(fragment)) {
                int index = fragment.indexOf('?');
                if (index >= 0 && index < fragment.length() - 1) {
                    return parseQrCodeIdFromQuery(fragment.substring(index + 1));
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Splits on '&' and returns the first pair whose decoded key is exactly "qrCodeId", with the
     * value URL-decoded and trimmed. Pairs with no '=' or an empty key are skipped (index <= 0).
     * For example, "a=1&qrCodeId=x%20y" returns "x y".
     */
    private String parseQrCodeIdFromQuery(String result) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        String[] pairs = result.split("&");
        for (String pair : pairs) {
            int index = pair.indexOf('=');
            if (index <= 0) {
                continue;
            }
            String key = Uri.decode(pair.substring(0, index));
            if ("qrCodeId".equals(key)) {
                return Uri.decode(pair.substring(index + 1)).trim();
            }
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the observer from receiving callbacks, so it will not update views after
        // the activity is destroyed.
        if (confirmDisposable != null && !confirmDisposable.isDisposed()) {
            confirmDisposable.dispose();
        }
        super.onDestroy();
    }
}
