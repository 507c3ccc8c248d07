// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/** Creates, sends and reads messages; history comes from the conversations kept by the stand-in. */
public class V2TIMMessageManager {
    private final CopyOnWriteArrayList<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicLong msgCounter = new AtomicLong();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    /** A group text message that mentions (@) the given users. */
    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage m = createTextMessage(text);
        if (atUserList != null) {
            m.groupAtUserList.addAll(atUserList);
        }
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, String extension) {
        V2TIMMessage m = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem(data, description, extension);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem(imagePath);
        return m;
    }

    /** A voice message of the recording at soundPath, duration seconds long. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        m.soundElem = new V2TIMSoundElem(soundPath, duration);
        return m;
    }

    /** A video message of the file at videoFilePath (format type, duration seconds) with its snapshot picture. */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        m.videoElem = new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath);
        return m;
    }

    private V2TIMMessage newMessage(int elemType) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = "msg-" + msgCounter.incrementAndGet();
        m.elemType = elemType;
        m.timestamp = V2TIMManager.getInstance().getServerTime();
        return m;
    }

    /**
     * Sends to user receiver, or to group groupID when that is set (the sender becomes a member). Returns
     * the message ID at once; the message is {@link V2TIMMessage#V2TIM_MSG_STATUS_SENDING} until the
     * callback. An image reports progress 100 before success. onlineUserOnly messages are not stored.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        boolean group = !TextUtils.isEmpty(groupID);
        if (message == null || (!group && TextUtils.isEmpty(receiver))) {
            im.post(() -> V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no message or no receiver"));
            return message == null ? null : message.msgID;
        }
        if (message.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                || message.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
            im.post(() -> V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message already sent"));
            return message.msgID;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        message.self = true;
        message.read = true;
        message.groupID = group ? groupID : null;
        message.userID = group ? null : receiver;
        message.offlinePushInfo = offlinePushInfo;
        im.post(() -> {
            String me = im.getLoginUser();
            if (me == null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMUserFullInfo p = im.profile(me);
            message.sender = me;
            message.nickName = p.nickName;
            message.faceUrl = p.faceUrl;
            message.timestamp = im.getServerTime();
            if (group) {
                V2TIMManager.getGroupManager().join(groupID, me);
            }
            if (message.elemType >= V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE && callback != null) {
                callback.onProgress(100);
            }
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            im.log(V2TIMManager.LOG_INFO, "send " + message.msgID + " to " + (group ? "group " + groupID : receiver));
            if (!onlineUserOnly) {
                V2TIMManager.getConversationManager().store(message, false);
            }
            im.afterSend(message, receiver);
            V2TIMManager.ok(callback, message);
        });
        return message.msgID;
    }

    /** Up to count messages with userID older than lastMsg (null = the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    /** Up to count messages of group groupID older than lastMsg (null = the newest), newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            if (count <= 0) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "count must be > 0");
                return;
            }
            V2TIMConversation c = V2TIMManager.getConversationManager().mine().get(conversationID);
            List<V2TIMMessage> result = new ArrayList<>();
            if (c != null) {
                int end = c.messages.size();
                if (lastMsg != null && lastMsg.seq > 0) {
                    end = (int) Math.min(end, lastMsg.seq - 1);
                }
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(c.messages.get(i));
                }
            }
            V2TIMManager.ok(callback, result);
        });
    }

    /** Marks the one-to-one conversation with userID read. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    /** Marks the group's conversation read (also clears its mentions). */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (im.requireLogin(callback)) {
                V2TIMManager.getConversationManager().markRead(conversationID);
                V2TIMManager.ok(callback);
            }
        });
    }

    /**
     * {@link V2TIMMessage#V2TIM_RECEIVE_MESSAGE} or {@link V2TIMMessage#V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE}
     * for the logged-in user in that group; the latter keeps the group's unread messages out of the total.
     */
    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            if (!im.requireLogin(callback)) {
                return;
            }
            if (TextUtils.isEmpty(groupID) || (opt != V2TIMMessage.V2TIM_RECEIVE_MESSAGE
                    && opt != V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "bad groupID or opt " + opt);
                return;
            }
            V2TIMManager.getConversationManager().setRecvOpt(groupID, opt);
            V2TIMManager.ok(callback);
        });
    }

    // ---------------------------------------------------------------- used on the main thread by the stand-in

    void notifyNewMessage(V2TIMMessage m) {
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvNewMessage(m);
        }
    }

    /** userID has read the one-to-one messages sent to them up to time (seconds). */
    void peerRead(String userID, long time) {
        V2TIMConversation c = V2TIMManager.getConversationManager().mine().get("c2c_" + userID);
        if (c != null) {
            for (V2TIMMessage m : c.messages) {
                if (m.self && m.timestamp <= time) {
                    m.peerRead = true;
                }
            }
        }
        List<V2TIMMessageReceipt> receipts = Collections.singletonList(new V2TIMMessageReceipt(userID, time));
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvC2CReadReceipt(receipts);
        }
    }
}
