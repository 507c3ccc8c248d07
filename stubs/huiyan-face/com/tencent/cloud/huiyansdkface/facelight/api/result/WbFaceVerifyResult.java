// Stand-in for the Tencent Cloud face verification SDK huiyansdkface (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * The outcome of one verification as the SDK reports it on the device. The binding verdict is the
 * one the backend gives for the order; liveness rate, similarity and the face image come from the
 * camera capture and are null when nothing was captured.
 */
public class WbFaceVerifyResult {

    private final boolean success;
    private final String sign;
    private final String liveRate;
    private final String similarity;
    private final String userImageString;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, String sign, String liveRate, String similarity,
                              String userImageString, WbFaceError error) {
        this.success = success;
        this.sign = sign;
        this.liveRate = liveRate;
        this.similarity = similarity;
        this.userImageString = userImageString;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public String getUserImageString() {
        return userImageString;
    }

    public WbFaceError getError() {
        return error;
    }
}
