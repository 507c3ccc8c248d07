/*
 * Models a conversation record as plain fields with getters and setters, all held in the nested
 * DataDTO; the outer class declares no fields of its own. The same DataDTO carries the request
 * side (patient and doctor ids) and the response side (conversation id, type, names and a user
 * profile). A caller fills only the part it needs, and the rest stays null. Each nested class
 * declares Serializable itself, which lets a whole DataDTO go through Java serialization.
 */
package com.zenrilix.common.network.entiry.doctor;

import java.io.Serializable;

/**
 * Gson model of a home-screen conversation. DataDTO is both the body sent to convert a patient chat
 * into a group conversation (patientId, doctorId) and the conversation the server answers with.
 */
public class HomeConversationBean implements Serializable {

    /**
     * Static, so it is built and serialized without any outer HomeConversationBean instance; the
     * type of userProfile must stay Serializable too, or writing a DataDTO fails.
     */
    public static class DataDTO implements Serializable {
        /**
         * Boxed Long, so an id that was never set stays null rather than reading as 0.
         */
        private Long patientId;
        private Long doctorId;
        private String conversationID;
        /** "C2C" or "GROUP" */
        private String type;
        private String conversationName;
        /** conversation name shown while a consultation is running */
        private String inquiryConversationName;
        private UserProfileDTO userProfile;

        public Long getPatientId() {
            return patientId;
        }

        public void setPatientId(Long patientId) {
            this.patientId = patientId;
        }

        public Long getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(Long doctorId) {
            this.doctorId = doctorId;
        }

        public String getConversationID() {
            return conversationID;
        }

        public void setConversationID(String conversationID) {
            this.conversationID = conversationID;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getConversationName() {
            return conversationName;
        }

        public void setConversationName(String conversationName) {
            this.conversationName = conversationName;
        }

        public String getInquiryConversationName() {
            return inquiryConversationName;
        }

        public void setInquiryConversationName(String inquiryConversationName) {
            this.inquiryConversationName = inquiryConversationName;
        }

        public UserProfileDTO getUserProfile() {
            return userProfile;
        }

        public void setUserProfile(UserProfileDTO userProfile) {
            this.userProfile = userProfile;
        }

        /**
         * Holds only a user id; getUserProfile returns null when no profile was set, so check it
         * before reading.
         */
        public static class UserProfileDTO implements Serializable {
            private String userID;

            public String getUserID() {
                return userID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }
        }
    }
}
