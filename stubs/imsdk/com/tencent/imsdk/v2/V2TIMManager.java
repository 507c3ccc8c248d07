// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Entry point of the IM stand-in. It plays both the SDK and the IM server: user profiles, groups and each
 * user's conversations and messages are kept in memory for the life of the process. As in the real SDK,
 * every callback and listener runs later on the main thread (under Robolectric: idle the main looper).
 *
 * <p>The methods named {@code server...} are the stand-in's server side, for tests: they do what the IM
 * server would do (deliver a message from another user, a read receipt, a kick-off, an expired ticket).
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    /** Group type of a live room: anyone may enter, members are not kept in the group's history. */
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_USER_SIG_EXPIRED = 70001;

    static final int LOG_INFO = 4;
    static final int LOG_WARN = 5;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();

    private final CopyOnWriteArrayList<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    /** Server side: every user's profile by user ID. */
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** Server side: tickets that the server no longer accepts. */
    private final Set<String> expiredUserSigs = new HashSet<>();
    private volatile boolean initialized;
    /** Server side: the app backend's after-send callback, if one is set. */
    private volatile Consumer<String> afterSendCallback;
    private volatile V2TIMSDKConfig config = new V2TIMSDKConfig();
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;
    private String userSig;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING_MANAGER;
    }

    /** Returns false for an invalid app ID; the first successful call reports a connection to the listeners. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null || sdkAppID <= 0) {
            return false;
        }
        if (config != null) {
            this.config = config;
        }
        if (initialized) {
            return true;
        }
        initialized = true;
        log(LOG_INFO, "initSDK sdkAppID=" + sdkAppID);
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnecting();
            }
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    /** Adding a listener that is already added does nothing. */
    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null) {
            sdkListeners.addIfAbsent(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /**
     * The status is {@link #V2TIM_STATUS_LOGINING} until the callback. Fails with 6013 before initSDK and
     * with 70001 for a ticket the server has expired; a login as another user replaces the current one.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            post(() -> fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized"));
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            post(() -> fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty"));
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINING;
        post(() -> {
            if (expiredUserSigs.contains(userSig)) {
                loginStatus = loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
                log(LOG_WARN, "login " + userID + " refused: userSig expired");
                fail(callback, ERR_USER_SIG_EXPIRED, "userSig expired");
                return;
            }
            profile(userID);
            this.userSig = userSig;
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            log(LOG_INFO, "login " + userID);
            ok(callback);
        });
    }

    public void logout(V2TIMCallback callback) {
        post(() -> {
            log(LOG_INFO, "logout " + loginUser);
            endSession();
            ok(callback);
        });
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** The logged-in user's ID, or null when logged out. */
    public String getLoginUser() {
        return loginUser;
    }

    /** Server time in seconds. */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** Changes the fields of the logged-in user's profile that are set in info, then reports onSelfInfoUpdated. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        post(() -> {
            if (!requireLogin(callback)) {
                return;
            }
            if (info == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "info is null");
                return;
            }
            V2TIMUserFullInfo p = profile(loginUser);
            if (info.nickName != null) {
                p.nickName = info.nickName;
            }
            if (info.faceUrl != null) {
                p.faceUrl = info.faceUrl;
            }
            ok(callback);
            V2TIMUserFullInfo updated = p.copy();
            for (V2TIMSDKListener l : sdkListeners) {
                l.onSelfInfoUpdated(updated);
            }
        });
    }

    // ---------------------------------------------------------------- groups (live rooms)

    /** Adding a listener that is already added does nothing. */
    public void addGroupListener(V2TIMGroupListener listener) {
        GROUP_MANAGER.addListener(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        GROUP_MANAGER.removeListener(listener);
    }

    /** Makes group groupID owned by the logged-in user; the callback gets the ID (10015 empty ID, 10021 ID in use). */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        GROUP_MANAGER.create(groupType, groupID, groupName, callback);
    }

    /** Enters group groupID (10010 if it does not exist or was dismissed); message is the request note. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        GROUP_MANAGER.enter(groupID, callback);
    }

    /** Leaves group groupID (10010 no such group, 10007 not a member). */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        GROUP_MANAGER.leave(groupID, callback);
    }

    /** The owner dismisses group groupID; its members hear onGroupDismissed (10010 no such group, 10007 not the owner). */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        GROUP_MANAGER.dismiss(groupID, callback);
    }

    // ---------------------------------------------------------------- server side (test hooks)

    /**
     * Server side: the IM server delivers {@code message} (made with a create* method of the message
     * manager) from user {@code senderID} to the logged-in user: one-to-one when groupID is null, else in
     * that group (sender and logged-in user become members). The sender's nickname and face URL, when
     * not null, are stored as their profile. The message is stored in the conversation, counts as unread,
     * and the conversation and message listeners are called, as for a message from the network.
     */
    public void serverDeliverMessage(String senderID, String senderNickName, String senderFaceUrl, String groupID,
                                     V2TIMMessage message) {
        post(() -> {
            String me = loginUser;
            if (me == null) {
                throw new IllegalStateException("serverDeliverMessage: no user is logged in");
            }
            boolean group = !TextUtils.isEmpty(groupID);
            boolean self = me.equals(senderID);
            if (TextUtils.isEmpty(senderID) || message == null || (self && !group)) {
                throw new IllegalArgumentException("serverDeliverMessage: need another user's ID and a message");
            }
            V2TIMUserFullInfo p = profile(senderID);
            if (senderNickName != null) {
                p.nickName = senderNickName;
            }
            if (senderFaceUrl != null) {
                p.faceUrl = senderFaceUrl;
            }
            accepted(message, senderID, self);
            if (group) {
                message.groupID = groupID;
                message.userID = null;
                GROUP_MANAGER.join(groupID, senderID);
                GROUP_MANAGER.join(groupID, me);
            } else {
                message.groupID = null;
                message.userID = senderID;
            }
            log(LOG_INFO, "receive " + message.msgID + " from " + senderID + (group ? " in " + groupID : ""));
            CONVERSATION_MANAGER.store(message, !self);
            afterSend(message, group ? null : me);
            MESSAGE_MANAGER.notifyNewMessage(message);
        });
    }

    /**
     * Server side: the app's backend sends {@code message} in user {@code senderID}'s name to user
     * {@code receiverID} (one-to-one when groupID is null, else into that group). The IM server syncs it to the
     * sender's devices: when senderID is the logged-in user, it is stored in that conversation as their own,
     * read, and the conversation and message listeners are called; otherwise this client is not part of it.
     */
    public void serverSendMessage(String senderID, String receiverID, String groupID, V2TIMMessage message) {
        post(() -> {
            if (!TextUtils.equals(senderID, loginUser)) {
                return;
            }
            boolean group = !TextUtils.isEmpty(groupID);
            accepted(message, senderID, true);
            message.groupID = group ? groupID : null;
            message.userID = group ? null : receiverID;
            if (group) {
                GROUP_MANAGER.join(groupID, senderID);
            }
            log(LOG_INFO, "sync " + message.msgID + " to " + (group ? "group " + groupID : receiverID));
            CONVERSATION_MANAGER.store(message, false);
            afterSend(message, group ? null : receiverID);
            MESSAGE_MANAGER.notifyNewMessage(message);
        });
    }

    /** The message as the IM server accepted it from senderID (their profile's nickname and face) now; read when
     *  it is the logged-in user's own. */
    private void accepted(V2TIMMessage message, String senderID, boolean self) {
        V2TIMUserFullInfo p = profile(senderID);
        message.sender = senderID;
        message.nickName = p.nickName;
        message.faceUrl = p.faceUrl;
        message.self = self;
        message.read = self;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        message.timestamp = getServerTime();
    }

    /** Server side: the app's backend makes user {@code userID}'s account with its profile (nickname, face URL). */
    public void serverImportAccount(String userID, String nickName, String faceUrl) {
        post(() -> {
            V2TIMUserFullInfo p = profile(userID);
            p.nickName = nickName;
            p.faceUrl = faceUrl;
        });
    }

    /**
     * Server side: user {@code userID} (nickname and face URL stored as their profile when not null) enters
     * group {@code groupID}; a new group is made with them as its owner (an anchor's live room). If the
     * logged-in user is in it, the group listeners hear onMemberEnter.
     */
    public void serverJoinGroup(String userID, String nickName, String faceUrl, String groupID) {
        post(() -> {
            V2TIMUserFullInfo p = profile(userID);
            if (nickName != null) {
                p.nickName = nickName;
            }
            if (faceUrl != null) {
                p.faceUrl = faceUrl;
            }
            GROUP_MANAGER.serverEnter(groupID, userID);
        });
    }

    /**
     * Server side: the app's backend registers for the IM server's after-send callback (null: none). For
     * every message the server takes (sent by the logged-in user or delivered to them) it is called, on
     * the main thread, with the callback body in the IM server's JSON form: CallbackCommand
     * ("C2C.CallbackAfterSendMsg" / "Group.CallbackAfterSendMsg"), From_Account, To_Account or GroupId,
     * MsgKey, MsgSeq, MsgTime (seconds) and MsgBody [{MsgType, MsgContent}] (TIMTextElem {Text},
     * TIMCustomElem {Data, Desc}, TIMImageElem {ImageInfoArray [{Type, URL, Width, Height}]},
     * TIMSoundElem {Url, Second}, TIMVideoFileElem {VideoUrl, VideoSecond, VideoFormat, ThumbUrl});
     * URLs are the files' local paths (the stand-in keeps no upload store).
     */
    public void serverSetAfterSendCallback(Consumer<String> callback) {
        afterSendCallback = callback;
    }

    /** Tells the backend's after-send callback of message (c2c: sent to toAccount). */
    void afterSend(V2TIMMessage m, String toAccount) {
        Consumer<String> callback = afterSendCallback;
        if (callback == null) {
            return;
        }
        JsonObject body = new JsonObject();
        boolean group = !TextUtils.isEmpty(m.groupID);
        body.addProperty("CallbackCommand", group ? "Group.CallbackAfterSendMsg" : "C2C.CallbackAfterSendMsg");
        body.addProperty("From_Account", m.sender);
        if (group) {
            body.addProperty("GroupId", m.groupID);
        } else {
            body.addProperty("To_Account", toAccount);
        }
        body.addProperty("MsgKey", m.msgID);
        body.addProperty("MsgSeq", m.seq);
        body.addProperty("MsgTime", m.timestamp);
        JsonObject content = new JsonObject();
        String type;
        switch (m.elemType) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                type = "TIMTextElem";
                content.addProperty("Text", m.textElem.getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                type = "TIMImageElem";
                JsonObject image = new JsonObject();
                image.addProperty("Type", 1);
                image.addProperty("URL", m.imageElem.getPath());
                JsonArray infos = new JsonArray();
                infos.add(image);
                content.add("ImageInfoArray", infos);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                type = "TIMSoundElem";
                content.addProperty("Url", m.soundElem.getPath());
                content.addProperty("Second", m.soundElem.getDuration());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                type = "TIMVideoFileElem";
                content.addProperty("VideoUrl", m.videoElem.getVideoPath());
                content.addProperty("VideoSecond", m.videoElem.getDuration());
                content.addProperty("VideoFormat", m.videoElem.getVideoType());
                content.addProperty("ThumbUrl", m.videoElem.getSnapshotPath());
                break;
            default:
                type = "TIMCustomElem";
                byte[] data = m.customElem.getData();
                content.addProperty("Data", data == null ? "" : new String(data, java.nio.charset.StandardCharsets.UTF_8));
                content.addProperty("Desc", m.customElem.getDescription());
                break;
        }
        JsonObject elem = new JsonObject();
        elem.addProperty("MsgType", type);
        elem.add("MsgContent", content);
        JsonArray msgBody = new JsonArray();
        msgBody.add(elem);
        body.add("MsgBody", msgBody);
        callback.accept(body.toString());
    }

    /** Server side: the app's backend names group {@code groupID} (as the IM server's REST API does, any thread);
     *  its conversation shows that name, and the conversation listeners hear of it. */
    public void serverNameGroup(String groupID, String groupName) {
        GROUP_MANAGER.name(groupID, groupName);
        post(() -> CONVERSATION_MANAGER.renamed(groupID));
    }

    /** Server side: the data of the signaling invitations (calls) still waiting for userID's answer, oldest first. */
    public java.util.List<String> serverPendingInvitations(String userID) {
        return SIGNALING_MANAGER.pendingFor(userID);
    }

    /** Server side: group {@code groupID} is dismissed (as when its live ends); its members hear onGroupDismissed. */
    public void serverDismissGroup(String groupID) {
        post(() -> GROUP_MANAGER.removeGroup(groupID));
    }

    /** Server side: user {@code userID} has read every one-to-one message the logged-in user sent them. */
    public void serverDeliverReadReceipt(String userID) {
        post(() -> {
            if (loginUser == null) {
                throw new IllegalStateException("serverDeliverReadReceipt: no user is logged in");
            }
            MESSAGE_MANAGER.peerRead(userID, getServerTime());
        });
    }

    /** Server side: the logged-in account logged in on another device; this client is logged out. */
    public void serverKickOffline() {
        post(() -> {
            if (loginUser == null) {
                return;
            }
            log(LOG_WARN, "kicked offline: " + loginUser);
            endSession();
            for (V2TIMSDKListener l : sdkListeners) {
                l.onKickedOffline();
            }
        });
    }

    /** Server side: the logged-in user's ticket (userSig) expires; this client is logged out and the ticket refused from now on. */
    public void serverExpireUserSig() {
        post(() -> {
            if (loginUser == null) {
                return;
            }
            log(LOG_WARN, "userSig expired: " + loginUser);
            expiredUserSigs.add(userSig);
            endSession();
            for (V2TIMSDKListener l : sdkListeners) {
                l.onUserSigExpired();
            }
        });
    }

    // ---------------------------------------------------------------- shared by the managers

    private void endSession() {
        loginUser = null;
        userSig = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
    }

    /** The server's profile of userID, made (with only the ID) on first use. */
    V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    V2TIMUserFullInfo knownProfile(String userID) {
        return profiles.get(userID);
    }

    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    void log(int level, String text) {
        V2TIMSDKConfig c = config;
        V2TIMLogListener listener = c.getLogListener();
        if (listener != null && c.getLogLevel() != 0 && level >= c.getLogLevel()) {
            listener.onLog(level, text);
        }
    }

    boolean requireLogin(V2TIMCallback callback) {
        if (loginUser != null) {
            return true;
        }
        fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    boolean requireLogin(V2TIMValueCallback<?> callback) {
        if (loginUser != null) {
            return true;
        }
        fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    static void ok(V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    static <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }
}
