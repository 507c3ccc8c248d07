// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

/** Body of a voice message: the local path of the recording and its length in seconds. */
public class V2TIMSoundElem {
    private final String path;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }
}
