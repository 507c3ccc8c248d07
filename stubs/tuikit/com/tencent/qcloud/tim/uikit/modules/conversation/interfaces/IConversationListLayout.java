// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import android.view.View;

/** A conversation list view and how its rows look. */
public interface IConversationListLayout {
    /** Background colour (a colour value). */
    void setBackground(int resId);

    /** true hides the unread counts of the rows. */
    void disableItemUnreadDot(boolean disable);

    /** Title size in sp. */
    void setItemTopTextSize(int size);

    /** Last-message size in sp. */
    void setItemBottomTextSize(int size);

    /** Time size in sp. */
    void setItemDateTextSize(int size);

    /** Avatar corner radius in dp. */
    void setItemAvatarRadius(int radius);

    IConversationAdapter getAdapter();

    void setAdapter(IConversationAdapter adapter);

    View getListLayout();
}
