package com.zenrilix.doctorapp.ui.main.live.services.room.im.impl;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuibarrage.model.AudienceInfo;
import com.zenrilix.doctorapp.ui.main.live.services.room.callback.ActionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's IM side: a live room is an IM group (AVChatRoom) whose ID the backend hands out
 * when the live starts. Makes, enters, leaves and dismisses that group, and passes the group's
 * events to the screen: members entering or leaving, and the group being dismissed (the live has
 * ended). One screen listens at a time; setting a listener replaces the previous one.
 */
public class IMRoomManager {

    /** The live room's group was dismissed. */
    public interface IMServiceListener {
        void onRoomDestroy(String groupId);
    }

    /** Members entering or leaving the live room's group. */
    public interface OnMemberChangeListener {
        void onMemberEnter(String groupId, List<AudienceInfo> memberList);

        void onMemberLeave(String groupId, AudienceInfo info);
    }

    private static IMRoomManager sInstance;

    private IMServiceListener imServiceListener;
    private OnMemberChangeListener memberChangeListener;

    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            OnMemberChangeListener listener = memberChangeListener;
            if (listener == null) {
                return;
            }
            List<AudienceInfo> audience = new ArrayList<>();
            for (V2TIMGroupMemberInfo member : memberList) {
                audience.add(toAudience(member));
            }
            listener.onMemberEnter(groupID, audience);
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            OnMemberChangeListener listener = memberChangeListener;
            if (listener != null) {
                listener.onMemberLeave(groupID, toAudience(member));
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            IMServiceListener listener = imServiceListener;
            if (listener != null) {
                listener.onRoomDestroy(groupID);
            }
        }
    };

    private IMRoomManager() {
        V2TIMManager.getInstance().addGroupListener(groupListener);
    }

    public static synchronized IMRoomManager getInstance() {
        if (sInstance == null) {
            sInstance = new IMRoomManager();
        }
        return sInstance;
    }

    /** null stops the dismiss events. */
    public void setIMServiceListener(IMServiceListener listener) {
        imServiceListener = listener;
    }

    /** null stops the member events. */
    public void setMemberChangeListener(OnMemberChangeListener listener) {
        memberChangeListener = listener;
    }

    /** Makes the live room's group groupId named roomName, owned by the logged-in user. */
    public void createRoom(String groupId, String roomName, ActionCallback callback) {
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, groupId, roomName,
                new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String id) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onFailed(code, desc);
                    }
                });
    }

    /** Enters the live room's group. */
    public void enterRoom(String groupId, ActionCallback callback) {
        V2TIMManager.getInstance().joinGroup(groupId, "", toIM(callback));
    }

    /** Leaves the live room's group. */
    public void exitRoom(String groupId, ActionCallback callback) {
        V2TIMManager.getInstance().quitGroup(groupId, toIM(callback));
    }

    /** Dismisses the live room's group (owner only); its members are told the live ended. */
    public void destroyRoom(String groupId, ActionCallback callback) {
        V2TIMManager.getInstance().dismissGroup(groupId, toIM(callback));
    }

    private static V2TIMCallback toIM(ActionCallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code, desc);
            }
        };
    }

    private static AudienceInfo toAudience(V2TIMGroupMemberInfo member) {
        AudienceInfo info = new AudienceInfo();
        info.setMemberId(member.getUserID());
        info.setName(member.getNickName());
        return info;
    }
}
