// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Rows of a {@link MessageLayout}: the "earlier messages" row, then the messages, oldest first. */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    private final MessageLayout layout;
    private final List<MessageInfo> messages = new ArrayList<>();
    private final Map<String, String> memberDisplayNames = new HashMap<>();

    MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    /** The messages shown, oldest first (the adapter's own list: change it through the methods below). */
    public List<MessageInfo> getDataSource() {
        return Collections.unmodifiableList(messages);
    }

    /** Message at adapter position (null for the top row). */
    public MessageInfo getItem(int position) {
        return position < 1 || position > messages.size() ? null : messages.get(position - 1);
    }

    /** Shows list instead of the current messages. */
    public void setDataSource(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        changed();
    }

    /** Adds earlier messages (oldest first) above the shown ones. */
    public void prependMessages(List<MessageInfo> list) {
        messages.addAll(0, list);
        changed();
    }

    /** Adds msg at the end (replacing a shown message with the same ID). */
    public void addMessage(MessageInfo msg) {
        int index = indexOf(msg.getId());
        if (index >= 0) {
            messages.remove(index);
        }
        messages.add(msg);
        changed();
    }

    /** Redraws the message with msg's ID. */
    public void refreshMessage(MessageInfo msg) {
        int index = indexOf(msg.getId());
        if (index >= 0) {
            notifyItemChanged(index + 1);
        }
    }

    /** Position of the message with ID id in the list (without the top row), or -1. */
    public int indexOf(String id) {
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (id.equals(messages.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /** The name set for group member userId, or null. */
    public String getCollaborationMemberDisplayName(String userId) {
        return TextUtils.isEmpty(userId) ? null : memberDisplayNames.get(userId);
    }

    void setCollaborationMemberDisplayNameMap(Map<String, String> nameMap) {
        memberDisplayNames.clear();
        if (nameMap != null) {
            memberDisplayNames.putAll(nameMap);
        }
        notifyDataSetChanged();
    }

    private void changed() {
        notifyDataSetChanged();
        layout.onMessagesChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
    }

    @Override
    public int getItemCount() {
        return messages.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(parent.getContext());
            header.setText("查看更早的消息");
            header.setTextColor(Color.parseColor("#999999"));
            header.setTextSize(12);
            header.setGravity(Gravity.CENTER);
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            header.setPadding(0, pad, 0, pad);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            header.setOnClickListener(v -> layout.requestLoadMore());
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuikit_message_item, parent, false);
        MessageCustomHolder holder = new MessageCustomHolder(view);
        holder.mAdapter = this;
        holder.properties = layout.getProperties();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MessageCustomHolder)) {
            return;
        }
        MessageCustomHolder messageHolder = (MessageCustomHolder) holder;
        messageHolder.onItemClickListener = layout.getOnItemClickListener();
        messageHolder.setOnCustomMessageDrawListener(layout.getOnCustomMessageDrawListener());
        MessageInfo msg = messages.get(position - 1);
        messageHolder.layoutViews(msg, position);
        messageHolder.applyMentionHighlight(msg);
        messageHolder.applyCollaborationSuggestionHighlight(msg);
    }
}
