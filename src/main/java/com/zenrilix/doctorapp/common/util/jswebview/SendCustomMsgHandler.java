/*
 * Forwards a custom chat message from the page to native code by posting a SendCustomMsgEvent on
 * the default EventBus.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.util.Log;

import com.zenrilix.doctorapp.event.SendCustomMsgEvent;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * H5 调用发送会话自定义消息事件
 */
public final class SendCustomMsgHandler implements JsHandler {

    private static final String TAG = "WebView.";

    @Override
    public void handleJs(WebView webView, JSONObject object) {
        try {
            Log.d(TAG, "handleJs: sendCustomMsg object = " + object.toString());
            JSONObject data = object.optJSONObject("data");
            // When a data object exists it becomes the payload and takes the outer type if its own
            // is empty; e.g. {type:card,data:{id:1}} posts {id:1,type:card}. Without data, the
            // whole message is posted.
            if (null != data) {
                if (data.optString("type").isEmpty() && !object.optString("type").isEmpty()) {
                    data.put("type", object.optString("type"));
                }
                object = data;
            }
            EventBus.getDefault().post(new SendCustomMsgEvent(object));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String action() {
        return "sendCustomMsg";
    }
}
