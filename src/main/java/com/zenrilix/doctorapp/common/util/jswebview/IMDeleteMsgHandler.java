/*
 * Turns a page request into a RefreshChatEvent posted on the default EventBus. The event carries
 * the list position, a ConversationInfo whose id is "c2c_" plus the patient id, and the blacklist
 * flag. No reply goes back to the page.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import com.zenrilix.doctorapp.event.RefreshChatEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @desc 删除IM会话或黑名单会话
 */
public final class IMDeleteMsgHandler implements JsHandler {
    @Override
    public void handleJs(WebView mWebView, JSONObject fromJs) {
        try {
            // 删除IM会话
            JSONObject data = fromJs.optJSONObject("data");
            String patientId = data.optString("patientId");
            // A missing position reads as 0 and a missing pullBlackPatient as false.
            int position = data.optInt("position");
            boolean pullBlackPatient = data.optBoolean("pullBlackPatient");
            // For example, patientId "1001" gives "c2c_1001"; an absent patientId gives "c2c_"
            // with nothing after it.
            String conversationId = String.format("c2c_%s", patientId);

            ConversationInfo conversationInfo = new ConversationInfo();
            conversationInfo.setConversationId(conversationId);
            try {
                EventBus.getDefault().post(new RefreshChatEvent(position, conversationInfo, conversationId, pullBlackPatient));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String action() {
        return "updateUserList";
    }
}
