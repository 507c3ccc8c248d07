package com.zenrilix.doctorapp.ui.main.live.services.room.callback;

import java.util.List;

/**
 * Success delivers room ids as strings, not room details.
 */
public interface GetRoomListCallback {
    /**
     * Success.
     *
     * @param roomIdList the room id list
     */
    void onSuccess(List<String> roomIdList);

    /**
     * Failed.
     *
     * @param code  the code
     * @param error the error
     */
    void onFailed(int code, String error);
}
