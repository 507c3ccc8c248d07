// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** Draws custom messages: called for each custom message row as it is shown. */
public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
