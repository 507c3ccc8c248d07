/*
 * Holds the state of one conversation: display name, type, target id, avatar, preset and text
 * messages, pin state, @-mention tracking and a set of collaboration fields. It implements
 * Serializable. Most members are plain getters and setters, and two setters add rules. setChatName
 * ignores empty input and keeps the previous name. setId strips a leading group_ prefix and then a
 * C2C prefix, so the stored id is the bare identifier. toString reports only the name, type, id,
 * avatar and pin state.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 聊天详情对象
 */
public class ChatInfo implements Serializable {

    /**
     * Starts as an empty string, and because setChatName skips null or empty values, the setter
     * can never make it null.
     */
    private String chatName = "";
    private int type = 1;
    private int businessType = 1;
    private String id;  //group时为群组id，单聊时为聊天id
    private String presetMsg = "";
    private String avatarUrl = "";
    private String textMsg = "";
    private int scene = 0;
    private boolean collaborationGroup;
    private boolean collaborationPlatformDoctor;
    private String collaborationPatientId = "";
    private String collaborationPatientName = "";
    private String collaborationSpecialistDoctorId = "";
    private String collaborationSpecialistDoctorName = "";
    private String collaborationPlatformDoctorId = "";
    /**
     * Defaults to true, unlike the other collaboration booleans, which start false.
     */
    private boolean collaborationConsulting = true;
    private boolean hasAtMe;
    private long latestAtMessageSeq;
    /**
     * Boxed Boolean fields start null, so they can mean never set as well as true or false; a
     * caller that unboxes one to boolean before it is set gets a NullPointerException.
     */
    private Boolean collaborationCurrentDoctorSpecialist;
    private Boolean collaborationSelfEmployedDoctorProxyOpenRxEnabled;
    private Boolean collaborationCollaborativeWaiting;

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public boolean isCollaborationGroup() {
        return collaborationGroup;
    }

    public void setCollaborationGroup(boolean collaborationGroup) {
        this.collaborationGroup = collaborationGroup;
    }

    public boolean isCollaborationPlatformDoctor() {
        return collaborationPlatformDoctor;
    }

    public void setCollaborationPlatformDoctor(boolean collaborationPlatformDoctor) {
        this.collaborationPlatformDoctor = collaborationPlatformDoctor;
    }

    public String getCollaborationPatientId() {
        return collaborationPatientId;
    }

    public void setCollaborationPatientId(String collaborationPatientId) {
        this.collaborationPatientId = collaborationPatientId;
    }

    public String getCollaborationPatientName() {
        return collaborationPatientName;
    }

    public void setCollaborationPatientName(String collaborationPatientName) {
        this.collaborationPatientName = collaborationPatientName;
    }

    public String getCollaborationSpecialistDoctorName() {
        return collaborationSpecialistDoctorName;
    }

    public void setCollaborationSpecialistDoctorName(String collaborationSpecialistDoctorName) {
        this.collaborationSpecialistDoctorName = collaborationSpecialistDoctorName;
    }

    public String getCollaborationSpecialistDoctorId() {
        return collaborationSpecialistDoctorId;
    }

    public void setCollaborationSpecialistDoctorId(String collaborationSpecialistDoctorId) {
        this.collaborationSpecialistDoctorId = collaborationSpecialistDoctorId;
    }

    public String getCollaborationPlatformDoctorId() {
        return collaborationPlatformDoctorId;
    }

    public void setCollaborationPlatformDoctorId(String collaborationPlatformDoctorId) {
        this.collaborationPlatformDoctorId = collaborationPlatformDoctorId;
    }

    public boolean isCollaborationConsulting() {
        return collaborationConsulting;
    }

    public void setCollaborationConsulting(boolean collaborationConsulting) {
        this.collaborationConsulting = collaborationConsulting;
    }

    public boolean isHasAtMe() {
        return hasAtMe;
    }

    public void setHasAtMe(boolean hasAtMe) {
        this.hasAtMe = hasAtMe;
    }

    public long getLatestAtMessageSeq() {
        return latestAtMessageSeq;
    }

    public void setLatestAtMessageSeq(long latestAtMessageSeq) {
        this.latestAtMessageSeq = latestAtMessageSeq;
    }

    public Boolean getCollaborationCurrentDoctorSpecialist() {
        return collaborationCurrentDoctorSpecialist;
    }

    public void setCollaborationCurrentDoctorSpecialist(Boolean collaborationCurrentDoctorSpecialist) {
        this.collaborationCurrentDoctorSpecialist = collaborationCurrentDoctorSpecialist;
    }

    public Boolean getCollaborationSelfEmployedDoctorProxyOpenRxEnabled() {
        return collaborationSelfEmployedDoctorProxyOpenRxEnabled;
    }

    public void setCollaborationSelfEmployedDoctorProxyOpenRxEnabled(Boolean collaborationSelfEmployedDoctorProxyOpenRxEnabled) {
        this.collaborationSelfEmployedDoctorProxyOpenRxEnabled = collaborationSelfEmployedDoctorProxyOpenRxEnabled;
    }

    public Boolean getCollaborationCollaborativeWaiting() {
        return collaborationCollaborativeWaiting;
    }

    public void setCollaborationCollaborativeWaiting(Boolean collaborationCollaborativeWaiting) {
        this.collaborationCollaborativeWaiting = collaborationCollaborativeWaiting;
    }

    public String getTextMsg() {
        return textMsg;
    }

    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    public String getPresetMsg() {
        return presetMsg;
    }

    public void setPresetMsg(String presetMsg) {
        this.presetMsg = presetMsg;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "ChatInfo{" +
                "chatName='" + chatName + '\'' +
                ", type=" + type +
                ", id='" + id + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", isTopChat=" + isTopChat +
                '}';
    }

    /**
     * Declared after toString but is an ordinary field; it defaults to false and is read by
     * toString and isTopChat.
     */
    private boolean isTopChat;


    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        // Null or empty names are dropped, so passing "" keeps the current name instead of
        // clearing it.
        if (!TextUtils.isEmpty(chatName)) {
            this.chatName = chatName;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    /**
     * The group prefix is removed before the C2C prefix: "group_123" stores "123", "C2C_456"
     * stores "456", and "group_C2C_7" becomes "C2C_7" and then "7". Null or empty ids are stored
     * as given.
     */
    public void setId(String id) {
        String normalizedId = normalizeGroupId(id);
        this.id = normalizeC2CId(normalizedId);
    }

    private String normalizeC2CId(String id) {
        if (TextUtils.isEmpty(id)) {
            return id;
        }
        // The match ignores case and needs the first three characters, so "c2c789" and "C2C789"
        // both yield "789"; ids shorter than three characters fail the match and are kept as they
        // are.
        if (id.regionMatches(true, 0, "C2C", 0, 3)) {
            String raw = id.substring(3);
            // Only one underscore after the prefix is removed, so "C2C__5" becomes "_5".
            if (raw.startsWith("_")) {
                raw = raw.substring(1);
            }
            return raw;
        }
        return id;
    }

    private String normalizeGroupId(String id) {
        if (TextUtils.isEmpty(id)) {
            return id;
        }
        // This match also ignores case, so "GROUP_abc" yields "abc"; only the six-character prefix
        // is cut.
        if (id.regionMatches(true, 0, "group_", 0, 6)) {
            return id.substring(6);
        }
        return id;
    }

    public boolean isTopChat() {
        return isTopChat;
    }

    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }
}
