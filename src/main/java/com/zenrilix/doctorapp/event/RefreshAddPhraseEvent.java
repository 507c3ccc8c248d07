package com.zenrilix.doctorapp.event;

/**
 * Posted when adding a common phrase has finished: busId 1 = added, 2 = failed.
 */
public class RefreshAddPhraseEvent {
    private final int busId;
    private final String message;

    public RefreshAddPhraseEvent(int busId, String message) {
        this.busId = busId;
        this.message = message;
    }

    public int getBusId() {
        return busId;
    }
}
