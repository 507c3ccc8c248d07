// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * One message. Made by the create* methods of {@link V2TIMMessageManager}; the send path or the server
 * side ({@link V2TIMManager#serverDeliverMessage}) fills in sender, receiver, time, sequence and status.
 */
public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;

    /** Group receive options for {@link V2TIMMessageManager#setGroupReceiveMessageOpt}. */
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    /** Messages still arrive but the group's unread messages leave the total unread count. */
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 1;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    String msgID;
    long timestamp;
    long seq;
    String sender;
    String nickName;
    String faceUrl;
    String nameCard;
    String friendRemark;
    String userID;
    String groupID;
    boolean self;
    int status;
    boolean read;
    boolean peerRead;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    List<String> groupAtUserList = new ArrayList<>();
    V2TIMOfflinePushInfo offlinePushInfo;
    /** Order of storing across all conversations; sorts the conversation list. */
    long order;

    V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    /** Server time of the message in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Sequence number within its conversation, from 1; 0 until stored. */
    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The sender's name card in the group; no call sets one, so it stays null. */
    public String getNameCard() {
        return nameCard;
    }

    /** The logged-in user's remark for the sender; no call sets one, so it stays null. */
    public String getFriendRemark() {
        return friendRemark;
    }

    /** For a one-to-one message the other party's ID; null for a group message. */
    public String getUserID() {
        return userID;
    }

    /** For a group message the group's ID; null for a one-to-one message. */
    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public int getStatus() {
        return status;
    }

    /** Whether the logged-in user has read this message (own messages count as read). */
    public boolean isRead() {
        return read;
    }

    /** For an own one-to-one message: whether the receiver has read it. */
    public boolean isPeerRead() {
        return peerRead;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    /** User IDs a group text message mentions (@). */
    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }
}
