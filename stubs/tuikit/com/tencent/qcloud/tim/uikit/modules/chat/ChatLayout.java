// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ChatManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.zenrilix.common.network.entiry.BasicResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one user or group ({@link #setChatInfo}): loads its IM history a page at a time,
 * shows messages arriving for it, sends what the input (or the app) gives it, and keeps the chat
 * marked read while open.
 */
public class ChatLayout extends ChatLayoutUI {
    private static final int PAGE = 20;
    /** How many pages of history a search for a message may load. */
    private static final int MAX_SEARCH_PAGES = 10;

    private ChatInfo chatInfo;
    private ChatManager chatManager;
    private boolean messageProviderReady;
    private boolean loading;
    private boolean hasMoreHistory = true;
    private boolean listening;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (isOfThisChat(msg)) {
                messageLayout.getAdapter().addMessage(MessageInfoUtil.convertTIMMessage(msg));
                messageLayout.scrollToEnd();
                if (chatManager != null) {
                    chatManager.syncCurrentConversationReadState();
                }
            }
        }

        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
            messageLayout.getAdapter().notifyDataSetChanged();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        receiveLayout.setOnClickListener(v -> {
            if (onChangeLisener != null) {
                onChangeLisener.onChanged(inputLayout.getInputText().getText().toString(), false);
            }
        });
    }

    /** Default behaviour: the title bar's back icon closes the screen. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            Activity activity = activity();
            if (activity != null) {
                activity.finish();
            }
        });
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Opens the chat: title, newest messages, read state, and from now on its new messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        chatManager = ChatManager.getInstance();
        chatManager.setCurrentChatInfo(chatInfo);
        if (!listening) {
            listening = true;
            V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        }
        messageProviderReady = false;
        hasMoreHistory = true;
        messageLayout.getAdapter().setDataSource(new ArrayList<>());
        loadChatMessages(null);
    }

    /** Takes new facts about the same chat (collaboration roles, title) without reloading it. */
    public void updateCollaborationChatInfo(ChatInfo chatInfo) {
        if (chatInfo == null) {
            return;
        }
        this.chatInfo = chatInfo;
        if (chatManager != null) {
            chatManager.setCurrentChatInfo(chatInfo);
        }
        messageLayout.getAdapter().notifyDataSetChanged();
    }

    /** Marks the open chat read; null before a chat is set. */
    public ChatManager getChatManager() {
        return chatManager;
    }

    /** Whether the first page of history has been shown. */
    public boolean isMessageProviderReady() {
        return messageProviderReady;
    }

    /** The patient of the chat (consultation or patient info); shows the patient-record bar when it has a tap action. */
    public void setPatientInfo(Object patientInfo) {
        linearLayout.setVisibility(patientInfo != null && linearLayout.hasOnClickListeners() ? VISIBLE : GONE);
    }

    /** Shows the "接诊" (accept) bar while the consultation waits for the doctor (status 1). */
    public void initInquiryInfo(BasicResponse.EnquiryInfo enquiryInfo) {
        receiveLayout.setVisibility(enquiryInfo != null && enquiryInfo.getStatus() == 1 ? VISIBLE : GONE);
    }

    /** Loads the page before lastMessage (null: the newest page, replacing what is shown). */
    public void loadChatMessages(MessageInfo lastMessage) {
        loadPage(lastMessage, null);
    }

    /** Loads the page before the oldest message shown. */
    public void loadMessages() {
        List<MessageInfo> shown = messageLayout.getAdapter().getDataSource();
        loadChatMessages(shown.isEmpty() ? null : shown.get(0));
    }

    /** Sends info in this chat (retry: send a failed message again); the row shows its send state. */
    public void sendMessage(MessageInfo info, boolean retry) {
        if (info == null || info.getTimMessage() == null || chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return;
        }
        MessageListAdapter adapter = messageLayout.getAdapter();
        boolean group = isGroup();
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        adapter.refreshMessage(info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        adapter.refreshMessage(info);
                    }
                });
        if (retry || adapter.indexOf(info.getId()) < 0) {
            adapter.addMessage(info);
        } else {
            adapter.refreshMessage(info);
        }
        messageLayout.scrollToEnd();
    }

    public void scrollToEnd() {
        messageLayout.scrollToEnd();
    }

    /**
     * Adds the newest messages not shown yet (e.g. sent by the backend meanwhile); the callback gets
     * how many were added.
     */
    public void refreshLatestCollaborationMessages(IUIKitCallBack callback) {
        if (chatInfo == null) {
            fail(callback, "no chat");
            return;
        }
        history(null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                MessageListAdapter adapter = messageLayout.getAdapter();
                int added = 0;
                for (int i = newestFirst.size() - 1; i >= 0; i--) {
                    MessageInfo info = MessageInfoUtil.convertTIMMessage(newestFirst.get(i));
                    if (adapter.indexOf(info.getId()) < 0) {
                        adapter.addMessage(info);
                        added++;
                    }
                }
                if (callback != null) {
                    callback.onSuccess(added);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("ChatLayout", code, desc);
                }
            }
        });
    }

    /**
     * Finds the message with sequence number seq (seq 0: the newest one mentioning loginUser),
     * loading earlier pages as needed, then scrolls to it and marks it. The callback gets true when
     * found, false when not.
     */
    public void locateLatestMention(long seq, String loginUser, IUIKitCallBack callback) {
        search(info -> {
            V2TIMMessage m = info.getTimMessage();
            if (m == null) {
                return false;
            }
            return seq > 0 ? m.getSeq() == seq : loginUser != null && m.getGroupAtUserList().contains(loginUser);
        }, 0, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof MessageInfo) {
                    messageLayout.highlightMention((MessageInfo) data);
                }
                if (callback != null) {
                    callback.onSuccess(data instanceof MessageInfo);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(module, errCode, errMsg);
                }
            }
        });
    }

    /**
     * Finds the message with ID messageId, loading earlier pages as needed, then scrolls to it and
     * marks it as the suggestion to act on; the callback gets the ID, or an error when it is not found.
     */
    public void locateCollaborationMedicationSuggestion(String messageId, IUIKitCallBack callback) {
        search(info -> TextUtils.equals(info.getId(), messageId), 0, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof MessageInfo) {
                    messageLayout.highlight((MessageInfo) data);
                    if (callback != null) {
                        callback.onSuccess(messageId);
                    }
                } else {
                    fail(callback, "未找到该消息");
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callback != null) {
                    callback.onError(module, errCode, errMsg);
                }
            }
        });
    }

    /** Leaves the chat: marks it read and stops following it. */
    public void exitChat() {
        if (listening) {
            listening = false;
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        }
        if (chatManager != null) {
            chatManager.syncCurrentConversationReadState();
            chatManager.setCurrentChatInfo(null);
        }
    }

    // ---------------------------------------------------------------- loading

    private interface Match {
        boolean test(MessageInfo info);
    }

    /** Newest matching shown message, else loads an earlier page and looks again; null data: not found. */
    private void search(Match match, int pagesLoaded, IUIKitCallBack callback) {
        List<MessageInfo> shown = messageLayout.getAdapter().getDataSource();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (match.test(shown.get(i))) {
                callback.onSuccess(shown.get(i));
                return;
            }
        }
        if (!hasMoreHistory || pagesLoaded >= MAX_SEARCH_PAGES || chatInfo == null) {
            callback.onSuccess(null);
            return;
        }
        loadPage(shown.isEmpty() ? null : shown.get(0), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object added) {
                if (added instanceof Integer && (Integer) added == 0) {
                    callback.onSuccess(null);
                } else {
                    search(match, pagesLoaded + 1, callback);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.onError(module, errCode, errMsg);
            }
        });
    }

    /** Loads the page before lastMessage (null: newest, replacing the list); done gets how many were added. */
    private void loadPage(MessageInfo lastMessage, IUIKitCallBack done) {
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId()) || loading
                || (lastMessage != null && !hasMoreHistory)) {
            if (done != null) {
                done.onSuccess(0);
            }
            return;
        }
        loading = true;
        ChatInfo loadingFor = chatInfo;
        history(lastMessage == null ? null : lastMessage.getTimMessage(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                loading = false;
                if (loadingFor != chatInfo) {
                    return;
                }
                List<MessageInfo> page = new ArrayList<>();
                for (int i = newestFirst.size() - 1; i >= 0; i--) {
                    page.add(MessageInfoUtil.convertTIMMessage(newestFirst.get(i)));
                }
                hasMoreHistory = newestFirst.size() >= PAGE;
                if (lastMessage == null) {
                    messageLayout.getAdapter().setDataSource(page);
                    messageLayout.scrollToEnd();
                    messageProviderReady = true;
                    if (chatManager != null) {
                        chatManager.syncCurrentConversationReadState();
                    }
                } else {
                    messageLayout.getAdapter().prependMessages(page);
                    messageLayout.scrollToPosition(page.size() + 1);
                }
                if (done != null) {
                    done.onSuccess(page.size());
                }
            }

            @Override
            public void onError(int code, String desc) {
                loading = false;
                if (done != null) {
                    done.onError("ChatLayout", code, desc);
                }
            }
        });
    }

    private void history(V2TIMMessage before, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE, before, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, before, callback);
        }
    }

    private boolean isGroup() {
        return chatInfo != null && chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean isOfThisChat(V2TIMMessage msg) {
        if (chatInfo == null || msg == null) {
            return false;
        }
        return isGroup() ? TextUtils.equals(msg.getGroupID(), chatInfo.getId())
                : TextUtils.isEmpty(msg.getGroupID()) && TextUtils.equals(msg.getUserID(), chatInfo.getId());
    }

    private static void fail(IUIKitCallBack callback, String message) {
        if (callback != null) {
            callback.onError("ChatLayout", -1, message);
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
