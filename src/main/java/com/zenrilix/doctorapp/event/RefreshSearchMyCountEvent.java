/*
 * Mutable count holder; myCount is 0 until setMyCount or a direct field write.
 */
package com.zenrilix.doctorapp.event;

public class RefreshSearchMyCountEvent {

    public int myCount;

    public int getMyCount() {
        return myCount;
    }

    public void setMyCount(int myCount) {
        this.myCount = myCount;
    }
}
