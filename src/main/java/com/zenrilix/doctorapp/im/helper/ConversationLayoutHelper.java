/*
 * Applies a fixed style to the conversation list inside a conversation layout: item title, preview
 * and date text sizes, an avatar corner radius of 8, and false passed to disableItemUnreadDot.
 */
package com.zenrilix.doctorapp.im.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {

    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(30);
        listLayout.setItemAvatarRadius(8);
        listLayout.disableItemUnreadDot(false);
    }
}
