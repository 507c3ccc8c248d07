// Stand-in for the Tencent Cloud face verification SDK huiyansdkface (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/** Why a login or a verification failed: the domain names the stage, code and texts the cause. */
public class WbFaceError {

    private final String domain;
    private final String code;
    private final String desc;
    private final String reason;

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getReason() {
        return reason;
    }
}
