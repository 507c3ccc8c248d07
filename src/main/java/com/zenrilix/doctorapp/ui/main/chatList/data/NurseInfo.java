package com.zenrilix.doctorapp.ui.main.chatList.data;

/**
 * The doctor's assistant (nurse) as the Messages tab loads it (api/nurse/assignment): kept on
 * MyApplication for the chat screens, which show the assistant's name and avatar.
 */
public class NurseInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nurseName;
        private String nurseAvatarUrl;
        /** An assistant of this doctor only (shown with their own avatar), not the shared service. */
        private boolean exclusive;

        public String getNurseName() {
            return nurseName;
        }

        public String getNurseAvatarUrl() {
            return nurseAvatarUrl;
        }

        public boolean isExclusive() {
            return exclusive;
        }
    }
}
