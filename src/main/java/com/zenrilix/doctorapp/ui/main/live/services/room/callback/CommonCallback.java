package com.zenrilix.doctorapp.ui.main.live.services.room.callback;

/**
 * Success and failure both arrive through onCallback, told apart only by code.
 */
public interface CommonCallback {

    /**
     * On callback.
     *
     * @param code    the code
     * @param message the message
     */
    void onCallback(int code, String message);
}
