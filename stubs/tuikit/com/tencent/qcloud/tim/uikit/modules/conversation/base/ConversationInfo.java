// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * One row of the conversation list: the IM conversation plus what the app adds from its backend
 * (consultation state, collaboration labels).
 */
public class ConversationInfo {
    /**
     * Holds one conversation-list row as plain mutable state: each getter returns the field its
     * setter last stored, with no checks or derived values. String fields start as "", so text
     * that was never set reads as empty rather than null, while lastMessage and iconUrlList start
     * as null.
     */
    private String conversationId = "";
    private String id = "";
    private String title = "";
    private boolean group;
    private int unRead;
    private MessageInfo lastMessage;
    private long lastMessageTime;
    private List<Object> iconUrlList;
    private int inquiryStatus;
    private int inquiryType;
    private int phoneSituation;
    private int videoSituation;
    private String specialistDoctorTag = "";
    private int preInquiryStatus;
    private long doctorId;
    private String developingDrugSuggestion = "";
    private String collaborationTitle = "";
    private boolean collaborationGroup;
    private boolean collaborationDotOnly;
    private boolean cooperation;
    private boolean collaborativeWaiting;
    private String collaborationTagText = "";
    private boolean collaborationPendingPrescription;
    private String collaborationPendingText = "";
    private String collaborationPatientName = "";
    private String collaborationPreviewText = "";

    /** IM conversation ID: "c2c_" + user ID or "group_" + group ID. */
    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The peer's user ID or the group ID. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Name shown for the conversation. */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /** Unread messages. */
    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    /** Time of the last message, in seconds. */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    /** Avatar URLs (the first is shown). */
    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    public void setIconUrlList(List<Object> iconUrlList) {
        this.iconUrlList = iconUrlList;
    }

    /** Consultation status from the backend. */
    public int getInquiryStatus() {
        return inquiryStatus;
    }

    public void setInquiryStatus(int inquiryStatus) {
        this.inquiryStatus = inquiryStatus;
    }

    public int getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(int inquiryType) {
        this.inquiryType = inquiryType;
    }

    public void setPhoneSituation(int phoneSituation) {
        this.phoneSituation = phoneSituation;
    }

    public void setVideoSituation(int videoSituation) {
        this.videoSituation = videoSituation;
    }

    public void setSpecialistDoctorTag(String specialistDoctorTag) {
        this.specialistDoctorTag = specialistDoctorTag;
    }

    public void setPreInquiryStatus(int preInquiryStatus) {
        this.preInquiryStatus = preInquiryStatus;
    }

    /** The conversation's doctor (collaboration groups), 0 when unknown. */
    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDevelopingDrugSuggestion(String developingDrugSuggestion) {
        this.developingDrugSuggestion = developingDrugSuggestion;
    }

    public String getCollaborationTitle() {
        return collaborationTitle;
    }

    public void setCollaborationTitle(String collaborationTitle) {
        this.collaborationTitle = collaborationTitle;
    }

    public boolean isCollaborationGroup() {
        return collaborationGroup;
    }

    public void setCollaborationGroup(boolean collaborationGroup) {
        this.collaborationGroup = collaborationGroup;
    }

    /** Show only a dot, no count, for unread messages. */
    public boolean isCollaborationDotOnly() {
        return collaborationDotOnly;
    }

    public void setCollaborationDotOnly(boolean collaborationDotOnly) {
        this.collaborationDotOnly = collaborationDotOnly;
    }

    public boolean isCooperation() {
        return cooperation;
    }

    public void setCooperation(boolean cooperation) {
        this.cooperation = cooperation;
    }

    public void setCollaborativeWaiting(boolean collaborativeWaiting) {
        this.collaborativeWaiting = collaborativeWaiting;
    }

    public String getCollaborationTagText() {
        return collaborationTagText;
    }

    public void setCollaborationTagText(String collaborationTagText) {
        this.collaborationTagText = collaborationTagText;
    }

    public void setCollaborationPendingPrescription(boolean collaborationPendingPrescription) {
        this.collaborationPendingPrescription = collaborationPendingPrescription;
    }

    public String getCollaborationPendingText() {
        return collaborationPendingText;
    }

    public void setCollaborationPendingText(String collaborationPendingText) {
        this.collaborationPendingText = collaborationPendingText;
    }

    public String getCollaborationPatientName() {
        return collaborationPatientName;
    }

    /** Preview text shown instead of the last message's. */
    public String getCollaborationPreviewText() {
        return collaborationPreviewText;
    }

    public void setCollaborationPreviewText(String collaborationPreviewText) {
        this.collaborationPreviewText = collaborationPreviewText;
    }
}
