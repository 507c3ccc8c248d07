// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One message as the chat list shows it: the IM message plus what the list reads from it. Made by
 * {@link MessageInfoUtil}; send status and peer-read state are read from the IM message itself.
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_AUDIO = 48;
    public static final int MSG_TYPE_VIDEO = 64;
    public static final int MSG_TYPE_CUSTOM = 128;

    private String id;
    private V2TIMMessage timMessage;
    private String fromUser;
    private boolean self;
    private boolean group;
    private int msgType;
    private Object extra;
    private long msgTime;
    private String dataPath;
    private int imgWidth;
    private int imgHeight;
    private String groupNameCard;
    private String avatarUrl;
    private String fromRole;
    private String fromTag;
    private String messageBackgroundColor;
    private boolean collaborationGroupMessage;
    private boolean collaborationSuggestionHighlight;
    private boolean mentionHighlight;

    /** The IM message ID. */
    public String getId() {
        return id;
    }

    void setId(String id) {
        this.id = id;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    /** The sender's user ID. */
    public String getFromUser() {
        return timMessage != null && timMessage.getSender() != null ? timMessage.getSender() : fromUser;
    }

    void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    void setGroup(boolean group) {
        this.group = group;
    }

    /** {@link #MSG_TYPE_TEXT}, {@link #MSG_TYPE_IMAGE}, {@link #MSG_TYPE_AUDIO}, {@link #MSG_TYPE_VIDEO} or {@link #MSG_TYPE_CUSTOM}. */
    public int getMsgType() {
        return msgType;
    }

    void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** The IM send status ({@link V2TIMMessage#V2TIM_MSG_STATUS_SENDING} ...), 0 without an IM message. */
    public int getStatus() {
        return timMessage == null ? 0 : timMessage.getStatus();
    }

    /** For an own one-to-one message: whether the receiver has read it. */
    public boolean isPeerRead() {
        return timMessage != null && timMessage.isPeerRead();
    }

    /** Text: the text; image: "[图片]"; voice: "[语音]"; video: "[视频]"; custom: the custom JSON. */
    public Object getExtra() {
        return extra;
    }

    void setExtra(Object extra) {
        this.extra = extra;
    }

    /** Message time in seconds. */
    public long getMsgTime() {
        return timMessage != null ? timMessage.getTimestamp() : msgTime;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** Local path of an image message's picture. */
    public String getDataPath() {
        return dataPath;
    }

    void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    /** The sender's name card in the group (or nickname). */
    public String getGroupNameCard() {
        return groupNameCard;
    }

    void setGroupNameCard(String groupNameCard) {
        this.groupNameCard = groupNameCard;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /** The "role" of a custom message's JSON ("system", "user", ...), else null. */
    public String getFromRole() {
        return fromRole;
    }

    void setFromRole(String fromRole) {
        this.fromRole = fromRole;
    }

    /** The "fromTag" of a custom message's JSON (the sender's label), else null. */
    public String getFromTag() {
        return fromTag;
    }

    void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    /** The "backgroundColor" of a custom message's JSON (bubble tint in collaboration groups), else null. */
    public String getMessageBackgroundColor() {
        return messageBackgroundColor;
    }

    void setMessageBackgroundColor(String messageBackgroundColor) {
        this.messageBackgroundColor = messageBackgroundColor;
    }

    /** Whether the message is in a collaboration group ("GROUP" + patient ID + "@" + doctor ID). */
    public boolean isCollaborationGroupMessage() {
        return collaborationGroupMessage;
    }

    void setCollaborationGroupMessage(boolean collaborationGroupMessage) {
        this.collaborationGroupMessage = collaborationGroupMessage;
    }

    /** Set while the list points the user at this medication suggestion. */
    public boolean isCollaborationSuggestionHighlight() {
        return collaborationSuggestionHighlight;
    }

    public void setCollaborationSuggestionHighlight(boolean collaborationSuggestionHighlight) {
        this.collaborationSuggestionHighlight = collaborationSuggestionHighlight;
    }

    /** Set while the list points the user at this message that mentions them. */
    public boolean isMentionHighlight() {
        return mentionHighlight;
    }

    public void setMentionHighlight(boolean mentionHighlight) {
        this.mentionHighlight = mentionHighlight;
    }

    @Override
    public String toString() {
        return "MessageInfo{id=" + id + ", msgType=" + msgType + ", self=" + self + ", extra=" + extra + "}";
    }
}
