// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Base of a message row (layout tuikit_message_item): the time above the message (shown when more
 * than five minutes passed since the previous one), the bubble frame, and the frame that replaces the
 * whole row for custom cards.
 */
public abstract class MessageEmptyHolder extends RecyclerView.ViewHolder {
    private static final long TIME_GAP_SECONDS = 5 * 60;

    public View rootView;
    /** The bubble: the message content goes in here. */
    public FrameLayout msgContentFrame;
    public MessageLayout.Properties properties;
    public MessageListAdapter mAdapter;
    public MessageLayout.OnItemClickListener onItemClickListener;
    protected final TextView chatTimeText;
    protected final View messageRow;
    protected final FrameLayout messageItemFrame;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        msgContentFrame = itemView.findViewById(R.id.msg_content_fl);
        chatTimeText = itemView.findViewById(R.id.chat_time_tv);
        messageRow = itemView.findViewById(R.id.msg_row_rl);
        messageItemFrame = itemView.findViewById(R.id.msg_item_fl);
    }

    /** Binds msg (at adapter position): time, and a cleared row for the content. */
    public void layoutViews(MessageInfo msg, int position) {
        messageRow.setVisibility(View.VISIBLE);
        messageItemFrame.removeAllViews();
        messageItemFrame.setVisibility(View.GONE);
        msgContentFrame.removeAllViews();
        if (properties != null && properties.getChatTimeFontSize() != 0) {
            chatTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, properties.getChatTimeFontSize());
        }
        MessageInfo previous = mAdapter == null ? null : mAdapter.getItem(position - 1);
        long time = msg.getMsgTime();
        if (previous == null || time - previous.getMsgTime() > TIME_GAP_SECONDS) {
            chatTimeText.setText(formatTime(time));
            chatTimeText.setVisibility(View.VISIBLE);
        } else {
            chatTimeText.setVisibility(View.GONE);
        }
    }

    /** The adapter position of the row now, -1 when it has none. */
    public int getCurrentAdapterPosition() {
        return getBindingAdapterPosition();
    }

    private static String formatTime(long seconds) {
        Date date = new Date(seconds * 1000);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
