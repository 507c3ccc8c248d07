// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.ChatHistoryBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat's message list. Row 0 is a "load earlier messages" row (a tap on it, or scrolling to the
 * top, asks the load-more handler); message i is at adapter position i + 1, which is why callers pass
 * position - 1 to {@link #showItemPopMenu}.
 */
public class MessageLayout extends RecyclerView {
    private static final String MEDICATION_SUGGESTION = "用药建议";

    private final Properties properties = new Properties();
    private final MessageListAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private OnMessageTipClickListener messageTipClickListener;
    private OnPhraseMessageListener phraseMessageListener;
    private OnLoadMoreHandler loadMoreHandler;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private String suggestionSenderId = "";
    private OnCollaborationSuggestionCountChangedListener suggestionCountListener;
    private int lastSuggestionCount = -1;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageListAdapter(this);
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1)) {
                    requestLoadMore();
                }
            }
        });
    }

    @Override
    public MessageListAdapter getAdapter() {
        return adapter;
    }

    /** How rows draw avatars, names and times. */
    public Properties getProperties() {
        return properties;
    }

    /** Avatar corner radius in dp. */
    public void setAvatarRadius(int radius) {
        properties.avatarRadius = radius;
        adapter.notifyDataSetChanged();
    }

    /** Size (sp) of the time shown above messages. */
    public void setChatTimeFontSize(int size) {
        properties.chatTimeFontSize = size;
        adapter.notifyDataSetChanged();
    }

    public IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return onCustomMessageDrawListener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        adapter.notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        adapter.notifyDataSetChanged();
    }

    public OnMessageTipClickListener getMessageTipClickListener() {
        return messageTipClickListener;
    }

    public void setMessageTipClickListener(OnMessageTipClickListener listener) {
        messageTipClickListener = listener;
    }

    /** Hears "add to common phrases" from a text message's menu. */
    public void setPhraseMessageListener(OnPhraseMessageListener listener) {
        phraseMessageListener = listener;
    }

    /** Asked for earlier messages when the list is at its top. */
    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    void requestLoadMore() {
        if (loadMoreHandler != null) {
            loadMoreHandler.loadMore();
        }
    }

    /**
     * The menu of message index (position in the list, without the top row) over view: "复制" for
     * text, plus "添加常用语" when a phrase listener is set.
     */
    public void showItemPopMenu(int index, MessageInfo msg, View view) {
        if (msg == null || view == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        boolean text = msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT;
        if (text) {
            items.add("复制");
            if (phraseMessageListener != null) {
                items.add("添加常用语");
            }
        }
        if (items.isEmpty()) {
            return;
        }
        new PopupList(getContext()).show(view, items, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                if ("复制".equals(items.get(position))) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(msg.getExtra())));
                    ToastUtil.toastShortMessage("已复制");
                } else if (phraseMessageListener != null) {
                    phraseMessageListener.onPhrase(msg);
                }
            }
        }, index);
    }

    /**
     * Counts the medication suggestions (custom cards whose title contains "用药建议") senderId sent
     * in the chat; "" counts none.
     */
    public void setCollaborationMedicationSuggestionSenderId(String senderId) {
        suggestionSenderId = senderId == null ? "" : senderId;
        onMessagesChanged();
    }

    /** Names to show for group members (user ID to name). */
    public void setCollaborationMemberDisplayNameMap(Map<String, String> nameMap) {
        adapter.setCollaborationMemberDisplayNameMap(nameMap);
    }

    /** Hears the number of medication suggestions whenever it changes; null stops it. */
    public void setOnCollaborationSuggestionCountChangedListener(OnCollaborationSuggestionCountChangedListener listener) {
        suggestionCountListener = listener;
        lastSuggestionCount = -1;
        onMessagesChanged();
    }

    /** Scrolls to the first medication suggestion and marks it; false when there is none. */
    public boolean highlightFirstCollaborationMedicationSuggestion() {
        List<MessageInfo> messages = adapter.getDataSource();
        for (int i = 0; i < messages.size(); i++) {
            if (isMedicationSuggestion(messages.get(i))) {
                highlight(messages.get(i));
                return true;
            }
        }
        return false;
    }

    /** Marks msg as the suggestion pointed at (clearing the others) and scrolls to it. */
    public void highlight(MessageInfo msg) {
        for (MessageInfo m : adapter.getDataSource()) {
            m.setCollaborationSuggestionHighlight(m == msg);
        }
        adapter.notifyDataSetChanged();
        scrollToPosition(adapter.getDataSource().indexOf(msg) + 1);
    }

    /** Marks msg as the mention pointed at (clearing the others) and scrolls to it. */
    public void highlightMention(MessageInfo msg) {
        for (MessageInfo m : adapter.getDataSource()) {
            m.setMentionHighlight(m == msg);
        }
        adapter.notifyDataSetChanged();
        scrollToPosition(adapter.getDataSource().indexOf(msg) + 1);
    }

    public void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Called by the adapter after its messages change. */
    void onMessagesChanged() {
        if (suggestionCountListener == null) {
            return;
        }
        int count = 0;
        for (MessageInfo m : adapter.getDataSource()) {
            if (isMedicationSuggestion(m)) {
                count++;
            }
        }
        if (count != lastSuggestionCount) {
            lastSuggestionCount = count;
            suggestionCountListener.onCountChanged(count);
        }
    }

    private boolean isMedicationSuggestion(MessageInfo m) {
        if (TextUtils.isEmpty(suggestionSenderId) || m.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM
                || !suggestionSenderId.equals(m.getFromUser())) {
            return false;
        }
        return String.valueOf(m.getExtra()).contains(MEDICATION_SUGGESTION);
    }

    /** How rows draw avatars, names and times (0 / null: the defaults). */
    public static class Properties {
        int avatar;
        int avatarRadius;
        int[] avatarSize;
        int leftNameVisibility;
        int rightNameVisibility;
        int nameFontColor;
        int nameFontSize;
        int chatTimeFontSize;
        Drawable leftBubble;
        Drawable rightBubble;

        /** Default avatar picture (resource ID), 0 for the kit's. */
        public int getAvatar() {
            return avatar;
        }

        public int getAvatarRadius() {
            return avatarRadius;
        }

        /** Width and height in pixels, or null. */
        public int[] getAvatarSize() {
            return avatarSize;
        }

        /** 0 hides names of others' messages (shown in groups anyway). */
        public int getLeftNameVisibility() {
            return leftNameVisibility;
        }

        /** 0 hides the name on own messages. */
        public int getRightNameVisibility() {
            return rightNameVisibility;
        }

        public int getNameFontColor() {
            return nameFontColor;
        }

        public int getNameFontSize() {
            return nameFontSize;
        }

        public int getChatTimeFontSize() {
            return chatTimeFontSize;
        }

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }
    }

    /** Taps on rows. position is the adapter position (message index + 1). */
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** A tap on a tip in the list: code 1 re-edit the message, 2 open the condition with ID data. */
    public interface OnMessageTipClickListener {
        void onClick(View view, int position, ChatHistoryBean messageInfo, int code, String data);
    }

    /** "Add to common phrases" on a text message. */
    public interface OnPhraseMessageListener {
        void onPhrase(MessageInfo messageInfo);
    }

    /** Earlier messages are wanted. */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    public interface OnCollaborationSuggestionCountChangedListener {
        void onCountChanged(int pendingCount);
    }
}
