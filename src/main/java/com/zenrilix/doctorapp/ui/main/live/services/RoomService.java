package com.zenrilix.doctorapp.ui.main.live.services;

import com.zenrilix.doctorapp.ui.main.live.services.room.callback.ActionCallback;
import com.zenrilix.doctorapp.ui.main.live.services.room.callback.CommonCallback;
import com.zenrilix.doctorapp.ui.main.live.services.room.im.impl.IMRoomManager;

/**
 * Room operations of a live talk for the view models: each answers through a CommonCallback with
 * code 0 and "success", or the IM error code and message (10010 no such room / already dismissed,
 * 10015 invalid room ID, 10021 room ID in use). The rooms themselves are IM groups kept by
 * {@link IMRoomManager}.
 */
public class RoomService {

    private static RoomService sInstance;

    private RoomService() {
    }

    public static synchronized RoomService getInstance() {
        if (sInstance == null) {
            sInstance = new RoomService();
        }
        return sInstance;
    }

    /** The anchor makes the room groupId for the live titled roomName. */
    public void createRoom(String groupId, String roomName, CommonCallback callback) {
        IMRoomManager.getInstance().createRoom(groupId, roomName, toCommon("createRoom", callback));
    }

    public void enterRoom(String groupId, CommonCallback callback) {
        IMRoomManager.getInstance().enterRoom(groupId, toCommon("enterRoom", callback));
    }

    public void exitRoom(String groupId, CommonCallback callback) {
        IMRoomManager.getInstance().exitRoom(groupId, toCommon("exitRoom", callback));
    }

    /** The anchor closes the room; the audience is told the live ended. */
    public void destroyRoom(String groupId, CommonCallback callback) {
        IMRoomManager.getInstance().destroyRoom(groupId, toCommon("destroyRoom", callback));
    }

    private static ActionCallback toCommon(String action, CommonCallback callback) {
        return new ActionCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onCallback(0, action + " success");
                }
            }

            @Override
            public void onFailed(int code, String error) {
                if (callback != null) {
                    callback.onCallback(code, error == null ? "" : error);
                }
            }
        };
    }
}
