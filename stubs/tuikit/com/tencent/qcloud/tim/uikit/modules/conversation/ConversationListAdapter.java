// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the conversation list: avatar, title, last message (or preview text), time and the unread
 * count (a dot only for collaboration groups). Fed by a {@link ConversationProvider}.
 */
public class ConversationListAdapter extends IConversationAdapter {
    private List<ConversationInfo> data = new ArrayList<>();
    private boolean unreadDotDisabled;
    private int topTextSize = 16;
    private int bottomTextSize = 13;
    private int dateTextSize = 12;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /** Shows list (the provider's own list). */
    public void setDataProvider(List<ConversationInfo> list) {
        data = list == null ? new ArrayList<>() : list;
    }

    /** Shows list instead of the current rows. */
    public void updateData(List<ConversationInfo> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public ConversationInfo getItem(int position) {
        return data.get(position);
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
        notifyDataSetChanged();
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
        notifyDataSetChanged();
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
        notifyDataSetChanged();
    }

    public void setItemDateTextSize(int size) {
        dateTextSize = size;
        notifyDataSetChanged();
    }

    /** Hears taps on rows. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Hears long presses on rows. */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RowHolder row = (RowHolder) holder;
        ConversationInfo info = data.get(position);
        String title = info.isCollaborationGroup() && !TextUtils.isEmpty(info.getCollaborationTitle())
                ? info.getCollaborationTitle() : info.getTitle();
        row.title.setText(TextUtils.isEmpty(title) ? info.getId() : title);
        row.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, topTextSize);
        row.message.setText(preview(info));
        row.message.setTextSize(TypedValue.COMPLEX_UNIT_SP, bottomTextSize);
        row.time.setText(info.getLastMessageTime() > 0 ? time(info.getLastMessageTime()) : "");
        row.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, dateTextSize);
        int unread = info.getUnRead();
        if (unreadDotDisabled || unread <= 0) {
            row.unread.setVisibility(View.GONE);
        } else {
            row.unread.setVisibility(View.VISIBLE);
            row.unread.setText(info.isCollaborationDotOnly() ? "" : unread > 99 ? "99+" : String.valueOf(unread));
        }
        Object icon = info.getIconUrlList() == null || info.getIconUrlList().isEmpty() ? null : info.getIconUrlList().get(0);
        if (icon == null || TextUtils.isEmpty(icon.toString())) {
            Glide.with(row.avatar).clear(row.avatar);
            row.avatar.setImageDrawable(null);
        } else {
            Glide.with(row.avatar).load(icon.toString()).into(row.avatar);
        }
        row.itemView.setOnClickListener(v -> {
            int adapterPosition = row.getBindingAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, adapterPosition, data.get(adapterPosition));
            }
        });
        row.itemView.setOnLongClickListener(v -> {
            int adapterPosition = row.getBindingAdapterPosition();
            if (onItemLongClickListener == null || adapterPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            onItemLongClickListener.onItemLongClick(v, adapterPosition, data.get(adapterPosition));
            return true;
        });
    }

    private static String preview(ConversationInfo info) {
        if (!TextUtils.isEmpty(info.getCollaborationPreviewText())) {
            return info.getCollaborationPreviewText();
        }
        MessageInfo last = info.getLastMessage();
        if (last == null) {
            return "";
        }
        if (last.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            V2TIMCustomElem elem = last.getTimMessage() == null ? null : last.getTimMessage().getCustomElem();
            return elem != null && !TextUtils.isEmpty(elem.getDescription()) ? elem.getDescription() : "[自定义消息]";
        }
        return String.valueOf(last.getExtra());
    }

    private static String time(long seconds) {
        long millis = seconds * 1000;
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    /** A long press on a row. */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final UnreadCountTextView unread;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout root = (LinearLayout) itemView;
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (14 * density);
            root.setPadding(pad, (int) (12 * density), pad, (int) (12 * density));
            root.setBackgroundColor(Color.WHITE);
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable avatarBackground = new GradientDrawable();
            avatarBackground.setColor(Color.parseColor("#E5E5E5"));
            avatarBackground.setCornerRadius(8 * density);
            avatar.setBackground(avatarBackground);
            int size = (int) (48 * density);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(size, size);
            avatarParams.setMarginEnd((int) (12 * density));
            root.addView(avatar, avatarParams);

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextColor(Color.parseColor("#333333"));
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            message = new TextView(context);
            message.setTextColor(Color.parseColor("#999999"));
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(message);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            time = new TextView(context);
            time.setTextColor(Color.parseColor("#999999"));
            side.addView(time);
            unread = new UnreadCountTextView(context);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            unread.setMinWidth((int) (16 * density));
            unread.setMinHeight((int) (16 * density));
            side.addView(unread);
            root.addView(side);
        }
    }
}
