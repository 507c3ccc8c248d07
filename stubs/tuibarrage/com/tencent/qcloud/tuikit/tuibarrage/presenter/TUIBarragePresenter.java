// Stand-in for the Tencent barrage kit TUIBarrage (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tuikit.tuibarrage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageDisplayView;

import java.nio.charset.StandardCharsets;

/**
 * Barrages of one IM group: each is a custom group message, JSON
 * {"businessID":"TUIBarrage","message":..,"userId":..,"userName":..,"userAvatar":..}, sent to online
 * members only (not kept in the group's history).
 */
public class TUIBarragePresenter implements ITUIBarragePresenter {
    private static final String BUSINESS_ID = "TUIBarrage";

    private final String groupId;
    private ITUIBarrageDisplayView displayView;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            ITUIBarrageDisplayView view = displayView;
            if (view == null || msg == null || !TextUtils.equals(groupId, msg.getGroupID())
                    || msg.getCustomElem() == null || msg.getCustomElem().getData() == null) {
                return;
            }
            TUIBarrageModel model = parse(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
            if (model != null) {
                view.receiveBarrage(model);
            }
        }
    };

    /** context: the screen (not kept). */
    public TUIBarragePresenter(Context context, String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void initDisplayView(ITUIBarrageDisplayView view) {
        displayView = view;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    public void destroyPresenter() {
        displayView = null;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    /** Sends model to the group; the callback gets code 0 and the model, or the IM error. */
    public void sendBarrage(TUIBarrageModel model, TUIBarrageCallBack.BarrageSendCallBack callback) {
        Payload payload = new Payload();
        payload.businessID = BUSINESS_ID;
        payload.message = model.getMessage();
        payload.userId = model.getUserId();
        payload.userName = model.getUserName();
        payload.userAvatar = model.getUserAvatar();
        byte[] data = new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data);
        V2TIMManager.getMessageManager().sendMessage(message, null, groupId, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
                true, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (callback != null) {
                            callback.onSuccess(0, "send success", model);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onFailed(code, desc);
                        }
                    }
                });
    }

    private static TUIBarrageModel parse(String json) {
        Payload payload;
        try {
            payload = new Gson().fromJson(json, Payload.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
        if (payload == null || !BUSINESS_ID.equals(payload.businessID)) {
            return null;
        }
        TUIBarrageModel model = new TUIBarrageModel();
        model.setMessage(payload.message == null ? "" : payload.message);
        model.setUserId(payload.userId);
        model.setUserName(payload.userName);
        model.setUserAvatar(payload.userAvatar);
        return model;
    }

    private static class Payload {
        String businessID;
        String message;
        String userId;
        String userName;
        String userAvatar;
    }
}
