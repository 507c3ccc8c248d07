// Stand-in for the Tencent Cloud face verification SDK huiyansdkface (native / vendor service, not runnable here): only the members this app calls.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {

    /** How the face is checked. */
    public enum Mode {
        GRADE
    }
}
