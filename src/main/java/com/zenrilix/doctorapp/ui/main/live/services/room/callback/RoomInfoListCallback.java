package com.zenrilix.doctorapp.ui.main.live.services.room.callback;

import com.zenrilix.doctorapp.ui.main.live.services.room.bean.RoomInfo;

import java.util.List;

/**
 * Code, message and room list arrive in one call, so check code before using roomList.
 */
public interface RoomInfoListCallback {
    /**
     * On callback.
     *
     * @param code     the code
     * @param message  the message
     * @param roomList the room list
     */
    void onCallback(int code, String message, List<RoomInfo> roomList);
}
