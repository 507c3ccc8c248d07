// Stand-in for the Tencent Cloud face verification SDK huiyansdkface (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Face verification: initSdk takes the order (an {@link InputData} under "inputData") and logs in,
 * startWbFaceVerifySdk runs the capture and reports the result. There is no camera or face service
 * here: the login succeeds for a well-formed order, and the capture step reports the order back as
 * passed on the device (signed with the order's sign, no scores, no image), so the verdict is the
 * one the app then asks the backend for. Callbacks arrive later on the main thread, as from the SDK.
 */
public class WbCloudFaceVerifySdk {

    private static final String KEY_INPUT_DATA = "inputData";
    private static final String DOMAIN_PARAMS = "WBFaceErrorDomainParams";

    private static WbCloudFaceVerifySdk instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;

    private WbCloudFaceVerifySdk() {}

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Serializable input = data == null ? null : data.getSerializable(KEY_INPUT_DATA);
        if (!(input instanceof InputData)) {
            inputData = null;
            mainHandler.post(() -> listener.onLoginFailed(
                    new WbFaceError(DOMAIN_PARAMS, "-1", "no inputData", "the bundle has no InputData under \"inputData\"")));
            return;
        }
        inputData = (InputData) input;
        mainHandler.post(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        InputData order = inputData;
        mainHandler.post(() -> listener.onFinish(new WbFaceVerifyResult(true, order.sign, null, null, null, null)));
    }

    /** One verification order as issued by the backend, plus the caller's licence. */
    public static class InputData implements Serializable {

        private final String faceId;
        private final String agreementNo;
        private final String openApiAppId;
        private final String openApiAppVersion;
        private final String openApiNonce;
        private final String openApiUserId;
        private final String sign;
        private final FaceVerifyStatus.Mode verifyMode;
        private final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String sign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.sign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
