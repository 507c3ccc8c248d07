// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The kit's link to IM conversations: keeps the conversation list ({@link ConversationProvider}) in
 * step with IM (new and changed conversations, unread counts), and marks the open chat read.
 */
public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();
    private static final int PAGE = 100;

    private ConversationProvider conversationProvider;
    private ChatInfo currentChatInfo;
    private boolean listening;
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            merge(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            merge(conversationList);
        }
    };

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    /** "[有人@我]" when the conversation has unread messages that mention the logged-in user, else "". */
    public static String getAtInfoText(V2TIMConversation conversation) {
        return getLatestAtMessageSeq(conversation) > 0 ? "[有人@我]" : "";
    }

    /** Sequence number of the newest unread message mentioning the logged-in user, 0 when none. */
    public static long getLatestAtMessageSeq(V2TIMConversation conversation) {
        long seq = 0;
        if (conversation != null && conversation.getGroupAtInfoList() != null) {
            for (V2TIMGroupAtInfo info : conversation.getGroupAtInfoList()) {
                if (info.getAtType() == V2TIMGroupAtInfo.TIM_AT_ME) {
                    seq = Math.max(seq, info.getSeq());
                }
            }
        }
        return seq;
    }

    /** The conversation list, made on first use and from then on updated from IM. */
    public synchronized ConversationProvider ensureConversationProvider() {
        if (conversationProvider == null) {
            conversationProvider = new ConversationProvider();
        }
        if (!listening) {
            listening = true;
            V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        }
        return conversationProvider;
    }

    /** Loads all conversations from IM into the list (newest first); callback gets the list or the IM error. */
    public void loadConversation(IUIKitCallBack callback) {
        ConversationProvider provider = ensureConversationProvider();
        List<ConversationInfo> loaded = new ArrayList<>();
        loadPage(0, loaded, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                sort(loaded);
                provider.setDataSource(loaded);
                if (callback != null) {
                    callback.onSuccess(provider.getDataSource());
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("ChatManager", code, desc);
                }
            }
        });
    }

    private void loadPage(long nextSeq, List<ConversationInfo> into, V2TIMCallback done) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation conversation : result.getConversationList()) {
                    into.add(update(find(conversation.getConversationID()), conversation));
                }
                if (result.isFinished()) {
                    done.onSuccess();
                } else {
                    loadPage(result.getNextSeq(), into, done);
                }
            }

            @Override
            public void onError(int code, String desc) {
                done.onError(code, desc);
            }
        });
    }

    /** Called by the chat layout: the chat now open (null when it closes). */
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }

    /** Marks the messages of the open chat read (its unread count drops to 0). */
    public void syncCurrentConversationReadState() {
        ChatInfo chat = currentChatInfo;
        if (chat == null || TextUtils.isEmpty(chat.getId())) {
            return;
        }
        if (chat.getType() == V2TIMConversation.V2TIM_GROUP) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chat.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chat.getId(), null);
        }
    }

    private void merge(List<V2TIMConversation> changed) {
        ConversationProvider provider = ensureConversationProvider();
        List<ConversationInfo> list = new ArrayList<>(provider.getDataSource());
        for (V2TIMConversation conversation : changed) {
            ConversationInfo existing = find(conversation.getConversationID());
            ConversationInfo info = update(existing, conversation);
            // Changed rows go first, so among rows of the same second the latest change leads.
            list.remove(info);
            list.add(0, info);
        }
        sort(list);
        provider.setDataSource(list);
    }

    private ConversationInfo find(String conversationId) {
        if (conversationProvider == null) {
            return null;
        }
        for (ConversationInfo info : conversationProvider.getDataSource()) {
            if (info != null && TextUtils.equals(conversationId, info.getConversationId())) {
                return info;
            }
        }
        return null;
    }

    /** Copies the IM conversation into info (a new one when null), keeping what the app set on it. */
    private static ConversationInfo update(ConversationInfo info, V2TIMConversation conversation) {
        if (info == null) {
            info = new ConversationInfo();
        }
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(conversation.getConversationID());
        info.setGroup(group);
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setTitle(conversation.getShowName());
        info.setUnRead(conversation.getUnreadCount());
        V2TIMMessage last = conversation.getLastMessage();
        info.setLastMessage(MessageInfoUtil.convertTIMMessage(last));
        info.setLastMessageTime(last == null ? 0 : last.getTimestamp());
        List<Object> icons = new ArrayList<>();
        icons.add(conversation.getFaceUrl() == null ? "" : conversation.getFaceUrl());
        info.setIconUrlList(icons);
        return info;
    }

    /** Newest last message first; stable, so equal times keep their order. */
    private static void sort(List<ConversationInfo> list) {
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
    }
}
