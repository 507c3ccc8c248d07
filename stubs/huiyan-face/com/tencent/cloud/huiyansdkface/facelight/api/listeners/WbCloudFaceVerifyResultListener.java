// Stand-in for the Tencent Cloud face verification SDK huiyansdkface (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {

    void onFinish(WbFaceVerifyResult result);
}
