package com.zenrilix.doctorapp.ui.main.live.services.room.callback;

/**
 * Outcome of a room action that returns no data.
 */
public interface ActionCallback {
    /**
     * Success.
     */
    void onSuccess();

    /**
     * Failed.
     *
     * @param code  the code
     * @param error the error
     */
    void onFailed(int code, String error);
}
