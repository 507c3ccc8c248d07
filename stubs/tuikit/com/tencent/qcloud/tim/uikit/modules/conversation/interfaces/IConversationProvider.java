// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/** The conversations a conversation list shows. */
public interface IConversationProvider {
    List<ConversationInfo> getDataSource();

    /** The adapter that shows the conversations from now on. */
    void attachAdapter(IConversationAdapter adapter);
}
