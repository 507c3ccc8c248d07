// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/** The row of a custom message, as a custom-message drawer fills it. */
public interface ICustomMessageViewGroup {
    /** Shows view inside the message bubble, with avatar and name around it. */
    void addMessageContentView(View view);

    /** Shows view as the whole row (no bubble, avatar or name). */
    void addMessageItemView(View view);
}
