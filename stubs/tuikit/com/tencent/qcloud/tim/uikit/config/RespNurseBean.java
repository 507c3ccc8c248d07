// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.config;

/** The doctor's assistant (nurse) as the nurse service answers (read by Gson). */
public class RespNurseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nurseName;
        private String nurseAvatarUrl;

        public String getNurseName() {
            return nurseName;
        }

        public String getNurseAvatarUrl() {
            return nurseAvatarUrl;
        }
    }
}
