/*
 * Mutable count holder; slCount is 0 until setSlCount or a direct field write.
 */
package com.zenrilix.doctorapp.event;

public class RefreshSearchSlCountEvent {

    public int slCount;

    public int getSlCount() {
        return slCount;
    }

    public void setSlCount(int slCount) {
        this.slCount = slCount;
    }
}
