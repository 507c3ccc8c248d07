/*
 * Adds return-to-chat extras to a prescription intent when the current activity came from a group
 * chat. putReturnChatInfoFromContext unwraps the context to its Activity and asks WebViewActivity
 * for the source ChatInfo in that activity's intent. Only when CollaborationUiMapper treats the id
 * as a group does it mark the chat as a group conversation and store it, along with
 * returnToExistingChat set to true.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

final class PrescriptionReturnIntentHelper {

    private PrescriptionReturnIntentHelper() {}

    static void putReturnChatInfoFromContext(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // A null intent, activity or chat info, an empty id, or a non-group id leaves the intent
        // unchanged.
        Activity activity = unwrapActivity(context);
        if (activity == null) {
            return;
        }
        ChatInfo chatInfo = WebViewActivity.resolveSourceChatInfo(activity.getIntent());
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return;
        }
        if (!CollaborationUiMapper.isGroupId(chatInfo.getId())) {
            return;
        }
        // 2: group chat
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        intent.putExtra("returnChatInfo", chatInfo);
        intent.putExtra("returnToExistingChat", true);
    }

    private static Activity unwrapActivity(Context context) {
        if (context == null) {
            return null;
        }
        Context c = context;
        // Walks the wrapper chain until an Activity appears; reaching a base context that is not a
        // ContextWrapper ends the walk with null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
