// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The conversation list screen part: after {@link #initDefault} it shows the logged-in user's IM
 * conversations (newest first, with unread counts) and follows their changes.
 */
public class ConversationLayout extends LinearLayout {
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversations of {@link ChatManager#ensureConversationProvider} and (re)loads them from IM. */
    public void initDefault() {
        ConversationListAdapter adapter = conversationList.getAdapter();
        if (adapter == null) {
            adapter = new ConversationListAdapter();
            conversationList.setAdapter(adapter);
        }
        ChatManager.getInstance().ensureConversationProvider().attachAdapter(adapter);
        ChatManager.getInstance().loadConversation(null);
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
